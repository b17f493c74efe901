/*
 * Wires the views of a CVCreate51Activity layout into that activity's fields and later clears them
 * again. The constructor looks up each view by resource id under a root view and casts it to the
 * field's declared type, and unbind drops every reference. Construction must come after the
 * activity's content view has been set, or the lookups find nothing. unbind may run only once for
 * each binding object.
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

/**
 * Holds the activity only between construction and unbind; a null target marks a binding that has
 * already been cleared.
 */
public class CVCreate51Activity_ViewBinding implements Unbinder {
  private CVCreate51Activity target;

  /**
   * Uses the window's decor view as the search root, so every id is searched for across the whole
   * window hierarchy of the activity.
   */
  @UiThread
  public CVCreate51Activity_ViewBinding(CVCreate51Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Butter Knife's Utils.findRequiredViewAsType throws when an id is
   * absent under source or the view is not of the named class, and the quoted field description
   * goes into the message. A layout that lacks one of these ids therefore fails here at
   * construction rather than later through a null field.
   */
  @UiThread
  public CVCreate51Activity_ViewBinding(CVCreate51Activity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.rlQwzw = Utils.findRequiredViewAsType(source, R.id.rl_qwzw, "field 'rlQwzw'", RelativeLayout.class);
    target.rlQwzdyx = Utils.findRequiredViewAsType(source, R.id.rl_qwzdyx, "field 'rlQwzdyx'", RelativeLayout.class);
    target.rlQwzgyx = Utils.findRequiredViewAsType(source, R.id.rl_qwzgyx, "field 'rlQwzgyx'", RelativeLayout.class);
    target.rlQwhy = Utils.findRequiredViewAsType(source, R.id.rl_qwhy, "field 'rlQwhy'", RelativeLayout.class);
    target.rlQwcity = Utils.findRequiredViewAsType(source, R.id.rl_qwcity, "field 'rlQwcity'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvT1 = Utils.findRequiredViewAsType(source, R.id.tv_t1, "field 'tvT1'", TextView.class);
    target.tvQwjob = Utils.findRequiredViewAsType(source, R.id.tv_qwjob, "field 'tvQwjob'", TextView.class);
    target.ivGo1 = Utils.findRequiredViewAsType(source, R.id.iv_go1, "field 'ivGo1'", ImageView.class);
    target.tvT2 = Utils.findRequiredViewAsType(source, R.id.tv_t2, "field 'tvT2'", TextView.class);
    target.tvQwsale = Utils.findRequiredViewAsType(source, R.id.tv_qwsale, "field 'tvQwsale'", TextView.class);
    target.ivGo2 = Utils.findRequiredViewAsType(source, R.id.iv_go2, "field 'ivGo2'", ImageView.class);
    target.rlQwsale = Utils.findRequiredViewAsType(source, R.id.rl_qwsale, "field 'rlQwsale'", RelativeLayout.class);
    target.tvT3 = Utils.findRequiredViewAsType(source, R.id.tv_t3, "field 'tvT3'", TextView.class);
    target.tvQwhy = Utils.findRequiredViewAsType(source, R.id.tv_qwhy, "field 'tvQwhy'", TextView.class);
    target.ivGo3 = Utils.findRequiredViewAsType(source, R.id.iv_go3, "field 'ivGo3'", ImageView.class);
    target.tvT4 = Utils.findRequiredViewAsType(source, R.id.tv_t4, "field 'tvT4'", TextView.class);
    target.tvQwcity = Utils.findRequiredViewAsType(source, R.id.tv_qwcity, "field 'tvQwcity'", TextView.class);
    target.ivGo4 = Utils.findRequiredViewAsType(source, R.id.iv_go4, "field 'ivGo4'", ImageView.class);
    target.tvSubok = Utils.findRequiredViewAsType(source, R.id.tv_subok, "field 'tvSubok'", TextView.class);
  }

  /**
   * CallSuper obliges any subclass that overrides unbind to call this version, so these fields are
   * still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    CVCreate51Activity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call hit this exception
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views from the activity; the activity must not use these
    // fields after unbind.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTou = null;
    target.rlQwzw = null;
    target.rlQwzdyx = null;
    target.rlQwzgyx = null;
    target.rlQwhy = null;
    target.rlQwcity = null;
    target.progressBar = null;
    target.tvNext = null;
    target.tvT1 = null;
    target.tvQwjob = null;
    target.ivGo1 = null;
    target.tvT2 = null;
    target.tvQwsale = null;
    target.ivGo2 = null;
    target.rlQwsale = null;
    target.tvT3 = null;
    target.tvQwhy = null;
    target.ivGo3 = null;
    target.tvT4 = null;
    target.tvQwcity = null;
    target.ivGo4 = null;
    target.tvSubok = null;
  }
}
