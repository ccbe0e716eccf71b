/*
 * Links RentApplyActivity's seven annotated view fields to the inflated layout. The one-argument
 * constructor searches the activity's decor view, the two-argument one looks up each id and casts
 * it, and unbind nulls the same seven fields and can run only once.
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

/**
 * Assigns each bound view of RentApplyActivity by id and clears them in unbind.
 */
public class RentApplyActivity_ViewBinding implements Unbinder {
  private RentApplyActivity target;

  @UiThread
  public RentApplyActivity_ViewBinding(RentApplyActivity target) {
    // The decor view is the search root, so setContentView must already have run, as it does in
    // RentApplyActivity.onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentApplyActivity_ViewBinding(RentApplyActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the layout or the view is
    // not of the given type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rigth = Utils.findRequiredViewAsType(source, R.id.rigth, "field 'rigth'", TextView.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", RadioButton.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", RadioButton.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioGroup.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentApplyActivity target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerTitle = null;
    target.rigth = null;
    target.tvBattery = null;
    target.tvMobile = null;
    target.radioButton = null;
    target.content = null;
  }
}
