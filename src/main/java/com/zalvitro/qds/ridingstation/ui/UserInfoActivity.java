/*
 * Shows a personal-information screen. After binding views, it wires the back button to close the
 * screen, sets the title in code and wires the logout button. Logout posts the cached token to the
 * logout path. Only a success reply clears the local login, opens LoginActivity and finishes this
 * activity. A failure reply shows the server's error message and leaves the user logged in. The
 * logout flow matches SettingActivity's step for step.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.content.Intent;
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
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.BlankCallBack;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rigth)
    TextView rigth;
    /**
     * Declared as a plain View, so the binding fills it without a type check.
     */
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.linear_01)
    LinearLayout linear01;
    @BindView(R.id.linear_02)
    LinearLayout linear02;
    @BindView(R.id.linear_03)
    LinearLayout linear03;
    @BindView(R.id.linear_04)
    LinearLayout linear04;
    @BindView(R.id.linear_05)
    LinearLayout linear05;
    @BindView(R.id.login_out)
    TextView loginOut;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.phone)
    TextView phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Binding has to run after setContentView and before initOperate, which sets listeners on
        // back and loginOut.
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
        centerTitle.setText("个人信息");
        loginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginOut();
            }
        });


    }

    /**
     * The reply is parsed with the inherited gson into LogOutBean. Any exception is caught and
     * logged with no navigation. Examples are a body that is not LogOutBean JSON, or a null body
     * that makes fromJson return null. So the user stays on this screen, still logged in.
     */
    private void loginOut() {
        String loginOutUrl = new RequestPath().logout;
        // tag(this) lets every request from this activity be cancelled together by tag.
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
                        // Clearing the cached login comes before starting LoginActivity, so that
                        // screen starts without a stored token.
                        CacheLoginUtil.loginOut();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        startActivity(intent);
                        // Finishing keeps back navigation from the login screen returning to this
                        // logged-out profile.
                        finish();
                    } else {
                        // A short toast, matching the logout failure path in SettingActivity.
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
