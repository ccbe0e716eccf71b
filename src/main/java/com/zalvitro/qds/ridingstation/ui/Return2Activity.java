/*
 * Shows a paged list of return records from the server, filtered by a mobile number typed into an
 * edit field. onCreate binds the views and wires the listeners; after that, `initData` does all
 * the loading. `onResume`, pull-to-refresh and every text edit set `page` back to 1 before calling
 * it, and load-more raises `page` by one first. `initData` sends `page`, `rows`, the typed mobile
 * and the login token. On a first-page answer it replaces the rows in `mList`; on later pages it
 * appends them, and then it tells the adapter. The scan button opens `QRCode2Activity` instead of
 * loading data.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.content.Intent;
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
import com.lzy.okgo.request.PostRequest;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.adapter.Return3ManageListAdapter;
import com.zalvitro.qds.ridingstation.base.BaseActivity;
import com.zalvitro.qds.ridingstation.bean.BatteryStateBean;
import com.zalvitro.qds.ridingstation.bean.ReturnSomeBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.BlankCallBack;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

import java.util.ArrayList;
import java.util.List;

public class Return2Activity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rigth)
    TextView rigth;
    @BindView(R.id.add_text)
    TextView addText;
    @BindView(R.id.add_button)
    ImageView addButton;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    @BindView(R.id.edit_mobile_code)
    EditText editMobileCode;
    @BindView(R.id.give_out_list)
    RecyclerView giveOutList;
    @BindView(R.id.re_refresh)
    MaterialRefreshLayout reRefresh;
    @BindView(R.id.go_scan_return)
    ImageView goScanReturn;
    /**
     * `page` picks which block the server returns: it is reset to 1 by resume, refresh and text
     * edits, and only load-more raises it. `rows` stays 20 for every request.
     */
    private int page = 1, rows = 20;
    private BatteryStateBean.ModuleBean currentBean;
    private Return3ManageListAdapter giveOutManageListAdapter;
    /**
     * Empty until the mobile field is edited; it is sent as the "mobile" parameter on every
     * request, so an empty value means no number was typed.
     */
    private String userMobile = "";
    /**
     * Holds the rows of every page loaded since the last page-1 answer; it is created once and
     * handed to the adapter in initView.
     */
    private List<ReturnSomeBean.ModuleBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN moves the window up so the keyboard does not hide the focused mobile field,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_return2);
        // Binding must come before initView, which dereferences the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting again from page 1 on each resume makes the next answer clear and refill the
        // list, for example after coming back from the scan screen, rather than appending a copy.
        page = 1;
        initData();
    }

    private void initData() {
        String url = new RequestPath().getReturnDataV3;
        // tag(this) marks the request with this activity as its tag, and the "stoken" header
        // carries the token read from the login cache.
        OkGo.<String>post(url).tag(this)
                .params("page", page)
                .params("rows", rows)
                .params("mobile", userMobile)
                .headers("stoken", CacheLoginUtil.getToken())
                .execute(new BlankCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                            // If the body is not valid JSON, or the module list is missing, the
                            // exception goes to the catch below, which shows the empty view.
                            ReturnSomeBean batteryStateBean = gson.fromJson(body, ReturnSomeBean.class);
                            if (batteryStateBean.isSuccess()) {
                                // Each first-page answer replaces the rows, later pages append;
                                // the adapter is told below, so the list never changes unseen.
                                if (page == 1) {
                                    mList.clear();
                                }
                                // The empty view shows only for an empty first page. For example,
                                // if page 2 comes back with 0 rows, nodata is hidden and addAll
                                // adds nothing, so the rows already loaded stay on screen.
                                if (page == 1 && batteryStateBean.getModule().size() == 0) {
                                    nodata.setVisibility(View.VISIBLE);
                                } else {
                                    nodata.setVisibility(View.GONE);
                                    mList.addAll(batteryStateBean.getModule());
                                }
                                giveOutManageListAdapter.notifyDataSetChanged();
                            } else {
                                // The server reported failure, so its error message is toasted and
                                // the empty view is shown; mList is not cleared here.
                                nodata.setVisibility(View.VISIBLE);
                                ToastViewUtil.showErrorMsg(activity, batteryStateBean.getErrorMessage());
                            }
                        } catch (Exception e) {
                            // Any parse or null error lands here; the empty view is shown and the
                            // list is left as it was.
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
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {//刷新
                // The reload runs 1000 ms after the pull; finishRefresh is called as soon as the
                // request is sent, not when its answer arrives.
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
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                reRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raising page before initData makes the answer take the append branch,
                        // since only page 1 clears mList.
                        page++;
                        initData();
                        reRefresh.finishRefreshLoadMore();
                    }
                }, 1000);
            }
        });
        centerTitle.setText(R.string.return_manager);
        // The adapter gets mList here; later loads change that same list in place and then call
        // notifyDataSetChanged.
        giveOutManageListAdapter = new Return3ManageListAdapter(activity, mList);
        giveOutList.setLayoutManager(new LinearLayoutManager(activity, LinearLayout.VERTICAL, false));
        giveOutList.setAdapter(giveOutManageListAdapter);
        editMobileCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including each single typed character, starts a new page-1 request
                // with the trimmed text. Clearing the field sends an empty mobile.
                page = 1;
                userMobile = editMobileCode.getText().toString().trim();
                initData();
            }
        });
        goScanReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, QRCode2Activity.class);
                // scanType 6 is passed for QRCode2Activity to read; this screen sets nothing else
                // on the intent.
                intent.putExtra("scanType", 6);
                startActivity(intent);
            }
        });
    }


}
