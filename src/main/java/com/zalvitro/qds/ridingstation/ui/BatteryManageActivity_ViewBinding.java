/*
 * Copies the views that BatteryManageActivity binds into its fields, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType throws if an id is missing from the layout or has another widget class,
 * so a layout change must keep every id and type listed here.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvitro.qds.ridingstation.R;

public class BatteryManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private BatteryManageActivity target;

  @UiThread
  public BatteryManageActivity_ViewBinding(BatteryManageActivity target) {
    // Uses the whole window's view tree as the search root, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatteryManageActivity_ViewBinding(BatteryManageActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rigth = Utils.findRequiredViewAsType(source, R.id.rigth, "field 'rigth'", TextView.class);
    target.tvWaitRentOut = Utils.findRequiredViewAsType(source, R.id.tv_wait_rent_out, "field 'tvWaitRentOut'", RadioButton.class);
    target.tvAlreadyRentOut = Utils.findRequiredViewAsType(source, R.id.tv_already_rent_out, "field 'tvAlreadyRentOut'", RadioButton.class);
    target.tvBreakDown = Utils.findRequiredViewAsType(source, R.id.tv_break_down, "field 'tvBreakDown'", RadioButton.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioGroup.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatteryManageActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerTitle = null;
    target.rigth = null;
    target.tvWaitRentOut = null;
    target.tvAlreadyRentOut = null;
    target.tvBreakDown = null;
    target.radioButton = null;
    target.content = null;
    target.tvService = null;
  }
}
