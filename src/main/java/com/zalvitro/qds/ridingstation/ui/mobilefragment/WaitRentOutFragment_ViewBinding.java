/*
 * Looks up the list, refresh layout and empty-state views in WaitRentOutFragment's layout, and
 * assigns them to the fragment's fields. It sets them back to null on unbind. A missing id or a
 * wrong view class fails in the constructor. unbind may be called only once.
 */
package com.zalvitro.qds.ridingstation.ui.mobilefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.zalvitro.qds.ridingstation.R;

public class WaitRentOutFragment_ViewBinding implements Unbinder {
  private WaitRentOutFragment target;

  @UiThread
  public WaitRentOutFragment_ViewBinding(WaitRentOutFragment target, View source) {
    this.target = target;

    target.waitOutList = Utils.findRequiredViewAsType(source, R.id.wait_out_list, "field 'waitOutList'", RecyclerView.class);
    target.reRefresh = Utils.findRequiredViewAsType(source, R.id.re_refresh, "field 'reRefresh'", MaterialRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitRentOutFragment target = this.target;
    // The first unbind call sets target to null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waitOutList = null;
    target.reRefresh = null;
    target.nodata = null;
  }
}
