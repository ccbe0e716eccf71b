/*
 * Assigns ReturnActivity's annotated fields from the views found under a root, and `unbind` clears
 * them again. The one-argument constructor uses the activity's decor view as that root.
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

public class ReturnActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; clearing it lets a second unbind be detected and
   * rejected.
   */
  private ReturnActivity target;

  @UiThread
  public ReturnActivity_ViewBinding(ReturnActivity target) {
    // Searching the window's decor view lets every id in the activity's content view be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnActivity_ViewBinding(ReturnActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the given
    // type. That happens at bind time, so the activity never runs with a null field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rigth = Utils.findRequiredViewAsType(source, R.id.rigth, "field 'rigth'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", RadioButton.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", RadioButton.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioGroup.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because target was cleared the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the activity's references to its views.
    target.back = null;
    target.centerTitle = null;
    target.rigth = null;
    target.tvMobile = null;
    target.tvBattery = null;
    target.radioButton = null;
    target.content = null;
  }
}
