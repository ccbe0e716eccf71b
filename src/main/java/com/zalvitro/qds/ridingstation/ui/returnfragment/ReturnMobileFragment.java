/*
 * Shows a paged list of orders from the rent list request that are in state 1 and carry a vehicle
 * number. onCreateView binds the views, hands mList to the adapter and loads page 1.
 * Pull-to-refresh resets page to 1 and load-more advances it, both after a one-second delay. Each
 * reply is filtered and merged into mList before the adapter is told. Requests are tagged with the
 * fragment and cancelled in onDestroyView before the views are unbound.
 */
package com.zalvitro.qds.ridingstation.ui.returnfragment;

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
import com.zalvitro.qds.ridingstation.adapter.RentApplyMobileList2Adapter;
import com.zalvitro.qds.ridingstation.base.BaseFragment;
import com.zalvitro.qds.ridingstation.bean.BatteryStateBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.StringDialogCallback;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.utils.IntentActivity;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the lent-out vehicles: orders in state 1 that carry a vehicle number, twenty orders a
 * page, with pull-to-refresh and load-more.
 */
public class ReturnMobileFragment extends BaseFragment {
    @BindView(R.id.return_list)
    RecyclerView returnList;
    @BindView(R.id.re_refresh)
    MaterialRefreshLayout reRefresh;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    Unbinder unbinder;
    /**
     * The next page to request, starting at 1. Page 1 replaces the rows, later pages append.
     */
    private int page = 1;
    /**
     * Page size sent to the server; battery orders are dropped after the reply, so a page can show
     * fewer than 20 rows.
     */
    private int rows = 20;
    private RentApplyMobileList2Adapter rentApplyMobileList2Adapter;
    /**
     * The same list instance is handed to the adapter, so rows change by mutating it and then
     * calling notifyDataSetChanged; it is only cleared or appended to, never replaced.
     */
    private List<BatteryStateBean.ModuleBean> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_return_mobile, container, false);
        unbinder = ButterKnife.bind(this, view);
        rentApplyMobileList2Adapter = new RentApplyMobileList2Adapter(activity, mList);
        returnList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        returnList.setAdapter(rentApplyMobileList2Adapter);

        reRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                reRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The views may be unbound during the one-second delay, and unbind() nulls
                        // reRefresh, so the task stops here instead of requesting into a destroyed
                        // view.
                        if (reRefresh == null) return;
                        page = 1;
                        initData();
                        // The spinner closes as soon as the request is queued; the rows arrive
                        // later in onSuccess.
                        reRefresh.finishRefresh();
                    }
                }, 1000);
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                reRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (reRefresh == null) return;
                        // page advances before the reply, so the request asks for the next page,
                        // for example 2 after 1.
                        page = page + 1;
                        initData();
                        reRefresh.finishRefreshLoadMore();
                    }
                }, 1000);
            }
        });

        initData();
        return view;
    }

    private void initData() {
        String url = new RequestPath().getRentBatteryList;
        // Tagging with this lets onDestroyView cancel the request; state 1 selects the order
        // state, and the login token goes in the stoken header.
        OkGo.<String>post(url)
                .tag(this)
                .params("page", page)
                .params("rows", rows)
                .params("state", 1)
                .headers("stoken", CacheLoginUtil.getToken())
                .execute(new StringDialogCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                            BatteryStateBean batteryStateBean = gson.fromJson(body, BatteryStateBean.class);
                            if (batteryStateBean.isSuccess()) {
                                // Only the vehicle orders of the page are kept; battery orders
                                // (no vehicle number) belong to the battery tab.
                                List<BatteryStateBean.ModuleBean> vehicles = new ArrayList<>();
                                for (BatteryStateBean.ModuleBean moduleBean : batteryStateBean.getModule()) {
                                    if (StringUtils.isNotEmpty(moduleBean.getVehicleNo())) {
                                        vehicles.add(moduleBean);
                                    }
                                }
                                // Page 1, whether the first load or a refresh, drops the old rows
                                // even when the reply brings no vehicles.
                                if (page == 1) {
                                    mList.clear();
                                }
                                // Example: if all 20 orders on page 1 lack a vehicle number, mList
                                // stays empty and nodata is shown; the same on page 3 hides nodata
                                // and keeps the rows already shown.
                                if (page == 1 && vehicles.size() == 0) {
                                    nodata.setVisibility(View.VISIBLE);
                                } else {
                                    nodata.setVisibility(View.GONE);
                                    mList.addAll(vehicles);
                                }
                                rentApplyMobileList2Adapter.notifyDataSetChanged();
                            } else {
                                // Any unsuccessful result shows nodata, even over rows kept from
                                // earlier pages.
                                nodata.setVisibility(View.VISIBLE);
                                IntentActivity.ErrorDeal(activity, code, batteryStateBean.getErrorMessage());
                            }
                        } catch (Exception e) {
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
        // Cancelling before unbind keeps a pending reply from reaching views that unbind is about
        // to null.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }
}
