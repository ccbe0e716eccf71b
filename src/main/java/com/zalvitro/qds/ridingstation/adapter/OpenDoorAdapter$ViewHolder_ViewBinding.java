/*
 * Binds the door number text view of one grid cell into OpenDoorAdapter.ViewHolder and releases it
 * on unbind.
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
 * Fills the holder's door number field from the cell view and clears it on unbind.
 */
public class OpenDoorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpenDoorAdapter.ViewHolder target;

  @UiThread
  public OpenDoorAdapter$ViewHolder_ViewBinding(OpenDoorAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the cell layout has no door_number TextView; the quoted field name is used in that
    // error message.
    target.doorNumber = Utils.findRequiredViewAsType(source, R.id.door_number, "field 'doorNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenDoorAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doorNumber = null;
  }
}
