/*
 * Collects a person's name, ID number, shop name, detailed address and a shop photo, then
 * registers a site together with the device's current location. Location permission gates an AMap
 * client that reports a fix every 2000 ms, and each good fix rebinds the create button to submit
 * with that fix. Four text watchers keep one emptiness flag per field, and those flags only switch
 * the button's image. A tap on the photo view runs a chain of camera and storage permission
 * requests, then starts capture; the photo is compressed and uploaded, and the server's file name
 * is kept for the final request. After registration succeeds, a site-info query opens MainActivity
 * when the site state is 1 or 3.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalvitro.qds.ridingstation.MainActivity;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.base.BaseActivity;
import com.zalvitro.qds.ridingstation.bean.ImageUrlBean;
import com.zalvitro.qds.ridingstation.bean.LoginBean;
import com.zalvitro.qds.ridingstation.bean.StationBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.BlankCallBack;
import com.zalvitro.qds.ridingstation.callback.StringDialogCallback;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.utils.IntentActivity;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.StringUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

import id.zelory.compressor.Compressor;

import java.io.File;

public class CreateStationActivity extends BaseActivity {


    /**
     * Permission request code for location. It shares the value 100 with
     * CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE, but the two arrive through different callbacks
     * (onRequestPermissionsResult and onActivityResult), so they are never compared with each
     * other.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rigth)
    TextView rigth;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.id_card)
    EditText idCard;
    @BindView(R.id.station_name)
    EditText stationName;
    @BindView(R.id.station_address)
    TextView stationAddress;
    @BindView(R.id.station_detail_address)
    EditText stationDetailAddress;
    @BindView(R.id.take_photo)
    ImageView takePhoto;
    @BindView(R.id.create_station)
    ImageView createStation;


    /**
     * takePicture sets this before it launches the camera, and onActivityResult reads it later to
     * find the written photo.
     */
    private File cameraFile;
    /**
     * Set to true once location permission is held or not needed, and set to false when the user
     * denies it.
     */
    private boolean isCanLocation = false;
    /**
     * All four flags start true, so the create button first shows its normal image until every
     * field holds non-blank text.
     */
    private boolean isEmptyUserName = true;
    private boolean isEmptyIdCard = true;
    private boolean isEmptyShopName = true;
    private boolean isEmptyAddress = true;
    private String takephotoStr;
    /**
     * Holds the file name returned by the upload. It stays empty until an upload succeeds, and
     * createStation refuses to submit while it is empty.
     */
    private String imageName="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set and bound before initOperate and initLocation, because both
        // of them touch the bound views right away.
        setContentView(R.layout.activity_create_station);
        ButterKnife.bind(this);
        initOperate();
        initLocation();
    }

    private void initLocation() {
        // Below Android M, permissions are granted at install time, so the location client starts
        // without any runtime request.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            showLocation();
        } else {
            isCanLocation = true;
            getLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes each permission result by request code: 100 is location, 1 is camera and 3 is
        // storage. Codes 1 and 3 come from showDialog or from the camera branch below.
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // grantResults can be empty when the request is interrupted. Only the first entry
                // is checked, which for the location request is coarse location.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isCanLocation = true;
                    getLocation();
                } else {
                    isCanLocation = false;
                    ToastViewUtil.showErrorMsgLong(activity, activity.getString(R.string.location_permission));
                }
                break;
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Camera access alone is not enough. Storage is still checked, and if it is
                    // missing a request with code 3 continues the chain before takePicture runs.
                    int checkCallWritePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (checkCallWritePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                3);
                    } else {
                        takePicture();
                    }
                } else {
                    ToastViewUtil.showErrorMsg(activity, activity.getString(R.string.camera_permission));
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePicture();
                } else {
                    ToastViewUtil.showErrorMsg(activity, activity.getString(R.string.storage_permission));
                }
                break;
            default:
                break;
        }
    }

    public void showLocation() {
        // If either location permission is missing, both are requested together.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, BAIDU_READ_PHONE_STATE);
        } else {
            getLocation();
            isCanLocation = true;
        }
    }

    public AMapLocationClient mLocationClient = null;
    /**
     * Runs on every fix. A fix with error code 0 replaces the create button's listener with one
     * that captures this fix, so a tap always submits the most recent good location. Until the
     * first good fix arrives, the listener from initOperate passes null, and createStation then
     * shows the location message instead of sending anything.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(final AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    createStation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            createStation(amapLocation);
                        }
                    });
                    // The address text joins province, city, district and street with no separator
                    // between them. createStation later sends this text as the "address"
                    // parameter.
                    stationAddress.setText(amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet());
                    LogUtils.d("amapLocation", amapLocation.getProvince() + "  " + amapLocation.getCity() + "  " + amapLocation.getStreet() + "  "
                            + amapLocation.getDistrict() + "  " + amapLocation.getAddress());
                    LogUtils.d("amapLocation", amapLocation.getLatitude() + "*****************"
                            + amapLocation.getLongitude());
                } else {
                    LogUtils.d("amapLocation", amapLocation.getErrorCode() + "---" + amapLocation.getErrorInfo());
                }
            }
        }
    };


    private void getLocation() {
        // This placeholder stays in the address view until the first good fix overwrites it. A
        // submission needs a non-null fix, and any such fix has already replaced this text.
        stationAddress.setText("正在获取你的位置信息...");
        // Builds a new client on each call, and it keeps reporting fixes at the interval set below
        // until onPause or onDestroy stops it.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }


    private AMapLocationClientOption mLocationOption;

    /**
     * The client is null when location permission was never granted, so the null check prevents a
     * crash here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops updates while the activity is hidden. onResume restarts them on the same client.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mLocationClient) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen and opens LoginActivity instead of returning to the previous
        // screen. The back arrow routes here as well.
        finish();
        Intent intent = new Intent(activity, LoginActivity.class);
        startActivity(intent);
    }

    private void initOperate() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        centerTitle.setText("店铺信息");
        // Default listener before any fix arrives: it passes a null location, so a tap only
        // produces the location-permission message.
        createStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createStation(null);
            }
        });

        // This watcher and the three below follow one pattern: after each edit, read the trimmed
        // text, set the matching flag, then refresh the button image.
        userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String userNameStr = userName.getText().toString().trim();
                if (StringUtils.isEmpty(userNameStr)) {

                    isEmptyUserName = true;
                } else {
                    isEmptyUserName = false;
                }
                setCreateImageView();
            }
        });
        idCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String idCardStr = idCard.getText().toString().trim();
                if (StringUtils.isEmpty(idCardStr)) {

                    isEmptyIdCard = true;
                } else {
                    isEmptyIdCard = false;
                }
                setCreateImageView();
            }
        });
        stationName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String stationNameStr = stationName.getText().toString().trim();
                if (StringUtils.isEmpty(stationNameStr)) {

                    isEmptyShopName = true;
                } else {
                    isEmptyShopName = false;
                }
                setCreateImageView();
            }
        });
        stationDetailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String addressStr = stationDetailAddress.getText().toString().trim();
                if (StringUtils.isEmpty(addressStr)) {

                    isEmptyAddress = true;
                } else {
                    isEmptyAddress = false;
                }
                setCreateImageView();
            }
        });
        // The photo view starts the permission chain rather than the camera directly.
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });

    }

    private void showDialog() {

        // Checks camera permission first, then storage, and requests the first one missing with
        // code 1 or 3. takePicture runs here only when both are already held; otherwise
        // onRequestPermissionsResult resumes the chain.
        int checkCallPhonePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CAMERA},
                    1);
        } else {
            int checkCallWritePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkCallWritePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        3);
            } else {
                takePicture();
            }
        }


    }

    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private static final int PICK_IMAGE_ACTIVITY_REQUEST_CODE = 200;

    public void takePicture() {
        // The photo goes to the root of external storage, in a file named by the current time in
        // milliseconds with a .jpg suffix.
        cameraFile = new File(Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".jpg");
        LogUtils.d("lmq*", cameraFile.getAbsolutePath() + "---------------------------");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            Uri photoURI = Uri.fromFile(cameraFile);
            LogUtils.d("lmq*", photoURI + "---------------------------");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        } else {
            Uri photoURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", cameraFile);
            LogUtils.d("lmq*", photoURI + "---------------------------");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. A cancelled capture leaves the previous photo and imageName
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE:
                    try {
                        // If the camera app wrote no file, nothing happens and no message is
                        // shown.
                        if (cameraFile.exists()) {
                            try {
                                // Compressor writes a smaller copy of the photo. The copy's path
                                // is shown in the photo view and passed on for upload, and any
                                // failure here shows the retake message.
                                takephotoStr = new Compressor(this).compressToFile(cameraFile).getAbsolutePath();
                                takePhoto.setImageURI(Uri.parse(takephotoStr));
                                iniImageUrl(takephotoStr, 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastViewUtil.showErrorMsg(activity, "照片处理失败，请重新拍摄~");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastViewUtil.showErrorMsg(activity, "照片处理失败，请重新拍摄~");
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts the file as the multipart part "file". On success the module's file name goes into
     * imageName. A failure response shows the server's error message, and a parse error is only
     * logged, which leaves imageName as it was.
     */
    private void iniImageUrl(final String filePath, int type) {
        String url = new RequestPath().fileUpload;
        LogUtils.d("lmq", url);
        File file = new File(filePath);
        LogUtils.d("lmq", filePath);
        OkGo.<String>post(url)
                .tag(this)
                .params("file", file)
                .execute(new StringDialogCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                            ImageUrlBean imageUrlBean = gson.fromJson(body, ImageUrlBean.class);
                            if (imageUrlBean.isSuccess()) {
                                ImageUrlBean.ModuleBean moduleBean = imageUrlBean.getModule();
                                imageName = moduleBean.getFileName();
                                LogUtils.d("lmq3", imageName + "--------------------");
                            } else {
                                ToastViewUtil.showErrorMsg(activity, imageUrlBean.getErrorMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("exception", e.getMessage());
                        }
                    }
                });
    }


    private void getStr(EditText editText, boolean isEmptyUserName) {
        String str = editText.getText().toString().trim();
        if (StringUtils.isEmpty(str)) {
            isEmptyUserName = true;
        } else {
            isEmptyUserName = false;
        }
    }


    /**
     * Only the button image changes: the selected image appears only when all four flags are
     * false. The click listener stays active either way, so createStation repeats its own checks.
     */
    private void setCreateImageView() {
        LogUtils.d("lmq", isEmptyUserName + "--" + isEmptyIdCard + "--" + isEmptyShopName + "--" + isEmptyAddress);
        if (isEmptyUserName || isEmptyIdCard || isEmptyShopName || isEmptyAddress) {
            createStation.setImageResource(R.drawable.store_normal_btn);

        } else {

            createStation.setImageResource(R.drawable.store_btn_selected);
        }

    }

    /**
     * Checks run in this order, and the first failure shows a message and sends nothing: name, ID
     * length, shop name, detailed address, location, then photo. The ID must be exactly 18
     * characters after trimming; for example, 17 or 19 characters are rejected.
     */
    private void createStation(final AMapLocation amapLocation) {
        String url = new RequestPath().registerSite;
        int idcardSize = idCard.getText().toString().trim().length();
        if (userName.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, "未填写姓名~", Toast.LENGTH_SHORT).show();
        } else if (idcardSize != 18) {
            Toast.makeText(activity, "身份证号码输入有误~", Toast.LENGTH_SHORT).show();
        } else if (stationName.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, "未填写店铺名称", Toast.LENGTH_SHORT).show();
        } else if (stationDetailAddress.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, "未填写详细地址~", Toast.LENGTH_SHORT).show();
        } else if (amapLocation == null) {
            ToastViewUtil.showErrorMsgLong(activity, activity.getString(R.string.location_permission));
        } else if (StringUtils.isEmpty(imageName)) {
            Toast.makeText(activity, "未拍摄门店照片~", Toast.LENGTH_SHORT).show();
        }else {
            // The "address" parameter comes from the location text, while "addressInfo" is the
            // user's detailed address. Longitude and latitude come from the fix bound to the
            // button that was tapped.
            OkGo.<String>post(url)
                    .tag(this)
                    .params("userName", userName.getText().toString().trim())
                    .params("cardNo", idCard.getText().toString().trim())
                    .params("siteName", stationName.getText().toString().trim())
                    .params("address", stationAddress.getText().toString().trim())
                    .params("addressInfo", stationDetailAddress.getText().toString().trim())
                    .params("longitude", amapLocation.getLongitude())
                    .params("latitude", amapLocation.getLatitude())
                    .params("imageName", imageName)
                    .headers("stoken", CacheLoginUtil.getToken())
                    .execute(new StringDialogCallback(activity) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                int code = response.code();
                                String body = response.body();
                                LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                                // The response is read as LoginBean only for its success flag and
                                // error message. On success, the site-info query decides where to
                                // go next.
                                LoginBean loginBean = gson.fromJson(body, LoginBean.class);
                                if (loginBean.isSuccess()) {
                                    initInfoStation();
                                } else {
                                    ToastViewUtil.showErrorMsgLong(activity, loginBean.getErrorMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.e("exception", e.getMessage());
                            }
                        }
                    });
        }

    }


    /**
     * Queries the site info with the cached token. A module state of 1 or 3 opens MainActivity and
     * closes this screen; any other state leaves the user here. A state that is not numeric makes
     * parseInt throw, and the catch below only logs it.
     */
    private void initInfoStation() {
        String url = new RequestPath().getSitePageInfo;
        OkGo.<String>post(url)
                .tag(this)
                .headers("stoken", CacheLoginUtil.getToken())
                .execute(new BlankCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                            StationBean siteInfoBean = gson.fromJson(body, StationBean.class);
                            if (siteInfoBean.isSuccess()) {
                                if (siteInfoBean.getModule() != null && Integer.parseInt(siteInfoBean.getModule().getState()) == 1) {

                                    Intent intent = new Intent(activity, MainActivity.class);
                                    startActivity(intent);
                                    finish();

                                } else if (siteInfoBean.getModule() != null && Integer.parseInt(siteInfoBean.getModule().getState()) == 3) {

                                    Intent intent = new Intent(activity, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                // Result code "8003" shows the server message and keeps this
                                // screen open. Any other failure is handed to
                                // IntentActivity.ErrorDeal with the HTTP code, and then this
                                // screen closes.
                                if ("8003".equals(siteInfoBean.getResultCode())) {
                                    ToastViewUtil.showErrorMsgLong(context, siteInfoBean.getErrorMessage());
                                } else {
                                    //failed
                                    IntentActivity.ErrorDeal(activity, code, siteInfoBean.getErrorMessage());
                                    finish();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("exception", e.getMessage());
                        }
                    }
                });

    }
}
