/*
 * Shows the goods tied to a return order and submits which of them are being returned. onCreate
 * reads the mobile, order id and routeKey extras. initData then loads the order rows into mList
 * and builds a ReturnChooseAdapter over that list. Tapping goScanReturn runs initReturn, which
 * splits the rows into ticked and unticked id lists from the adapter's selection map. With
 * unticked rows it either demands a remark or asks for confirmation in a popup, and then
 * initSureReturn posts both lists. A layout-change listener on the root view scrolls to the remark
 * box when the root shrinks by more than a third of the screen height.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.adapter.ReturnChooseAdapter;
import com.zalvitro.qds.ridingstation.base.BaseActivity;
import com.zalvitro.qds.ridingstation.bean.LoginBean;
import com.zalvitro.qds.ridingstation.bean.ReturnDetail2Bean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.BlankCallBack;
import com.zalvitro.qds.ridingstation.callback.StringDialogCallback;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.StringUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnLayoutChangeListener so root_layout size changes can be watched once onResume
 * registers the listener.
 */
public class ReturnDetail2Activity extends BaseActivity implements View.OnLayoutChangeListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rigth)
    TextView rigth;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.order_code)
    TextView orderCode;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.go_scan_return)
    ImageView goScanReturn;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    /**
     * Both come from the launching intent; routeKey is only passed through to the confirm request.
     */
    private String mobile, routeKey;
    /**
     * Falls back to 0 when the intent has no such extra, and is sent to the server as is.
     */
    private int userProductOrderId;
    /**
     * Holds the ReturnDetail2Bean parsed in initData, assigned whether or not the result reports
     * success.
     */
    private ReturnDetail2Bean loginBean;
    /**
     * Rows shown in the list; row i's id is read using the same index as key i of the adapter's
     * selection map, so the two must stay aligned.
     */
    private List<ReturnDetail2Bean.ModuleBean.OrderDetailsBean> mList = new ArrayList<>();
    private ReturnChooseAdapter returnChooseAdapter;
    /**
     * Kept as a field so the popup's own buttons can dismiss it; a new popup is built on each
     * initError02Pop call.
     */
    private PopupWindow error02Pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_detail2);
        ButterKnife.bind(this);
        mobile = getIntent().getStringExtra("mobile");
        userProductOrderId = getIntent().getIntExtra("userProductOrderId", 0);
        routeKey = getIntent().getStringExtra("routeKey");
        // initData starts an asynchronous request, so the views below are set before any response
        // can arrive.
        initView();
        initData();
        activityRootView = findViewById(R.id.root_layout);
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // Threshold for the keyboard check, e.g. a screen height of 1920 gives 640.
        keyHeight = screenHeight / 3;//键盘高度
    }

    private void initView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        centerTitle.setText("商品确认");
        goScanReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initReturn();
            }
        });
    }

    /**
     * Root of the layout, assigned in onCreate and read by onResume and when hiding the keyboard
     * in initReturn.
     */
    private View activityRootView;
    private int screenHeight = 0;
    private int keyHeight = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate, so activityRootView is already set when the listener is added.
        activityRootView.addOnLayoutChangeListener(this);//注册一个回调函数
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //现在认为只要尺寸相对于oldBottom减小超过屏幕高度的1/3就认为是软键盘弹起了
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            nestedScrollview.fullScroll(View.FOCUS_DOWN);
            editRemark.requestFocus();

        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Splits rows by checkbox state into two comma-terminated id lists, e.g. ticked ids 12 and 15
     * give "12,15,". The loop expects the map to hold keys 0..size-1, matching mList, so nothing
     * is done until initData has built this screen's adapter.
     */
    private void initReturn() {
        if (returnChooseAdapter == null) {
            return;
        }
        // The map comes from a static method on ReturnChooseAdapter rather than from this
        // activity's adapter instance.
        HashMap<Integer, Boolean> hashMap = ReturnChooseAdapter.getIsSelected();
        StringBuilder stringList = new StringBuilder();
        StringBuilder noStringList = new StringBuilder();
        for (int i = 0; i < hashMap.size(); i++) {
            LogUtils.d("lmq true", i + "----" + hashMap.get(i) + "-----" + mList.get(i));
            if (hashMap.get(i)) {
                stringList.append(mList.get(i).getUsageOrderRecordId() + ",");
            } else {
                noStringList.append(mList.get(i).getUsageOrderRecordId() + ",");
            }
        }
        // Unticked rows with a blank remark send nothing: the page scrolls to the remark box,
        // focuses it and swaps its background drawable.
        if (StringUtils.isNotEmpty(noStringList.toString()) && StringUtils.isEmpty(editRemark.getText().toString().trim())) {
            nestedScrollview.fullScroll(View.FOCUS_DOWN);
            editRemark.setFocusable(true);
            editRemark.setFocusableInTouchMode(true);
            editRemark.requestFocus();
            editRemark.setBackground(context.getResources().getDrawable(R.drawable.text_background_square_redline_15));
        } else if (StringUtils.isNotEmpty(noStringList.toString())) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            boolean isOpen = imm.isActive();
            if (isOpen) {
                imm.hideSoftInputFromWindow(activityRootView.getWindowToken(), 0);
            }
            initError02Pop(stringList.toString(), noStringList.toString());
        } else {
            initSureReturn(stringList.toString(), noStringList.toString());
        }
    }

    /**
     * Builds a full-screen popup each time it is called; sure dismisses it and submits the same
     * two lists, while cancel only dismisses it.
     */
    private void initError02Pop(String stringList, String noStringList) {
        View popupView = LayoutInflater.from(activity).inflate(R.layout.layout_return_reduce_deposit_tip, null);

        error02Pop = new PopupWindow(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        error02Pop.setContentView(popupView);
        // A background drawable is set alongside setOutsideTouchable, with a transparent colour so
        // the popup layout shows through.
        error02Pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        error02Pop.setOutsideTouchable(true);
        error02Pop.setClippingEnabled(true);
        RelativeLayout relativeLayoutback = popupView.findViewById(R.id.relative_background);
        RelativeLayout relativeLayout1 = popupView.findViewById(R.id.relative_01);
        // These empty listeners make the backdrop and the inner panel clickable, so taps on them
        // are consumed and do nothing.
        relativeLayoutback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        relativeLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ImageView sure = popupView.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                error02Pop.dismiss();
                LogUtils.d("lmq true", stringList + "-------" + noStringList);
                // Uses the lists captured when the popup was built, but reads the remark again
                // from the edit box.
                initSureReturn(stringList, noStringList);
            }
        });
        ImageView cancel = popupView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                error02Pop.dismiss();

            }
        });

        // Anchored to the decor view at the bottom; with MATCH_PARENT size it covers the whole
        // window.
        error02Pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends both id lists with routeKey and the remark. On success it shows a toast and closes. A
     * failed result shows the server's errorMessage and keeps the screen open. A parse error is
     * only logged.
     */
    private void initSureReturn(String stringList, String noStringList) {
        String url = new RequestPath().siteConfirmReturnV3;
        OkGo.<String>post(url)
                .tag(this)
                .headers("stoken", CacheLoginUtil.getToken())
                .params("usageOrderRecordIds", stringList)
                .params("noUsageOrderRecordIds", noStringList)
                .params("routeKey", routeKey)
                .params("remark", editRemark.getText().toString().trim())
                .execute(new BlankCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                            // Only isSuccess and getErrorMessage are used from the reply, so the
                            // generic LoginBean serves as the parse target.
                            LoginBean loginBean = gson.fromJson(body, LoginBean.class);
                            if (loginBean.isSuccess()) {
                                ToastViewUtil.showCorrectMsg(activity, "归还成功");
                                finish();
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
     * Loads the order by mobile and userProductOrderId. On success it fills the header, appends
     * the rows to mList and attaches a new adapter. On failure it shows a long error toast and
     * returnChooseAdapter stays null, so initReturn does nothing.
     */
    private void initData() {
        String url = new RequestPath().returnOrderInfoV3;
        OkGo.<String>post(url)
                .tag(this)
                .headers("stoken", CacheLoginUtil.getToken())
                .params("mobile", mobile)
                .params("userProductOrderId", userProductOrderId)
                .execute(new StringDialogCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                            loginBean = gson.fromJson(body, ReturnDetail2Bean.class);
                            if (loginBean.isSuccess()) {
                                userName.setText("" + loginBean.getModule().getUserName());
                                orderCode.setText("" + loginBean.getModule().getOrderNo());
                                // Appends rather than replaces; initData is only called from
                                // onCreate, so the list starts out empty.
                                mList.addAll(loginBean.getModule().getOrderDetails());
                                recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                                // The adapter gets the same mList instance, which keeps its rows
                                // on the same indexes that initReturn uses.
                                returnChooseAdapter = new ReturnChooseAdapter(activity, mList);
                                recyclerview.setAdapter(returnChooseAdapter);

                            } else {
                                ToastViewUtil.showErrorMsgLong(activity, loginBean.getErrorMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("exception", e.getMessage());
                        }
                    }
                });
    }
}
