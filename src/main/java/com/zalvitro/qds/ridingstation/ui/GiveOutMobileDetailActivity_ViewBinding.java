/*
 * Binds GiveOutMobileDetailActivity's two photo views and confirm button by id, and unbind sets
 * them back to null. The one-argument constructor searches the activity window's decor view, so
 * setContentView must already have run.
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

public class GiveOutMobileDetailActivity_ViewBinding implements Unbinder {
  private GiveOutMobileDetailActivity target;

  @UiThread
  public GiveOutMobileDetailActivity_ViewBinding(GiveOutMobileDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveOutMobileDetailActivity_ViewBinding(GiveOutMobileDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", ImageView.class);
    target.userPhotoMobilecode = Utils.findRequiredViewAsType(source, R.id.user_photo_mobilecode, "field 'userPhotoMobilecode'", ImageView.class);
    target.sureGiveOut = Utils.findRequiredViewAsType(source, R.id.sure_give_out, "field 'sureGiveOut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveOutMobileDetailActivity target = this.target;
    // A second unbind throws; target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoto = null;
    target.userPhotoMobilecode = null;
    target.sureGiveOut = null;
  }
}
