/*
 * Lists rent-management records of type 2 in a vertical RecyclerView, twenty per page, with
 * pull-to-refresh, load-more and an empty-state view. Views are bound and a page is requested in
 * onCreateView. Both refresh handlers wait 1000 ms, adjust page and call initData, and its
 * callback then edits mList and shows or hides nodata. The callback reads page only when the
 * answer comes back, so the value of page at that moment decides whether the answer replaces or
 * extends the list. onDestroyView cancels requests tagged with the fragment and then unbinds the
 * views.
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

public class RentApplyMobileFragment extends BaseFragment {
    @BindView(R.id.mobile_list)
    RecyclerView mobileList;
    @BindView(R.id.re_refresh)
    MaterialRefreshLayout reRefresh;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    Unbinder unbinder;
    /**
     * This is the next page to request, starting at 1. Only page 1's answer replaces mList, so a
     * reload from the top must reset it first.
     */
    private int page = 1;
    /**
     * Page size sent with every request; nothing changes it.
     */
    private int rows = 20;
    private RentApplyMobileListAdapter rentApplyMobileListAdapter;
    /**
     * Shared with the adapter built in onCreateView; initData mutates it in place and then
     * notifies the adapter.
     */
    private List<RentManagerBean.ModuleBean> mList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rent_apply_mobile, container , false);
        unbinder = ButterKnife.bind(this, view);
        // Same adapter class as the battery fragment, built here with 1 instead of 0 as its last
        // argument.
        rentApplyMobileListAdapter = new RentApplyMobileListAdapter(activity,mList,1);
        mobileList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mobileList.setAdapter(rentApplyMobileListAdapter);

        reRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // After 1000 ms, page is reset to 1 before requesting so the answer clears mList.
                // finishRefresh runs once the request is queued rather than when it answers.
                reRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (reRefresh == null) return;  // the view is gone
                        page = 1;
                        initData();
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
                        if (reRefresh == null) return;  // the view is gone
                        // From page 2 onward the answer is appended. page stays raised even if
                        // that request fails, so a second load more after a failed page 2 asks for
                        // page 3.
                        page = page + 1;
                        initData();
                        reRefresh.finishRefreshLoadMore();
                    }
                }, 1000);
            }
        });

        // If the view is created again, page and mList keep their earlier values, so this request
        // need not be for page 1.
        initData();

        return view ;
    }

    /**
     * Posts one page request. Page 1's answer empties mList before its rows are added, so earlier
     * rows stay if the call fails.
     */
    private void initData() {

        String url = new RequestPath().getRentManageList;

        OkGo.<String>post(url)
                .tag(this)
                .params("page",page)
                .params("rows",rows)
                .params("type",2)
                .headers("stoken", CacheLoginUtil.getToken())
                .execute(new StringDialogCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();

                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);

                            // fromJson throws on a malformed body and returns null for a null one;
                            // either way the catch shows nodata.
                            RentManagerBean batteryStateBean = gson.fromJson(body, RentManagerBean.class);

                            if (batteryStateBean.isSuccess()) {
                                if (page == 1){
                                    mList.clear();
                                }
                                // An empty answer counts as no data only on page 1. An empty page
                                // 4, say, hides nodata and leaves the earlier rows in place.
                                if (page == 1 && batteryStateBean.getModule().size() == 0){
                                    nodata.setVisibility(View.VISIBLE);
                                }else {
                                    nodata.setVisibility(View.GONE);
                                    mList.addAll(batteryStateBean.getModule());
                                }
                                rentApplyMobileListAdapter.notifyDataSetChanged();
                            } else {
                                // mList is not touched here, so rows from earlier pages stay in
                                // the adapter while the error message shows.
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
        // Cancelling comes before unbind. unbind nulls reRefresh, which makes any delayed handler
        // still queued return without requesting.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

}
