/*
 * Binds the activity's view fields by looking up each id in a root view, and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as that root, so it must run
 * after setContentView has installed the layout. Every lookup is required: a missing id or a view
 * of another type fails at bind time with a message naming the field.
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

public class MobileManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; unbind relies on it to detect a second call.
   */
  private MobileManageActivity target;

  @UiThread
  public MobileManageActivity_ViewBinding(MobileManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileManageActivity_ViewBinding(MobileManageActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.tvWaitAddSign = Utils.findRequiredViewAsType(source, R.id.tv_wait_add_sign, "field 'tvWaitAddSign'", RadioButton.class);
    target.tvWaitRentOut = Utils.findRequiredViewAsType(source, R.id.tv_wait_rent_out, "field 'tvWaitRentOut'", RadioButton.class);
    target.tvAlreadyRentOut = Utils.findRequiredViewAsType(source, R.id.tv_already_rent_out, "field 'tvAlreadyRentOut'", RadioButton.class);
    target.tvBreakDownMobile = Utils.findRequiredViewAsType(source, R.id.tv_break_down_mobile, "field 'tvBreakDownMobile'", RadioButton.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioGroup.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.rigth = Utils.findRequiredViewAsType(source, R.id.rigth, "field 'rigth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind reaches the null check above and throws
    // instead of clearing the fields again.
    this.target = null;

    target.back = null;
    target.centerTitle = null;
    target.tvWaitAddSign = null;
    target.tvWaitRentOut = null;
    target.tvAlreadyRentOut = null;
    target.tvBreakDownMobile = null;
    target.radioButton = null;
    target.content = null;
    target.rigth = null;
  }
}
