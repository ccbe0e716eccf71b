/*
 * Wires the three views of one battery row into a BWaitRentOutListAdapter.ViewHolder;
 * ButterKnife.bind in the holder's constructor leads here.
 */
package com.zalvitro.qds.ridingstation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvitro.qds.ridingstation.R;

/**
 * Fills the holder's three fields from the item view and clears them on unbind.
 */
public class BWaitRentOutListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BWaitRentOutListAdapter.ViewHolder target;

  @UiThread
  public BWaitRentOutListAdapter$ViewHolder_ViewBinding(BWaitRentOutListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type, and the
    // quoted field name goes into that error.
    target.batteryPicture = Utils.findRequiredViewAsType(source, R.id.battery_picture, "field 'batteryPicture'", ImageView.class);
    target.batteryCode = Utils.findRequiredViewAsType(source, R.id.battery_code, "field 'batteryCode'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BWaitRentOutListAdapter.ViewHolder target = this.target;
    // Clearing target first makes unbind single-use: a repeat call throws instead of nulling a
    // holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batteryPicture = null;
    target.batteryCode = null;
    target.time = null;
  }
}
