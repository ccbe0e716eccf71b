/*
 * Vehicle-add screen that binds its views, sets the title and makes both the back and confirm
 * buttons close the screen. The scan controls and input fields get no listeners here, and no
 * request is sent.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.base.BaseActivity;

/**
 * 车辆添加
 */
public class AddMobileActivity extends BaseActivity {

	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.center_title)
	TextView centerTitle;
	@BindView(R.id.rigth)
	TextView rigth;
	@BindView(R.id.scan_mobile)
	TextView scanMobile;
	@BindView(R.id.edit_mobile_number)
	EditText editMobileNumber;
	@BindView(R.id.scan_battery)
	TextView scanBattery;
	@BindView(R.id.edit_battery_number)
	EditText editBatteryNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_mobile);
		// Binding must come before initOperate, since the listeners are set on the bound fields.
		ButterKnife.bind(this);
		initOperate();
	}

	private void initOperate() {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		centerTitle.setText("车辆添加");
		rigth.setVisibility(View.VISIBLE);
		rigth.setText("确认");
		// Confirm behaves like back: it finishes without reading editMobileNumber or
		// editBatteryNumber.
		rigth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
