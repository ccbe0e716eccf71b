/*
 * Connects UserMommissionActivity's annotated fields to views in its layout and releases them
 * again. Lookups run from the activity's window or from a given root. Each one throws at
 * construction if its id is missing or the view has a different type, including the RecyclerView
 * and the MaterialRefreshLayout. unbind nulls all six fields and may run only once.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.zalvitro.qds.ridingstation.R;

public class UserMommissionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private UserMommissionActivity target;

  @UiThread
  public UserMommissionActivity_ViewBinding(UserMommissionActivity target) {
    // The whole window's decor view serves as the search root, covering the content set in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMommissionActivity_ViewBinding(UserMommissionActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rigth = Utils.findRequiredViewAsType(source, R.id.rigth, "field 'rigth'", TextView.class);
    target.changeMoney = Utils.findRequiredViewAsType(source, R.id.change_money, "field 'changeMoney'", TextView.class);
    // The RecyclerView must exist before onCreate sets its layout manager and adapter, so a
    // missing id fails here rather than later.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.reRefresh = Utils.findRequiredViewAsType(source, R.id.re_refresh, "field 'reRefresh'", MaterialRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMommissionActivity target = this.target;
    // A second call throws instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerTitle = null;
    target.rigth = null;
    target.changeMoney = null;
    target.recyclerview = null;
    target.reRefresh = null;
  }
}
