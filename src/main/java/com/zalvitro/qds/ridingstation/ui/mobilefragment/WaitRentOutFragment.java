/*
 * Shows a paged list of vehicles for a single state filter, fetched from the vehicle list endpoint
 * into mList, which the adapter renders. onCreateView binds the views, wires the adapter and
 * pull-to-refresh, then requests the current page. Pull-down sets page to 1 and pull-up adds one,
 * each after a one-second delay, and both then call initData. The response callback reads the
 * shared page field when the response arrives, and uses it to decide between replacing and
 * appending. onDestroyView cancels requests still tagged with this fragment, then unbinds the
 * views.
 */
package com.zalvitro.qds.ridingstation.ui.mobilefragment;

import android.annotation.SuppressLint;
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
import com.zalvitro.qds.ridingstation.adapter.WaitRentOutListAdapter;
import com.zalvitro.qds.ridingstation.base.BaseFragment;
import com.zalvitro.qds.ridingstation.bean.EMobileListBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.StringDialogCallback;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.utils.IntentActivity;
import com.zalvitro.qds.ridingstation.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the vehicle list 20 rows at a time for a single state filter. The ValidFragment
 * lint check is suppressed because that filter comes through a constructor argument, which keeps
 * it in the arguments bundle for an instance that the system restores.
 */
@SuppressLint("ValidFragment")
public class WaitRentOutFragment extends BaseFragment {
    /**
     * Root of the inflated layout; it is returned from onCreateView.
     */
    private View view;
    @BindView(R.id.wait_out_list)
    RecyclerView waitOutList;
    @BindView(R.id.re_refresh)
    MaterialRefreshLayout reRefresh;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    /**
     * Returned by ButterKnife.bind and used once in onDestroyView to null the bound fields.
     */
    Unbinder unbinder;


    private WaitRentOutListAdapter waitRentOutListAdapter;
    /**
     * Passed to the adapter in onCreateView. onSuccess clears it or appends to it, then calls
     * notifyDataSetChanged.
     */
    private List<EMobileListBean.ModuleBean> mList = new ArrayList<>();
    // vehicle state filter sent to the server, taken from fragmentType
    private int state = 0;
    /**
     * One-based page number sent with each request. A refresh resets it to 1 and load-more
     * increments it.
     */
    private int page = 1;
    /**
     * Page size. Page 3, for example, asks the server for rows 41 to 60.
     */
    private int rows = 20;
    private int fragmentType;

    /**
     * Any instance must carry a "fragmentType" argument, because onCreateView reads the filter
     * from the arguments bundle.
     */
    public WaitRentOutFragment() {
    }

    @SuppressLint("ValidFragment")
    public WaitRentOutFragment(int fragmentType) {
        // Keeping the filter in the arguments bundle lets it survive when the system recreates the
        // fragment.
        Bundle arguments = new Bundle();
        arguments.putInt("fragmentType", fragmentType);
        setArguments(arguments);
        this.fragmentType = fragmentType;
        // For example, new WaitRentOutFragment(2) sends state=2 with every list request.
        this.state = fragmentType;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An instance that the system restores comes through the no-argument constructor.
        state = fragmentType = getArguments().getInt("fragmentType");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_wait_rent_out, container, false);
        // Binding has to come before the next lines, because they use waitOutList and reRefresh.
        unbinder = ButterKnife.bind(this, view);
        waitRentOutListAdapter = new WaitRentOutListAdapter(activity, mList);
        waitOutList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        waitOutList.setAdapter(waitRentOutListAdapter);
        reRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                reRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (reRefresh == null) return;  // the view is gone
                        // Setting page to 1 before initData makes the callback clear mList instead
                        // of appending to it.
                        page = 1;
                        initData();
                        // This runs right after the request is sent, so the refresh indicator
                        // stops before the data arrives.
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
                        // After the first load, a pull-up moves page from 1 to 2, and the response
                        // is appended below the existing rows.
                        page = page + 1;
                        initData();
                        reRefresh.finishRefreshLoadMore();
                    }
                }, 1000);
            }
        });
        // On a new instance page is 1, so this is a first-page load.
        initData();
        return view;
    }

    private void initData() {
        String url = new RequestPath().vehicleList;
        // The tag is what cancelTag(this) in onDestroyView matches on.
        OkGo.<String>post(url)
                .tag(this)
                .headers("stoken", CacheLoginUtil.getToken())
                .params("page", page)
                .params("rows", rows)
                .params("state", state)
                .execute(new StringDialogCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                            // A body that fails to parse, or parses to null, makes the next line
                            // throw, and the catch block then shows nodata.
                            EMobileListBean eMobileListBean = gson.fromJson(body, EMobileListBean.class);
                            if (eMobileListBean.isSuccess()) {
                                LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                                // A first page replaces the list. nodata shows only when it comes
                                // back empty. An empty later page appends nothing and hides nodata.
                                if (page == 1) {
                                    mList.clear();
                                }
                                if (page == 1 && eMobileListBean.getModule().size() == 0){
                                    nodata.setVisibility(View.VISIBLE);
                                }else{
                                    mList.addAll(eMobileListBean.getModule());
                                    nodata.setVisibility(View.GONE);
                                }
                                // Runs on both the replace path and the append path, so the
                                // adapter redraws from the updated mList.
                                waitRentOutListAdapter.notifyDataSetChanged();
                            } else {
                                // When the server reports failure, nodata is shown but mList is
                                // left as it was. The code and message go to ErrorDeal.
                                nodata.setVisibility(View.VISIBLE);
                                IntentActivity.ErrorDeal(activity, code, eMobileListBean.getErrorMessage());
                            }
                        } catch (Exception e) {
                            // Any exception in parsing or in updating the UI leaves the list
                            // unchanged and shows nodata.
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
        // Cancelling comes before unbind, so the requests are dropped while the bound views still
        // exist.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }
}
