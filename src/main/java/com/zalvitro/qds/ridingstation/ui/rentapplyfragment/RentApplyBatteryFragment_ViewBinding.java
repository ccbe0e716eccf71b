/*
 * Looks up the fragment's list, refresh layout and empty view by id when constructed, and clears
 * those fields again in unbind.
 */
package com.zalvitro.qds.ridingstation.ui.rentapplyfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.zalvitro.qds.ridingstation.R;

public class RentApplyBatteryFragment_ViewBinding implements Unbinder {
  private RentApplyBatteryFragment target;

  @UiThread
  public RentApplyBatteryFragment_ViewBinding(RentApplyBatteryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or is not of the given type; the quoted
    // field name goes into that message.
    target.batteryList = Utils.findRequiredViewAsType(source, R.id.battery_list, "field 'batteryList'", RecyclerView.class);
    target.reRefresh = Utils.findRequiredViewAsType(source, R.id.re_refresh, "field 'reRefresh'", MaterialRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentApplyBatteryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw instead of repeating the nulling.
    this.target = null;

    target.batteryList = null;
    target.reRefresh = null;
    target.nodata = null;
  }
}
