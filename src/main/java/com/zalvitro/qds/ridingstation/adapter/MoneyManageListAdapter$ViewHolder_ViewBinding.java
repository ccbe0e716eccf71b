/*
 * Looks up the five TextViews of a MoneyManageListAdapter.ViewHolder in a row view by id, and
 * nulls them again in unbind(). Each lookup checks both that the view is present and that it is a
 * TextView, and failure names the quoted field. unbind() can run only once, because it clears the
 * holder reference that it checks first.
 */
package com.zalvitro.qds.ridingstation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvitro.qds.ridingstation.R;

public class MoneyManageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoneyManageListAdapter.ViewHolder target;

  @UiThread
  public MoneyManageListAdapter$ViewHolder_ViewBinding(MoneyManageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.text01 = Utils.findRequiredViewAsType(source, R.id.text01, "field 'text01'", TextView.class);
    target.text02 = Utils.findRequiredViewAsType(source, R.id.text02, "field 'text02'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyManageListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text01 = null;
    target.text02 = null;
    target.type = null;
    target.name = null;
    target.price = null;
  }
}
