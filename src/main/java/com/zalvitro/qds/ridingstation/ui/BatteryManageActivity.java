/*
 * Shows a battery management screen with four radio tabs. Each tab puts a new
 * BWaitRentOutFragment, built with an index from 0 to 3, into the content frame. The counts on the
 * tab labels come from a POST to the battery count endpoint, sent with the cached stoken header.
 * That request runs on every onResume and again on each tab click, before the fragment swap. The
 * title bar's right-hand "添加" button opens AddBatteryActivity. It is shown in onCreate and on the
 * first tab, and hidden on the other three.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.base.BaseFragmentActivity;
import com.zalvitro.qds.ridingstation.bean.BatteryNumBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.StringDialogCallback;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.ui.batteryfragment.BWaitRentOutFragment;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

public class BatteryManageActivity extends BaseFragmentActivity implements View.OnClickListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rigth)
    TextView rigth;
    @BindView(R.id.tv_wait_rent_out)
    RadioButton tvWaitRentOut;
    @BindView(R.id.tv_already_rent_out)
    RadioButton tvAlreadyRentOut;
    @BindView(R.id.tv_break_down)
    RadioButton tvBreakDown;
    @BindView(R.id.radioButton)
    RadioGroup radioButton;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.tv_service)
    RadioButton tvService;
    /**
     * Taken once in onCreate and used for every fragment replace that follows.
     */
    private FragmentManager fragmentManager;
    /**
     * Each field holds the latest fragment made for one tab. Every click on that tab overwrites it
     * with a new instance.
     */
    private BWaitRentOutFragment bWaitRentOutFragment;
    private BWaitRentOutFragment bAlreadyRentOutFragment;
    private BWaitRentOutFragment bServiceFragment;
    private BWaitRentOutFragment bBreakDownFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_manage);
        // Must follow setContentView, because the binder looks the required views up in the
        // inflated layout and throws if one is missing. The listener calls below rely on those
        // fields being set.
        ButterKnife.bind(this);
        tvWaitRentOut.setOnClickListener(this);
        tvAlreadyRentOut.setOnClickListener(this);
        tvService.setOnClickListener(this);
        tvBreakDown.setOnClickListener(this);
        fragmentManager = getSupportFragmentManager();
        // The first tab's fragment is put in with replace, as later tab clicks do, so only one
        // fragment is in the content frame at a time, also after a rotation. The tab bar saves no
        // state, so it too starts on the first tab.
        radioButton.setSaveFromParentEnabled(false);
        // Index 0 goes with the tv_wait_rent_out tab. onClick passes 1, 2 and 3 for the
        // already-rented, service and break-down tabs.
        bWaitRentOutFragment = new BWaitRentOutFragment(0);
        fragmentManager.beginTransaction().replace(R.id.content, bWaitRentOutFragment).commit();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        centerTitle.setText(R.string.battery_manager);
        rigth.setText("添加");
        rigth.setTextSize(10);
        Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_code);
        // setCompoundDrawables does not size the drawable itself, so its bounds are set to its
        // minimum size first. The icon goes in the top slot, above the button text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rigth.setCompoundDrawables(null,drawable,null,null);
        rigth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AddBatteryActivity.class);
                // The extra carries the string "AddBatteryActivity" under the same key, for the
                // started screen to read.
                intent.putExtra("AddBatteryActivity", "AddBatteryActivity");
                startActivity(intent);
            }
        });
        rigth.setVisibility(View.VISIBLE);
    }

    /**
     * Runs after onCreate and on each return to this screen, such as coming back from
     * AddBatteryActivity, so the tab counts are fetched again each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Refreshes the counts first, then picks the tab by view id. Clicking the current tab again
     * still replaces its fragment with a new one. Views other than the four tabs only trigger the
     * count refresh.
     */
    @Override
    public void onClick(View v) {
        initData();
        switch (v.getId()) {
            case R.id.tv_wait_rent_out:
                rigth.setVisibility(View.VISIBLE);
                bWaitRentOutFragment = new BWaitRentOutFragment(0);
                fragmentManager.beginTransaction().replace(R.id.content, bWaitRentOutFragment).commit();
                break;
            case R.id.tv_already_rent_out:
                rigth.setVisibility(View.GONE);
                bAlreadyRentOutFragment = new BWaitRentOutFragment(1);
                fragmentManager.beginTransaction().replace(R.id.content, bAlreadyRentOutFragment).commit();
                break;
            case R.id.tv_service:
                rigth.setVisibility(View.GONE);
                bServiceFragment = new BWaitRentOutFragment(2);
                fragmentManager.beginTransaction().replace(R.id.content, bServiceFragment).commit();
                break;
            case R.id.tv_break_down:
                rigth.setVisibility(View.GONE);
                bBreakDownFragment = new BWaitRentOutFragment(3);
                fragmentManager.beginTransaction().replace(R.id.content, bBreakDownFragment).commit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //必须调用此方法，否则getIntent获取到的仍是之前的Intent
        setIntent(intent);
    }

    /**
     * 电池管理
     */
    private void initData(){
        String url = new RequestPath().batteryNum;
        // The request is tagged with this activity so OkGo can cancel it by that tag. The reply
        // comes back through the StringDialogCallback subclass below.
        OkGo.<String>post(url)
                .tag(this)
                .headers("stoken", CacheLoginUtil.getToken())
                .execute(new StringDialogCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                            // A parse failure, or a null module, drops into the catch block, where
                            // it is only logged and the tab labels keep their old text.
                            BatteryNumBean loginBean = gson.fromJson(body, BatteryNumBean.class);
                            if (loginBean.isSuccess()) {
                                BatteryNumBean.ModuleBean moduleBean =loginBean.getModule();
                                // Each label is the tab's string resource followed by its count in
                                // brackets, for example the wait_rent text plus "(5)" when
                                // getBatteryWaitNum returns 5. The service tab shows
                                // getCabinetBatteryNum.
                                tvWaitRentOut.setText(getResources().getText(R.string.wait_rent)+"("+moduleBean.getBatteryWaitNum()+")");
                                tvAlreadyRentOut.setText(getResources().getText(R.string.already_rent)+"("+moduleBean.getBatteryRentNum()+")");
                                tvService.setText(getResources().getText(R.string.service)+"("+moduleBean.getCabinetBatteryNum()+")");
                                tvBreakDown.setText(getResources().getText(R.string.break_rent)+"("+moduleBean.getBatteryTroubleNum()+")");
                            } else {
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
