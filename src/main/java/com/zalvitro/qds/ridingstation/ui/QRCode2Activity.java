/*
 * Shows a camera preview, decodes barcodes from it, and acts on the first accepted result
 * according to the integer extra under TYPE. Types 1 and 2 hand the text back to the caller, type
 * 5 posts it to the server as a cabinet number, and type 6 parses it as JSON and opens a
 * return-details screen. onCreate binds views, sets the prompt, installs the texture and camera
 * listeners, then asks for camera permission or opens the camera. The decoder is built on the
 * first successful camera open. The isFrist gate is shared by the decode listener, the error
 * popups and the request callbacks.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.simonlee.xcodescanner.core.CameraScanner;
import cn.simonlee.xcodescanner.core.GraphicDecoder;
import cn.simonlee.xcodescanner.core.OldCameraScanner;
import cn.simonlee.xcodescanner.core.ZBarDecoder;
import cn.simonlee.xcodescanner.view.AdjustTextureView;
import cn.simonlee.xcodescanner.view.ScannerFrameView;

import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.base.BaseActivity;
import com.zalvitro.qds.ridingstation.bean.CodeMobileBean;
import com.zalvitro.qds.ridingstation.bean.LoginBean;
import com.zalvitro.qds.ridingstation.bean.QrCodeBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.BlankCallBack;
import com.zalvitro.qds.ridingstation.callback.StringDialogCallback;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.StringUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

import java.io.IOException;

/**
 * Also the click listener of the flash row, which is registered in onCreate.
 */
