/*
 * Hosts a two-tab return screen: a RadioButton tab picks whether `ReturnMobileFragment` or
 * `ReturnBatteryFragment` fills the content frame. initView sets the title and back button, adds
 * the mobile fragment as the first content when the container is empty, and registers this
 * activity as the click listener of both tabs. `onClick` then swaps the container content with
 * replace.
 */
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
import com.zalvitro.qds.ridingstation.ui.returnfragment.ReturnBatteryFragment;
import com.zalvitro.qds.ridingstation.ui.returnfragment.ReturnMobileFragment;

public class ReturnActivity extends BaseFragmentActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rigth)
    TextView rigth;
    @BindView(R.id.tv_mobile)
    RadioButton tvMobile;
    @BindView(R.id.tv_battery)
    RadioButton tvBattery;
    @BindView(R.id.radioButton)
    RadioGroup radioButton;
    @BindView(R.id.content)
    FrameLayout content;
    /**
     * Taken from getSupportFragmentManager in initView; used for the first add and for every tab
     * switch.
     */
    private FragmentManager fragmentManager;
    /**
     * Reassigned to a new instance on each tab click; the fields only keep the most recent
     * instance, while the manager holds the one shown.
     */
    private ReturnMobileFragment returnMobileFragment;
private ReturnBatteryFragment returnBatteryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return);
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
        // The title is set from literal text, not a string resource, so it is not translated with
        // the resources.
        centerTitle.setText("车辆归还");
        fragmentManager = getSupportFragmentManager();
        // A fresh mobile fragment is created even when the container already holds a restored
        // fragment, in which case this instance is never added.
        returnMobileFragment = new ReturnMobileFragment();
        // The mobile fragment is shown first with add, unless a recreation has restored the last
        // one shown (its tab is restored checked too). Every later switch uses replace, so only
        // one fragment sits in the container.
        if (fragmentManager.findFragmentById(R.id.content) == null) {
            fragmentManager.beginTransaction().add(R.id.content, returnMobileFragment).commit();
        }

        // Both tabs share this activity's onClick, which switches on the clicked view's id.
        tvMobile.setOnClickListener(this);
        tvBattery.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_mobile:
                // Clicking the tab already showing still replaces it with a fresh instance, so
                // that fragment's state starts over.
                returnMobileFragment = new ReturnMobileFragment();
                fragmentManager.beginTransaction().replace(R.id.content, returnMobileFragment).commit();
                break;
            case R.id.tv_battery:
                returnBatteryFragment = new ReturnBatteryFragment();
                fragmentManager.beginTransaction().replace(R.id.content, returnBatteryFragment).commit();
                break;
        }
    }
}
