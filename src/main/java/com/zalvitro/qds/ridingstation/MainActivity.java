/*
 * The app's main screen: a two-page pager, Home and Mine, switched by tab radio buttons, plus
 * startup checks and an update flow. onCreate binds the views, attaches the pager adapter, asks
 * for the camera permission and for Bluetooth to be turned on, then sends an asynchronous version
 * check. A newer server version opens a popup whose confirm button stores the download URL in
 * downUrl and, on Android O and later, may first go through the unknown-sources settings screen,
 * with onActivityResult resuming the download. Double-press-back exit and the finish() override
 * share the canReturn flag.
 */
package com.zalvitro.qds.ridingstation;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalvitro.qds.ridingstation.base.BaseFragmentActivity;
import com.zalvitro.qds.ridingstation.bean.DownLoadBean;
import com.zalvitro.qds.ridingstation.callback.BlankCallBack;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.ui.fragment.HomeFragment;
import com.zalvitro.qds.ridingstation.ui.fragment.MineFragment;
import com.zalvitro.qds.ridingstation.updateapk.UpdateManager;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;
import com.zalvitro.qds.ridingstation.widget.ScrollableViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseFragmentActivity {

    @BindView(R.id.pager)
    ScrollableViewPager pager;

    private SectionsPagerAdapter viewPagerAdapter;

    /**
     * Filled only by SectionsPagerAdapter.getItem and keyed by page position; a fragment created
     * again for the same position replaces the earlier entry.
     */
    private Map<Integer, Fragment> fragmentMap = new HashMap<Integer, Fragment>();
    private BluetoothAdapter mBluetoothAdapter;

    public static RadioButton tabHome;// tab首页
    public RadioGroup radioGroup;
    public static RadioButton tabScan;
    public static RadioButton tabMine;

    private RadioButton currentRadioButton;

    /**
     * Index of the last tapped tab, taken from the button's tag: 0 shows HomeFragment and 1 shows
     * MineFragment.
     */
    private int currentIndex;

    /**
     * Request codes tell onActivityResult apart: 17 comes back from the Bluetooth enable dialog,
     * 34 from the unknown-sources settings screen; the camera permission uses 1.
     */
    private static final int REQUEST_ENABLE_BT = 17;

    private PopupWindow updataPop;

    /**
     * Kept in a field because the install-permission detour ends in onActivityResult, which has no
     * other way to get the URL the user confirmed.
     */
    private String downUrl = "";

    /**
     * presseTime is the time of the last counted back press in milliseconds; starting at 0 means
     * the first press is always more than 2000 ms later. canReturn is true only while a
     * double-back exit finishes the activity.
     */
    private long presseTime = 0;
    private boolean canReturn = false;

    private static final int INSTALL_PACKAGES_REQUESTCODE = 34;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before initData, which uses the bound pager; initUpdata runs last and
        // its result arrives later on a callback.
        ButterKnife.bind(this);
        initData();
        initPermission();
        initOperate();
        initUpdata();
    }

    /**
     * Posts appId 3 to the latest-version endpoint, tagged with this activity. A popup appears
     * only when the server's versionCode is larger than the installed one, for example server
     * "105" and installed "104"; "104" against "104" does nothing. isUpdate 1 gives a forced
     * popup, 0 an optional one, and any other value shows nothing. Bad JSON, a non-numeric version
     * code or a null module throws inside the try, is only logged, and no popup appears.
     */
    private void initUpdata() {

        RequestPath requestPath = new RequestPath();
        String url = requestPath.lastAppVersion;
        OkGo.<String>post(url)
                .tag(this)
                .params("appId", 3)
                .execute(new BlankCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                            DownLoadBean downLoadBean = gson.fromJson(body, DownLoadBean.class);
                            if (downLoadBean.isSuccess()) {
                                DownLoadBean.ModuleBean moduleBean = downLoadBean.getModule();
                                int versioncode = Integer.parseInt(moduleBean.getVersionCode());
                                LogUtils.d("lmq", versioncode + "---" + Integer.parseInt(MyApplication.getAppVersionCode()));
                                if (versioncode > Integer.parseInt(MyApplication.getAppVersionCode())) {
                                    if (moduleBean.getIsUpdate() == 1) {
                                        // 强制升级
                                        initUpdataPop(true, moduleBean);
                                    } else if (moduleBean.getIsUpdate() == 0) {
                                        // 非强制升级
                                        initUpdataPop(false, moduleBean);
                                    }
                                }

                            } else {
                                ToastViewUtil.showErrorMsg(activity, downLoadBean.getErrorMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("exception", e.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds a full-screen popup around the version description. In forced mode the cancel button
     * is hidden and confirm leaves the popup open with a progress message; in optional mode
     * confirm starts the download and closes the popup, and cancel just closes it.
     */
    private void initUpdataPop(boolean isUpdata, final DownLoadBean.ModuleBean moduleBean) {
        View popupView = LayoutInflater.from(activity).inflate(R.layout.main_updata_pop, null);

        updataPop = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        updataPop.setContentView(popupView);
        updataPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//要为popwindow设置一个背景才有效
        updataPop.setOutsideTouchable(true);//设置点击popupwindow外屏幕其它地方消失
        updataPop.setClippingEnabled(true);

        // 拦截点击，避免点击弹窗内容时穿透
        final RelativeLayout relativeLayoutback = popupView.findViewById(R.id.relative_background);
        RelativeLayout relativeLayout1 = popupView.findViewById(R.id.relative_01);
        relativeLayoutback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        relativeLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        final ImageView sure = popupView.findViewById(R.id.sure);
        final TextView content = popupView.findViewById(R.id.content);
        ImageView cancel = popupView.findViewById(R.id.cancel);
        if (isUpdata) {
            // 强制升级
            cancel.setVisibility(View.GONE);
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downUrl = moduleBean.getDownloadUrl();
                    getPermission(downUrl);
                    content.setText("正在更新请稍后...");
                    // INVISIBLE keeps the button's space in the layout; doUpdata's failure path
                    // and a refused install permission set it back to VISIBLE so the user can try
                    // again.
                    sure.setVisibility(View.INVISIBLE);
                }
            });
        } else {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updataPop.dismiss();
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downUrl = moduleBean.getDownloadUrl();
                    getPermission(downUrl);
                    updataPop.dismiss();
                }
            });
        }
        // Set after the listeners are attached; in forced mode the confirm click later replaces
        // this description with the progress text.
        content.setText(moduleBean.getDescription());
        updataPop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    /**
     * From Android O (API 26) an app needs per-app permission to install packages. If it is
     * already granted the download starts at once; if not, the settings screen opens with code 34
     * and onActivityResult checks again. On older versions the download starts straight away.
     */
    private void getPermission(String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                doUpdata(url);
            } else {
                // Installing from this app is allowed only on the system's settings screen.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + getPackageName())), INSTALL_PACKAGES_REQUESTCODE);
            }
        } else {
            doUpdata(url);
        }
    }

    /**
     * Hands the URL and the name "ridingStation" to the UpdateManager singleton. An exception
     * thrown during this call shows a toast and brings the confirm button back, which relies on
     * updataPop already being built.
     */
    private void doUpdata(String url) {
        try {
            UpdateManager.getInstance(activity).downloadApk(url, "ridingStation");
        } catch (Exception e) {
            ToastViewUtil.showErrorMsg(activity, "下载失败，请稍后再试~");
            updataPop.getContentView().findViewById(R.id.sure).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Asks for the camera permission with code 1 only if it is not yet granted, and
     * onRequestPermissionsResult handles the answer. A missing BLE feature or a missing adapter
     * only shows a toast; startup goes on either way. An adapter that exists but is off leads to
     * the system enable dialog with REQUEST_ENABLE_BT.
     */
    private void initPermission() {
        int checkCallPhonePermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA);
        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
        }
        // 首先，检查手机是否支持BLE蓝牙，不支持则提示
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(activity, R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
        }
        // 其次，获得BluetoothAdapter
        final BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(activity, R.string.error_bluetooth_not_supported, Toast.LENGTH_SHORT).show();
        } else if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Declining Bluetooth shows a long toast and returns before super; accepting falls through
        // both checks to super.
        if (requestCode == REQUEST_ENABLE_BT &&
                resultCode == Activity.RESULT_CANCELED) {
            ToastViewUtil.showErrorMsgLong(activity, "请开启蓝牙,否则部分功能无法使用~");
            return;
        }
        // The settings screen's result code is not used; the permission is queried again instead.
        // This code is only sent from getPermission's API 26+ branch, where
        // canRequestPackageInstalls is available.
        if (requestCode == INSTALL_PACKAGES_REQUESTCODE) {
            if (getPackageManager().canRequestPackageInstalls()) {
                doUpdata(downUrl);
            } else {
                ToastViewUtil.showErrorMsg(activity, "请允许安装最新的安装包，否则可能无法使用~");
                updataPop.getContentView().findViewById(R.id.sure).setVisibility(View.VISIBLE);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.d("grantResults3", requestCode + "-------------------");
        switch (requestCode) {
            case 1:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(activity, "请开启相机权限，否则有些功能无法使用~", Toast.LENGTH_SHORT).show();
                }
                break;
            case INSTALL_PACKAGES_REQUESTCODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    doUpdata(downUrl);
                } else {
                    ToastViewUtil.showErrorMsg(activity, "请允许安装最新的安装包，否则可能无法使用~");
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * FragmentStatePagerAdapter can destroy off-screen pages and save their state, so getItem may
     * be called more than once for the same position.
     */
    private void initData() {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(viewPagerAdapter);
    }

    private void initOperate() {

    }

    /**
     * The tapped view must be a RadioButton whose tag is a numeric page index. Example: tapping a
     * button tagged "1" while Home is current sets currentIndex to 1, shows MineFragment, unchecks
     * the Home button that currentRadioButton held and checks the tapped one. The first tap has no
     * previous button, so it is just stored.
     */
    public void tabOnClick(View v) {

        int tag = Integer.valueOf(v.getTag().toString());
        currentIndex = tag;
        pager.setCurrentItem(tag, false);

        radioGroup = findViewById(R.id.tab_radio_group);
        radioGroup.clearCheck();
        RadioButton radioButton = (RadioButton) v;
        if (currentRadioButton == null) {
            currentRadioButton = radioButton;
        } else {
            if (radioButton.getId() != currentRadioButton.getId()) {
                currentRadioButton.setChecked(false);
                // 然后将新的卡片赋值给“当前卡片”
                currentRadioButton = radioButton;
            }
        }
        radioButton.setChecked(true);

        setCurrentItem(currentIndex, false);
    }


    /**
     * A press more than 2000 ms after the last counted one returns to the Home tab, shows a toast
     * and restarts the window; a press within 2000 ms exits. Example: presses at 10000 and 11500
     * exit (1500 ms apart), while presses at 10000 and 12500 (2500 ms) only toast again. A gap of
     * exactly 2000 ms exits.
     */
    @Override
    public void onBackPressed() {
        long oneTime = System.currentTimeMillis();
        // 按两次退出才真正退出
        if (oneTime - presseTime > 2000) {
            pager.setCurrentItem(0, false);
            View v = findViewById(R.id.tab_home);
            tabOnClick(v);
            ToastViewUtil.showMsgBottom(this, "再按一次骑大师站点版！");
            presseTime = oneTime;
            LogUtils.e("mxg", "ToastUtil = " +
                    (oneTime - presseTime));
        } else {
            // Must be set before super.onBackPressed, which calls the finish override below;
            // otherwise that override would take the activity-list path.
            canReturn = true;
            super.onBackPressed();
            MyApplication.getInstance().exit();
        }
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        pager.setCurrentItem(item, smoothScroll);
    }

    /**
     * When not exiting by double back, the method returns without finishing if the app's activity
     * list holds any MainActivity, so this screen stays. Only when the list has none does it
     * launch the package's launch intent with FLAG_ACTIVITY_CLEAR_TOP and then finish.
     */
    @Override
    public void finish() {
        if (!canReturn) {
            List<Activity> list = MyApplication.getInstance().getActivityList();
            boolean havaMain = false;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof MainActivity) {
                    return;
                }
            }
            if (!havaMain) {
                // 重新启动应用首页
                Intent intent = getBaseContext().getPackageManager().
                        getLaunchIntentForPackage(getBaseContext().getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            super.finish();
        } else {
            // Reset so that any later finish goes through the activity-list check again.
            canReturn = false;
            super.finish();
        }
    }


    /**
     * The page count is fixed at 2: position 0 builds a new HomeFragment and position 1 a new
     * MineFragment. The default case returns null, but the pager never asks for a position outside
     * 0 to 1.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new HomeFragment();
                    break;
                case 1:
                    fragment = new MineFragment();
                    break;
                default:
                    break;
            }
            fragmentMap.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

}
