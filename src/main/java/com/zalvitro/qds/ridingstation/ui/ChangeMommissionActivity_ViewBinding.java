/*
 * Binds the six views of ChangeMommissionActivity to that activity's fields, and releases them
 * again, using ButterKnife's Unbinder. The constructor looks up each id under a source view and
 * casts it into the matching field. unbind clears those same fields and may run only once per
 * binding.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.zalvitro.qds.ridingstation.R;

public class ChangeMommissionActivity_ViewBinding implements Unbinder {
    private ChangeMommissionActivity target;

    @UiThread
    public ChangeMommissionActivity_ViewBinding(ChangeMommissionActivity target) {
        // The one-argument form searches the window's decor view, so it must run after the
        // activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeMommissionActivity_ViewBinding(ChangeMommissionActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view is not
        // of the given class, so a layout that lacks any of these ids fails at bind time.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rigth = Utils.findRequiredViewAsType(source, R.id.rigth, "field 'rigth'", TextView.class);
        target.changeMoney = Utils.findRequiredViewAsType(source, R.id.change_money, "field 'changeMoney'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.reRefresh = Utils.findRequiredViewAsType(source, R.id.re_refresh, "field 'reRefresh'", MaterialRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeMommissionActivity target = this.target;
        // A second call throws here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.centerTitle = null;
        target.rigth = null;
        target.changeMoney = null;
        target.recyclerview = null;
        target.reRefresh = null;
    }
}
