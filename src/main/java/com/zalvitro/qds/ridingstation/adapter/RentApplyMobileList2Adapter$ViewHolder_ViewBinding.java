/*
 * Binds the eight fields of a RentApplyMobileList2Adapter.ViewHolder to views in a row by id, and
 * clears them in unbind(). Unlike the binding for RentApplyMobileListAdapter, it also requires a
 * mobile_type view. The shared row layout therefore has to contain that id, or construction fails.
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

public class RentApplyMobileList2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private RentApplyMobileList2Adapter.ViewHolder target;

  @UiThread
  public RentApplyMobileList2Adapter$ViewHolder_ViewBinding(
      RentApplyMobileList2Adapter.ViewHolder target, View source) {
    this.target = target;

    // line1 only has to exist. The other lookups also check the view's class: ImageView for the
    // picture and TextView for the rest.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.mobilePicture = Utils.findRequiredViewAsType(source, R.id.mobile_picture, "field 'mobilePicture'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.rentType = Utils.findRequiredViewAsType(source, R.id.rent_type, "field 'rentType'", TextView.class);
    target.mobileType = Utils.findRequiredViewAsType(source, R.id.mobile_type, "field 'mobileType'", TextView.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", TextView.class);
    target.giveOutTime = Utils.findRequiredViewAsType(source, R.id.give_out_time, "field 'giveOutTime'", TextView.class);
    target.stopTime = Utils.findRequiredViewAsType(source, R.id.stop_time, "field 'stopTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentApplyMobileList2Adapter.ViewHolder target = this.target;
    // target doubles as the bound flag. Null means the bindings are cleared, so only the first
    // unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line1 = null;
    target.mobilePicture = null;
    target.userName = null;
    target.rentType = null;
    target.mobileType = null;
    target.mobileNumber = null;
    target.giveOutTime = null;
    target.stopTime = null;
  }
}
