/*
 * Binds each view field of ReturnDetail2Activity to the view with the matching id and releases it
 * again. A constructor looks up every view under a root view and writes it straight into the
 * activity's package-private fields. unbind nulls those fields and the stored target, so the
 * binding works only once.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvitro.qds.ridingstation.R;

public class ReturnDetail2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; set to null by unbind.
   */
  private ReturnDetail2Activity target;

  @UiThread
  public ReturnDetail2Activity_ViewBinding(ReturnDetail2Activity target) {
    // When no source view is given, the window's decor view is the search root, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnDetail2Activity_ViewBinding(ReturnDetail2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rigth = Utils.findRequiredViewAsType(source, R.id.rigth, "field 'rigth'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.goScanReturn = Utils.findRequiredViewAsType(source, R.id.go_scan_return, "field 'goScanReturn'", ImageView.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind call hits the check below and
    // throws.
    ReturnDetail2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the activity from holding its views after unbinding.
    target.back = null;
    target.centerTitle = null;
    target.rigth = null;
    target.userName = null;
    target.orderCode = null;
    target.recyclerview = null;
    target.editRemark = null;
    target.goScanReturn = null;
    target.nestedScrollview = null;
  }
}
