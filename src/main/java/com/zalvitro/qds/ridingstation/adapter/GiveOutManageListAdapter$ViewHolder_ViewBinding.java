/*
 * Fills the view fields of a GiveOutManageListAdapter.ViewHolder from a row view by id, and clears
 * them again in unbind(). The constructor has to run once against the inflated row before the
 * holder's fields are read. unbind() drops the link to the holder and nulls every field it set,
 * and it can succeed only once.
 */
package com.zalvitro.qds.ridingstation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvitro.qds.ridingstation.R;

public class GiveOutManageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind() sets this to null, and that null is how a second unbind call
   * is detected.
   */
  private GiveOutManageListAdapter.ViewHolder target;

  @UiThread
  public GiveOutManageListAdapter$ViewHolder_ViewBinding(GiveOutManageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // line1 and line2 only have to exist. Every other lookup also checks that the view is a
    // TextView. A missing id or a view of another class fails here, and the error message carries
    // the quoted field name.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.rentState = Utils.findRequiredViewAsType(source, R.id.rent_state, "field 'rentState'", TextView.class);
    target.userMobileType = Utils.findRequiredViewAsType(source, R.id.user_mobile_type, "field 'userMobileType'", TextView.class);
    target.monthPrice = Utils.findRequiredViewAsType(source, R.id.month_price, "field 'monthPrice'", TextView.class);
    target.rentTime = Utils.findRequiredViewAsType(source, R.id.rent_time, "field 'rentTime'", TextView.class);
    target.userCashPledge = Utils.findRequiredViewAsType(source, R.id.user_cash_pledge, "field 'userCashPledge'", TextView.class);
    target.rentPrice = Utils.findRequiredViewAsType(source, R.id.rent_price, "field 'rentPrice'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.goToGiveout = Utils.findRequiredViewAsType(source, R.id.go_to_giveout, "field 'goToGiveout'", TextView.class);
    target.userMobileCode = Utils.findRequiredViewAsType(source, R.id.user_mobile_code, "field 'userMobileCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveOutManageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a later unbind on this object throws instead
    // of running the clearing again.
    this.target = null;

    target.line1 = null;
    target.userName = null;
    target.rentState = null;
    target.userMobileType = null;
    target.monthPrice = null;
    target.rentTime = null;
    target.userCashPledge = null;
    target.rentPrice = null;
    target.line2 = null;
    target.goToGiveout = null;
    target.userMobileCode = null;
  }
}
