/*
 * Shows the site's battery-swap commission total and a list of swap order records. onCreate sets
 * up a vertical RecyclerView with an adapter built over mList. It then fetches the data once, with
 * a POST carrying the cached stoken header. The reply sets the total text, appends the records to
 * mList and notifies the adapter. This request uses BlankCallBack rather than the dialog callback
 * that the other screens use.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.adapter.ChangeMoneyManageListAdapter;
import com.zalvitro.qds.ridingstation.base.BaseActivity;
import com.zalvitro.qds.ridingstation.bean.SiteMommissionBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.BlankCallBack;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

import java.util.ArrayList;
import java.util.List;

public class ChangeMommissionActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.change_money)
    TextView changeMoney;
    @BindView(R.id.re_refresh)
    MaterialRefreshLayout reRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rigth)
    TextView rigth;
    /**
     * The same list object is handed to the adapter in onCreate. The reply then appends to it and
     * calls notifyDataSetChanged.
     */
    private List<SiteMommissionBean.ModuleBean.ExChangeOrderRecordDtosBean> mList = new ArrayList<>();
    private ChangeMoneyManageListAdapter moneyManageListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mommission);
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        centerTitle.setText("换电佣金");
        // A vertical list that is not reversed, so the first record is at the top.
        recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        moneyManageListAdapter = new ChangeMoneyManageListAdapter(activity, mList);
        recyclerview.setAdapter(moneyManageListAdapter);
        // Called only from onCreate, so the records load once for each activity instance.
        initData();
    }

    /**
     * 换电明细
     */
    private void initData() {
        String url = new RequestPath().siteCommissionInfo;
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
                            SiteMommissionBean loginBean = gson.fromJson(body, SiteMommissionBean.class);
                            if (loginBean.isSuccess()) {
                                SiteMommissionBean.ModuleBean moduleBean = loginBean.getModule();
                                changeMoney.setText(moduleBean.getExChangeCommissionAmount());
                                // addAll appends rather than replacing, so running this again
                                // would list the records twice. A null record list throws here.
                                // That happens after the total is already shown, and the catch
                                // below only logs it.
                                mList.addAll(moduleBean.getExChangeOrderRecordDtos());
                                moneyManageListAdapter.notifyDataSetChanged();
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
