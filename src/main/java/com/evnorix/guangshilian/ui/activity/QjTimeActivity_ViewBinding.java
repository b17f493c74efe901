/*
 * Binds the view fields of QjTimeActivity to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor takes the activity window's decor view as that
 * root, so it must run after the content view has been set, or the lookups find nothing. Each
 * lookup throws if its id is missing or the view has the wrong class, and the message names the
 * field. unbind nulls the target and every field, and a second call is refused.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;

public class QjTimeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; it is set to null by unbind, which is how a
     * repeated unbind is detected.
     */
    private QjTimeActivity target;

    @UiThread
    public QjTimeActivity_ViewBinding(QjTimeActivity target) {
        // Uses the whole window as the search root, so ids anywhere in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QjTimeActivity_ViewBinding(QjTimeActivity target, View source) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvSubok = Utils.findRequiredViewAsType(source, R.id.tv_subok, "field 'tvSubok'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
        target.tvT1 = Utils.findRequiredViewAsType(source, R.id.tv_t1, "field 'tvT1'", TextView.class);
        target.tvWorkstime = Utils.findRequiredViewAsType(source, R.id.tv_workstime, "field 'tvWorkstime'", TextView.class);
        target.ivGo1 = Utils.findRequiredViewAsType(source, R.id.iv_go1, "field 'ivGo1'", ImageView.class);
        target.rlStime = Utils.findRequiredViewAsType(source, R.id.rl_stime, "field 'rlStime'", RelativeLayout.class);
        // view1 is fetched as a plain View, so it gets no class check, unlike the typed lookups
        // around it.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.tvT2 = Utils.findRequiredViewAsType(source, R.id.tv_t2, "field 'tvT2'", TextView.class);
        target.tvWorketime = Utils.findRequiredViewAsType(source, R.id.tv_worketime, "field 'tvWorketime'", TextView.class);
        target.ivGo2 = Utils.findRequiredViewAsType(source, R.id.iv_go2, "field 'ivGo2'", ImageView.class);
        target.rlEtime = Utils.findRequiredViewAsType(source, R.id.rl_etime, "field 'rlEtime'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QjTimeActivity target = this.target;
        // A second unbind fails loudly here instead of silently nulling fields of an activity that
        // is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer keeps the activity
        // reachable.
        this.target = null;

        target.ibBack = null;
        target.tvSubok = null;
        target.tvTitle = null;
        target.rlTou = null;
        target.tvT1 = null;
        target.tvWorkstime = null;
        target.ivGo1 = null;
        target.rlStime = null;
        target.view1 = null;
        target.tvT2 = null;
        target.tvWorketime = null;
        target.ivGo2 = null;
        target.rlEtime = null;
    }
}
