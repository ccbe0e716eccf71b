/*
 * Looks up seven views of a RentApplyMobileListAdapter.ViewHolder in a row by id, and nulls them
 * in unbind(). The picture must be an ImageView and the texts must be TextViews, or construction
 * throws with the quoted field name. unbind() works once and throws on a repeat call.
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

public class RentApplyMobileListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RentApplyMobileListAdapter.ViewHolder target;

  @UiThread
  public RentApplyMobileListAdapter$ViewHolder_ViewBinding(RentApplyMobileListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // There is no mobile_type lookup here, so this binding does not need that id in the row
    // layout.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.mobilePicture = Utils.findRequiredViewAsType(source, R.id.mobile_picture, "field 'mobilePicture'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.rentType = Utils.findRequiredViewAsType(source, R.id.rent_type, "field 'rentType'", TextView.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", TextView.class);
    target.giveOutTime = Utils.findRequiredViewAsType(source, R.id.give_out_time, "field 'giveOutTime'", TextView.class);
    target.stopTime = Utils.findRequiredViewAsType(source, R.id.stop_time, "field 'stopTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentApplyMobileListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the null check above rejects any later call.
    this.target = null;

    target.line1 = null;
    target.mobilePicture = null;
    target.userName = null;
    target.rentType = null;
    target.mobileNumber = null;
    target.giveOutTime = null;
    target.stopTime = null;
  }
}
