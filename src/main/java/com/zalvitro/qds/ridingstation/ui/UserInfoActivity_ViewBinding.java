/*
 * Connects UserInfoActivity's annotated fields to views in its layout and releases them again. The
 * one-argument constructor searches the activity's whole window; the two-argument one searches a
 * given root. Typed fields are found and cast in one step. The two divider fields, typed as plain
 * View, are found without a cast. Any missing id throws during construction. unbind nulls all
 * thirteen fields and refuses a second call.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvitro.qds.ridingstation.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards marks the bindings as cleared.
   */
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view is the window root, so it contains everything set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // If the id is absent or the view is not an ImageView, this throws an IllegalStateException
    // naming the field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rigth = Utils.findRequiredViewAsType(source, R.id.rigth, "field 'rigth'", TextView.class);
    target.linear01 = Utils.findRequiredViewAsType(source, R.id.linear_01, "field 'linear01'", LinearLayout.class);
    target.linear02 = Utils.findRequiredViewAsType(source, R.id.linear_02, "field 'linear02'", LinearLayout.class);
    // Only existence is checked here, since the field accepts any View.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.linear03 = Utils.findRequiredViewAsType(source, R.id.linear_03, "field 'linear03'", LinearLayout.class);
    target.linear04 = Utils.findRequiredViewAsType(source, R.id.linear_04, "field 'linear04'", LinearLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.linear05 = Utils.findRequiredViewAsType(source, R.id.linear_05, "field 'linear05'", LinearLayout.class);
    target.loginOut = Utils.findRequiredViewAsType(source, R.id.login_out, "field 'loginOut'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops holding the activity even while the fields below are
    // being nulled.
    this.target = null;

    target.back = null;
    target.centerTitle = null;
    target.rigth = null;
    target.linear01 = null;
    target.linear02 = null;
    target.line1 = null;
    target.linear03 = null;
    target.linear04 = null;
    target.line2 = null;
    target.linear05 = null;
    target.loginOut = null;
    target.userName = null;
    target.phone = null;
  }
}
