/*
 * Connects QianbaoTixianActivity's annotated view fields to the inflated layout and wires its back
 * button. The constructor looks up each id in the source view, checks its type and assigns it to
 * the activity. unbind reverses this by nulling every field and detaching the click listener, and
 * it may be called only once.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;

public class QianbaoTixianActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private QianbaoTixianActivity target;

  /**
   * Kept so unbind can detach the back button's listener after the activity field has been nulled.
   */
  private View ibBackView;

  @UiThread
  public QianbaoTixianActivity_ViewBinding(QianbaoTixianActivity target) {
    // Without an explicit source, the window's decor view is searched, so binding must happen
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QianbaoTixianActivity_ViewBinding(final QianbaoTixianActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id fails with a readable
    // message.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // Debouncing drops rapid repeat taps before the click is forwarded to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubok = Utils.findRequiredViewAsType(source, R.id.tv_subok, "field 'tvSubok'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvShowst = Utils.findRequiredViewAsType(source, R.id.tv_showst, "field 'tvShowst'", TextView.class);
    target.tvTxts = Utils.findRequiredViewAsType(source, R.id.tv_txts, "field 'tvTxts'", TextView.class);
    target.cbZfb = Utils.findRequiredViewAsType(source, R.id.cb_zfb, "field 'cbZfb'", CheckBox.class);
    target.llZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    target.cbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    target.tvGetyzm = Utils.findRequiredViewAsType(source, R.id.tv_getyzm, "field 'tvGetyzm'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.ll_tixian_zhanghu = Utils.findRequiredViewAsType(source, R.id.ll_tixian_zhanghu, "field 'll_tixian_zhanghu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QianbaoTixianActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.tvSubok = null;
    target.etMoney = null;
    target.tvShowst = null;
    target.tvTxts = null;
    target.cbZfb = null;
    target.llZfb = null;
    target.cbWx = null;
    target.llWx = null;
    target.etAccount = null;
    target.tvPhone = null;
    target.etYzm = null;
    target.tvGetyzm = null;
    target.tvSub = null;
    target.ll_tixian_zhanghu = null;

    // Removing the listener stops the button from referring back to the released activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
