/*
 * Copies twelve views from an inflated MineFragment layout into the fragment's fields, and sets
 * those fields back to null later. The constructor looks up each view by id and checks its class,
 * so a layout that lacks one of these ids, or holds a different widget type under it, fails at
 * bind time instead of on first use. unbind may run only once per binding. After it runs, every
 * bound field on the fragment is null, so code that runs after the view is torn down has to check
 * the fields before touching them.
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

import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.widget.DrawableSwitch;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null value here means the bindings have
   * already been cleared.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the id is missing or the
    // view has the wrong class.
    target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", ImageView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.stationName = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'stationName'", TextView.class);
    target.stationId = Utils.findRequiredViewAsType(source, R.id.station_id, "field 'stationId'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
    target.bindBoxId = Utils.findRequiredViewAsType(source, R.id.bind_box_id, "field 'bindBoxId'", TextView.class);
    target.linear05 = Utils.findRequiredViewAsType(source, R.id.linear_05, "field 'linear05'", LinearLayout.class);
    target.linear08 = Utils.findRequiredViewAsType(source, R.id.linear_08, "field 'linear08'", LinearLayout.class);
    target.linear07 = Utils.findRequiredViewAsType(source, R.id.linear_07, "field 'linear07'", LinearLayout.class);
    target.drawableSwitch = Utils.findRequiredViewAsType(source, R.id.drawableSwitch, "field 'drawableSwitch'", DrawableSwitch.class);
    target.openOrCloseTip = Utils.findRequiredViewAsType(source, R.id.open_or_close_tip, "field 'openOrCloseTip'", TextView.class);
    target.myInviteCode = Utils.findRequiredViewAsType(source, R.id.my_invite_code, "field 'myInviteCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind call lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.topBg = null;
    target.userIcon = null;
    target.stationName = null;
    target.stationId = null;
    target.realName = null;
    target.bindBoxId = null;
    target.linear05 = null;
    target.linear08 = null;
    target.linear07 = null;
    target.drawableSwitch = null;
    target.openOrCloseTip = null;
    target.myInviteCode = null;
  }
}
