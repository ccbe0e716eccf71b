/*
 * Wires AddBatteryActivity's five view fields to views looked up by id, and clears them again on
 * unbind.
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

public class AddBatteryActivity_ViewBinding implements Unbinder {
  private AddBatteryActivity target;

  @UiThread
  public AddBatteryActivity_ViewBinding(AddBatteryActivity target) {
    // The one-argument form searches the activity window's decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBatteryActivity_ViewBinding(AddBatteryActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at bind time instead
    // of leaving a null field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rigth = Utils.findRequiredViewAsType(source, R.id.rigth, "field 'rigth'", TextView.class);
    target.scanBattery = Utils.findRequiredViewAsType(source, R.id.scan_battery, "field 'scanBattery'", TextView.class);
    target.editBatteryNumber = Utils.findRequiredViewAsType(source, R.id.edit_battery_number, "field 'editBatteryNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBatteryActivity target = this.target;
    // Unbinding twice throws, because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerTitle = null;
    target.rigth = null;
    target.scanBattery = null;
    target.editBatteryNumber = null;
  }
}
