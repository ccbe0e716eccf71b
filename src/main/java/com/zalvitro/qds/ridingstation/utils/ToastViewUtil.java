/*
 * Shows one-off styled toasts. Each helper creates a new ToastView, sets the text and duration,
 * and applies black text on the toast_radius background. It may also put an error or success icon
 * left of the text before showing the toast. The bottom helpers keep the toast's default position,
 * while the error and correct helpers centre it. Each style has a String overload and an int
 * overload that takes a string resource ID.
 */
package com.zalvitro.qds.ridingstation.utils;

import android.content.Context;

import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.widget.ToastView;

public class ToastViewUtil {
    public static void showMsgBottom(Context context, String msg){
        ToastView toastView = new ToastView(context);
        // The first argument to setToastBackground is the text colour, so messages show as black
        // text on the toast_radius drawable. Short on a fresh ToastView always builds the toast
        // with Toast.makeText, because mToast starts null.
        toastView.Short(msg).setToastBackground(context.getResources().getColor(R.color.black), R.drawable.toast_radius).show();
    }
    public static void showMsgBottom(Context context, int msg){
        ToastView toastView = new ToastView(context);
        toastView.Short(msg).setToastBackground(context.getResources().getColor(R.color.black), R.drawable.toast_radius).show();
    }

    /**
     * Same styling as showMsgBottom, plus the tip_error icon left of the text with 25 px padding.
     * showCenter sets Gravity.CENTER with zero offsets before showing.
     */
    public static void showErrorMsg(Context context, String msg){
        ToastView toastView = new ToastView(context);
        toastView.Short(msg).setToastBackground(
                context.getResources().getColor(R.color.black),R.drawable.toast_radius).setDrawableLeft(R.drawable.tip_error).showCenter();
    }
    public static void showCorrectMsg(Context context, String msg){
        ToastView toastView = new ToastView(context);
        toastView.Short(msg).setToastBackground(
                context.getResources().getColor(R.color.black),R.drawable.toast_radius).setDrawableLeft(R.drawable.tip_true).showCenter();
    }
    /**
     * Long variants differ only in using Toast.LENGTH_LONG instead of LENGTH_SHORT.
     */
    public static void showErrorMsgLong(Context context, String msg){
        ToastView toastView = new ToastView(context);
        toastView.Long(msg).setToastBackground(
                context.getResources().getColor(R.color.black),R.drawable.toast_radius).setDrawableLeft(R.drawable.tip_error).showCenter();
    }
    public static void showCorrectMsgLong(Context context, String msg){
        ToastView toastView = new ToastView(context);
        toastView.Long(msg).setToastBackground(
                context.getResources().getColor(R.color.black),R.drawable.toast_radius).setDrawableLeft(R.drawable.tip_true).showCenter();
    }

    /**
     * Here msg is a string resource ID, which Toast.makeText resolves to text, not a number to
     * print.
     */
    public static void showErrorMsg(Context context, int msg){
        ToastView toastView = new ToastView(context);
        toastView.Short(msg).setToastBackground(
                context.getResources().getColor(R.color.black),R.drawable.toast_radius).setDrawableLeft(R.drawable.tip_error).showCenter();
    }
    public static void showCorrectMsg(Context context, int msg){
        ToastView toastView = new ToastView(context);
        toastView.Short(msg).setToastBackground(
                context.getResources().getColor(R.color.black),R.drawable.toast_radius).setDrawableLeft(R.drawable.tip_true).showCenter();
    }
    public static void showErrorMsgLong(Context context, int msg){
        ToastView toastView = new ToastView(context);
        toastView.Long(msg).setToastBackground(
                context.getResources().getColor(R.color.black),R.drawable.toast_radius).setDrawableLeft(R.drawable.tip_error).showCenter();
    }
    public static void showCorrectMsgLong(Context context, int msg){
        ToastView toastView = new ToastView(context);
        toastView.Long(msg).setToastBackground(
                context.getResources().getColor(R.color.black),R.drawable.toast_radius).setDrawableLeft(R.drawable.tip_true).showCenter();
    }
}
