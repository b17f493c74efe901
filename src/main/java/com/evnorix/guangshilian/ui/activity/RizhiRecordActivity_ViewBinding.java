/*
 * Fills each @BindView field of RizhiRecordActivity with its view from the layout and later clears
 * those fields. The one-argument constructor uses the window's decor view as the search root, so
 * it only finds the views once setContentView has run. Each lookup goes through
 * Utils.findRequiredView or findRequiredViewAsType, which fail with the quoted field name if the
 * id is missing or the view has another type. unbind nulls every field and the stored target, so a
 * second call throws.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;

public class RizhiRecordActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which marks this binding as already
     * cleared.
     */
    private RizhiRecordActivity target;

    @UiThread
    public RizhiRecordActivity_ViewBinding(RizhiRecordActivity target) {
        // Delegates with the whole window as root, so the ids are looked up anywhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RizhiRecordActivity_ViewBinding(RizhiRecordActivity target, View source) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvSubok = Utils.findRequiredViewAsType(source, R.id.tv_subok, "field 'tvSubok'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // view1 is declared as a plain View, so it is fetched without a type check.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.tvDir = Utils.findRequiredViewAsType(source, R.id.tv_dir, "field 'tvDir'", TextView.class);
        target.rbRzfin = Utils.findRequiredViewAsType(source, R.id.rb_rzfin, "field 'rbRzfin'", RadioButton.class);
        target.rbRzwfin = Utils.findRequiredViewAsType(source, R.id.rb_rzwfin, "field 'rbRzwfin'", RadioButton.class);
        target.rgRz = Utils.findRequiredViewAsType(source, R.id.rg_rz, "field 'rgRz'", RadioGroup.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RizhiRecordActivity target = this.target;
        // Guards against a second unbind, which would otherwise silently null fields of an
        // activity that may have been bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call sees null and throws.
        this.target = null;

        target.ibBack = null;
        target.tvSubok = null;
        target.tvTitle = null;
        target.rlTou = null;
        target.etContent = null;
        target.view1 = null;
        target.tvDir = null;
        target.rbRzfin = null;
        target.rbRzwfin = null;
        target.rgRz = null;
        target.progressBar = null;
    }
}
