/*
 * Connects the widget fields of GiveOutBatteryDetailActivity to their views by id, and releases
 * them again. The constructor stores each looked-up view in the activity. unbind clears every
 * field and may be called only once.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvitro.qds.ridingstation.R;

public class GiveOutBatteryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads it to detect a repeated call.
   */
  private GiveOutBatteryDetailActivity target;

  @UiThread
  public GiveOutBatteryDetailActivity_ViewBinding(GiveOutBatteryDetailActivity target) {
    // The decor view is used as the search root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveOutBatteryDetailActivity_ViewBinding(GiveOutBatteryDetailActivity target,
      View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the quoted field if the id is missing or
    // the view is of another class. A layout change that renames or retypes one of these widgets
    // therefore breaks binding at startup.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", ImageView.class);
    target.sureGiveOut = Utils.findRequiredViewAsType(source, R.id.sure_give_out, "field 'sureGiveOut'", TextView.class);
    target.rigth = Utils.findRequiredViewAsType(source, R.id.rigth, "field 'rigth'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.monthPrice = Utils.findRequiredViewAsType(source, R.id.month_price, "field 'monthPrice'", TextView.class);
    target.rentTime = Utils.findRequiredViewAsType(source, R.id.rent_time, "field 'rentTime'", TextView.class);
    target.userCashPledge = Utils.findRequiredViewAsType(source, R.id.user_cash_pledge, "field 'userCashPledge'", TextView.class);
    target.rentPrice = Utils.findRequiredViewAsType(source, R.id.rent_price, "field 'rentPrice'", TextView.class);
    // line1 is declared as a plain View, so it is looked up without a type check.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.batteryCode = Utils.findRequiredViewAsType(source, R.id.battery_code, "field 'batteryCode'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveOutBatteryDetailActivity target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its widget references after unbinding. Any later
    // use of them in the activity would see null.
    target.back = null;
    target.centerTitle = null;
    target.userPhoto = null;
    target.sureGiveOut = null;
    target.rigth = null;
    target.userName = null;
    target.monthPrice = null;
    target.rentTime = null;
    target.userCashPledge = null;
    target.rentPrice = null;
    target.line1 = null;
    target.batteryCode = null;
    target.text1 = null;
    target.imvPicture = null;
  }
}
