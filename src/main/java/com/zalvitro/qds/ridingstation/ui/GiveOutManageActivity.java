/*
 * Shows a paged list of entries from the rent-battery list endpoint with state 0, lets the
 * operator filter it by mobile number, and hands out an entry with one tap. Several triggers reset
 * or advance the shared page counter and then call initData: resume, pull-to-refresh, load-more
 * and each edit of the mobile field. initData posts page, rows, state and userMobile, then fills
 * mList, which is the list the adapter renders. Tapping an item calls send, which posts that order
 * to the rent-or-return endpoint; on success it clears the list and reloads page 1. initView must
 * run before any request, because the callbacks use the adapter it creates.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.adapter.GiveOutManageListAdapter;
import com.zalvitro.qds.ridingstation.base.BaseActivity;
import com.zalvitro.qds.ridingstation.bean.BatteryStateBean;
import com.zalvitro.qds.ridingstation.bean.LoginBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.BlankCallBack;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

import java.util.ArrayList;
import java.util.List;

public class GiveOutManageActivity extends BaseActivity {

    /**
     * The views are filled by ButterKnife.bind in onCreate through the generated binding class,
     * and they are null before that call.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.give_out_list)
    RecyclerView giveoutListView;
    @BindView(R.id.re_refresh)
    MaterialRefreshLayout reRefresh;
    @BindView(R.id.edit_mobile_code)
    EditText editMobileCode;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    /**
     * This is the 1-based page number sent with each request. Resume, refresh, search and a
     * successful hand-out set it to 1, and load-more increments it. The response callback reads
     * the field when the response arrives, not the value that was sent.
     */
    private int page = 1;
    /**
     * Page size sent as "rows"; nothing changes it.
     */
    private int rows = 20;
    private GiveOutManageListAdapter giveOutManageListAdapter;
    /**
     * Mobile filter sent with every list request. It stays empty until the search field is edited,
     * and then holds the trimmed text.
     */
    private String userMobile = "";
    /**
     * The adapter gets this list by reference in initView. It is mutated in place and followed by
     * notifyDataSetChanged, so assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<BatteryStateBean.ModuleBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens for the mobile
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_give_out_manage);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen, including after the detail screen closes, reloads from page
        // 1.
        page = 1;
        initData();
    }

    /**
     * Posts the current page, rows, state 0 and userMobile, with the cached login token in the
     * "stoken" header. Tagging the request with this activity lets OkGo cancel requests by tag.
     * Only the success callback is handled here.
     */
    private void initData() {

        String url = new RequestPath().getRentBatteryList;
        OkGo.<String>post(url)
                .tag(this)
                .params("page", page)
                .params("rows", rows)
                .params("state", 0)
                .params("userMobile", userMobile)
                .headers("stoken", CacheLoginUtil.getToken())
                .execute(new BlankCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                            // gson comes from the base class. A body that does not parse throws,
                            // and that exception is caught below, which shows the empty view.
                            BatteryStateBean batteryStateBean = gson.fromJson(body, BatteryStateBean.class);
                            if (batteryStateBean.isSuccess()) {
                                // A first page replaces the list; a load-more adds to it, with or
                                // without a mobile filter.
                                if (page == 1) {
                                    mList.clear();
                                }
                                // The empty view appears only when page 1 is empty. An empty later
                                // page adds nothing and keeps the rows already shown.
                                if (page == 1 && batteryStateBean.getModule().size() == 0) {
                                    nodata.setVisibility(View.VISIBLE);
                                } else {
                                    nodata.setVisibility(View.GONE);
                                    // Rows are appended. For example, page 2 with 20 rows gives 40
                                    // items unless the list was cleared first.
                                    mList.addAll(batteryStateBean.getModule());
                                }
                                giveOutManageListAdapter.notifyDataSetChanged();
                            } else {
                                // A server-side failure shows the empty view and the server's
                                // message, while mList keeps its rows because the clear above runs
                                // only on success.
                                nodata.setVisibility(View.VISIBLE);
                                ToastViewUtil.showErrorMsg(activity, batteryStateBean.getErrorMessage());
                            }
                        } catch (Exception e) {
                            // A parse error or a missing module lands here, and only the empty
                            // view and the log record it.
                            e.printStackTrace();
                            nodata.setVisibility(View.VISIBLE);
                            LogUtils.e("exception", e.getMessage());
                        }
                    }
                });
    }

    private void initView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        reRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The reload starts after a 1000 ms delay. finishRefresh runs right after initData
                // only starts the request, so the spinner stops before the response comes back.
                reRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        initData();
                        reRefresh.finishRefresh();
                    }
                }, 1000);

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                reRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page advances before the request is sent, and only the paths that set it
                        // back to 1 undo that.
                        page++;
                        initData();
                        reRefresh.finishRefreshLoadMore();
                    }
                }, 1000);
            }
        });
        centerTitle.setText(R.string.giveout_manager);
        // The adapter keeps mList itself; initData and send change it only through that same
        // instance.
        giveOutManageListAdapter = new GiveOutManageListAdapter(this, mList);
        giveoutListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        giveoutListView.setAdapter(giveOutManageListAdapter);
        editMobileCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the field, each keystroke included, restarts at page 1 with the
                // trimmed text. Clearing the field sets userMobile to empty again.
                page = 1;
                userMobile = editMobileCode.getText().toString().trim();
                initData();
            }
        });
        giveOutManageListAdapter.setOnAddClickListener(new GiveOutManageListAdapter.OnAddClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes mList, the same list the adapter draws from.
                BatteryStateBean.ModuleBean moduleBean = mList.get(position);
                send(moduleBean);
            }
        });
    }

    /**
     * Posts the item's orderId with an empty opNote and the token, and sends no images, unlike the
     * detail screen.
     */
    private void send(BatteryStateBean.ModuleBean moduleBean) {
        String url = new RequestPath().rentOrReturn;
        OkGo.<String>post(url)
                .tag(this)
                .params("orderId", moduleBean.getOrderId())
                .params("opNote", "")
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
                                ToastViewUtil.showCorrectMsg(activity, "发放成功");
                                // Clearing and notifying before the reload empties the screen at
                                // once; initData then refills it from page 1 with the current
                                // filter.
                                page = 1;
                                mList.clear();
                                giveOutManageListAdapter.notifyDataSetChanged();
                                initData();
                            } else {
                                // On failure the list is left as it is and only the server's
                                // message is shown.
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
