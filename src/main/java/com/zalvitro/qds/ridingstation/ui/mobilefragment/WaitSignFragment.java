/*
 * Lists vehicles with state -1 and lets the user bind a plate number to one of them through a
 * popup. When the list comes back empty, it offers an add button. Tapping a row's add control
 * opens initPopWindow for that row's item. Its confirm button sends the item's baseId and the
 * trimmed plate number to initBindingCodePop. A successful bind reloads page 1 here, and also
 * reloads the host activity when that host is MobileManageActivity. onResume, pull-down refresh
 * and a successful bind all reset page to 1 before calling initData, while pull-up adds one.
 */
package com.zalvitro.qds.ridingstation.ui.mobilefragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.adapter.WaitAddSignListAdapter;
import com.zalvitro.qds.ridingstation.base.BaseFragment;
import com.zalvitro.qds.ridingstation.bean.EMobileListBean;
import com.zalvitro.qds.ridingstation.bean.LoginBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.StringDialogCallback;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.ui.AddBatteryActivity;
import com.zalvitro.qds.ridingstation.ui.MobileManageActivity;
import com.zalvitro.qds.ridingstation.utils.IntentActivity;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.StringUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

import java.util.ArrayList;
import java.util.List;

public class WaitSignFragment extends BaseFragment {
    private View view;
    @BindView(R.id.wait_out_list)
    RecyclerView waitOutList;
    @BindView(R.id.re_refresh)
    MaterialRefreshLayout reRefresh;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    Unbinder unbinder;

    /**
     * Shown only when the first page comes back empty. Its click listener then opens
     * AddBatteryActivity.
     */
    @BindView(R.id.add_button)
    ImageView addButton;
    /**
     * Replaced on each initPopWindow call. The dismiss listeners read this field, so they close
     * the most recently created popup.
     */
    private PopupWindow popupWindow;

