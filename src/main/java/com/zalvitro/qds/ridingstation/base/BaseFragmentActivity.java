/*
 * Gives each subclass screen a fixed portrait orientation, the shared context, activity and gson
 * fields, a place in MyApplication's activity list while it lives, and Umeng page and session
 * timing between onResume and onPause.
 */
package com.zalvitro.qds.ridingstation.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.bulong.rudeness.RudenessScreenHelper;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zalvitro.qds.ridingstation.MyApplication;

/**
 * BaseActivity's twin for screens that hold support fragments: the same fields, the same entry
 * to and exit from the application's activity list, the same analytics calls.
 */
public class BaseFragmentActivity extends FragmentActivity {

    public Context        context;
    public Activity       activity;
    public Gson gson;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
        RudenessScreenHelper.resetDensity(this, 750);
        // The application context outlives this screen, so objects that live longer than it can
        // keep context.
        context = getApplicationContext();
        activity = this;
        gson = new Gson();
        //加入到集合中，做管理
        MyApplication.getInstance().addActivity(activity);
    }

    @Override
    protected void onDestroy() {
        // Removal pairs with the add in onCreate, so the list drops a screen once it is destroyed.
        super.onDestroy();
        //从集合中移除
        MyApplication.getInstance().removeActivity(this);
    }


    @Override
    public void onResume() {
        // The page name is the class name without the package prefix, so each subclass is timed as
        // its own page; onPause ends that same name.
        super.onResume();
        //umeng
        MobclickAgent.onPageStart(activity.getLocalClassName());
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        //umeng
        MobclickAgent.onPageEnd(activity.getLocalClassName());
        MobclickAgent.onPause(this);
    }
}
