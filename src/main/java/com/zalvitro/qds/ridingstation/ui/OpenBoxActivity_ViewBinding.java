/*
 * Binds the six view fields of OpenBoxActivity from a root view and clears them on unbind. The
 * one-argument form searches the window's decor view, so the layout must already be set. Every
 * lookup is required, so a missing id or a wrong view type fails at bind time with a message
 * naming the field.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zalvitro.qds.ridingstation.R;

public class OpenBoxActivity_ViewBinding implements Unbinder {
  private OpenBoxActivity target;

  @UiThread
  public OpenBoxActivity_ViewBinding(OpenBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenBoxActivity_ViewBinding(OpenBoxActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rigth = Utils.findRequiredViewAsType(source, R.id.rigth, "field 'rigth'", TextView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenBoxActivity target = this.target;
    // Nulling target first makes any second unbind reach the check above and throw; the lines
    // below then drop the activity's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerTitle = null;
    target.rigth = null;
    target.convenientBanner = null;
    target.left = null;
    target.right = null;
  }
}
