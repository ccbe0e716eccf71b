/*
 * Shows a settings screen for a logged-in station. After binding its views, it asks the server for
 * the site's details and fills in the contact name and phone, then wires the back button, the
 * logout button and a row that offers a phone number to dial. Both network calls send the cached
 * login token as a header. Views are updated only from OkGo's success callback. Logout clears the
 * cached login only after the server reports success; it then opens LoginActivity and closes this
 * screen.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.base.BaseActivity;
import com.zalvitro.qds.ridingstation.bean.LogOutBean;
import com.zalvitro.qds.ridingstation.bean.StationBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.BlankCallBack;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.StringUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;
import com.zalvitro.qds.ridingstation.widget.ActionSheetDialog;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.center_title)
    TextView centerTitle;
    /**
     * Filled with the site contact name when the site-info reply reports success; until then it
     * keeps whatever the layout shows.
     */
    @BindView(R.id.station_user_name)
    TextView stationUserName;
    @BindView(R.id.station_phone)
    TextView stationPhone;
    @BindView(R.id.service_phone)
    ImageView servicePhone;
    @BindView(R.id.feedback)
    ImageView feedback;
    @BindView(R.id.about_us)
    ImageView aboutUs;
    /**
     * The whole row is the click target for the dial sheet, not only the icon inside it.
     */
    @BindView(R.id.linear_03)
    LinearLayout linear03;
    @BindView(R.id.login_out)
    TextView loginOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must come after setContentView, because the views are looked up in the content just set.
        // It must also come before initUserData and initOperate, which use the bound fields and
        // would otherwise hit null references.
        ButterKnife.bind(this);
        initUserData();
        initOperate();
    }

    /**
     * Posts to the site-info path with the token header. The reply body is parsed into
     * StationBean. On success, the module's site people and site mobile go into the two text
     * views; on failure, the server's error message is shown as a long toast.
     */
    private void initUserData() {
        String siteInfoUrl = new RequestPath().getSitePageInfo;
        LogUtils.d("app",siteInfoUrl);
        // tag(this) marks the request with this activity, so OkGo can cancel every request
        // carrying that tag in one call.
        PostRequest<String> stringPostRequest = OkGo.<String>post(siteInfoUrl)
                .tag(this)
                .headers("stoken",CacheLoginUtil.getToken());
        stringPostRequest.execute(new BlankCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                // Any exception while reading or parsing the reply is caught and logged, and the
                // text views stay unchanged. Examples are a body that is not StationBean JSON, a
                // null or empty body making Gson return null, or a null module.
                try {
                    int code = response.code();
                    String body = response.body();
                    LogUtils.e("app", "onSuccess:code == " + code + ";body == " + body);
                    StationBean siteInfoBean = gson.fromJson(body, StationBean.class);
                    if (siteInfoBean.isSuccess()) {
                        StationBean.ModuleBean module = siteInfoBean.getModule();
                        stationUserName.setText(module.getSitePeople());
                        stationPhone.setText(module.getSiteMobile());
                    } else {
                        ToastViewUtil.showErrorMsgLong(activity, siteInfoBean.getErrorMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("exception", e.getMessage());
                }
            }
        });
    }


    private void initOperate() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is set in code, so any title text in the layout is replaced here.
        centerTitle.setText("设置");
        loginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginOut();
            }
        });

        linear03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = "4000000000";
                if (!StringUtils.isEmpty(number)) {
                    // Builds the sheet as non-cancelable and not dismissed by an outside touch. It
                    // gets a title, with the number as its only item in black, and is then shown.
                    new ActionSheetDialog(activity).builder().setCancelable(false).setCanceledOnTouchOutside(false).setTitle("拨打电话")
                            .addSheetItem(number, ActionSheetDialog.SheetItemColor.Black,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            // ACTION_DIAL only opens the dialer with the number
                                            // filled in; it does not place the call.
                                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                                    Uri.parse("tel:" + number));
                                            // NEW_TASK lets the dialer open in its own task rather
                                            // than being stacked onto this activity's task.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }
                                    }).show();
                }
            }
        });
    }

    /**
     * Posts to the logout path with the cached token. The reply is parsed into LogOutBean. A
     * failure reply shows the server's error as a short toast and keeps the local login. A parse
     * error or null bean is only logged, so the screen stays as it is.
     */
    private void loginOut() {
        String loginOutUrl = new RequestPath().logout;
        PostRequest<String> loginOutPostRequest = OkGo.<String>post(loginOutUrl).tag(this).headers("sToken",CacheLoginUtil.getToken());
        loginOutPostRequest.execute(new BlankCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    int code = response.code();
                    String body = response.body();
                    LogUtils.e("app", "onSuccess:code == " + code + ";body == " + body);
                    LogOutBean signBean = gson.fromJson(body, LogOutBean.class);
                    if (signBean.isSuccess()) {
                        // The local login is cleared before LoginActivity starts, so the login
                        // screen never sees the old token.
                        CacheLoginUtil.loginOut();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        startActivity(intent);
                        // Finishing removes the settings screen, so pressing back on the login
                        // screen does not return to it.
                        finish();
                    } else {
                        ToastViewUtil.showErrorMsg(activity, signBean.getErrorMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("exception", e.getMessage());
                }
            }
        });
    }
}
