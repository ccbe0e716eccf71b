package com.zalvitro.qds.ridingstation.ui;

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

import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.base.BaseFragmentActivity;
import com.zalvitro.qds.ridingstation.ui.rentapplyfragment.RentApplyBatteryFragment;
import com.zalvitro.qds.ridingstation.ui.rentapplyfragment.RentApplyMobileFragment;

/**
 * Rent records: switches R.id.content between the battery and vehicle rent-record fragments using
 * two radio buttons, as ReturnActivity does.
 */
public class RentApplyActivity extends BaseFragmentActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rigth)
    TextView rigth;
    @BindView(R.id.tv_battery)
    RadioButton tvBattery;
    @BindView(R.id.tv_mobile)
    RadioButton tvMobile;
    @BindView(R.id.radioButton)
    RadioGroup radioButton;
    @BindView(R.id.content)
    FrameLayout content;
    private FragmentManager fragmentManager;
    private RentApplyBatteryFragment rentApplyBatteryFragment;
    private RentApplyMobileFragment rentApplyMobileFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_apply);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        centerTitle.setText("租用单管理");
        fragmentManager = getSupportFragmentManager();
        rentApplyBatteryFragment = new RentApplyBatteryFragment();
        // The battery records are shown first with add, unless the fragment manager restored the
        // tab that was shown (the tab bar restores its choice too); later switches use replace, so
        // only one fragment sits in the container.
        if (fragmentManager.findFragmentById(R.id.content) == null) {
            fragmentManager.beginTransaction().add(R.id.content, rentApplyBatteryFragment).commit();
        }

        tvBattery.setOnClickListener(this);
        tvMobile.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each click builds a fresh fragment, which loads its first page again.
        switch (v.getId()) {
            case R.id.tv_battery:
                rentApplyBatteryFragment = new RentApplyBatteryFragment();
                fragmentManager.beginTransaction().replace(R.id.content, rentApplyBatteryFragment).commit();
                break;
            case R.id.tv_mobile:
                rentApplyMobileFragment = new RentApplyMobileFragment();
                fragmentManager.beginTransaction().replace(R.id.content, rentApplyMobileFragment).commit();
                break;
        }
    }
}
