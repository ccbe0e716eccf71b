/*
 * Finds the mobile list, refresh layout and empty view of a RentApplyMobileFragment by id, and
 * sets those fields back to null in unbind.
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

public class RentApplyMobileFragment_ViewBinding implements Unbinder {
  private RentApplyMobileFragment target;

  @UiThread
  public RentApplyMobileFragment_ViewBinding(RentApplyMobileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field from the quoted string.
    target.mobileList = Utils.findRequiredViewAsType(source, R.id.mobile_list, "field 'mobileList'", RecyclerView.class);
    target.reRefresh = Utils.findRequiredViewAsType(source, R.id.re_refresh, "field 'reRefresh'", MaterialRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentApplyMobileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.mobileList = null;
    target.reRefresh = null;
    target.nodata = null;
  }
}
