/*
 * Connects a HomeActivity to the views in its layout by looking each one up by resource ID and
 * storing it in a field on the activity. It also disconnects them again by nulling those fields.
 * The two-argument constructor does all the lookups in a fixed order. The one-argument constructor
 * only picks the activity's window as the place to search. unbind() reverses the binding once, and
 * the stored target doubles as the "still bound" flag.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); null means the bindings were already
     * released.
     */
    private HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        // Searches the window's decor view, so the layout must already be set on the activity, or
        // every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the ID is absent or the view is not the
        // given class; the quoted field text is used in that error message.
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
        target.rlShop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
        target.rbCaipu = Utils.findRequiredViewAsType(source, R.id.rb_caipu, "field 'rbCaipu'", RadioButton.class);
        target.rlCaipu = Utils.findRequiredViewAsType(source, R.id.rl_caipu, "field 'rlCaipu'", RelativeLayout.class);
        target.rbDiancan = Utils.findRequiredViewAsType(source, R.id.rb_diancan, "field 'rbDiancan'", RadioButton.class);
        target.tvDiancan = Utils.findRequiredViewAsType(source, R.id.tv_diancan, "field 'tvDiancan'", TextView.class);
        target.rlDiancan = Utils.findRequiredViewAsType(source, R.id.rl_diancan, "field 'rlDiancan'", RelativeLayout.class);
        target.rbMe = Utils.findRequiredViewAsType(source, R.id.rb_me, "field 'rbMe'", RadioButton.class);
        target.rlMe = Utils.findRequiredViewAsType(source, R.id.rl_me, "field 'rlMe'", RelativeLayout.class);
        target.llHomeTab = Utils.findRequiredViewAsType(source, R.id.ll_home_tab, "field 'llHomeTab'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind() call reaches this check with null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so an unbind() that has
        // started cannot be run again.
        this.target = null;

        // Nulling every bound field stops the activity from holding on to its views after
        // unbinding.
        target.flContent = null;
        target.rbHome = null;
        target.rlShop = null;
        target.rbCaipu = null;
        target.rlCaipu = null;
        target.rbDiancan = null;
        target.tvDiancan = null;
        target.rlDiancan = null;
        target.rbMe = null;
        target.rlMe = null;
        target.llHomeTab = null;
    }
}