    private WaitAddSignListAdapter waitAddSignListAdapter;
    private List<EMobileListBean.ModuleBean> mList = new ArrayList<>();
    /**
     * Fixed filter value that every list request sends.
     */
    private int state = -1;
    private int page = 1;
    private int rows = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wait_sign, container, false);
        unbinder = ButterKnife.bind(this, view);
        waitAddSignListAdapter = new WaitAddSignListAdapter(activity, mList);
        waitOutList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        waitOutList.setAdapter(waitAddSignListAdapter);
        // The clicked position is used directly as an index into mList, so mList has to match what
        // the adapter is showing.
        waitAddSignListAdapter.setOnAddClickListener(new WaitAddSignListAdapter.OnAddClickListener() {
            @Override
            public void onItemClick(int position) {
                EMobileListBean.ModuleBean moduleBean = mList.get(position);
                initPopWindow(moduleBean);
            }
        });
        reRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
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
                        page = page + 1;
                        initData();
                        reRefresh.finishRefreshLoadMore();
                    }
                }, 1000);
            }
        });
		// No load starts here. onResume performs the first page-1 request.
		return view;
    }

    private void initPopWindow(final EMobileListBean.ModuleBean moduleBean) {
        LogUtils.d("lmq", "pop");
        View popupView = LayoutInflater.from(activity).inflate(R.layout.add_emobile_code_pop, null);
        // The popup fills the screen and has a transparent background, so relative_background
        // covers everything behind the dialog, and a tap on it dismisses the popup.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(popupView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Focusability is what allows editCode to take keyboard input inside the popup.
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(true);
        RelativeLayout relativeLayoutback = popupView.findViewById(R.id.relative_background);
        RelativeLayout relativeLayout1 = popupView.findViewById(R.id.relative_01);
        ImageView back = popupView.findViewById(R.id.back);
        TextView sure = popupView.findViewById(R.id.sure);
        ImageView clearCode = popupView.findViewById(R.id.clear_code);
        final EditText editCode = popupView.findViewById(R.id.edit_code);
        // The hint, like the empty-input toast below, asks for a plate number.
        editCode.setHint("请输入车牌号");
        clearCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editCode.setText("");
            }
        });
        relativeLayoutback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The empty listener makes relative_01 clickable, so taps on it are consumed rather than
        // handled by the dismissing background.
        relativeLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = editCode.getText().toString().trim();
                // Input that is empty after trimming, such as "   ", shows an error toast and
                // keeps the popup open.
                if (StringUtils.isEmpty(str)) {
                    ToastViewUtil.showErrorMsg(activity, "请输入车牌号~");
                } else {
                    popupWindow.dismiss();
                    // Reads and trims the text again, which gives the same value as str.
                    initBindingCodePop(moduleBean.getBaseId(),editCode.getText().toString().trim());
                }
            }
        });
        // Centring on the activity's decor view places the popup over the whole window.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * plateNo is the trimmed plate number. The response is parsed as LoginBean only to read the
     * success flag and the error message.
     */
    private void initBindingCodePop(final int baseId, final String plateNo) {
        // Posts the row's baseId and the plate number to the bind endpoint, using the cached token
        // as stoken.
        String url = new RequestPath().addvehicleCode;
        OkGo.<String>post(url)
                .tag(this)
                .headers("stoken", CacheLoginUtil.getToken())
                .params("baseId", baseId)
                .params("plateNo", plateNo)
                .execute(new StringDialogCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                            LoginBean loginBean = gson.fromJson(body, LoginBean.class);
                            if (loginBean.isSuccess()) {
                                ToastViewUtil.showCorrectMsg(activity, "车牌号绑定成功");
                                // Setting page to 1 makes the reload replace the list, so the
                                // refreshed data reflects the bind.
                                page = 1;
                                initData();
                                // The host is asked to reload only when it is
                                // MobileManageActivity.
                                if (activity instanceof MobileManageActivity){
                                    ((MobileManageActivity) activity).initData();
                                }

                            } else {
                                // A failed bind leaves the list as it is, and passes the response
                                // code and message to ErrorDeal.
                                IntentActivity.ErrorDeal(activity, code, loginBean.getErrorMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("exception", e.getMessage());
                        }
                    }
                });
    }

    /**
     * Follows the same request and paging rules as in WaitRentOutFragment, except that an empty
     * first page also shows the add button.
     */
    private void initData() {
        String url = new RequestPath().vehicleList;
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
                            EMobileListBean eMobileListBean = gson.fromJson(body, EMobileListBean.class);
                            if (eMobileListBean.isSuccess()) {
                                // A first page replaces the list.
                                if (page == 1) {
                                    mList.clear();
                                }
                                // An empty first page, for example after a refresh that returns no
                                // rows, shows both nodata and the add button. An empty later page
                                // appends nothing.
                                if (page == 1 && eMobileListBean.getModule().size() == 0) {
                                    LogUtils.d("lmq1", "null--------------");
                                    addButton.setVisibility(View.VISIBLE);
                                    addButton.setImageResource(R.drawable.btn_add_car);
                                    addButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(activity, AddBatteryActivity.class);
                                            intent.putExtra("AddBatteryActivity", "AddMobileActivity");
                                            startActivity(intent);
                                        }
                                    });
                                    nodata.setVisibility(View.VISIBLE);
                                    LogUtils.d("lmq2", "null--------------");
                                } else {
                                    mList.addAll(eMobileListBean.getModule());
                                    nodata.setVisibility(View.GONE);
                                }
                                // Called on both the replace path and the append path.
                                waitAddSignListAdapter.notifyDataSetChanged();
                            } else {
                                // When the server reports failure, the current rows stay and
                                // nodata is shown.
                                nodata.setVisibility(View.VISIBLE);
                                IntentActivity.ErrorDeal(activity, code, eMobileListBean.getErrorMessage());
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
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, for example when the user returns from
        // AddBatteryActivity.
        page = 1;
        initData();
        
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending list and bind requests are cancelled before the views are unbound.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }
}
