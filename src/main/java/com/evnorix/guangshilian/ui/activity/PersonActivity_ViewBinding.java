/*
 * Binds the views of the person-profile screen into the fields of a PersonActivity, and later
 * clears them. A constructor looks up each view by its resource id under a source view and casts
 * it to the field's type. unbind then drops the held activity and nulls every field. Binding and
 * unbinding must be paired: bind once, unbind once. The fields can only be used between the two
 * calls.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.view.CircleImageView;

public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, and
   * unbind uses its null state to detect a second call.
   */
  private PersonActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below must be in the activity's
   * content layout. That layout must therefore already be set when this runs.
   */
  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent under source or the view has a different class, and
    // the quoted field name goes into the message. A layout change that removes or retypes a view
    // therefore fails here, at bind time, instead of leaving a null field for later. The lines do
    // not depend on each other, so their order does not matter.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
    target.rlToux = Utils.findRequiredViewAsType(source, R.id.rl_toux, "field 'rlToux'", RelativeLayout.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.rlDate = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    target.rlCity = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    target.rlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rlState'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhonetel = Utils.findRequiredViewAsType(source, R.id.tv_phonetel, "field 'tvPhonetel'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.vtJobstate = Utils.findRequiredViewAsType(source, R.id.vt_jobstate, "field 'vtJobstate'", TextView.class);
    target.tvSubok = Utils.findRequiredViewAsType(source, R.id.tv_subok, "field 'tvSubok'", TextView.class);
    // The field ivLogouser is bound to the id civ_logouser and typed as the app's CircleImageView,
    // so the layout must declare that view class under that id.
    target.ivLogouser = Utils.findRequiredViewAsType(source, R.id.civ_logouser, "field 'ivLogouser'", CircleImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // The numbered tvT1..tvT7 and ivGo1..ivGo7 pairs each need a matching id in the layout. Adding
    // a pair means adding the field in PersonActivity, a lookup here and a clearing line in
    // unbind.
    target.tvT1 = Utils.findRequiredViewAsType(source, R.id.tv_t1, "field 'tvT1'", TextView.class);
    target.ivGo1 = Utils.findRequiredViewAsType(source, R.id.iv_go1, "field 'ivGo1'", ImageView.class);
    target.tvT2 = Utils.findRequiredViewAsType(source, R.id.tv_t2, "field 'tvT2'", TextView.class);
    target.ivGo2 = Utils.findRequiredViewAsType(source, R.id.iv_go2, "field 'ivGo2'", ImageView.class);
    target.tvT3 = Utils.findRequiredViewAsType(source, R.id.tv_t3, "field 'tvT3'", TextView.class);
    target.ivGo3 = Utils.findRequiredViewAsType(source, R.id.iv_go3, "field 'ivGo3'", ImageView.class);
    target.tvT4 = Utils.findRequiredViewAsType(source, R.id.tv_t4, "field 'tvT4'", TextView.class);
    target.ivGo4 = Utils.findRequiredViewAsType(source, R.id.iv_go4, "field 'ivGo4'", ImageView.class);
    target.tvT5 = Utils.findRequiredViewAsType(source, R.id.tv_t5, "field 'tvT5'", TextView.class);
    target.ivGo5 = Utils.findRequiredViewAsType(source, R.id.iv_go5, "field 'ivGo5'", ImageView.class);
    target.tvT6 = Utils.findRequiredViewAsType(source, R.id.tv_t6, "field 'tvT6'", TextView.class);
    target.ivGo6 = Utils.findRequiredViewAsType(source, R.id.iv_go6, "field 'ivGo6'", ImageView.class);
    target.tvT7 = Utils.findRequiredViewAsType(source, R.id.tv_t7, "field 'tvT7'", TextView.class);
    target.ivGo7 = Utils.findRequiredViewAsType(source, R.id.iv_go7, "field 'ivGo7'", ImageView.class);
  }

  /**
   * Marked CallSuper so that any subclass overriding it must still run this clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and nulls the field before clearing anything. A second unbind
    // call therefore sees null and throws instead of clearing again.
    PersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops this activity from holding its views after unbinding, and
    // any later use of them fails fast with a NullPointerException. This list must mirror the
    // constructor's lookups exactly.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.ivGo = null;
    target.rlToux = null;
    target.rlName = null;
    target.rlSex = null;
    target.rlPhone = null;
    target.rlCode = null;
    target.rlDate = null;
    target.rlCity = null;
    target.rlState = null;
    target.progressBar = null;
    target.tvNickname = null;
    target.tvPhonetel = null;
    target.tvCode = null;
    target.tvDate = null;
    target.tvCity = null;
    target.vtJobstate = null;
    target.tvSubok = null;
    target.ivLogouser = null;
    target.tvSex = null;
    target.tvT1 = null;
    target.ivGo1 = null;
    target.tvT2 = null;
    target.ivGo2 = null;
    target.tvT3 = null;
    target.ivGo3 = null;
    target.tvT4 = null;
    target.ivGo4 = null;
    target.tvT5 = null;
    target.ivGo5 = null;
    target.tvT6 = null;
    target.ivGo6 = null;
    target.tvT7 = null;
    target.ivGo7 = null;
  }
}
