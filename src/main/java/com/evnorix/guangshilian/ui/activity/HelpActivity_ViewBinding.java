/*
 * Fills HelpActivity's @BindView fields by looking up each id under a root view and casting it to
 * the field's declared type, then clears them again in unbind. ButterKnife.bind(this) in
 * HelpActivity reaches this class, and the lookups assume the layout is already set. The stored
 * target is the state that lets unbind run only once.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        // HelpActivity calls setContentView before bind for this reason.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception when the id is absent or the view is not of the
        // expected class. The quoted field name is used in that message.
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.ivBit = Utils.findRequiredViewAsType(source, R.id.iv_bit, "field 'ivBit'", ImageView.class);
        target.tvBitTitle = Utils.findRequiredViewAsType(source, R.id.tv_bit_title, "field 'tvBitTitle'", TextView.class);
        target.tvBitDir = Utils.findRequiredViewAsType(source, R.id.tv_bit_dir, "field 'tvBitDir'", TextView.class);
        target.tvBitAction = Utils.findRequiredViewAsType(source, R.id.tv_bit_action, "field 'tvBitAction'", TextView.class);
        target.llBit = Utils.findRequiredViewAsType(source, R.id.ll_bit, "field 'llBit'", LinearLayout.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpActivity target = this.target;
        // A second unbind throws, because target is cleared before the fields are reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any HelpActivity code that uses these fields, such as a late network
        // callback touching progressBar, would meet null.
        target.ibBack = null;
        target.tvTitle = null;
        target.rlTou = null;
        target.rvList = null;
        target.progressBar = null;
        target.ivBit = null;
        target.tvBitTitle = null;
        target.tvBitDir = null;
        target.tvBitAction = null;
        target.llBit = null;
        target.flContent = null;
    }
}
