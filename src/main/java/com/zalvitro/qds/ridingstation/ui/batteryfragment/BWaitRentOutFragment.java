/*
 * Lists batteries in one state, chosen by the type given to the constructor, as a paged list.
 * Pull-to-refresh and onResume reset page to 1, and load-more increments it. Each then calls
 * initData, which posts page, rows and state, then either replaces or extends mList before
 * notifying the adapter. An empty first page shows the no-data view, and for type 0 also an add
 * button that opens the battery-adding screen. When the view is destroyed, pending requests are
 * cancelled by tag and the bindings are released.
 */
package com.zalvitro.qds.ridingstation.ui.batteryfragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.adapter.BWaitRentOutListAdapter;
import com.zalvitro.qds.ridingstation.base.BaseFragment;
import com.zalvitro.qds.ridingstation.bean.BatterListBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.StringDialogCallback;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.ui.AddBatteryActivity;
import com.zalvitro.qds.ridingstation.utils.IntentActivity;
import com.zalvitro.qds.ridingstation.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The suppression allows the extra constructor; a fragment the system recreates goes through the
 * no-argument one, so fragmentType falls back to 0.
 */
@SuppressLint("ValidFragment")
public class BWaitRentOutFragment extends BaseFragment {

    @BindView(R.id.wait_out_list)
    RecyclerView waitOutList;
    @BindView(R.id.re_refresh)
    MaterialRefreshLayout reRefresh;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    Unbinder unbinder;

    /**
     * Sent as the state parameter of every list request; type 0 is the only one that offers the
     * add button on an empty list.
     */
    private int fragmentType = 0;
    @BindView(R.id.add_button)
    ImageView addButton;
    @BindView(R.id.add_text)
    TextView addText;

    private BWaitRentOutListAdapter bWaitRentOutListAdapter;
    /**
     * One-based page index sent with each request; rows is the page size sent alongside it.
     */
    private int page = 1;
    private int rows = 20;
    /**
     * Handed to the adapter in onCreateView; initData clears it and appends to it in place.
     */
    private List<BatterListBean.ModuleBean> mList = new ArrayList<>();

    public BWaitRentOutFragment(){}

    @SuppressLint("ValidFragment")
    public BWaitRentOutFragment(int type){
        this.fragmentType = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bwait_rent_out, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapter must exist before any response arrives, because the success path calls
        // notifyDataSetChanged on it; onResume, which sends the first request, runs after this
        // method.
        bWaitRentOutListAdapter = new BWaitRentOutListAdapter(activity,mList);

        waitOutList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        waitOutList.setAdapter(bWaitRentOutListAdapter);

        reRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // Both refresh and load-more wait 1000 ms before requesting, and do nothing if the
                // view is gone by then. The indicator is finished right after the request is sent,
                // not when the response arrives.
                reRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (reRefresh == null) return;
                        // Refresh restarts from the first page, so the success path clears mList
                        // before adding.
                        page = 1;
                        initData();
                        //刷新结束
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
                        // Load-more asks for the next page, for example 1 to 2, and its rows are
                        // appended after those already shown.
                        page += 1;
                        initData();
                        //刷新结束
                        reRefresh.finishRefreshLoadMore();
                    }
                }, 1000);
            }
        });

        addButton.setImageResource(R.drawable.btn_add_cell2);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this fragment reloads from the first page, dropping any further pages
        // that load-more had added.
        page = 1;
        initData();
    }

    private void initData() {

        String url = new RequestPath().batteryList;
        PostRequest request = OkGo.post(url)
                .tag(this)
                .params("page", page)
                .params("rows", rows)
                .params("state", fragmentType)
                .headers("stoken", CacheLoginUtil.getToken());
        request.execute(new StringDialogCallback(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    int code = response.code();
                    String body = response.body();
                    LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                    BatterListBean batterListBean = gson.fromJson(body, BatterListBean.class);
                    if (batterListBean.isSuccess()) {
                        // The first page replaces the list contents; later pages only add to them.
                        if (page == 1) {
                            mList.clear();
                        }
                        // The empty state appears only when the first page comes back empty; an
                        // empty later page appends nothing, hides the no-data view and keeps the
                        // rows already shown.
                        if (page == 1 && (batterListBean.getModule().size() == 0)) {
                            if (fragmentType == 0){
                                addButton.setVisibility(View.VISIBLE);
                                // The listener is set again on each empty first page; it opens
                                // AddBatteryActivity with an extra whose key and value are both
                                // the same name.
                                addButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(activity,AddBatteryActivity.class);
                                        intent.putExtra("AddBatteryActivity","AddBatteryActivity");
                                        startActivity(intent);
                                    }
                                });
                            }else {
                                addButton.setVisibility(View.GONE);
                            }
                            nodata.setVisibility(View.VISIBLE);
                        } else {
                            mList.addAll(batterListBean.getModule());
                            nodata.setVisibility(View.GONE);
                        }
                            // Runs after either branch so the adapter sees the cleared or extended
                            // list.
                            bWaitRentOutListAdapter.notifyDataSetChanged();
                    } else {
                        // A failed reply shows the empty view and passes the HTTP code and server
                        // message to IntentActivity.ErrorDeal, leaving mList as it was.
                        nodata.setVisibility(View.VISIBLE);
                        IntentActivity.ErrorDeal(activity, code, batterListBean.getErrorMessage());
                    }
                } catch (Exception e) {
                    // A body that does not parse, or a success reply without a module, ends here
                    // and shows the empty view.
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
        // Pending list requests report nothing once the view is gone.
        OkGo.getInstance().cancelTag(this);
        // Unbinding nulls the view fields; the reRefresh null checks in the delayed runnables
        // depend on this to skip work once the view is gone.
        unbinder.unbind();
    }
}
