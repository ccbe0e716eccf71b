/*
 * Binds the list, refresh layout, empty-state view and add button in WaitSignFragment's layout to
 * the fragment's fields, and sets them back to null on unbind. A missing id or a wrong view class
 * fails in the constructor, and unbind may be called only once.
 */
package com.zalvitro.qds.ridingstation.ui.mobilefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.zalvitro.qds.ridingstation.R;

public class WaitSignFragment_ViewBinding implements Unbinder {
  private WaitSignFragment target;

  @UiThread
  public WaitSignFragment_ViewBinding(WaitSignFragment target, View source) {
    this.target = target;

    target.waitOutList = Utils.findRequiredViewAsType(source, R.id.wait_out_list, "field 'waitOutList'", RecyclerView.class);
    target.reRefresh = Utils.findRequiredViewAsType(source, R.id.re_refresh, "field 'reRefresh'", MaterialRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    // addButton is required like the other views, so fragment_wait_sign has to contain add_button
    // as an ImageView.
    target.addButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'addButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitSignFragment target = this.target;
    // Reached when unbind runs a second time, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waitOutList = null;
    target.reRefresh = null;
    target.nodata = null;
    target.addButton = null;
  }
}
