/*
 * ButterKnife view binding: the constructor looks up each view by id in source and casts it to its
 * field's type, failing at once when a view is missing or is of another type. unbind() nulls the
 * fields and its own target, so a binding can be cleared only once.
 */
package com.zalvitro.qds.ridingstation.ui.returnfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.zalvitro.qds.ridingstation.R;

/**
 * Sets the fragment's three view fields from the inflated layout and clears them on unbind.
 */
public class ReturnBatteryFragment_ViewBinding implements Unbinder {
  private ReturnBatteryFragment target;

  @UiThread
  public ReturnBatteryFragment_ViewBinding(ReturnBatteryFragment target, View source) {
    this.target = target;

    target.returnList = Utils.findRequiredViewAsType(source, R.id.return_list, "field 'returnList'", RecyclerView.class);
    target.reRefresh = Utils.findRequiredViewAsType(source, R.id.re_refresh, "field 'reRefresh'", MaterialRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnBatteryFragment target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnList = null;
    target.reRefresh = null;
    target.nodata = null;
  }
}
