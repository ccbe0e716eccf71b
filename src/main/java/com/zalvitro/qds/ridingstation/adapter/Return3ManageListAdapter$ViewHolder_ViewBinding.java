/*
 * Looks up each view field of a Return3ManageListAdapter.ViewHolder inside a row view, and later
 * clears them again. The constructor fills every field by id. It fails at once if an id is absent
 * from the row or points to a view of another type. unbind may then run once, after which all the
 * holder's view fields are null.
 */
package com.zalvitro.qds.ridingstation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvitro.qds.ridingstation.R;

public class Return3ManageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder filled by the constructor. unbind sets this to null, so a null value also marks the
   * binding as already released.
   */
  private Return3ManageListAdapter.ViewHolder target;

  @UiThread
  public Return3ManageListAdapter$ViewHolder_ViewBinding(Return3ManageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another class. A layout lacking any of these ids therefore fails when the holder is
    // created, not later during a bind.
    target.returnType = Utils.findRequiredViewAsType(source, R.id.return_type, "field 'returnType'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userMobile = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'userMobile'", TextView.class);
    target.returnState = Utils.findRequiredViewAsType(source, R.id.return_state, "field 'returnState'", TextView.class);
    target.text01 = Utils.findRequiredViewAsType(source, R.id.text01, "field 'text01'", TextView.class);
    target.text02 = Utils.findRequiredViewAsType(source, R.id.text02, "field 'text02'", TextView.class);
    target.text03 = Utils.findRequiredViewAsType(source, R.id.text03, "field 'text03'", TextView.class);
    target.linear01 = Utils.findRequiredViewAsType(source, R.id.linear_01, "field 'linear01'", LinearLayout.class);
    target.returnReduceSome01 = Utils.findRequiredViewAsType(source, R.id.return_reduce_some_01, "field 'returnReduceSome01'", TextView.class);
    target.returnReduceSome01Number = Utils.findRequiredViewAsType(source, R.id.return_reduce_some_01_number, "field 'returnReduceSome01Number'", TextView.class);
    target.relative01 = Utils.findRequiredViewAsType(source, R.id.relative_01, "field 'relative01'", RelativeLayout.class);
    // bottomLine is kept as a plain View, so it is looked up without a type check.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.linearNothing = Utils.findRequiredViewAsType(source, R.id.linear_nothing, "field 'linearNothing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Return3ManageListAdapter.ViewHolder target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so this binding no longer refers to the
    // holder even though the holder itself stays alive.
    this.target = null;

    // Nulling the holder's references lets the inflated row views be released even while the
    // holder object is still reachable.
    target.returnType = null;
    target.userName = null;
    target.userMobile = null;
    target.returnState = null;
    target.text01 = null;
    target.text02 = null;
    target.text03 = null;
    target.linear01 = null;
    target.returnReduceSome01 = null;
    target.returnReduceSome01Number = null;
    target.relative01 = null;
    target.bottomLine = null;
    target.linearNothing = null;
  }
}
