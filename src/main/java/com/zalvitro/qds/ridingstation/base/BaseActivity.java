/*
 * Base class for the app's activities. onCreate locks the screen to portrait, rescales density to
 * a 750-unit design width, and fills public fields for subclasses: the application context, the
 * activity itself and a Gson instance. It also registers the activity with the application's
 * activity collection, which onDestroy leaves again. onResume and onPause bracket page and session
 * timing with the analytics agent, using the local class name as the page name so each start has a
 * matching end.
 */
package com.zalvitro.qds.ridingstation.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bulong.rudeness.RudenessScreenHelper;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zalvitro.qds.ridingstation.MyApplication;

public class BaseActivity extends Activity {

    /**
     * Holds the application context, not the activity, so code that needs an Activity (dialogs,
     * themed inflation) should use the activity field.
     */
    public Context        context;
    public Activity       activity;
    public Gson gson;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
        // Rescales density so layouts drawn for a 750-unit-wide design fill the screen; a subclass
        // must call super.onCreate before inflating its views for this to apply to them.
        RudenessScreenHelper.resetDensity(this, 750);
        context = getApplicationContext();
        activity = this;
        gson = new Gson();
        //加入到集合中，做管理
        MyApplication.getInstance().addActivity(activity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //从集合中移除
        MyApplication.getInstance().removeActivity(this);
    }


    @Override
    public void onResume() {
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
