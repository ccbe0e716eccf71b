/*
 * Shows the cabinet currently bound to the site and lets the user unbind it. onCreate loads the
 * cabinet's box number, cabin count and state with a POST carrying the cached stoken, then wires
 * the back button, the title and the unbind icon. The icon opens a full-screen confirm popup. Only
 * the popup's sure button sends the unbind request, and a success reply closes this screen with a
 * toast.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.base.BaseActivity;
import com.zalvitro.qds.ridingstation.bean.CabintBean;
import com.zalvitro.qds.ridingstation.bean.LoginBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.StringDialogCallback;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

public class CabintCodeActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rigth)
    TextView rigth;
    @BindView(R.id.cabintId)
    TextView cabintId;
    @BindView(R.id.box_number)
    TextView boxNumber;
    @BindView(R.id.cabint_status)
    TextView cabintStatus;
    @BindView(R.id.remove_binding)
    ImageView removeBinding;
    /**
     * Replaced by a new popup each time the unbind icon is tapped. The popup's click handlers read
     * this field to dismiss it.
     */
    private PopupWindow popupWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cabint_code);
        ButterKnife.bind(this);
        initData();
        initOperate();
    }

    /**
     * 获取当前绑定机柜信息
     */
    private void initData() {
        String url = new RequestPath().siteCabinet;
        OkGo.<String>post(url)
                .tag(this)
                .headers("stoken", CacheLoginUtil.getToken())
                .execute(new StringDialogCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                            CabintBean loginBean = gson.fromJson(body, CabintBean.class);
                            if (loginBean.isSuccess()) {
                                // Appending an empty string to the cabin count passes text to
                                // setText. A bare int would select setText(int), which reads the
                                // number as a string resource id.
                                cabintId.setText(loginBean.getModule().getCabinetBoxNo());
                                boxNumber.setText(loginBean.getModule().getCabinCount() + "");
                                // State "0" shows 正常 and "1" shows 故障. Any other value leaves the
                                // status text unchanged. A null state makes the switch throw,
                                // which the catch below only logs.
                                switch (loginBean.getModule().getState()) {
                                    case "0":
                                        cabintStatus.setText("正常");
                                        break;
                                    case "1":
                                        cabintStatus.setText("故障");
                                        break;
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
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        centerTitle.setText("机柜编码");
        removeBinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPopWindow();
            }
        });
    }

    /**
     * 解绑弹窗操作
     */
    private void initPopWindow() {
        View popupView = LayoutInflater.from(activity).inflate(R.layout.bingding_cabint_code_pop, null);
        // Sizes the popup to fill the screen, so its relative_background view covers everything
        // behind it.
        popupWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(popupView);
        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup. setFocusable(true) gives the popup key focus.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(true);
        RelativeLayout relativeLayoutback = popupView.findViewById(R.id.relative_background);
        RelativeLayout relativeLayout1 = popupView.findViewById(R.id.relative_01);
        relativeLayoutback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // This click listener does nothing, but it consumes taps on the inner panel so they do not
        // reach relative_background, which would dismiss the popup.
        relativeLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ImageView cancel = popupView.findViewById(R.id.cancel);
        ImageView sure = popupView.findViewById(R.id.sure);
        // This is the popup's own back view, looked up in popupView. It hides the activity's bound
        // back field inside this method.
        ImageView back = popupView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the popup before the request starts, so only the request's callback
                // dialog is left on screen.
                popupWindow.dismiss();
                unbindingCabint();
            }
        });
        // Centers the popup over the activity's decor view with no offset.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 解绑当前机柜编码
     */
    private void unbindingCabint() {
        String url = new RequestPath().removeBound;
        OkGo.<String>post(url)
                .tag(this)
                .headers("stoken", CacheLoginUtil.getToken())
                .execute(new StringDialogCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                            // The reply is read only for its success flag and error message, so
                            // LoginBean is enough to parse it.
                            LoginBean loginBean = gson.fromJson(body, LoginBean.class);
                            if (loginBean.isSuccess()) {
                                // finish is called before the toast. The toast still uses this
                                // activity as its context, which stays usable right after finish.
                                finish();
                                ToastViewUtil.showCorrectMsg(activity,"解除绑定成功~");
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

}
