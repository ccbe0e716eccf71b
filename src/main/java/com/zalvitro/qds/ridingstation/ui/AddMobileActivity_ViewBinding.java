/*
 * Fills AddMobileActivity's seven view fields from the layout by id and nulls them all on unbind.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvitro.qds.ridingstation.R;

public class AddMobileActivity_ViewBinding implements Unbinder {
  private AddMobileActivity target;

  @UiThread
  public AddMobileActivity_ViewBinding(AddMobileActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMobileActivity_ViewBinding(AddMobileActivity target, View source) {
    this.target = target;

    // Every lookup is required and typed: a missing view or a mismatched class fails here, with
    // the quoted field name in the message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rigth = Utils.findRequiredViewAsType(source, R.id.rigth, "field 'rigth'", TextView.class);
    // scanMobile/editMobileNumber and scanBattery/editBatteryNumber are two separate id pairs, so
    // the layout must contain all four views.
    target.scanMobile = Utils.findRequiredViewAsType(source, R.id.scan_mobile, "field 'scanMobile'", TextView.class);
    target.editMobileNumber = Utils.findRequiredViewAsType(source, R.id.edit_mobile_number, "field 'editMobileNumber'", EditText.class);
    target.scanBattery = Utils.findRequiredViewAsType(source, R.id.scan_battery, "field 'scanBattery'", TextView.class);
    target.editBatteryNumber = Utils.findRequiredViewAsType(source, R.id.edit_battery_number, "field 'editBatteryNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMobileActivity target = this.target;
    // A second unbind throws, since the first call clears the target reference before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerTitle = null;
    target.rigth = null;
    target.scanMobile = null;
    target.editMobileNumber = null;
    target.scanBattery = null;
    target.editBatteryNumber = null;
  }
}
