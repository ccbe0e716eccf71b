/*
 * Binds and releases the six view fields of a ReturnChooseAdapter.ViewHolder. The constructor
 * looks each one up by id in the row view and throws if an id is missing or the view has another
 * type. unbind nulls them all once and refuses a second call.
 */
package com.zalvitro.qds.ridingstation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvitro.qds.ridingstation.R;

public class ReturnChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReturnChooseAdapter.ViewHolder target;

  @UiThread
  public ReturnChooseAdapter$ViewHolder_ViewBinding(ReturnChooseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This checkbox is the one whose clicks toggle the adapter's shared selection map.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.text01 = Utils.findRequiredViewAsType(source, R.id.text01, "field 'text01'", TextView.class);
    target.text02 = Utils.findRequiredViewAsType(source, R.id.text02, "field 'text02'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productCode = Utils.findRequiredViewAsType(source, R.id.product_code, "field 'productCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnChooseAdapter.ViewHolder target = this.target;
    // The stored target doubles as the bound flag, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.imageView = null;
    target.text01 = null;
    target.text02 = null;
    target.productName = null;
    target.productCode = null;
  }
}
