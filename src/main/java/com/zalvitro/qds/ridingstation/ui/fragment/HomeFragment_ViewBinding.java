/*
 * Connects HomeFragment's view fields to the inflated layout and later disconnects them, acting as
 * the Unbinder that HomeFragment stores and calls in onDestroyView. The constructor looks up each
 * id in the given root view and assigns the cast view to the matching field of the target; unbind
 * resets those same fields to null.
 */
package com.zalvitro.qds.ridingstation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zalvitro.qds.ridingstation.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it to detect a repeated
   * call.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.homeTopBanner = Utils.findRequiredViewAsType(source, R.id.home_top_banner, "field 'homeTopBanner'", ConvenientBanner.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
    target.mobileManager = Utils.findRequiredViewAsType(source, R.id.mobile_manager, "field 'mobileManager'", TextView.class);
    target.batteryManager = Utils.findRequiredViewAsType(source, R.id.battery_manager, "field 'batteryManager'", TextView.class);
    target.giveoutManager = Utils.findRequiredViewAsType(source, R.id.giveout_manager, "field 'giveoutManager'", TextView.class);
    target.rentapplyManager = Utils.findRequiredViewAsType(source, R.id.rentapply_manager, "field 'rentapplyManager'", TextView.class);
    target.returnManager = Utils.findRequiredViewAsType(source, R.id.return_manager, "field 'returnManager'", TextView.class);
    target.repairManager = Utils.findRequiredViewAsType(source, R.id.repair_manager, "field 'repairManager'", TextView.class);
    target.changeUrl = Utils.findRequiredViewAsType(source, R.id.change_url, "field 'changeUrl'", TextView.class);
    target.exchangePrice = Utils.findRequiredViewAsType(source, R.id.exchange_price, "field 'exchangePrice'", TextView.class);
    target.exchangeNumber = Utils.findRequiredViewAsType(source, R.id.exchange_number, "field 'exchangeNumber'", TextView.class);
    target.userPrice = Utils.findRequiredViewAsType(source, R.id.user_price, "field 'userPrice'", TextView.class);
    target.linear03 = Utils.findRequiredViewAsType(source, R.id.linear_03, "field 'linear03'", LinearLayout.class);
    target.linear04 = Utils.findRequiredViewAsType(source, R.id.linear_04, "field 'linear04'", LinearLayout.class);
    target.linear05 = Utils.findRequiredViewAsType(source, R.id.linear_05, "field 'linear05'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of silently clearing again, because target was nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so the fragment does not hold on to
    // views once its view is destroyed.
    target.homeTopBanner = null;
    target.message = null;
    target.mobileManager = null;
    target.batteryManager = null;
    target.giveoutManager = null;
    target.rentapplyManager = null;
    target.returnManager = null;
    target.repairManager = null;
    target.changeUrl = null;
    target.exchangePrice = null;
    target.exchangeNumber = null;
    target.userPrice = null;
    target.linear03 = null;
    target.linear04 = null;
    target.linear05 = null;
  }
}
