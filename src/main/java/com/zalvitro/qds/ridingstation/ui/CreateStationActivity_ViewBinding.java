/*
 * Connects the view fields of CreateStationActivity to the widgets in its layout, and later
 * releases them. A constructor looks up each widget by id under a root view and stores it in the
 * matching field of the activity. unbind then clears those fields and the stored activity, and it
 * may run only once per binding.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvitro.qds.ridingstation.R;

public class CreateStationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from binding until unbind. A null value means the bindings were already
   * cleared, which unbind checks.
   */
  private CreateStationActivity target;

  @UiThread
  public CreateStationActivity_ViewBinding(CreateStationActivity target) {
    // With no root given, the window's decor view is searched. The activity must therefore have
    // set its content view first, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateStationActivity_ViewBinding(CreateStationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the root or the widget is not of the given
    // class. The quoted text names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rigth = Utils.findRequiredViewAsType(source, R.id.rigth, "field 'rigth'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", EditText.class);
    target.stationName = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'stationName'", EditText.class);
    target.stationAddress = Utils.findRequiredViewAsType(source, R.id.station_address, "field 'stationAddress'", TextView.class);
    target.stationDetailAddress = Utils.findRequiredViewAsType(source, R.id.station_detail_address, "field 'stationDetailAddress'", EditText.class);
    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.take_photo, "field 'takePhoto'", ImageView.class);
    target.createStation = Utils.findRequiredViewAsType(source, R.id.create_station, "field 'createStation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateStationActivity target = this.target;
    // A second call finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored activity is dropped before the fields are cleared, so the binding itself no
    // longer refers to the activity.
    this.target = null;

    // Nulling every field removes the activity's references to its widgets once it is unbound.
    target.back = null;
    target.centerTitle = null;
    target.rigth = null;
    target.userName = null;
    target.idCard = null;
    target.stationName = null;
    target.stationAddress = null;
    target.stationDetailAddress = null;
    target.takePhoto = null;
    target.createStation = null;
  }
}
