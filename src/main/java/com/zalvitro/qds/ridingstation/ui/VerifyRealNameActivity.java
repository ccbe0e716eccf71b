/*
 * Runs a real-person identity check in three steps. First it posts the cached login token to the
 * verify-token endpoint. It then hands the returned token to RPSDK.start, and when the SDK reports
 * an audit result it posts the returned ticket id to the verify-state endpoint. Each step starts
 * only from the previous step's success callback, so the ticket id travels as a parameter rather
 * than through a field. The screen closes itself once the state reply parses, whether it reports
 * success or carries an error message.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.os.Build;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.alibaba.security.rp.RPSDK;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.base.BaseActivity;
import com.zalvitro.qds.ridingstation.bean.LoginBean;
import com.zalvitro.qds.ridingstation.bean.VerifyTokenBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.BlankCallBack;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

/**
 * 实人认证
 */
public class VerifyRealNameActivity extends BaseActivity {

    private int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private int PICK_IMAGE_ACTIVITY_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_real_name);
        ButterKnife.bind(this);
        LogUtils.d("lmq","SDK_INT"+Build.VERSION.SDK_INT);
        // The whole flow starts only on API 21 and above; on older devices the layout is shown but
        // no request is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Asks the server for a verification token, tagging the request with this activity and sending
     * the login token in the stoken header.
     */
    private void initData() {
        String url = new RequestPath().getVerifyToken;
        PostRequest request = OkGo.post(url)
                .tag(this)
                .headers("stoken", CacheLoginUtil.getToken());
        request.execute(new BlankCallBack() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    int code = response.code();
                    String body = response.body();
                    LogUtils.e("lmq", "onSuccess:code == " + code);
                    // A body that fails to parse, or a success reply without a module, lands in
                    // the catch below, which only logs, so the user sees no message and the screen
                    // stays open.
                    VerifyTokenBean verifyTokenBean = gson.fromJson(body, VerifyTokenBean.class);
                    if (verifyTokenBean.isSuccess()) {
                        VerifyTokenBean.ModuleBean moduleBean = verifyTokenBean.getModule();
                        // Only the token and ticket id from the module move on; the ticket id is
                        // kept for the later state query.
                        getVerifyResult(moduleBean.getToken(), moduleBean.getTicketId());
                    } else {
                        ToastViewUtil.showErrorMsg(activity, verifyTokenBean.getErrorMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("exception", e.getMessage());
                }
            }
        });
    }

    private void getVerifyResult(String verifyToken, final String verifyId) {
        LogUtils.d("verifyToken------------->", "RPSDK.start");

        // RPSDK.start opens the SDK's verification flow over this activity and reports back
        // through the listener.
        RPSDK.start(verifyToken, activity, new RPSDK.RPCompletedListener() {
            // For every audit value the SDK reports, the ticket id captured from the token reply
            // is sent to the server to read the verification state.
            @Override
            public void onAuditResult(RPSDK.AUDIT audit) {
                //此处为认证结果回调
                initGetVerifyState(verifyId);
                if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                }
            }
        });
    }

    //获取认证结果
    private void initGetVerifyState(String verifyId) {
        // The reply is parsed with the same bean type as the login response, and only its success
        // flag and error message are used.
        String url = new RequestPath().getVerifyState;
        PostRequest request = OkGo.post(url)
                .tag(this)
                .params("ticketId", verifyId)
                .headers("stoken", CacheLoginUtil.getToken());
        request.execute(new BlankCallBack() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    int code = response.code();
                    String body = response.body();
                    LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                    LoginBean loginBean = gson.fromJson(body, LoginBean.class);
                    if (loginBean.isSuccess()) {
                        finish();
                    } else {
                        // An error reply still closes the screen, after showing the server's
                        // message.
                        ToastViewUtil.showErrorMsg(activity, loginBean.getErrorMessage());
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("exception", e.getMessage());
                }
            }
        });

    }

}
