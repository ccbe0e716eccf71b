/*
 * Shows a screen with four tabs of vehicle lists and puts the fragment for the tapped tab into the
 * content frame. Each tab label also shows a count fetched from the server. initData refetches the
 * counts on every resume and every tab tap, so they stay current after returning from the add
 * screen. The add action in the title bar is shown only while the first tab is active. ButterKnife
 * binds the views in onCreate, before any listener or request touches them.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.base.BaseFragmentActivity;
import com.zalvitro.qds.ridingstation.bean.VehicleNumBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.BlankCallBack;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.ui.mobilefragment.WaitRentOutFragment;
import com.zalvitro.qds.ridingstation.ui.mobilefragment.WaitSignFragment;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

/**
 * 手机管理activity
 */

public class MobileManageActivity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.tv_wait_add_sign)
    RadioButton tvWaitAddSign;
    @BindView(R.id.tv_wait_rent_out)
    RadioButton tvWaitRentOut;
    @BindView(R.id.tv_already_rent_out)
    RadioButton tvAlreadyRentOut;
    @BindView(R.id.tv_break_down_mobile)
    RadioButton tvBreakDownMobile;
    @BindView(R.id.radioButton)
    RadioGroup radioButton;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.rigth)
    TextView rigth;




    /**
     * Used for every tab switch; it is set in onCreate before any click listener is attached, so
     * onClick never sees it null.
     */
    private FragmentManager fragmentManager;
    /**
     * Tab fragments are rebuilt on each tap, so these fields only hold the most recent instance of
     * each tab.
     */
    private WaitSignFragment waitSignFragment;
    private WaitRentOutFragment waitRentOutFragment;
    private WaitRentOutFragment alreadyRentOutFragment;
    private WaitRentOutFragment breakDownMobileFragment;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_manage);
        ButterKnife.bind(this);
        // The first tab is added once here, unless the fragment manager restored the tab that was
        // shown (the tab bar restores its choice too). Later tab switches use replace, so this add
        // must come first or there is nothing to replace.
        fragmentManager = this.getSupportFragmentManager();
        waitSignFragment = new WaitSignFragment();
        if (fragmentManager.findFragmentById(R.id.content) == null) {
            fragmentManager.beginTransaction().add(R.id.content, waitSignFragment).commit();
        }
        tvWaitAddSign.setOnClickListener(this);
        tvWaitRentOut.setOnClickListener(this);
        tvAlreadyRentOut.setOnClickListener(this);
        tvBreakDownMobile.setOnClickListener(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        centerTitle.setText(R.string.mobile_manager);
        // Visible at start because the first tab is shown first; onClick hides it for the other
        // three tabs and shows it again for the first.
        rigth.setVisibility(View.VISIBLE);
        rigth.setText("添加");
        rigth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens AddBatteryActivity with an extra keyed "AddBatteryActivity" whose value is
                // "AddMobileActivity"; when that screen closes, onResume refreshes the counts.
                Intent intent = new Intent(activity,AddBatteryActivity.class);
                intent.putExtra("AddBatteryActivity","AddMobileActivity");
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        //访问接口
        initData();
    }

    @Override
    public void onClick(View view) {
        //访问接口
        initData();
        // Each tap builds a new fragment and replaces whatever is in the content frame, so no
        // fragment's state is kept between tab switches.
        switch (view.getId()) {
            case R.id.tv_wait_add_sign:
                waitSignFragment = new WaitSignFragment();
                fragmentManager.beginTransaction().replace(R.id.content, waitSignFragment).commit();
                rigth.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_wait_rent_out:
                // The three list tabs share WaitRentOutFragment and differ only in the argument 0,
                // 1 or 2.
                waitRentOutFragment = new WaitRentOutFragment(0);
                fragmentManager.beginTransaction().replace(R.id.content, waitRentOutFragment).commit();
                rigth.setVisibility(View.GONE);

                break;
            case R.id.tv_already_rent_out:
                alreadyRentOutFragment = new WaitRentOutFragment(1);
                fragmentManager.beginTransaction().replace(R.id.content, alreadyRentOutFragment).commit();
                rigth.setVisibility(View.GONE);



                break;
            case R.id.tv_break_down_mobile:
                breakDownMobileFragment = new WaitRentOutFragment(2);
                fragmentManager.beginTransaction().replace(R.id.content, breakDownMobileFragment).commit();
                rigth.setVisibility(View.GONE);


                break;
        }
    }
    /**
     * Posts to the vehicle count endpoint with the cached login token in the stoken header, tagged
     * with this activity. The reply arrives in the callback, so the tab labels update
     * asynchronously and may change after a tab switch.
     */
    public  void initData() {

        RequestPath path = new RequestPath();
        String url = path.vehicleNum;
        PostRequest<String> post = OkGo.<String>post(url).tag(this).headers("stoken", CacheLoginUtil.getToken());
        post.execute(new BlankCallBack() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    int code = response.code();
                    String body = response.body();
                    LogUtils.e("lmq", "onSuccess:" + "code == " + code + ";" + "body == " + body);

                    // Parses with the inherited gson. A malformed body or a missing module throws
                    // inside this try, and the catch only logs it, so the tab labels keep their
                    // old text.
                    VehicleNumBean loginBean = gson.fromJson(body, VehicleNumBean.class);
                    if (loginBean.isSuccess()) {
                        VehicleNumBean.ModuleBean moduleBean = loginBean.getModule();


                        // Each label is its string resource followed by the count in parentheses.
                        // For example, a wait count of 5 makes the second tab read the wait_rent
                        // text plus "(5)".
                        tvWaitAddSign.setText(getResources().getText(R.string.wait_binding_tag)+"("+moduleBean.getVehicleWaitApplyNum()+")");
                        tvWaitRentOut.setText(getResources().getText(R.string.wait_rent)+"("+moduleBean.getVehicleWaitNum()+")");
                        tvAlreadyRentOut.setText(getResources().getText(R.string.already_rent)+"("+moduleBean.getVehicleRentNum()+")");
                        tvBreakDownMobile.setText(getResources().getText(R.string.break_rent_car)+"("+moduleBean.getVehicleTroubleNum()+")");


                    } else {
                        // When the server reports failure, its message is shown and the labels
                        // keep their previous counts.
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
