/*
 * Connects Return2Activity's annotated fields to its views. The constructor looks up each id under
 * a root view and assigns the typed view to the matching field; `unbind` nulls those fields again.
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

public class Return2Activity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which clears it so that a second unbind can be
   * detected.
   */
  private Return2Activity target;

  @UiThread
  public Return2Activity_ViewBinding(Return2Activity target) {
    // With no root given, the window's decor view is searched, so lookups cover the activity's
    // whole content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Return2Activity_ViewBinding(Return2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rigth = Utils.findRequiredViewAsType(source, R.id.rigth, "field 'rigth'", TextView.class);
    target.addText = Utils.findRequiredViewAsType(source, R.id.add_text, "field 'addText'", TextView.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'addButton'", ImageView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    target.editMobileCode = Utils.findRequiredViewAsType(source, R.id.edit_mobile_code, "field 'editMobileCode'", EditText.class);
    target.giveOutList = Utils.findRequiredViewAsType(source, R.id.give_out_list, "field 'giveOutList'", RecyclerView.class);
    target.reRefresh = Utils.findRequiredViewAsType(source, R.id.re_refresh, "field 'reRefresh'", MaterialRefreshLayout.class);
    target.goScanReturn = Utils.findRequiredViewAsType(source, R.id.go_scan_return, "field 'goScanReturn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Return2Activity target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.back = null;
    target.centerTitle = null;
    target.rigth = null;
    target.addText = null;
    target.addButton = null;
    target.nodata = null;
    target.editMobileCode = null;
    target.giveOutList = null;
    target.reRefresh = null;
    target.goScanReturn = null;
  }
}
