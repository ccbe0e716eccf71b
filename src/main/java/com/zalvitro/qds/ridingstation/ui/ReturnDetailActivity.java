/*
 * Looks up and then confirms the return of one item identified by a scanned code. onCreate reads
 * codeNo and returnType (default 1) and calls initData, which posts judgeReturnOrder. It shows the
 * user's mobile and the code, labelled as a battery code for type 1 and as a frame number
 * otherwise. Tapping sureReturn runs initReturn, which posts confirmReturn with the userId and
 * codeNo from that lookup. On success it shows a toast and closes.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.base.BaseActivity;
import com.zalvitro.qds.ridingstation.bean.LoginBean;
import com.zalvitro.qds.ridingstation.bean.ReturnDataDetailBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.BlankCallBack;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.StringUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

public class ReturnDetailActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rigth)
    TextView rigth;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.sure_return)
    TextView sureReturn;

    /**
     * Stays null until the lookup reply parses; it is then assigned even when the result reports
     * failure.
     */
    private ReturnDataDetailBean returnDataDetailBean;
    private String codeNo;
    /**
     * 1 selects the battery-code path in initData and the label text; any other value is treated
     * as a frame number.
     */
    private int returnType=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_detail);
        ButterKnife.bind(this);
        codeNo = getIntent().getStringExtra("codeNo");
        // Falls back to 1 when the intent has no returnType extra.
        returnType = getIntent().getIntExtra("returnType", 1);
        initView();
        initData();
    }

    private void initView() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        centerTitle.setText("确认归还");
        sureReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initReturn();
            }
        });
    }

    /**
     * Sends the userId and codeNo from the lookup response, not the scanned codeNo. Does nothing
     * until initData has filled returnDataDetailBean with a module.
     */
    private void initReturn() {
        // The module check also covers a parsed reply that carries no module.
        if (returnDataDetailBean == null || returnDataDetailBean.getModule() == null) {
            return;
        }
        String url = new RequestPath().confirmReturn;
        OkGo.<String>post(url)
                .tag(this)
                .params("userId", returnDataDetailBean.getModule().getUserId())
                .params("codeNo", returnDataDetailBean.getModule().getCodeNo())
                .params("type", returnType)
                .headers("stoken", CacheLoginUtil.getToken())
                .execute(new BlankCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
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

    private void initData() {
        // For type 1 the scanned code is first passed through StringUtils.subBatteryCode, and the
        // result overwrites the codeNo field; other types are sent as scanned.
        String url = new RequestPath().judgeReturnOrder;
        if(returnType==1){
            codeNo= StringUtils.subBatteryCode(codeNo);
        }
        OkGo.<String>post(url)
                .tag(this)
                .params("codeNo", codeNo)
                .params("type", returnType)
                .headers("stoken", CacheLoginUtil.getToken())
                .execute(new BlankCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                            // Stored in the field that initReturn reads, so the confirm step
                            // depends on this reply.
                            returnDataDetailBean = gson.fromJson(body, ReturnDataDetailBean.class);
                            if (returnDataDetailBean.isSuccess()) {
                                userName.setText("用户：" + returnDataDetailBean.getModule().getUserMobile());
                                // The same returnType that chose the request form also chooses the
                                // label for the code line.
                                if(returnType==1){
                                    userPhone.setText("电池码：" + returnDataDetailBean.getModule().getCodeNo());
                                }else{
                                    userPhone.setText("车架号：" + returnDataDetailBean.getModule().getCodeNo());
                                }
                            } else {
                                // On a failed result the labels stay as set by the layout and the
                                // screen stays open.
                                ToastViewUtil.showErrorMsg(activity, returnDataDetailBean.getErrorMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("exception", e.getMessage());
                        }
                    }
                });
    }
}
