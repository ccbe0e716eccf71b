/*
 * Signs a station user in with a mobile number and an SMS code, then routes to the next screen
 * from the station state. Views are bound in onCreate, and initOperate attaches the listeners. An
 * 11-character number enables the code button; pressing it requests a code through sendMessage and
 * starts a countdown on the handler. A 6-character code enables the login image. Login posts the
 * number, the code and a device id; on success the phone and returned token are cached, and
 * initInfoStation uses that token to choose the main or create-station screen. The count field is
 * shared by the countdown handler and the number watcher, which treats 60 as idle.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalvitro.qds.ridingstation.MainActivity;
import com.zalvitro.qds.ridingstation.MyApplication;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.base.BaseActivity;
import com.zalvitro.qds.ridingstation.bean.LoginBean;
import com.zalvitro.qds.ridingstation.bean.SendMsgCodeBean;
import com.zalvitro.qds.ridingstation.bean.StationBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.BlankCallBack;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.utils.IntentActivity;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

public class LoginActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.editText_mobile)
    EditText editTextMobile;
    @BindView(R.id.clear_mobile_number)
    ImageView clearMobileNumber;
    @BindView(R.id.linear_mobile)
    LinearLayout linearMobile;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.editText_password)
    EditText editTextPassword;
    @BindView(R.id.send_msg)
    TextView sendMsg;
    @BindView(R.id.linear_password)
    LinearLayout linearPassword;
    @BindView(R.id.tv_login)
    ImageView tvLogin;

    /**
     * Message id for one countdown tick.
     */
    private static final int COUNTDOWN = 1;
    /**
     * Seconds left on the code button. The value 60 means no countdown is running, which the
     * number watcher checks before restyling the button.
     */
    private int count = 60;
    /**
     * 获取验证码 bean null失败  有验证码成功
     */
    private String getMessageCode = null;
    /**
     * Number last used for a code request or a login attempt. Login sends it, and a successful
     * login caches it.
     */
    private String CurrentphoneNumber = null;

    /**
     * Each COUNTDOWN tick lowers count by one. While count stays above zero, the tick reschedules
     * itself one second later and keeps the code button disabled, showing the seconds left.
     * Starting from 60, the first tick shows 59s. The 60th tick, about 59 seconds later, reaches
     * 0, resets count and re-enables the blue button.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case COUNTDOWN:
                    count--;
                    if (count > 0) {
                        handler.sendEmptyMessageDelayed(COUNTDOWN, 1000);
                        sendMsg.setText("已发送" + count + "s");
                        sendMsg.setBackgroundResource(R.drawable.text_background_gray);
                        sendMsg.setTextColor(getResources().getColor(R.color.black_99));
                        sendMsg.setPadding(3, 3, 3, 3);
                        sendMsg.setClickable(false);
                        sendMsg.setEnabled(false);
                    } else {
                        // Resetting to 60 marks the countdown as idle again, so the number watcher
                        // may restyle the button.
                        count = 60;
                        sendMsg.setText("验证码");
                        sendMsg.setClickable(true);
                        sendMsg.setEnabled(true);
                        sendMsg.setBackgroundResource(R.drawable.text_background_blue);
                        sendMsg.setTextColor(getResources().getColor(R.color.white));
                        sendMsg.setPadding(3, 3, 3, 3);
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initOperate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the code field each time the screen returns to the foreground. Through its
        // watcher, this also disables the login image.
        editTextPassword.setText("");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending countdown ticks so none of them touch views after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    private void initOperate() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login acts only when the trimmed number has 11 characters and the trimmed code
                // has 6. The typed code then replaces any code stored from the SMS reply, and that
                // typed code is what login sends.
                if (editTextMobile.getText().toString().trim().length() == 11 &&
                        editTextPassword.getText().toString().trim().length() == 6
                        ) {

                    getMessageCode = editTextPassword.getText().toString().trim();
                    CurrentphoneNumber = editTextMobile.getText().toString().trim();
                    //判断手机号码是否正确
                    if (CurrentphoneNumber.length() != 11 ) {
                        ToastViewUtil.showErrorMsg(activity, "手机号码不正确~");

                    } else if (getMessageCode.length() != 6) {
                        ToastViewUtil.showErrorMsg(activity, "验证码错误~");

                    } else {
                        login();

                    }
                }
            }
        });
        sendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = editTextMobile.getText().toString().trim();
                // sendMessage records this number as the current one before posting.
                sendMessage(phoneNumber);
                // The countdown starts at once with no delay, whether or not the code request
                // later succeeds.
                handler.sendEmptyMessageDelayed(COUNTDOWN, 0);

            }
        });

        clearMobileNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextMobile.setText("");
            }
        });
        editTextMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = editTextMobile.getText().toString().trim();
                // Both branches change the button only while count is 60. Editing the number
                // during a countdown therefore leaves the disabled countdown display and the clear
                // icon as they are.
                if (phone.length() == 11) {
                    if (count == 60) {
                        sendMsg.setBackgroundResource(R.drawable.text_background_blue);
                        sendMsg.setTextColor(getResources().getColor(R.color.white));
                        sendMsg.setPadding(3, 3, 3, 3);
                        sendMsg.setText("验证码");
                        sendMsg.setClickable(true);
                        sendMsg.setEnabled(true);
                        clearMobileNumber.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (count == 60) {
                        sendMsg.setBackgroundResource(R.drawable.text_background_gray);
                        sendMsg.setTextColor(getResources().getColor(R.color.black_99));
                        sendMsg.setPadding(3, 3, 3, 3);
                        sendMsg.setText("发送验证码");
                        sendMsg.setClickable(false);
                        sendMsg.setEnabled(false);
                        clearMobileNumber.setVisibility(View.GONE);
                    }
                }
            }
        });
        editTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String verifystr = editTextPassword.getText().toString().trim();
                // Exactly six trimmed characters enable the login image. Any other length,
                // including empty, disables it.
                if (verifystr.length() == 6) {
                    tvLogin.setImageResource(R.drawable.login_btn_selected);
                    tvLogin.setClickable(true);
                    tvLogin.setEnabled(true);
                } else {
                    tvLogin.setImageResource(R.drawable.login_btn_normal);
                    tvLogin.setClickable(false);
                    tvLogin.setEnabled(false);
                }
            }
        });
    }

    /**
     * 发送短信接口
     */
    private void sendMessage(String phoneNumber) {
        RequestPath requestPath = new RequestPath();
        String url = requestPath.sendSmsCode;
        CurrentphoneNumber = phoneNumber;
        // Posts the mobile number. On success the reply's module is stored in getMessageCode;
        // otherwise the server's error message is shown. Parse errors are only logged.
        OkGo.<String>post(url).tag(this)
                .params("mobile", CurrentphoneNumber)
                .execute(new BlankCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                            SendMsgCodeBean sendMsgCodeBean = gson.fromJson(body, SendMsgCodeBean.class);
                            if (sendMsgCodeBean.isSuccess()) {
                                getMessageCode = sendMsgCodeBean.getModule();
                            } else {
                                ToastViewUtil.showErrorMsg(activity, sendMsgCodeBean.getErrorMessage());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("exception", e.getMessage());
                        }
                    }
                });
    }

    /**
     * 登录服务器的接口
     */
    private void login() {
        RequestPath requestPath = new RequestPath();
        String url = requestPath.login;
        // Sends the current number, the code and a device id from MyApplication.getUniquePsuedoID.
        // On success the number and the returned module are cached as phone and token before
        // initInfoStation runs, because that request reads the token from the cache.
        OkGo.<String>post(url).tag(this)
                .params("mobile", CurrentphoneNumber)
                .params("smsCode", getMessageCode)
                .params("mobileImei", MyApplication.getUniquePsuedoID())
                .execute(new BlankCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                            LoginBean loginBean = gson.fromJson(body, LoginBean.class);
                            if (loginBean.isSuccess()) {
                                CacheLoginUtil.setPhone(CurrentphoneNumber);
                                CacheLoginUtil.setToken(loginBean.getModule());
                                LogUtils.e("lmq", "onSuccess:code == " + code);
                                initInfoStation();
                            } else {
                                ToastViewUtil.showErrorMsg(activity, loginBean.getErrorMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("exception", e.getMessage());
                        }

                    }
                });
    }

    /**
     * 登陆完成   获取骑点站详细信息（包括第几步等）
     */
    private void initInfoStation() {
        RequestPath requestPath = new RequestPath();
        String url = requestPath.getSitePageInfo;
        // This is the same page info request as at launch, now carrying the freshly cached token.
        OkGo.<String>post(url).tag(this)
                .headers("stoken", CacheLoginUtil.getToken())
                .execute(new BlankCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);

                            StationBean siteInfoBean = gson.fromJson(body, StationBean.class);
                            if (siteInfoBean.isSuccess()) {

                                // A module with state 1 or 3 opens the main screen. A missing
                                // module or any other state, including 0, opens station creation.
                                // Unlike the launch routing, state 0 does not lead back to login
                                // here.
                                if (siteInfoBean.getModule() != null && Integer.parseInt(siteInfoBean.getModule().getState()) == 1) {
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else if (siteInfoBean.getModule() != null && Integer.parseInt(siteInfoBean.getModule().getState()) == 3) {
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }else {
                                    Intent intent = new Intent(activity, CreateStationActivity.class);
                                    startActivity(intent);
                                    finish();
                                }

                            } else {
                                // For result code 8003, only the message is shown and this screen
                                // stays open. Other failures go through IntentActivity.ErrorDeal
                                // and then finish.
                                if("8003".equals(siteInfoBean.getResultCode())){
                                    ToastViewUtil.showErrorMsgLong(context, siteInfoBean.getErrorMessage());
                                }else {
                                    IntentActivity.ErrorDeal(activity,code,siteInfoBean.getErrorMessage());
                                    finish();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("exception", e.getMessage());
                        }
                    }
                });
    }

}