public class QRCode2Activity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.qr_code_header_black_pic)
    TextView qrCodeHeaderBlackPic;
    @BindView(R.id.qr_code_header_bar)
    RelativeLayout qrCodeHeaderBar;
    @BindView(R.id.textureview)
    AdjustTextureView mTextureView;
    @BindView(R.id.scannerframe)
    ScannerFrameView mScannerFrameView;
    @BindView(R.id.textview)
    TextView mQrCodeFinderView;
    @BindView(R.id.qr_code_iv_flash_light)
    ImageView qrCodeIvFlashLight;
    @BindView(R.id.qr_code_tv_flash_light)
    TextView qrCodeTvFlashLight;
    @BindView(R.id.qr_code_ll_flash_light)
    LinearLayout qrCodeLlFlashLight;

    /**
     * Gate for decode results: decodeComplete ignores everything while this is false. It goes
     * false on the first non-empty result. It becomes true again only when an error popup is
     * confirmed, a battery code fails its form check, a cabinet code fails the local check in
     * bindingCabint, or the binding answer cannot be read.
     */
    private boolean isFrist = true;//共后台多次震动声音，改成识别成功后变false
    /**
     * Each popup is built again every time it is shown, and the field is overwritten, so its sure
     * button dismisses the newest one.
     */
    private PopupWindow error02Pop, errorPop;
    /**
     * Used for both the left and right channel of the beep.
     */
    private static final float BEEP_VOLUME = 0.50f;
    /**
     * Milliseconds, passed to Vibrator.vibrate.
     */
    private static final long VIBRATE_DURATION = 200L;
    private MediaPlayer mediaPlayer;
    /**
     * onResume sets this to true every time, whatever the ringer mode is.
     */
    private boolean vibrate;
    /**
     * onResume sets this to true only when the ringer mode is normal; playBeepSoundAndVibrate
     * checks it before each beep.
     */
    private boolean playBeep;


    /**
     * Created once, on the first successful camera open; later reopenings reuse it together with
     * its listener.
     */
    protected GraphicDecoder mGraphicDecoder;
    private CameraScanner mCameraScanner;

    /**
     * Key of the int extra that picks the prompt text and the handling of results. When it is
     * missing, the value is -1 and no case matches, so the first result only beeps and then closes
     * the gate.
     */
    public static final String TYPE = "scanType";
    private int scanType;
    /**
     * Key of the extra that carries the scanned text back to the caller for types 1 and 2.
     */
    public static final String RESULT_CODE = "RESULT_CODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode2);
        // Views must be bound before initView and initData use them.
        ButterKnife.bind(this);
        qrCodeLlFlashLight.setOnClickListener(this);
        initView();
        initData();
        // From Android M, camera access is a runtime permission. Below that it was granted at
        // install, so the camera is opened directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initPermission();
        } else {
            onRestart();
        }
    }

    private void initView() {
        // -1 when the extra is absent, which leaves the prompt text unchanged.
        scanType = getIntent().getIntExtra(TYPE, -1);
        switch (scanType) {
            case 1:
                mQrCodeFinderView.setText("请扫描机车架号");
                break;
            case 2:
                mQrCodeFinderView.setText("请扫描电池码");
                break;
            case 5:
                mQrCodeFinderView.setText("请扫描机柜编号");
                break;
            case 6:
                mQrCodeFinderView.setText("请扫描用户二维码");
                break;
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        // Opens the camera once the preview surface exists. mCameraScanner is assigned just below,
        // and this callback only fires after the view has been laid out, which is after onCreate
        // returns.
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                mCameraScanner.setSurfaceTexture(surface);
                // The preview size follows the texture's current pixel size.
                mCameraScanner.setPreviewSize(width, height);
                mCameraScanner.openCamera(getApplicationContext());
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });
        // A shared instance, so onDestroy's detach frees the camera for other screens.
        mCameraScanner = OldCameraScanner.getInstance();//低版本的Android设备建议使用OldCameraScanner
        mCameraScanner.setCameraListener(new CameraScanner.CameraListener() {
            @Override
            public void openCameraSuccess(int frameWidth, int frameHeight, int frameDegree) {
                // Fits the texture's transform to the camera frame size and rotation.
                mTextureView.setImageFrameMatrix(frameWidth, frameHeight, frameDegree);
                // Only the first open builds the decoder; each open still sets the frame rect and
                // the decoder below.
                if (mGraphicDecoder == null) {
                    mGraphicDecoder = new ZBarDecoder();//解码库目前有ZXingDecoder和ZBarDecoder可以切换试试效果，注意在build.gradle中引和so库
                    mGraphicDecoder.setDecodeListener(new GraphicDecoder.DecodeListener() {
                        @Override
                        public void decodeComplete(String resultString, int type, int quality, int requestCode) {
                            if (StringUtils.isEmpty(resultString) || !isFrist) {
                                return;
                            }
                            // This is cleared before any branch runs, so frames decoded while a
                            // popup or request is pending are dropped. A refused code shows its
                            // error and sets it true again, so scanning goes on.
                            isFrist = false;
                            // The beep comes before the type check, so a refused code also beeps
                            // and vibrates.
                            playBeepSoundAndVibrate();
                            Log.e("Mipca", "ssss======" + resultString);
                            switch (scanType) {
                                case 1:
                                    // Type 1 accepts any non-empty text with no form check.
                                    Intent intent2 = new Intent(activity, AddBatteryActivity.class);
                                    intent2.putExtra(RESULT_CODE, resultString);
                                    // The caller gets RESULT_OK with the text under RESULT_CODE.
                                    setResult(RESULT_OK, intent2);
                                    finish();
                                    break;
                                case 2:
                                    // Type 2 accepts two shapes: text starting with "B:" that also
                                    // contains " G:", or text starting with "B:QDSBA". The whole
                                    // scanned text is returned unchanged; any other is refused.
                                    if (resultString.startsWith("B:") && resultString.contains(" G:")) {//B电池 G GPRS序列
                                        Intent intent3 = new Intent(activity, AddBatteryActivity.class);
                                        intent3.putExtra(RESULT_CODE, resultString);
                                        setResult(RESULT_OK, intent3);
                                        finish();
                                    } else if (resultString.startsWith("B:QDSBA")) {// 牵无限电池码
                                        Intent intent3 = new Intent(activity, AddBatteryActivity.class);
                                        intent3.putExtra(RESULT_CODE, resultString);
                                        setResult(RESULT_OK, intent3);
                                        finish();
                                    } else {
                                        ToastViewUtil.showErrorMsgLong(activity, "电池码不合法~");
                                        isFrist = true;
                                    }
                                    break;
                                case 5:
                                    //机柜扫码
                                    bindingCabint(resultString);
                                    break;
                                case 6:
                                    //扫用户二维码
                                    if (resultString.contains("mobile") && resultString.contains("userProductOrderId") && resultString.contains("routeKey")) {
                                        QrCodeBean qrCodeBean = null;
                                        try {
                                            // A parse error is caught and leaves qrCodeBean null,
                                            // which also leads to the popup.
                                            qrCodeBean = gson.fromJson(resultString, QrCodeBean.class);
                                        } catch (JsonSyntaxException e) {
                                            e.printStackTrace();
                                        }
                                        // mobile and routeKey must be non-empty.
                                        // userProductOrderId is passed on without a check and may
                                        // be null.
                                        if (qrCodeBean != null && StringUtils.isNotEmpty(qrCodeBean.getMobile()) && StringUtils.isNotEmpty(qrCodeBean.getRouteKey())) {
                                            Intent intent = new Intent(activity, ReturnDetail2Activity.class);
                                            intent.putExtra("mobile", qrCodeBean.getMobile());
                                            intent.putExtra("userProductOrderId", qrCodeBean.getUserProductOrderId());
                                            intent.putExtra("routeKey", qrCodeBean.getRouteKey());
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            // The popup's sure button reopens the gate, so
                                            // scanning resumes only after the user confirms.
                                            initError02Pop();
                                        }
                                    } else {
                                        initError02Pop();
                                    }
                                    break;
                            }
                        }
                    });
                }
                // The decode area is the scanner frame view's bounds in its parent's coordinates,
                // read again on each open.
                mCameraScanner.setFrameRect(mScannerFrameView.getLeft(), mScannerFrameView.getTop(), mScannerFrameView.getRight(), mScannerFrameView.getBottom());
                mCameraScanner.setGraphicDecoder(mGraphicDecoder);
            }

            @Override
            public void openCameraError() {

            }

            @Override
            public void noCameraPermission() {

            }

            @Override
            public void cameraDisconnected() {

            }
        });
    }

    /**
     * 验证用户二维码是否合法
     *
     * @param resultString
     */
    private void initRentMobileData(final String resultString) {
        // Posts the scanned code with the login token. A success answer opens ReturnDetailActivity
        // with returnType 2, and any other answer shows errorPop. An exception is only logged, and
        // the gate stays as it was.
        String url = new RequestPath().codeLegal;
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", CacheLoginUtil.getToken())
                .params("code", resultString)
                .execute(new BlankCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                            CodeMobileBean loginBean = gson.fromJson(body, CodeMobileBean.class);
                            if (loginBean.isSuccess()) {
                                Intent intent = new Intent(activity, ReturnDetailActivity.class);
                                intent.putExtra("codeNo", resultString);
                                intent.putExtra("returnType", 2);
                                startActivity(intent);
                                finish();
                            } else {
                                initErrorPop();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("exception", e.getMessage());
                        }
                    }
                });
    }

    /**
     * 提交用户绑定机柜
     *
     * @param cabintCode
     */

    private void bindingCabint(final String cabintCode) {
        // Local check before any request: "08" then 14 more digits. When it fails, the
        // gate is reopened so the user can scan again.
        if (cabintCode.startsWith("08") && cabintCode.length() == 16 && StringUtils.allNumber(cabintCode)) {
            // Example: "0812345678901234" passes, being 16 digits that start with "08". "081234"
            // fails on length, and "1812345678901234" fails on the prefix.
            String url = new RequestPath().boundCabinet;
            OkGo.<String>post(url)
                    .tag(this)
                    .headers("stoken", CacheLoginUtil.getToken())
                    .params("cabinetBoxNo", cabintCode)
                    .execute(new StringDialogCallback(activity) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                int code = response.code();
                                String body = response.body();
                                LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                                LoginBean loginBean = gson.fromJson(body, LoginBean.class);
                                // Either way the activity closes and a toast reports the server result, so
                                // the gate is not reset here; only an unreadable answer reopens it.
                                if (loginBean.isSuccess()) {
                                    // The screen is closed first; the toast still shows because it
                                    // is built from the activity context.
                                    finish();
                                    ToastViewUtil.showCorrectMsg(activity, "绑定成功~");
                                } else {
                                    finish();
                                    ToastViewUtil.showErrorMsg(activity, loginBean.getErrorMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.e("exception", e.getMessage());
                                ToastViewUtil.showErrorMsg(activity, "服务器问题，请稍后再试~");
                                isFrist = true;
                            }
                        }
                    });
        } else {
            ToastViewUtil.showErrorMsgLong(activity, "机柜编号不合法~");
            isFrist = true;
        }
    }

    /**
     * Builds a full-screen, transparent popup from layout_qrcode_error and shows it anchored to
     * the window. Only its sure button reopens the gate.
     */
    private void initErrorPop() {
        View popupView = LayoutInflater.from(activity).inflate(R.layout.layout_qrcode_error, null);
        errorPop = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        errorPop.setContentView(popupView);
        errorPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        errorPop.setOutsideTouchable(true);
        errorPop.setClippingEnabled(true);
        RelativeLayout relativeLayoutback = popupView.findViewById(R.id.relative_background);
        RelativeLayout relativeLayout1 = popupView.findViewById(R.id.relative_01);
        // An empty listener makes the background and inner layout clickable, so taps on them are
        // consumed and do nothing.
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

        TextView sure = popupView.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isFrist = true;
                errorPop.dismiss();
            }
        });
        // With MATCH_PARENT size, bottom gravity still covers the whole window.
        errorPop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same structure as initErrorPop, with layout_return_qrcode_error and an ImageView as the sure
     * button. Type 6 uses it for codes it cannot accept.
     */
    private void initError02Pop() {
        View popupView = LayoutInflater.from(activity).inflate(R.layout.layout_return_qrcode_error, null);
        error02Pop = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        error02Pop.setContentView(popupView);
        error02Pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        error02Pop.setOutsideTouchable(true);
        error02Pop.setClippingEnabled(true);
        RelativeLayout relativeLayoutback = popupView.findViewById(R.id.relative_background);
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

        ImageView sure = popupView.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                error02Pop.dismiss();
                isFrist = true;
            }
        });
        error02Pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onResume() {
        super.onResume();
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Silent and vibrate ringer modes both turn the beep off, but vibration stays on.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // Called on every resume; it does nothing once a player exists or while the beep is off.
        initBeepSound();
        vibrate = true;
    }

    private void initBeepSound() {
        // The player is created once and reused, and released in onDestroy. If the first resume
        // happens in silent mode, it is built on a later resume in normal mode. On IOException it
        // is released and stays null, and playBeepSoundAndVibrate then skips the sound.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);
            // Opens the bundled beep sound as a file descriptor with an offset and length inside
            // the package.
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                // The descriptor can be closed once setDataSource returns, because the player
                // keeps its own reference.
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    /**
     * Rewinds after each playback so the next start plays the beep from the beginning.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            // Plays the player prepared in initBeepSound.
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    private void initPermission() {
        // The request code 1 must match the case in onRequestPermissionsResult.
        int checkCallPhonePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            // Permission is already held, so the camera opens now if the texture is ready.
            onRestart();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // The try also covers an empty grantResults, which happens when the request is
                // interrupted.
                try {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        onRestart();
                    } else {
                        // The camera stays closed; the user must leave and return or restart the
                        // screen.
                        ToastViewUtil.showErrorMsg(activity, R.string.no_camera_text);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCameraScanner != null) {
            // The decoder is unhooked before detach, so no result arrives while the camera is
            // released.
            mCameraScanner.setGraphicDecoder(null);
            mCameraScanner.detach();//释放相机防止其它页面无法使用相机
        }
        if (mGraphicDecoder != null) {
            // The listener is cleared first, so a decode still running cannot call back into a
            // destroyed activity.
            mGraphicDecoder.setDecodeListener(null);
            mGraphicDecoder.detach();//释放扫码资源
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        if (mCameraScanner != null) {
            // The camera is released on every pause and reopened by onRestart or by the texture
            // listener.
            mCameraScanner.closeCamera();
        }
        super.onPause();
    }

    /**
     * 纹理可用时打开相机
     */
    @Override
    public void onRestart() {
        // Only acts when the texture already exists; otherwise onSurfaceTextureAvailable does the
        // same three steps later.
        if (mTextureView.isAvailable() && mCameraScanner != null) {
            mCameraScanner.setSurfaceTexture(mTextureView.getSurfaceTexture());
            mCameraScanner.setPreviewSize(mTextureView.getWidth(), mTextureView.getHeight());
            mCameraScanner.openCamera(getApplicationContext());
        }
        super.onRestart();
    }

    @Override
    public void onClick(View v) {
        // The row's selected state records whether the flash is on. Each tap flips that state, the
        // text, the icon and the flash together.
        if (v.getId() == R.id.qr_code_ll_flash_light) {
            if (v.isSelected()) {
                qrCodeTvFlashLight.setText(R.string.flash_open);
                v.setSelected(false);
                qrCodeIvFlashLight.setBackgroundResource(R.drawable.code_flashlight_normal);
                if (mCameraScanner != null)
                    mCameraScanner.closeFlash();//关闪光灯
            } else {
                qrCodeTvFlashLight.setText(R.string.flash_close);
                v.setSelected(true);
                qrCodeIvFlashLight.setBackgroundResource(R.drawable.code_flashlight_selected);
                if (mCameraScanner != null)
                    mCameraScanner.openFlash();//开闪光灯
            }
        }
    }

}
