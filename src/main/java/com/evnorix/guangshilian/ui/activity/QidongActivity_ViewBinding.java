/*
 * Binds QidongActivity's single image field to the layout and clears it again in unbind, which
 * throws if called a second time.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;

public class QidongActivity_ViewBinding implements Unbinder {
  private QidongActivity target;

  @UiThread
  public QidongActivity_ViewBinding(QidongActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QidongActivity_ViewBinding(QidongActivity target, View source) {
    this.target = target;

    // Fails with the field description if the id is missing or is not an ImageView.
    target.ivQidong = Utils.findRequiredViewAsType(source, R.id.iv_qidong, "field 'ivQidong'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QidongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQidong = null;
  }
}
