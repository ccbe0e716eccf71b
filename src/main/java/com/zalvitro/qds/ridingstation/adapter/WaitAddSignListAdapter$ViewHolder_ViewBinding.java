/*
 * Fills the four view fields of a WaitAddSignListAdapter.ViewHolder from a row view by id, and
 * clears them in unbind. A missing id or a wrong view type makes the constructor throw. unbind can
 * run only once; a second call throws IllegalStateException.
 */
package com.zalvitro.qds.ridingstation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvitro.qds.ridingstation.R;

public class WaitAddSignListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WaitAddSignListAdapter.ViewHolder target;

  @UiThread
  public WaitAddSignListAdapter$ViewHolder_ViewBinding(WaitAddSignListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mobilePicture = Utils.findRequiredViewAsType(source, R.id.mobile_picture, "field 'mobilePicture'", ImageView.class);
    target.mobileType = Utils.findRequiredViewAsType(source, R.id.mobile_type, "field 'mobileType'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // bindingEmobileCode is the view the adapter attaches its per-row click listener to.
    target.bindingEmobileCode = Utils.findRequiredViewAsType(source, R.id.binding_emobile_code, "field 'bindingEmobileCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitAddSignListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobilePicture = null;
    target.mobileType = null;
    target.time = null;
    target.bindingEmobileCode = null;
  }
}
