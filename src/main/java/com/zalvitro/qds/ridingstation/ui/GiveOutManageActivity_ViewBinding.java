/*
 * Binds the six views that GiveOutManageActivity marks with @BindView. The constructor looks up
 * each id in the given root view and assigns the matching field, and unbind sets those fields back
 * to null. The one-argument constructor searches the activity window's decor view.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.zalvitro.qds.ridingstation.R;

public class GiveOutManageActivity_ViewBinding implements Unbinder {
  private GiveOutManageActivity target;

  @UiThread
  public GiveOutManageActivity_ViewBinding(GiveOutManageActivity target) {
    // The decor view contains the whole window content, so setContentView must already have run
    // for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveOutManageActivity_ViewBinding(GiveOutManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.giveoutListView = Utils.findRequiredViewAsType(source, R.id.give_out_list, "field 'giveoutListView'", RecyclerView.class);
    target.reRefresh = Utils.findRequiredViewAsType(source, R.id.re_refresh, "field 'reRefresh'", MaterialRefreshLayout.class);
    target.editMobileCode = Utils.findRequiredViewAsType(source, R.id.edit_mobile_code, "field 'editMobileCode'", EditText.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveOutManageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields are null, and any later use of them throws a
    // NullPointerException.
    target.back = null;
    target.centerTitle = null;
    target.giveoutListView = null;
    target.reRefresh = null;
    target.editMobileCode = null;
    target.nodata = null;
  }
}
