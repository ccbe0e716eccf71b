/*
 * Builds the station's profile screen: it shows name, number, invitation code, cabinet binding and
 * real-name status, lets the user switch the station online or offline, and opens related screens.
 * initData fetches the station info on every onResume and stores the parsed reply in loginBean.
 * The switch listener reads that field and calls initOpenOrClose, which posts the current state
 * and then calls initData again after success, a server refusal or a network error. isBinding and
 * isConfirm, set from each reply, decide what the bind, real-name and open-box entries do in
 * onClick.
 */
package com.zalvitro.qds.ridingstation.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.base.BaseFragment;
import com.zalvitro.qds.ridingstation.bean.LoginBean;
import com.zalvitro.qds.ridingstation.bean.StationBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.BlankCallBack;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.ui.CabintCodeActivity;
import com.zalvitro.qds.ridingstation.ui.OpenBoxActivity;
import com.zalvitro.qds.ridingstation.ui.QRCode2Activity;
import com.zalvitro.qds.ridingstation.ui.SettingActivity;
import com.zalvitro.qds.ridingstation.ui.VerifyRealNameActivity;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;
import com.zalvitro.qds.ridingstation.widget.DrawableSwitch;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.user_icon)
    ImageView userIcon;
    Unbinder unbinder;
    @BindView(R.id.top_bg)
    ImageView topBg;
    @BindView(R.id.station_name)
    TextView stationName;
    @BindView(R.id.station_id)
    TextView stationId;
    @BindView(R.id.drawableSwitch)
    DrawableSwitch drawableSwitch;
    @BindView(R.id.open_or_close_tip)
    TextView openOrCloseTip;
    @BindView(R.id.bind_box_id)
    TextView bindBoxId;
    @BindView(R.id.real_name)
    TextView realName;
    @BindView(R.id.linear_05)
    LinearLayout linear05;
    @BindView(R.id.my_invite_code)
    TextView myInviteCode;
    @BindView(R.id.linear_07)
    LinearLayout linear07;
    @BindView(R.id.linear_08)
    LinearLayout linear08;
    /**
     * Both stay false until a reply sets them, so before the first load the bind entry opens the
     * scanner and open-box is refused.
     */
    private boolean isBinding = false;
    private boolean isConfirm = false;
    /**
     * Last parsed station reply; null until the first reply arrives. The switch listener checks
     * it, and initOpenOrClose reads the current state from it.
     */
    private StationBean loginBean;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Views must be bound before initOperate attaches listeners to them.
        unbinder = ButterKnife.bind(this, view);
        initOperate();
        return view;
    }

    /**
     * 初始化信息数据
     */
    private void initData() {
        RequestPath requestPath = new RequestPath();
        String url = requestPath.getSitePageInfo;
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(this)
                .headers("stoken", CacheLoginUtil.getToken()
                );
        request.execute(new BlankCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    int code = response.code();
                    String body = response.body();
                    LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                    loginBean = gson.fromJson(body, StationBean.class);
                    // The switch is unlocked on any reply that parses, successful or not, which
                    // ends the lock set in the switch listener.
                    drawableSwitch.setEnabled(true);
                    drawableSwitch.setClickable(true);
                    if (loginBean.isSuccess()) {
                        StationBean.ModuleBean moduleBean = loginBean.getModule();
                        stationName.setText(moduleBean.getSiteName());
                        stationId.setText("站点编号:" + moduleBean.getSiteNo());
                        myInviteCode.setText(moduleBean.getInvitationCode());
                        // boundState 0 means bound and 1 unbound; any other value leaves the label
                        // and isBinding as they were.
                        if (moduleBean.getBoundState() == 0) { //已绑定
                            bindBoxId.setText("已绑定");
                            isBinding = true;
                            bindBoxId.setTextColor(getResources().getColor(R.color.black_99));
                        } else if (moduleBean.getBoundState() == 1) {//未绑定
                            bindBoxId.setText("未绑定");
                            isBinding = false;
                            bindBoxId.setTextColor(getResources().getColor(R.color.actionsheet_red));
                        }
                        // confirmState uses the opposite coding, 1 for confirmed and 0 for not;
                        // other values change nothing.
                        if (moduleBean.getConfirmState() == 1) {//已认证
                            realName.setText("已认证");
                            isConfirm = true;
                            realName.setTextColor(getResources().getColor(R.color.black_99));

                        } else if (moduleBean.getConfirmState() == 0) {//未认证
                            realName.setText("未认证");
                            isConfirm = false;
                            realName.setTextColor(getResources().getColor(R.color.actionsheet_red));
                        }

                        // State "3" shows the switch off and every other state shows it on. A null
                        // state throws here and is caught below.
                        if (moduleBean.getState().equals("3")) {
                            drawableSwitch.setSwitchOn(false);
                        } else {
                            drawableSwitch.setSwitchOn(true);
                        }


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

    private void initOperate() {
        userIcon.setOnClickListener(this);
        bindBoxId.setOnClickListener(this);
        linear05.setOnClickListener(this);
        linear08.setOnClickListener(this);
        linear07.setOnClickListener(this);
        drawableSwitch.setListener(new DrawableSwitch.MySwitchStateChangeListener() {
            @Override
            public void mySwitchStateChanged(boolean isSwitchOn) {
                LogUtils.d("lmq", "mySwitchStateChanged：isSwitchOn=" + isSwitchOn);
                // No station state yet (no reply, or a failed one): the tap is undone.
                if (loginBean == null || loginBean.getModule() == null) {
                    drawableSwitch.setSwitchOn(!isSwitchOn);
                    return;
                }
                // The request sends the state from the last reply, not the new switch position.
                initOpenOrClose(isSwitchOn);
                // The switch stays disabled until a later initData reply parses. That happens
                // after the state change's reply or failure, or on the next onResume, so a second
                // toggle cannot start while one is pending.
                drawableSwitch.setEnabled(false);
                drawableSwitch.setClickable(false);
            }
        });
    }

    /**
     * 设置站点开启 或者离线状态
     */
    private void initOpenOrClose(final boolean isSwitchOn) {
        RequestPath requestPath = new RequestPath();
        String url = requestPath.changeBusinessState;
        // nowState carries the state last read from the server, for example "3" while the switch
        // showed off; isSwitchOn only chooses the tip text and toast branch.
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(this)
                .headers("stoken", CacheLoginUtil.getToken()
                )
                .params("nowState", loginBean.getModule().getState());
        request.execute(new BlankCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    int code = response.code();
                    String body = response.body();
                    LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                    // Parsed into a local that shadows the field, so the StationBean field keeps
                    // the old reply until initData replaces it.
                    LoginBean loginBean = gson.fromJson(body, LoginBean.class);
                    if (loginBean.isSuccess()) {
                        // Reloading refreshes the labels and re-enables the switch, which stays
                        // locked until this reply's follow-up initData completes.
                        initData();
                        // True shows close_tip and false shows open_tip; in both branches the
                        // toast text is the reply's module.
                        if (isSwitchOn) {
                            ToastViewUtil.showCorrectMsgLong(activity, loginBean.getModule());
                            openOrCloseTip.setText(getResources().getText(R.string.close_tip));
                        } else {
                            ToastViewUtil.showCorrectMsgLong(activity, loginBean.getModule());
                            openOrCloseTip.setText(getResources().getText(R.string.open_tip));
                        }
                    } else {
                        ToastViewUtil.showErrorMsg(activity, loginBean.getErrorMessage());
                        // Not applied: the reload shows the station's real state again.
                        initData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("exception", e.getMessage());
                }
            }

            // A failed request still reloads, which restores the shown state from the server and
            // unlocks the switch.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                initData();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so binding or verification done on other screens shows when the
        // user returns.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until onCreateView binds again.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //绑定机柜
            case R.id.bind_box_id: {
                // Bound stations open the cabinet-code screen; unbound ones open the scanner with
                // scanType 5.
                if (isBinding) {
                    Intent cabintCodeIntent = new Intent(activity, CabintCodeActivity.class);
                    startActivity(cabintCodeIntent);
                } else {
                    Intent qrCodeIntent = new Intent(activity, QRCode2Activity.class);
                    qrCodeIntent.putExtra("scanType", 5);
                    startActivity(qrCodeIntent);
                }
            }
            break;
            //设置
            case R.id.linear_05: {
                Intent settingIntent = new Intent(activity, SettingActivity.class);
                startActivity(settingIntent);
            }
            break;
            //实名认证
            case R.id.linear_07: {
                // An already confirmed station only gets a toast; the verification screen opens
                // only while unconfirmed.
                if (isConfirm) {
                    ToastViewUtil.showCorrectMsgLong(activity,"已实名认证~");
                }else{
                    Intent verifyIntent = new Intent(activity, VerifyRealNameActivity.class);
                    startActivity(verifyIntent);
                }
            }
            break;
            //开箱，需先绑定机柜
            case R.id.linear_08: {
                // Opening a box needs a bound cabinet, as last reported by initData; otherwise
                // only an error toast appears.
                if (isBinding) {
                    Intent openBoxIntent = new Intent(activity, OpenBoxActivity.class);
                    startActivity(openBoxIntent);
                }else{
                    ToastViewUtil.showErrorMsgLong(activity,"请先绑定机柜~");
                }
            }
            break;
        }
    }

}
