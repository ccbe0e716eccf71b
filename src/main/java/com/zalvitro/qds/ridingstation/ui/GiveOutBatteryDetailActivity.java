/*
 * Shows one rental order and lets an operator confirm that its battery was handed out or returned,
 * once a group photo has been uploaded. onCreate reads the title and the order from the starting
 * intent, and initOperate fills the labels. Tapping the photo opens a sheet to shoot or pick a
 * picture, with runtime permissions checked first. The picture is compressed, previewed in the
 * tapped view and uploaded, and the server file name that comes back is stored. Confirming sends
 * that name with the order id, and on success a full-screen popup appears whose buttons close the
 * activity.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.base.BaseActivity;
import com.zalvitro.qds.ridingstation.bean.BatteryStateBean;
import com.zalvitro.qds.ridingstation.bean.ImageUrlBean;
import com.zalvitro.qds.ridingstation.bean.LoginBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.StringDialogCallback;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.utils.ImageUtil;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.StringUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;
import com.zalvitro.qds.ridingstation.widget.ActionSheetDialog;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.InputStream;

public class GiveOutBatteryDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.user_photo)
    ImageView userPhoto;
    @BindView(R.id.sure_give_out)
    TextView sureGiveOut;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rigth)
    TextView rigth;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.month_price)
    TextView monthPrice;
    @BindView(R.id.rent_time)
    TextView rentTime;
    @BindView(R.id.user_cash_pledge)
    TextView userCashPledge;
    @BindView(R.id.rent_price)
    TextView rentPrice;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.battery_code)
    TextView batteryCode;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.imv_picture)
    TextView imvPicture;
    private String title;
    /**
     * Read from the "BatteryStateBean" extra. initOperate and initData both read it directly.
     */
    private BatteryStateBean.ModuleBean moduleBean;
    /**
     * onActivityResult uses these request codes to tell a camera result (100) from a gallery
     * result (200). They are separate from the permission request codes 1 to 3 used by showDialog.
     */
    private int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private int PICK_IMAGE_ACTIVITY_REQUEST_CODE = 200;
    /**
     * The file the camera app writes into. takePicture sets it and onActivityResult reads it back.
     */
    private File cameraFile;
    /**
     * Paths of the compressed copies of the latest camera shot and the latest gallery pick.
     */
    private String takephoto;
    private String takepicture;
    /**
     * Server file name from the last successful upload. Confirming is refused while it is empty,
     * and each new upload replaces it.
     */
    private String uploadImv1;
    /**
     * The view that was tapped to start picking, where the chosen picture is previewed.
     */
    private ImageView currentImage;
    /**
     * Kept as a field so the popup's button listeners can dismiss it.
     */
    private PopupWindow popupWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_out_detail);
        // Binding must follow setContentView, because the lookups search the window's decor view
        // and throw if a required id is not there yet.
        ButterKnife.bind(this);
        // The title sets the screen heading. It also decides whether the confirm button and the
        // success popup use return wording or give-out wording.
        title = getIntent().getStringExtra("centerTitle");
        moduleBean = (BatteryStateBean.ModuleBean) getIntent().getSerializableExtra("BatteryStateBean");
        initOperate();
    }


    /**
     * Posts the confirmation for the shown order. It sends the order id, the uploaded photo name
     * as opImgs, an empty note, and the login token in the stoken header. It is reached only from
     * the confirm button once uploadImv1 is non-empty.
     */
    private void initData() {
        String url = new RequestPath().rentOrReturn;
        OkGo.<String>post(url)
                .tag(this)
                .params("orderId", moduleBean.getOrderId())
                .params("opImgs", uploadImv1)
                .params("opNote", "")
                .headers("stoken", CacheLoginUtil.getToken())
                .execute(new StringDialogCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                            // Only the success flag and the error message are read from the reply.
                            // A parse failure falls into the catch and is only logged, so no popup
                            // or message appears.
                            LoginBean loginBean = gson.fromJson(body, LoginBean.class);
                            if (loginBean.isSuccess()) {
                                initPopWindow();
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
     * Builds a success popup that fills the window. Both of its buttons dismiss it and finish the
     * activity.
     */
    private void initPopWindow() {
        View popupView = LayoutInflater.from(activity).inflate(R.layout.give_out_sucess_pop, null);
        popupWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(popupView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);
        RelativeLayout relativeLayoutback= popupView.findViewById(R.id.relative_background);
        RelativeLayout relativeLayout1= popupView.findViewById(R.id.relative_01);
        ImageView back= popupView.findViewById(R.id.back);
        ImageView sure= popupView.findViewById(R.id.sure);
        TextView titlepop= popupView.findViewById(R.id.title);
       // The same title check as in initOperate picks between the return and give-out success
       // text.
       if(title.equals("归还管理")){
           titlepop.setText("归还成功");
       }else {
           titlepop.setText("发放成功");
       }
        // Empty listeners make the background and content layouts clickable, so taps on them are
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

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the activity finishes, so the popup is not left
                // attached to a window that is going away.
                popupWindow.dismiss();
                activity.finish();

            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                activity.finish();
            }
        });


        // The popup is anchored to the decor view at the bottom with no offset. Since its size is
        // match-parent, it covers the whole window.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills the labels from moduleBean and wires the listeners. The photo view and the confirm
     * button both go to this activity's onClick.
     */
    private void initOperate() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        centerTitle.setText(title);
        // Values are joined as they come, with no formatting. For example, a fee of 99 and a
        // product count of 3 show as "月租：99/月" and "租期：3个月".
        userName.setText("用户："+moduleBean.getUserMobile());
        userCashPledge.setText("押金："+moduleBean.getDepositAmount());
        monthPrice.setText("月租："+moduleBean.getFee()+"/月");
        rentTime.setText("租期："+moduleBean.getProductNum()+"个月");
        rentPrice.setText("租金："+moduleBean.getTotalFee());
        batteryCode.setText("电池码："+moduleBean.getBatteryNo());
        if(title.equals("归还管理")){
            sureGiveOut.setText("确认归还");
        }else {
            sureGiveOut.setText("确认发放");
        }

        userPhoto.setOnClickListener(this);
        sureGiveOut.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_give_out:
                // An upload still in flight leaves uploadImv1 at its earlier value. A first tap
                // during that upload therefore shows the prompt instead of confirming.
                if(StringUtils.isNotEmpty(uploadImv1)){
                    initData();
                }else {
                    ToastViewUtil.showErrorMsg(activity,"请先上传合照~");
                }

                break;
            case R.id.user_photo_mobilecode:
                showDialog();
                currentImage = (ImageView) v;
                break;
            case R.id.user_photo:
                // showDialog only shows the sheet and returns, so currentImage is set before the
                // user can choose anything.
                showDialog();
                currentImage = (ImageView) v;
                break;
        }
    }


    /**
     * Offers camera or gallery. The camera item needs CAMERA and then WRITE_EXTERNAL_STORAGE,
     * asked one at a time with codes 1 and 3. The gallery item needs only storage, with code 2.
     * When a permission is missing, onRequestPermissionsResult carries on the same chain, so
     * granting both in turn still ends in takePicture.
     */
    private void showDialog() {
        new ActionSheetDialog(activity).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setTitle(activity.getString(R.string.action_sheet_title))
                .addSheetItem(activity.getString(R.string.take_photo), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                int checkCallPhonePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
                                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
                                } else {
                                    int checkCallWritePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    if (checkCallWritePermission != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                                    } else {
                                        takePicture();
                                    }
                                }

                            }
                        })
                .addSheetItem(activity.getString(R.string.take_picture), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                int checkCallWritePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (checkCallWritePermission != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(activity,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                                } else {
                                    openAlbum();
                                }
                            }
                        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The codes mirror showDialog. Each request asks for one permission, so only the first
        // result is read; an interrupted request reports none and counts as refused.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Once camera access is granted, storage is checked next, the same order the
                    // camera item follows.
                    int checkCallWritePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (checkCallWritePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                    } else {
                        takePicture();
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.camera_permission), Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePicture();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Uploads the file as the multipart "file" field. On success it deletes the local copy and
     * keeps the server file name. Failures and exceptions are shown, and uploadImv1 keeps its
     * earlier value.
     */
    private void iniImageUrl( String filePath) {
        final String url = new RequestPath().fileUpload;
        final File file = new File(filePath);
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
                                // The file deleted here is the compressed copy passed in, not the
                                // original camera file or the saved gallery bitmap.
                                if (file.exists()) {
                                    file.delete();
                                }

                                ImageUrlBean.ModuleBean moduleBean = imageUrlBean.getModule();


                                // Since the name is replaced, only the latest picture is sent on
                                // confirm.
                                uploadImv1 = moduleBean.getFileName();
                            } else {
                                ToastViewUtil.showErrorMsg(activity, imageUrlBean.getErrorMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("exception", e.getMessage());
                            ToastViewUtil.showErrorMsg(activity, "合照上传失败，请重新上传~");
                        }
                    }
                });
    }


    private String getPath(Uri uri) {

        String[] projection = {MediaStore.Images.Media.DATA};

        Cursor cursor = managedQuery(uri, projection, null, null, null);

        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

        cursor.moveToFirst();

        return cursor.getString(column_index);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK, such as a cancelled pick, skip all handling. Every result is
        // still passed on to super afterwards.
        if (resultCode == RESULT_OK) {
            if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
                try {
                    // With EXTRA_OUTPUT set, the camera writes into cameraFile through the URI
                    // from takePicture, so the picture is read from that file and not from data.
                    if (cameraFile.exists()) {
                        try {
                            // Compressor writes a smaller copy and returns it. That copy is both
                            // previewed and uploaded.
                            takephoto = new Compressor(this)
                                    .compressToFile(cameraFile).getAbsolutePath();
                            currentImage.setImageURI(Uri.parse(takephoto));
                            iniImageUrl(takephoto);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastViewUtil.showErrorMsg(activity, "合照处理失败，请重新拍照~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastViewUtil.showErrorMsg(activity, "合照处理失败，请重新拍照~");
                }


            } else if (requestCode == PICK_IMAGE_ACTIVITY_REQUEST_CODE) {
                // A gallery result arrives as a URI, so the image is read through the content
                // resolver rather than by a file path.
                Uri uri = data.getData();
                ContentResolver cr = this.getContentResolver();
                // try-with-resources closes the stream whether decoding succeeds or fails.
                try (InputStream in = cr.openInputStream(uri)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // The bitmap is written to a file because Compressor takes a File. It is
                    // recycled right after saving, which frees its pixels before compression.
                    File file = ImageUtil.saveBitmap(bitmap);
                    bitmap.recycle();
                    takepicture = new Compressor(this)
                            .compressToFile(file).getAbsolutePath();
                    currentImage.setImageURI(Uri.parse(takepicture));
                    iniImageUrl(takepicture);
                } catch (Exception e) {
                    LogUtils.e("Exception", e.getMessage());
                    ToastViewUtil.showErrorMsg(activity, "合照处理失败，请重新选择~");
                }


            }
        }
        // Request codes this activity does not handle also reach the base class this way.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts the camera app with an output file in external storage named by the current time in
     * milliseconds, so each shot gets a new file.
     */
    public void takePicture() {
        cameraFile = new File(Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoURI;
        // Up to Lollipop a plain file URI is passed. Newer versions pass a FileProvider content
        // URI, since Android 7 and later reject file URIs handed to other apps. The authority, the
        // package name plus ".provider", must match a provider declared for this app.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            photoURI = Uri.fromFile(cameraFile);
            LogUtils.d("lmq*", photoURI + "---------------------------");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        } else {
            photoURI = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".provider",
                    cameraFile);
            LogUtils.d("lmq*", photoURI + "---------------------------");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }


    /**
     * Lets any app that can return an image answer. The result comes back under
     * PICK_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void openAlbum() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, PICK_IMAGE_ACTIVITY_REQUEST_CODE);
    }
}
