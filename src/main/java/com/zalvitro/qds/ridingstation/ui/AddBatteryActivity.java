/*
 * One screen adds either a battery or a vehicle, chosen by the "AddBatteryActivity" intent extra.
 * The code is typed in or filled from the scanner screen, which is started for result with request
 * code 2. The confirm button rejects empty input, then posts to the battery-add or vehicle-add
 * endpoint with the login token header. Both requests end in initAddSuccess, which parses the
 * reply, shows a toast and closes the screen on success.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.base.BaseActivity;
import com.zalvitro.qds.ridingstation.bean.LoginBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.StringDialogCallback;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.StringUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

/**
 * 电池或车辆添加
 */
public class AddBatteryActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rigth)
    TextView rigth;
    @BindView(R.id.scan_battery)
    TextView scanBattery;
    @BindView(R.id.edit_battery_number)
    EditText editBatteryNumber;
    /**
     * Mode flag read once in onCreate: the value "AddBatteryActivity" means battery mode, and any
     * other value means vehicle mode. Every later branch compares against it.
     */
    private String centerTitltStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_battery);
        // Must come before any view access below, since the bound fields stay null until then.
        ButterKnife.bind(this);
        centerTitltStr = getIntent().getStringExtra("AddBatteryActivity");
        if (centerTitltStr.equals("AddBatteryActivity")) {
            centerTitle.setText(R.string.battery_manager);
            scanBattery.setText("扫一扫电池码");
            editBatteryNumber.setHint("扫码录入电池码");
        }else {
            centerTitle.setText(R.string.mobile_manager);
            scanBattery.setText("扫一扫车架号二维码");
            editBatteryNumber.setHint("扫码录入车架号");
        }

        initOperate();
    }

    private void initOperate() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rigth.setVisibility(View.VISIBLE);
        rigth.setText("确定");
        rigth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed first, so whitespace-only text counts as empty and no request
                // is made.
                if (StringUtils.isEmpty(editBatteryNumber.getText().toString().trim())) {
                    if (centerTitltStr.equals("AddBatteryActivity")) {
                        ToastViewUtil.showErrorMsg(activity, "请扫描或输入电池码！");
                    }else {
                        ToastViewUtil.showErrorMsg(activity, "请扫描或输入车架号！");
                    }
                } else {
                    if (centerTitltStr.equals("AddBatteryActivity")) {
                        initSure();  // 确定
                    }else {
                        initSureVehicle();
                    }
                }
            }
        });

        scanBattery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				/* 扫码 */
                Intent intent = new Intent(activity, QRCode2Activity.class);
                // The scanner gets scanType 2 for battery codes and 1 for vehicle frame codes; the
                // request code 2 passed below is what onActivityResult checks for.
                if (centerTitltStr.equals("AddBatteryActivity")) {
                    intent.putExtra("scanType", 2);
                } else {
                    intent.putExtra("scanType", 1);
                }
                startActivityForResult(intent, 2);
            }
        });
    }


    private void initSure() { // 确定按钮
        // A fresh RequestPath is built per request; its base address comes from
        // CacheLoginUtil.getEnvironment() at construction, so each call uses the environment
        // current at that moment.
        String url = new RequestPath().addBattery;
        // Sends the battery number normalised through StringUtils.subBatteryCode, sends the social
        // credit code and box number as empty strings, and puts the cached token in the "stoken"
        // header.
        OkGo.<String>post(url)
                .tag(this)
                .params("batteryNo", StringUtils.subBatteryCode(editBatteryNumber.getText().toString().trim()))
                .params("socialCreditCode", "")
                .params("boxNo", "")
                .headers("stoken", CacheLoginUtil.getToken())
                .execute(new StringDialogCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                    	initAddSuccess(response);
                    }
                });
    }

    private void initSureVehicle() { // 车辆添加
    	// The raw input serves both as the whole scan result and as the default vehicle number, so
    	// plain input is sent unchanged with an empty version.
    	String strResult = editBatteryNumber.getText().toString().trim();
    	String strVehicleNo = editBatteryNumber.getText().toString().trim();
    	String strVersion = "";
    	// 格式 "C:<车架号> V:<版本>" 时拆出车架号和版本
  		if (strResult.startsWith("C:") && strResult.contains(" V:")) {
			// Example: for "C:ABC123 V:2.1", indexOf("C:") is 0 and indexOf(" V:") is 8, so the
			// vehicle number is substring(2, 8) = "ABC123". indexOf("V:") is 9, so the version is
			// substring(11) = "2.1".
			strVehicleNo = strVehicleNo.substring(strVehicleNo.indexOf("C:") + 2, strVehicleNo.indexOf(" V:"));
			strVersion = strResult.substring(strResult.indexOf("V:") + 2, strResult.length());
		}
		String url = new RequestPath().add;

		OkGo.<String>post(url)
				.tag(this)
				.params("vehicleNo", strVehicleNo)
				.params("version", strVersion)
				.headers("stoken", CacheLoginUtil.getToken())
				.execute(new StringDialogCallback(activity) {
					@Override
					public void onSuccess(Response<String> response) {
						initAddSuccess(response);
					}
				});
    }

	/**
	 * Shared success handler for both requests. The body is parsed as LoginBean: success shows a
	 * toast and finishes, and failure shows the server's error message. Any exception, such as an
	 * unparsable body, is only logged and the screen stays open.
	 */
	private void initAddSuccess(Response<String> response) {
		try {
			int code = response.code();
			String body = response.body();
			LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
			LoginBean loginBean = gson.fromJson(body, LoginBean.class);
			if (loginBean.isSuccess()) {
				ToastViewUtil.showCorrectMsg(activity, "添加成功");
				finish();
			} else {
				ToastViewUtil.showErrorMsg(activity, loginBean.getErrorMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e("exception", e.getMessage());
		}
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 2 and RESULT_OK fill the field, and a cancelled scan
        // leaves the current text. The user must still press confirm to send it.
        if (resultCode == RESULT_OK && requestCode == 2) {
            String result = data.getStringExtra("RESULT_CODE");
            editBatteryNumber.setText(result);
        }
    }
}
