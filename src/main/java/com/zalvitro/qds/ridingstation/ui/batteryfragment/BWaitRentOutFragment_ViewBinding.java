/*
 * Looks up the fragment's five view fields by id in the inflated layout and assigns them on
 * construction, then clears them on unbind. findRequiredViewAsType throws if an id is missing or
 * the view has another type.
 */
package com.zalvitro.qds.ridingstation.ui.batteryfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.zalvitro.qds.ridingstation.R;

public class BWaitRentOutFragment_ViewBinding implements Unbinder {
  private BWaitRentOutFragment target;

  @UiThread
  public BWaitRentOutFragment_ViewBinding(BWaitRentOutFragment target, View source) {
    this.target = target;

    target.waitOutList = Utils.findRequiredViewAsType(source, R.id.wait_out_list, "field 'waitOutList'", RecyclerView.class);
    target.reRefresh = Utils.findRequiredViewAsType(source, R.id.re_refresh, "field 'reRefresh'", MaterialRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'addButton'", ImageView.class);
    target.addText = Utils.findRequiredViewAsType(source, R.id.add_text, "field 'addText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BWaitRentOutFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's delayed runnables see that the view no longer exists.
    target.waitOutList = null;
    target.reRefresh = null;
    target.nodata = null;
    target.addButton = null;
    target.addText = null;
  }
}
