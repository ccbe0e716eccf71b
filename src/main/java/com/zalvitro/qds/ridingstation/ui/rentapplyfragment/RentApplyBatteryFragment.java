/*
 * Shows the rent-management records fetched with type 1 as a vertical list, twenty rows per
 * request, with pull-to-refresh, load-more and an empty-state view. onCreateView binds the views,
 * sets the adapter over mList, installs the refresh handlers and asks for a page. Each handler
 * waits 1000 ms, sets page and calls initData, whose callback fills mList and shows or hides
 * nodata. The handlers and the callback share page and mList, so the value of page when an answer
 * arrives decides whether it replaces or extends the list. onDestroyView cancels this fragment's
 * requests and then unbinds, which nulls the views the delayed handlers test.
 */
package com.zalvitro.qds.ridingstation.ui.rentapplyfragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.adapter.RentApplyMobileListAdapter;
import com.zalvitro.qds.ridingstation.base.BaseFragment;
import com.zalvitro.qds.ridingstation.bean.RentManagerBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.StringDialogCallback;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

import java.util.ArrayList;
import java.util.List;

public class RentApplyBatteryFragment extends BaseFragment {

    @BindView(R.id.battery_list)
    RecyclerView batteryList;
    @BindView(R.id.re_refresh)
    MaterialRefreshLayout reRefresh;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    /**
     * Set by ButterKnife.bind in onCreateView and used once in onDestroyView; a second unbind on
     * the same binding throws IllegalStateException.
     */
    Unbinder unbinder;
    /**
     * This is the next page to request, starting at 1. A page-1 answer replaces mList, so it must be
     * reset to 1 before reloading from the top.
     */
    private int page = 1;
    /**
     * Sent as the rows parameter of every request and never changed, so each page asks for 20
     * records.
     */
    private int rows = 20;
    private RentApplyMobileListAdapter rentApplyMobileListAdapter;
    /**
     * The adapter is given this instance in onCreateView, and initData only changes it in place
     * before calling notifyDataSetChanged.
     */
    private List<RentManagerBean.ModuleBean> mList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rent_apply_battery, container , false);
        unbinder = ButterKnife.bind(this, view);
        rentApplyMobileListAdapter = new RentApplyMobileListAdapter(activity,mList,0);
        batteryList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        batteryList.setAdapter(rentApplyMobileListAdapter);

        reRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // After 1000 ms on the main thread (nothing, if the view is gone by then), page is
                // reset before initData, so the response replaces the rows instead of appending.
                // finishRefresh runs right after the request is queued, not when it answers.
                reRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (reRefresh == null) return;
                        page = 1;
                        initData();
                        reRefresh.finishRefresh();
                    }
                }, 1000);
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Load more raises page before asking, for example from 1 to 2, so the answer is
                // appended. A failed answer does not lower page again, so the next load more asks
                // for page 3.
                reRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (reRefresh == null) return;
                        page = page + 1;
                        initData();
                        // As on the refresh path, the load-more indicator stops as soon as the
                        // request is queued.
                        reRefresh.finishRefreshLoadMore();
                    }
                }, 1000);
            }
        });


        // Asks with the current page, which is 1 on first creation. If the view is created again,
        // page and mList keep their earlier values.
        initData();

        return view ;
    }

    /**
     * Posts one page request. A successful page-1 answer replaces the rows in mList; if the call
     * fails, the old rows stay.
     */
    private void initData() {

        String url = new RequestPath().getRentManageList;

        // tag(this) is what cancelTag in onDestroyView matches. The mobile list fragment sends
        // this same request with type 2 instead of 1, and the token header comes from
        // CacheLoginUtil.
        OkGo.<String>post(url)
                .tag(this)
                .params("page",page)
                .params("rows",rows)
                .params("type",1)
                .headers("stoken", CacheLoginUtil.getToken())
                .execute(new StringDialogCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {

                            int code = response.code();
                            String body = response.body();

                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);

                            // A malformed body makes fromJson throw, and a null body makes it
                            // return null so isSuccess fails; both reach the catch, which shows
                            // the empty view.
                            RentManagerBean batteryStateBean = gson.fromJson(body, RentManagerBean.class);

                            if (batteryStateBean.isSuccess()) {
                                if (page == 1){
                                    mList.clear();
                                }
                                // An empty page 1 leaves mList empty and shows nodata. An empty
                                // page 3 hides nodata and adds nothing, so the rows already loaded
                                // stay.
                                if (page == 1 && batteryStateBean.getModule().size() == 0){
                                    nodata.setVisibility(View.VISIBLE);
                                }else {
                                    nodata.setVisibility(View.GONE);
                                    mList.addAll(batteryStateBean.getModule());
                                }
                                rentApplyMobileListAdapter.notifyDataSetChanged();
                            } else {
                                // mList and the adapter are left as they were; only the empty view
                                // and the server's error message are shown.
                                nodata.setVisibility(View.VISIBLE);
                                ToastViewUtil.showErrorMsg(activity, batteryStateBean.getErrorMessage());
                            }
                        }catch (Exception e){
                            nodata.setVisibility(View.VISIBLE);
                            e.printStackTrace();
                            LogUtils.e("exception", e.getMessage());
                        }

                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pending page request reports nothing once the view is gone.
        OkGo.getInstance().cancelTag(this);
        // Unbinding nulls reRefresh, so a delayed refresh or load-more still waiting returns early
        // without requesting.
        unbinder.unbind();
    }

}
