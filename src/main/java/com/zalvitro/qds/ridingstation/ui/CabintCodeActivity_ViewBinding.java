/*
 * Copies the seven views that CabintCodeActivity binds into its fields, and nulls them on unbind.
 * The one-argument constructor searches the activity window's decor view. findRequiredViewAsType
 * throws when an id is missing or has another widget class, so the layout must keep every id and
 * type listed.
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

public class CabintCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private CabintCodeActivity target;

  @UiThread
  public CabintCodeActivity_ViewBinding(CabintCodeActivity target) {
    // Uses the full window view tree, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CabintCodeActivity_ViewBinding(CabintCodeActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rigth = Utils.findRequiredViewAsType(source, R.id.rigth, "field 'rigth'", TextView.class);
    target.cabintId = Utils.findRequiredViewAsType(source, R.id.cabintId, "field 'cabintId'", TextView.class);
    target.boxNumber = Utils.findRequiredViewAsType(source, R.id.box_number, "field 'boxNumber'", TextView.class);
    target.cabintStatus = Utils.findRequiredViewAsType(source, R.id.cabint_status, "field 'cabintStatus'", TextView.class);
    target.removeBinding = Utils.findRequiredViewAsType(source, R.id.remove_binding, "field 'removeBinding'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CabintCodeActivity target = this.target;
    // Stops a second unbind, which would otherwise run on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerTitle = null;
    target.rigth = null;
    target.cabintId = null;
    target.boxNumber = null;
    target.cabintStatus = null;
    target.removeBinding = null;
  }
}
