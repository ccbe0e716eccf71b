/*
 * Binds the picture, frame number, plate number and date views of one vehicle row into
 * WaitRentOutListAdapter.ViewHolder, via ButterKnife.bind in the holder's constructor, and nulls
 * them on unbind.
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
 * Fills the holder's four fields from the item view and clears them on unbind.
 */
public class WaitRentOutListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WaitRentOutListAdapter.ViewHolder target;

  @UiThread
  public WaitRentOutListAdapter$ViewHolder_ViewBinding(WaitRentOutListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // mobilePicture must be an ImageView and the other three TextViews; a missing id or another
    // view type makes the lookup throw with the quoted field name.
    target.mobilePicture = Utils.findRequiredViewAsType(source, R.id.mobile_picture, "field 'mobilePicture'", ImageView.class);
    target.mobileType = Utils.findRequiredViewAsType(source, R.id.mobile_type, "field 'mobileType'", TextView.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitRentOutListAdapter.ViewHolder target = this.target;
    // target is cleared first, so only the first unbind succeeds and later ones throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobilePicture = null;
    target.mobileType = null;
    target.mobileNumber = null;
    target.time = null;
  }
}
