/*
 * Binds the battery model, time and price text views of one commission row into
 * ChangeMoneyManageListAdapter.ViewHolder, reached through ButterKnife.bind in the holder's
 * constructor.
 */
package com.zalvitro.qds.ridingstation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvitro.qds.ridingstation.R;

/**
 * Fills the three holder fields from the row view by id, and sets them to null on unbind.
 */
public class ChangeMoneyManageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeMoneyManageListAdapter.ViewHolder target;

  @UiThread
  public ChangeMoneyManageListAdapter$ViewHolder_ViewBinding(ChangeMoneyManageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes the lookup throw, naming the field from
    // the quoted text.
    target.batteryModel = Utils.findRequiredViewAsType(source, R.id.battery_model, "field 'batteryModel'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMoneyManageListAdapter.ViewHolder target = this.target;
    // Nulling target before the fields means a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batteryModel = null;
    target.time = null;
    target.price = null;
  }
}
