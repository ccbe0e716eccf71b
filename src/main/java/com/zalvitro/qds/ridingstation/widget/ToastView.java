package com.zalvitro.qds.ridingstation.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Chainable wrapper around one Toast. With the one-argument constructor the toast stays null until
 * Short, Long or Indefinite runs, so every styling or show call must come after one of them.
 */
public class ToastView {
  private Context mContext;

  private Toast mToast;
  private LinearLayout mToastView;
  /**
   * 初始化
   * @param context 上下文
   */
  public ToastView(Context context){
    mContext=context;
  }
  /**
   * Toast 初始化
   * @param context              上下文
   * @param view toast视图
   * @param duration             显示时长
   */
  public ToastView(Context context, View view, int duration){
    // If addView will be used, the view given here must be a LinearLayout, because addView casts
    // it.
    this.mContext=context;
    mToast =new Toast(context);
    mToast.setView(view);
    mToast.setDuration(duration);
  }
  /**
   * 添加View视图
   * @param v  要添加的View
   * @param postion  View添加的位置
   * @return 当前ToastView
   */
  public ToastView addView(View v, int postion){
    // mToastView is set only here. Short, Long and Indefinite check its child count to decide
    // whether to build a fresh toast.
    mToastView=(LinearLayout) mToast.getView();
    mToastView.addView(v,postion);
    return this;
  }
  /**
   * 设置Toast的前景色和背景颜色
   * @param messageColor 前景色
   * @param backgroundColor  背景颜色
   * @return 当前ToastView
   */
  public ToastView setToastColor(int messageColor, int backgroundColor){
    //先获取mToast的view
    View view=mToast.getView();
    if(view!=null){
      view.setBackgroundColor(Color.TRANSPARENT);//背景色透明
      //view不为空就获取view的message，就可以设置背景色和前景色
      TextView message=view.findViewById(android.R.id.message);//android.R.id.message
      message.setBackgroundColor(backgroundColor);
      message.setTextColor(messageColor);
    }
    return this;
  }
  /**
   * 设置Toast的前景色和背景图片
   * @param messageColor 前景色
   * @param background  背景资源ID
   * @return 当前ToastView
   */
  @TargetApi(21)
  public ToastView setToastBackground(int messageColor, int background){
    View view=mToast.getView();
    // getView can return null. The styling is then skipped and the toast shows plainly.
    if(view!=null){
      view.setBackgroundColor(Color.TRANSPARENT);//背景色透明
      //view不为空就获取view的message，就可以设置背景色和前景色
      TextView message=view.findViewById(android.R.id.message);//android.R.id.message
      message.setBackgroundResource(background);
      message.setTextColor(messageColor);
      // Padding and margins are raw pixels. setTextSize uses sp, so 14 scales with the user's font
      // setting.
      message.setPadding(70,25,70,25);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.setMargins(15,15,15,15);
      message.setLayoutParams(params);
      message.setGravity(Gravity.CENTER);
      message.setTextSize(14);
      // setElevation exists only from API 21, hence the @TargetApi(21) mark on this method.
      message.setElevation(9);
    }
    return this;
  }
  /**
   * 在文本左边设置图片
   * @param drawableId 图片Id
   * @return 当前ToastView
   */
  public ToastView setDrawableLeft(int drawableId){
    //先获取mToast的view
    View view=mToast.getView();
    if(view!=null){
      view.setBackgroundColor(Color.TRANSPARENT);//背景色透明
      //view不为空就获取view的message，就可以添加图片
      TextView message=view.findViewById(android.R.id.message);
      Drawable drawableLeft=mContext.getResources().getDrawable(drawableId);
      // The icon keeps its intrinsic size and sits 25 px from the text.
      message.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
      message.setCompoundDrawablePadding(25);
    }
    return this;
  }
  /**
   * Toast初始化或不显示超过指定时间的Toast提示，显示一段短暂的文本通知
   * @param text  提示信息，为字符串
   * @return 当前ToastView
   */
  public ToastView Short(CharSequence text){
    // Build a fresh toast when none exists, its view has no message text to set (a custom view
    // from the constructor), or addView left more than one child, so extra views do not carry
    // over. mToastView is cleared so later calls reuse the new toast.
    if(mToast==null||(mToast.getView()!=null&&mToast.getView().findViewById(android.R.id.message)==null)||(mToastView!=null&&mToastView.getChildCount()>1)){
      //Toast是空或者(Toast不为空并且Toast的子View数量大于1）
      //使Toast不为空，并且Toast的View数量为1个或者1个以下
      mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
      mToastView=null;
    }else{
      // Otherwise the existing toast is reused. Text and duration are replaced, while gravity and
      // styling already applied stay.
      mToast.setText(text);
      mToast.setDuration(Toast.LENGTH_SHORT);
    }
    return this;
  }
  /**
   * Toast初始化或不显示超过指定时间的Toast提示，显示一段短暂的文本通知
   * @param resId  提示信息，为字符串资源ID
   * @return 当前ToastView
   */
  public ToastView Short(int resId){
    if(mToast==null||(mToast.getView()!=null&&mToast.getView().findViewById(android.R.id.message)==null)||(mToastView!=null&&mToastView.getChildCount()>1)){
      //Toast是空或者(Toast不为空并且Toast的子View数量大于1）
      //使Toast不为空，并且Toast的View数量为1个或者1个以下
      mToast = Toast.makeText(mContext, resId, Toast.LENGTH_SHORT);
      mToastView=null;
    }else{
      mToast.setText(resId);
      mToast.setDuration(Toast.LENGTH_SHORT);
    }
    return this;
  }
  /**
   * Toast初始化或不显示超过指定时间的Toast提示，显示一段相对较长的文本通知
   * @param text  提示信息，为字符串
   * @return 当前ToastView
   */
  public ToastView Long(CharSequence text){
    if(mToast==null||(mToast.getView()!=null&&mToast.getView().findViewById(android.R.id.message)==null)||(mToastView!=null&&mToastView.getChildCount()>1)){
      //Toast是空或者(Toast不为空并且Toast的子View数量大于1）
      //使Toast不为空，并且Toast的View数量为1个或者1个以下
      mToast = Toast.makeText(mContext, text, Toast.LENGTH_LONG);
      mToastView=null;
    }else{
      mToast.setText(text);
      mToast.setDuration(Toast.LENGTH_LONG);
    }
    return this;
  }
  /**
   * Toast初始化或不显示超过指定时间的Toast提示，显示一段相对较长的文本通知
   * @param resId  提示信息，为字符串资源ID
   * @return 当前ToastView
   */
  public ToastView Long(int resId){
    if(mToast==null||(mToast.getView()!=null&&mToast.getView().findViewById(android.R.id.message)==null)||(mToastView!=null&&mToastView.getChildCount()>1)){
      //Toast是空或者(Toast不为空并且Toast的子View数量大于1）
      //使Toast不为空，并且Toast的View数量为1个或者1个以下
      mToast = Toast.makeText(mContext, resId, Toast.LENGTH_LONG);
      mToastView=null;
    }else{
      mToast.setText(resId);
      mToast.setDuration(Toast.LENGTH_LONG);
    }
    return this;
  }
  /**
   * Toast初始化或不显示超过指定时间的Toast提示，显示时长可通过参数duration设置
   * @param text     提示信息，为字符串
   * @param duration 显示时长，{@link Toast#LENGTH_SHORT}或者{@link Toast#LENGTH_LONG}
   * @return 当前ToastView
   */
  public ToastView Indefinite(CharSequence text, int duration){
    if(mToast==null||(mToast.getView()!=null&&mToast.getView().findViewById(android.R.id.message)==null)||(mToastView!=null&&mToastView.getChildCount()>1)){
      //Toast是空或者(Toast不为空并且Toast的子View数量大于1）
      //使Toast不为空，并且Toast的View数量为1个或者1个以下
      mToast = Toast.makeText(mContext, text, duration);
      mToastView=null;
    }else{
      mToast.setText(text);
      mToast.setDuration(duration);
    }
    return this;
  }
  /**
   * Toast初始化或不显示超过指定时间的Toast提示，显示时长可通过参数duration设置
   * @param resId    提示信息，为字符串资源ID
   * @param duration 显示时长，SHORT:{@link Toast#LENGTH_SHORT}或者 LONG:{@link Toast#LENGTH_LONG}
   * @return 当前ToastView
   */
  public ToastView Indefinite(int resId, int duration){
    if(mToast==null||(mToast.getView()!=null&&mToast.getView().findViewById(android.R.id.message)==null)||(mToastView!=null&&mToastView.getChildCount()>1)){
      //Toast是空或者(Toast不为空并且Toast的子View数量大于1）
      //使Toast不为空，并且Toast的View数量为1个或者1个以下
      mToast = Toast.makeText(mContext, resId, duration);
      mToastView=null;
    }else{
      mToast.setText(resId);
      mToast.setDuration(duration);
    }
    return this;
  }
  /**
   * 没有初始化会发生空指针异常,该方法用于显示Toast提示
   */
  public ToastView show() {
    mToast.show();
    return this;
  }
  /**
   * 没有初始化会发生空指针异常，Toast在屏幕中间显示提示
   */
  public ToastView showCenter() {
    // The gravity stays on this toast, so a later show() also appears centred.
    mToast.setGravity(Gravity.CENTER,0,0);
    mToast.show();
    return this;
  }
  /**
   * 如果未初始化，调用setToastColor(int messageColor, int backgroundColor) 会抛出空指针异常
   * @return mToast Toast视图
   */
  public Toast getToast() {
    // This is null on a one-argument ToastView until Short, Long or Indefinite has run.
    return mToast;
  }
}
