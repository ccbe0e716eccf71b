/*
 * Assigns each view field of a QRCode2Activity from a view tree, and clears them again in unbind.
 * The one-argument constructor searches the activity's window decor view. Each lookup fails at
 * once when a view with that id is missing or has a different type. unbind may run only once.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.simonlee.xcodescanner.view.AdjustTextureView;
import cn.simonlee.xcodescanner.view.ScannerFrameView;

import com.zalvitro.qds.ridingstation.R;

/**
 * Implementation of the view binding for {@link QRCode2Activity}.
 */
public class QRCode2Activity_ViewBinding implements Unbinder {
  private QRCode2Activity target;

  @UiThread
  public QRCode2Activity_ViewBinding(QRCode2Activity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCode2Activity_ViewBinding(QRCode2Activity target, View source) {
    // Kept only so that unbind can clear the same activity's fields later.
    this.target = target;

    // The quoted field name is used in the error message when the lookup fails.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.qrCodeHeaderBlackPic = Utils.findRequiredViewAsType(source, R.id.qr_code_header_black_pic, "field 'qrCodeHeaderBlackPic'", TextView.class);
    target.qrCodeHeaderBar = Utils.findRequiredViewAsType(source, R.id.qr_code_header_bar, "field 'qrCodeHeaderBar'", RelativeLayout.class);
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.textureview, "field 'mTextureView'", AdjustTextureView.class);
    target.mScannerFrameView = Utils.findRequiredViewAsType(source, R.id.scannerframe, "field 'mScannerFrameView'", ScannerFrameView.class);
    target.mQrCodeFinderView = Utils.findRequiredViewAsType(source, R.id.textview, "field 'mQrCodeFinderView'", TextView.class);
    target.qrCodeIvFlashLight = Utils.findRequiredViewAsType(source, R.id.qr_code_iv_flash_light, "field 'qrCodeIvFlashLight'", ImageView.class);
    target.qrCodeTvFlashLight = Utils.findRequiredViewAsType(source, R.id.qr_code_tv_flash_light, "field 'qrCodeTvFlashLight'", TextView.class);
    target.qrCodeLlFlashLight = Utils.findRequiredViewAsType(source, R.id.qr_code_ll_flash_light, "field 'qrCodeLlFlashLight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCode2Activity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means a failure below cannot leave a half-cleared binding that
    // unbind would accept again.
    this.target = null;

    target.back = null;
    target.qrCodeHeaderBlackPic = null;
    target.qrCodeHeaderBar = null;
    target.mTextureView = null;
    target.mScannerFrameView = null;
    target.mQrCodeFinderView = null;
    target.qrCodeIvFlashLight = null;
    target.qrCodeTvFlashLight = null;
    target.qrCodeLlFlashLight = null;
  }
}
