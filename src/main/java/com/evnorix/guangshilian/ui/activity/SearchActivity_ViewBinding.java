/*
 * Connects SearchActivity's @BindView fields to views found under a root view and routes clicks on
 * the back and delete views to its onClick. It must be built after the layout is set, because each
 * lookup requires the view to exist. unbind nulls every field and detaches both listeners, and may
 * run only once.
 */
package com.evnorix.guangshilian.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.view.XCFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View ibBackView;
  private View tvDeleteView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes this lookup throw, with the field and method names in the message.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // The debouncing listener filters out rapid repeat clicks before passing the view to the
    // activity's shared onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCotent = Utils.findRequiredViewAsType(source, R.id.et_cotent, "field 'etCotent'", EditText.class);
    target.tvGos = Utils.findRequiredViewAsType(source, R.id.tv_gos, "field 'tvGos'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llTou = Utils.findRequiredViewAsType(source, R.id.ll_tou, "field 'llTou'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activitySearch = Utils.findRequiredViewAsType(source, R.id.activity_search, "field 'activitySearch'", LinearLayout.class);
    target.llHis = Utils.findRequiredViewAsType(source, R.id.ll_his, "field 'llHis'", LinearLayout.class);
    target.listviewHis = Utils.findRequiredViewAsType(source, R.id.listview_his, "field 'listviewHis'", ListView.class);
    target.xcflayout = Utils.findRequiredViewAsType(source, R.id.xcflayout, "field 'xcflayout'", XCFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.etCotent = null;
    target.tvGos = null;
    target.viewLine = null;
    target.llTou = null;
    target.tvDelete = null;
    target.activitySearch = null;
    target.llHis = null;
    target.listviewHis = null;
    target.xcflayout = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
