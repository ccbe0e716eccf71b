/*
 * Builds the home screen: a two-image banner that turns while the screen is visible, three figures
 * loaded from the server, and tiles that open other screens. onCreateView binds the views, sets up
 * the banner through initData and setLoopView, and registers this fragment as the click listener;
 * onClick then routes by view id. onResume requests the figures again and starts the banner
 * turning, and onPause stops it, so those two calls stay paired. onDestroyView releases the
 * bindings, after which the bound view fields are null.
 */
package com.zalvitro.qds.ridingstation.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.base.BaseFragment;
import com.zalvitro.qds.ridingstation.bean.SiteMommissionBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.BlankCallBack;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.ui.BatteryManageActivity;
import com.zalvitro.qds.ridingstation.ui.ChangeMommissionActivity;
import com.zalvitro.qds.ridingstation.ui.GiveOutManageActivity;
import com.zalvitro.qds.ridingstation.ui.MobileManageActivity;
import com.zalvitro.qds.ridingstation.ui.RentApplyActivity;
import com.zalvitro.qds.ridingstation.ui.Return2Activity;
import com.zalvitro.qds.ridingstation.ui.UserMommissionActivity;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.home_top_banner)
    ConvenientBanner homeTopBanner;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it once,
     * clearing every bound view field.
     */
    Unbinder unbinder;
    private View view;
    /**
     * Host activity captured in onCreateView; it is the Context for every intent and toast here.
     */
    private Activity activity;
    /**
     * Drawable resource ids shown by the banner, filled in initData.
     */
    private List<Integer> mList;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.mobile_manager)
    TextView mobileManager;
    @BindView(R.id.battery_manager)
    TextView batteryManager;
    @BindView(R.id.giveout_manager)
    TextView giveoutManager;
    @BindView(R.id.rentapply_manager)
    TextView rentapplyManager;
    @BindView(R.id.return_manager)
    TextView returnManager;
    @BindView(R.id.repair_manager)
    TextView repairManager;
    @BindView(R.id.change_url)
    TextView changeUrl;
    @BindView(R.id.exchange_price)
    TextView exchangePrice;
    @BindView(R.id.exchange_number)
    TextView exchangeNumber;
    @BindView(R.id.user_price)
    TextView userPrice;
    @BindView(R.id.linear_03)
    LinearLayout linear03;
    @BindView(R.id.linear_04)
    LinearLayout linear04;
    @BindView(R.id.linear_05)
    LinearLayout linear05;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must happen before initData and homeOnClick, which touch the bound views;
        // without it those fields are still null and both calls would throw.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        initData();
        homeOnClick();
        return view;
    }

    /**
     * 获取用户的数据（换电费用，累计换电，用户使用费）
     */
    private void initUserData() {
        RequestPath requestPath = new RequestPath();
        String siteCommissionInfo = requestPath.siteCommissionInfo;
        // Tagged with this fragment and sent with the stored login token in the stoken header;
        // only onSuccess is overridden, so a network failure leaves the figures as they were.
        PostRequest<String> request = OkGo.<String>post(siteCommissionInfo)
                .tag(this)
                .headers("stoken", CacheLoginUtil.getToken()
                );
        request.execute(new BlankCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                // Any exception, such as a malformed body or a null module, is caught and logged,
                // and the previous figures stay on screen.
                try {
                    int code = response.code();
                    String body = response.body();
                    LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                    SiteMommissionBean loginBean = gson.fromJson(body, SiteMommissionBean.class);
                    if (loginBean.isSuccess()) {
                        SiteMommissionBean.ModuleBean moduleBean = loginBean.getModule();
                        exchangePrice.setText(moduleBean.getExChangeCommissionAmount());
                        // Prefixing with an empty string turns the count into a String before it
                        // reaches setText.
                        exchangeNumber.setText("" + moduleBean.getExChangeCount());
                        userPrice.setText(moduleBean.getUserCommissionAmount());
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

    /**
     * 初始化轮播图数据
     */
    private void initData() {
        //设置指示点
        homeTopBanner.setPageIndicator(new int[]{R.drawable.shape_item_index_white_transparency, R.drawable.shape_item_index_white_01});
        //设置点的显示位置（中下）
        homeTopBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        //循环显示本地的图片
        mList = new ArrayList<>();
        // Two local images, so setLoopView turns on both swiping and looping.
        mList.add(R.drawable.home_banner01);
        mList.add(R.drawable.home_banner02);

        setLoopView(mList);
    }

    /**
     * 首页点击事件
     */
    public void homeOnClick() {
        mobileManager.setOnClickListener(this);
        batteryManager.setOnClickListener(this);
        giveoutManager.setOnClickListener(this);
        rentapplyManager.setOnClickListener(this);
        returnManager.setOnClickListener(this);
        repairManager.setOnClickListener(this);
        linear03.setOnClickListener(this);
        linear04.setOnClickListener(this);
        linear05.setOnClickListener(this);
    }

    //刷新轮播图
    public void setLoopView(List<Integer> imgUrls) {
        Log.d("setLoopView", "size:" + imgUrls.size());
        // An empty list leaves the banner unconfigured. With one image, swiping and looping are
        // both off, so the single page stays put; with two, as initData supplies, both are on.
        if (imgUrls.size() > 0) {
            Log.d("setLoopView2", "size:" + imgUrls.size());
            //设置是否允许滑动
            homeTopBanner.setManualPageable(imgUrls.size() != 1);
            //设置是否循环播放
            homeTopBanner.setCanLoop(imgUrls.size() != 1);
            //设置图片加载器
            homeTopBanner.setPages(new CBViewHolderCreator() {
                // The banner asks this creator for holders; each call returns a fresh holder with
                // its own ImageView.
                @Override
                public Object createHolder() {
                    return new LocalImageHolderView();
                }
            }, mList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mobile_manager: {
                //手机管理
                Intent mobileIntent = new Intent(activity, MobileManageActivity.class);
                startActivity(mobileIntent);
            }
            break;
            case R.id.battery_manager: {
                //电池管理
                Intent batteryIntent = new Intent(activity, BatteryManageActivity.class);
                startActivity(batteryIntent);
            }
            break;
            case R.id.giveout_manager: {
                //发出管理
                Intent giveoutIntent = new Intent(activity, GiveOutManageActivity.class);
                startActivity(giveoutIntent);
            }
            break;
            case R.id.rentapply_manager: {
                //租用单管理
                Intent rentApplyIntent = new Intent(activity, RentApplyActivity.class);
                startActivity(rentApplyIntent);
            }
            break;
            case R.id.return_manager: {
                //退回管理
                Intent returnIntent = new Intent(activity, Return2Activity.class);
                startActivity(returnIntent);
            }
            break;
            //累计佣金
            case R.id.linear_03:
            // linear_03 falls through into this case, so both tiles open the same screen.
            case R.id.linear_05:{
                //累计换电
                Intent changeMommissionIntent = new Intent(activity, ChangeMommissionActivity.class);
                startActivity(changeMommissionIntent);
            }
            break;
            //用户使用费
            case R.id.linear_04:{
                Intent userMommissionIntent = new Intent(activity, UserMommissionActivity.class);
                startActivity(userMommissionIntent);
            }
            break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound view field is null, so nothing may touch them until the next
        // onCreateView binds again.
        unbinder.unbind();
    }



    //开始循环滚动
    @Override
    public void onResume() {
        super.onResume();
        // The figures are fetched on every resume, not only on first creation, so they refresh
        // when the user comes back from another screen.
        initUserData();
        // Auto-advances the banner every 4000 ms; onPause stops it, so it does not keep turning
        // while the fragment is hidden.
        homeTopBanner.startTurning(4000);
    }

    //停止滚动
    @Override
    public void onPause() {
        super.onPause();
        homeTopBanner.stopTurning();
    }

    /**
     * Page holder for the banner: createView makes one ImageView per holder, and UpdateUI later
     * fills that same view with the page's drawable.
     */
    private class LocalImageHolderView implements Holder<Integer> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // Kept in a field because UpdateUI, called afterwards for a position, must reach the
            // view made here.
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        /**
         * data is a drawable resource id taken from mList, so it is set directly as an image
         * resource.
         */
        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            //刷新本地图片
            imageView.setImageResource(data);
        }
    }

}
