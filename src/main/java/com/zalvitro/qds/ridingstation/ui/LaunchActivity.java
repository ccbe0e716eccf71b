/*
 * Decides the first screen at launch. onCreate shows the launch layout and calls initData, which
 * posts the cached token to the site page info path. On a successful answer the parsed StationBean
 * is kept in a field, and message 1 is posted to the handler one second later; the handler reads
 * that field to pick the create-station, login or main screen, then finishes. A failed answer or
 * an unparseable body ends the launch directly from the callback. initUrl fetches an environment
 * prefix into the login cache and then runs initData from its finish callback.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalvitro.qds.ridingstation.MainActivity;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.base.BaseActivity;
import com.zalvitro.qds.ridingstation.bean.LoginBean;
import com.zalvitro.qds.ridingstation.bean.StationBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.BlankCallBack;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.utils.IntentActivity;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

public class LaunchActivity extends BaseActivity {


    /**
     * Set from each parsed answer in initData. Message 1 is posted only when that answer reports
     * success, so the handler reads a successful bean.
     */
    private StationBean siteInfoBean;

    /**
     * The handler is created with the activity, so messages are handled on the main thread and the
     * screen changes happen there.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int what = msg.what;
            try {
                switch (what) {
                    case 1:
                        // A missing module routes to station creation. Otherwise the state string
                        // is parsed as an integer: 0 goes to login, 1 and 3 go to the main screen,
                        // and any other number goes to station creation. For example, state "2"
                        // opens CreateStationActivity.
                        if (siteInfoBean.getModule() == null) {
                            Intent intent = new Intent(activity, CreateStationActivity.class);
                            startActivity(intent);
                        } else {
                            if (Integer.parseInt(siteInfoBean.getModule().getState()) == 0) {
                                Intent intent = new Intent(activity, LoginActivity.class);
                                startActivity(intent);
                            } else if (Integer.parseInt(siteInfoBean.getModule().getState()) == 1) {
                                Intent intent = new Intent(activity, MainActivity.class);
                                startActivity(intent);
                            } else if (Integer.parseInt(siteInfoBean.getModule().getState()) == 3){
                                Intent intent = new Intent(activity, MainActivity.class);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(activity, CreateStationActivity.class);
                                startActivity(intent);
                            }
                        }
                        // Reached only when routing did not throw. Finishing keeps back navigation
                        // from returning to the launch screen.
                        activity.finish();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        initData();

    }
    /**
     * Sends the cached token in the stoken header and tags the request with this activity so it
     * can be cancelled by tag.
     */
    private void initData() {
        RequestPath requestPath = new RequestPath();
        String url = requestPath.getSitePageInfo;
        LogUtils.d("lmq",url);
        OkGo.<String>post(url)
                .tag(this)
                .headers("stoken", CacheLoginUtil.getToken())
                .execute(new BlankCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);

                            siteInfoBean = gson.fromJson(body, StationBean.class);
                            if (siteInfoBean.isSuccess()) {
                                // The one-second delay keeps the launch layout visible before
                                // routing. onDestroy drops this message if the activity goes away
                                // first.
                                handler.sendEmptyMessageDelayed(1, 1000);

                            } else {
                                // Result code 8003 opens login and shows the server's message.
                                // Other failures go to IntentActivity.ErrorDeal with the HTTP
                                // code. Both cases then finish this activity.
                                if("8003".equals(siteInfoBean.getResultCode())){
                                    Intent intent = new Intent(activity, LoginActivity.class);
                                    startActivity(intent);
                                    ToastViewUtil.showErrorMsgLong(context, siteInfoBean.getErrorMessage());
                                }else {
                                    IntentActivity.ErrorDeal(activity,code,siteInfoBean.getErrorMessage());
                                }
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("exception", e.getMessage());
                            // An unreadable answer ends the launch as a failed one does.
                            ToastViewUtil.showErrorMsgLong(context, "服务器问题，请稍后再试~");
                            finish();
                        }
                    }
                });
    }

    /**
     * Fetches the parameter named PRO. On success the module is stored as the environment with a
     * slash appended, so a module "a" becomes "a/". OkGo calls onFinish after success or error, so
     * initData runs whether or not the environment was updated.
     */
    private void initUrl() {
        String url = "http://config.example/devParam/getParamValue";
        OkGo.<String>get(url)
                .tag(this)
                .params("paramName", "PRO")
                .execute(new BlankCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                            LoginBean downLoadBean = gson.fromJson(body, LoginBean.class);
                            if (downLoadBean.isSuccess()) {
                                CacheLoginUtil.setEnvironment(downLoadBean.getModule()+"/");
                                LogUtils.e("setEnvironment","---"+CacheLoginUtil.getEnvironment());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("exception", e.getMessage());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        initData();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending message 1 so routing cannot start a screen after this activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
