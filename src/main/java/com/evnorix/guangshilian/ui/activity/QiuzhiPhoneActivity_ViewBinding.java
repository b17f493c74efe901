/*
 * Wires the phone-entry screen's views to its fields and clears them again; ButterKnife.bind(this)
 * in that activity relies on this. Each lookup requires a view with that id and type to exist. If
 * one is missing, an error is raised that names the field from the given string. unbind undoes
 * every assignment, in the same order as the constructor made them.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;

public class QiuzhiPhoneActivity_ViewBinding implements Unbinder {
    private QiuzhiPhoneActivity target;

    @UiThread
    public QiuzhiPhoneActivity_ViewBinding(QiuzhiPhoneActivity target) {
        // Looks views up from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QiuzhiPhoneActivity_ViewBinding(QiuzhiPhoneActivity target, View source) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvSubok = Utils.findRequiredViewAsType(source, R.id.tv_subok, "field 'tvSubok'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QiuzhiPhoneActivity target = this.target;
        // unbind works once; a second call finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity is held in a local and the field is cleared first, so the binding keeps no
        // reference to the activity after this point.
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.rlTou = null;
        target.etContent = null;
        target.progressBar = null;
        target.tvSubok = null;
    }
}
