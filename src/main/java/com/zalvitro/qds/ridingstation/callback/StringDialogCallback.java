/*
 * OkGo string callback that shows a modal loading dialog while a request runs. The constructor
 * builds the dialog right away from the given activity and message. onStart binds the
 * cancel-listener wrapper and shows the dialog, and onFinish or onError dismisses it. On error a
 * toast tells a slow connection apart from no connection; with no connection, every OkGo request
 * is cancelled. Subclasses still supply onSuccess.
 */
package com.zalvitro.qds.ridingstation.callback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.utils.DetachableClickListener;
import com.zalvitro.qds.ridingstation.utils.NetworkUtil;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

public abstract class StringDialogCallback extends StringCallback {
    public Activity mActivity;

    /**
     * Uses the default "加载中..." message; the other constructor takes a custom one.
     */
    public StringDialogCallback(Activity activity) {
        mActivity = activity;
        createLoadingDialog(mActivity, "加载中...");
    }

    public StringDialogCallback(Activity activity, String msg) {
        mActivity = activity;
        createLoadingDialog(mActivity, msg);
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        // Done on every request start, before show(), so the wrapped cancel listener is bound to
        // this dialog before it appears.
        mClickListener.clearOnDetach(mDialog);
        mDialog.show();
    }

    @Override
    public void onFinish() {
        // onError also dismisses the dialog; the isShowing guard makes whichever dismiss comes
        // second do nothing.
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Checks the network before picking a message; when there is no connection it cancels
        // every OkGo request, not just this one.
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            ToastViewUtil.showErrorMsg(mContext, "当前网络不顺畅，请稍后再试~");
        } else {
            OkGo.getInstance().cancelAll();
            ToastViewUtil.showErrorMsg(mContext, "您似乎已断开与互联网的连接~");
        }

    }

    /** 显示dialog */
    private Dialog                mDialog;
    /**
     * The activity passed to the constructor, set in createLoadingDialog and used for the error
     * toasts.
     */
    private Context               mContext;
    private DetachableClickListener mClickListener;

    /**
     * Inflates the loading layout, starts the spinner animation on its image, sets the message,
     * then wraps the dialog_view layout in a styled Dialog.
     */
    private void createLoadingDialog(Activity context, String msg) {
        mContext = context;
        View                  view                       = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);// 得到加载view
        LinearLayout          layout                     = view.findViewById(R.id.dialog_view);// 加载布局
        ImageView             spaceshipImage             = view.findViewById(R.id.img);
        TextView              tipTextView                = view.findViewById(R.id.tipTextView);// 提示文字
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.load_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);// 设置加载信息
        mDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        mDialog.setCanceledOnTouchOutside(false);//外部点击不取消
        // Back cancels the dialog, and the cancel listener only dismisses it; the HTTP request
        // itself keeps running.
        mDialog.setCancelable(true);//可以用“返回键”取消
        mClickListener = DetachableClickListener.wrap(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mDialog!= null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        mDialog.setOnCancelListener(mClickListener);
        // Only the inner dialog_view layout becomes the content, not the inflated root;
        // FILL_PARENT is the older name for MATCH_PARENT.
        mDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
    }

}
