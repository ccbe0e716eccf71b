/*
 * Shows a station's user-commission screen: a total amount above a vertical list of user order
 * records. onCreate binds views, wires back to finish, sets the title and attaches a
 * MoneyManageListAdapter built over mList. It then calls initData, which posts the cached token to
 * the commission path. On success, the amount text is set, the records are appended to mList and
 * the adapter is notified to redraw. A failure reply shows the server's error message.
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
import com.lzy.okgo.request.PostRequest;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.adapter.MoneyManageListAdapter;
import com.zalvitro.qds.ridingstation.base.BaseActivity;
import com.zalvitro.qds.ridingstation.bean.SiteMommissionBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.BlankCallBack;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

import java.util.ArrayList;
import java.util.List;

public class UserMommissionActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rigth)
    TextView rigth;
    @BindView(R.id.change_money)
    TextView changeMoney;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.re_refresh)
    MaterialRefreshLayout reRefresh;
    private MoneyManageListAdapter moneyManageListAdapter;
    /**
     * The same list object is passed to the adapter at creation. initData adds to it in place
     * rather than handing over a new list, so this field should not be reassigned.
     */
    private List<SiteMommissionBean.ModuleBean.UserOrderRecordDtosBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_mommission);
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        centerTitle.setText("用户佣金");

        // The layout manager and adapter are set before initData, so moneyManageListAdapter is
        // non-null by the time the callback notifies it.
        recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        moneyManageListAdapter = new MoneyManageListAdapter(activity, mList);
        recyclerview.setAdapter(moneyManageListAdapter);
        initData();
    }

    private void initData() {
        String siteMommission = new RequestPath().siteCommissionInfo;
        PostRequest<String> sitePostRequest = OkGo.<String>post(siteMommission).tag(this).headers("stoken", CacheLoginUtil.getToken());
        sitePostRequest.execute(new BlankCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    int code = response.code();
                    String body = response.body();
                    LogUtils.e("app", "onSuccess:code == " + code + ";body == " + body);
                    // A body that is not SiteMommissionBean JSON, or a null body that makes
                    // fromJson return null, throws. The catch below logs it and leaves the screen
                    // empty.
                    SiteMommissionBean loginBean = gson.fromJson(body, SiteMommissionBean.class);
                    if (loginBean.isSuccess()) {
                        SiteMommissionBean.ModuleBean module = loginBean.getModule();
                        // The amount is set before the records are added. If adding throws, the
                        // total still shows while the list stays empty.
                        changeMoney.setText(module.getUserCommissionAmount());
                        // addAll appends to what mList already holds. Because initData runs once
                        // from onCreate, the list starts empty. A null record list makes addAll
                        // throw, which is caught and logged below.
                        mList.addAll(module.getUserOrderRecordDtos());
                        // Without this call the RecyclerView would not redraw, even though mList
                        // now has items.
                        moneyManageListAdapter.notifyDataSetChanged();
                    } else {
                        // A short toast carrying the server's error text. The list stays empty.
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
