/*
 * Collects two photos for one order and then sends that order to the rent-or-return endpoint with
 * both server image paths. The order arrives as a serializable extra under "BatteryStateBean".
 * Tapping either image view records it in currentImage and opens a sheet to take a photo or pick
 * one, after the camera or storage permission is granted. onActivityResult compresses the result,
 * shows it in currentImage and uploads it through iniImageUrl, which stores the returned path in
 * one of two fields. The confirm button sends the order only once both paths are set, and the
 * screen closes on success.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.base.BaseActivity;
import com.zalvitro.qds.ridingstation.bean.BatteryStateBean;
import com.zalvitro.qds.ridingstation.bean.ImageUrlBean;
import com.zalvitro.qds.ridingstation.bean.LoginBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.BlankCallBack;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.utils.ImageUtil;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.StringUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;
import com.zalvitro.qds.ridingstation.widget.ActionSheetDialog;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.InputStream;

public class GiveOutMobileDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.user_photo)
    ImageView userPhoto;
    @BindView(R.id.user_photo_mobilecode)
    ImageView userPhotoMobilecode;
    @BindView(R.id.sure_give_out)
    TextView sureGiveOut;
    /**
     * Read in onCreate from the launching Intent; initData takes the order id from it.
     */
    private BatteryStateBean.ModuleBean moduleBean;
    /**
     * The file the camera app writes into. takePicture sets it and onActivityResult checks it.
     */
    private File cameraFile;
    /**
     * takepicture holds the compressed gallery image path and takephoto the compressed camera
     * photo; both are used only to show, upload and log the image.
     */
    private String takepicture;
    private String takephoto;
    /**
     * The image view last tapped. Results and uploads are applied to it, so it must be set before
     * the camera or gallery result returns.
     */
    private ImageView currentImage;
    /**
     * uploadImv1 receives the upload of the userPhoto view's photo and uploadImv12 that of the
     * userPhotoMobilecode view, whatever the photo's source.
     */
    private String uploadImv1;
    private String uploadImv12;
    /**
     * These request codes tell camera and gallery results apart in onActivityResult.
     */
    private int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private int PICK_IMAGE_ACTIVITY_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_give_out_mobile_detail);
        ButterKnife.bind(this);
        // The cast assumes the extra holds a ModuleBean; a missing extra leaves moduleBean null
        // until initData reads it.
        moduleBean = (BatteryStateBean.ModuleBean) getIntent().getSerializableExtra("BatteryStateBean");
        initOperate();


    }

    /**
     * opImgs joins the two server paths with a comma, userPhoto's first: "a.jpg" and "b.jpg" give
     * "a.jpg,b.jpg".
     */
    private void initData() {
        String url = new RequestPath().rentOrReturn;
        OkGo.<String>post(url)
                .tag(this)
                .params("orderId", moduleBean.getOrderId())
                .params("opImgs", uploadImv1 + "," + uploadImv12)
                .params("opNote", "")
                .headers("stoken", CacheLoginUtil.getToken())
                .execute(new BlankCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                            LoginBean loginBean = gson.fromJson(body, LoginBean.class);
                            if (loginBean.isSuccess()) {
                                // Success closes this screen, and the list screen then reloads
                                // page 1 in its onResume.
                                finish();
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

    private void initOperate() {

        userPhoto.setOnClickListener(this);
        userPhotoMobilecode.setOnClickListener(this);
        sureGiveOut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_give_out:
                // Both uploads must have come back before the order is sent.
                if (StringUtils.isNotEmpty(uploadImv1) && StringUtils.isNotEmpty(uploadImv12)) {
                    initData();
                } else {
                    ToastViewUtil.showErrorMsg(activity, "请先上传两张照片~");
                }
                break;
            case R.id.user_photo:
                showDialog();
                // The dialog only shows here and returns, so currentImage is set well before any
                // photo comes back.
                currentImage = (ImageView) v;

                break;
            case R.id.user_photo_mobilecode:
                showDialog();
                currentImage = (ImageView) v;


                break;

        }
    }


    private void showDialog() {
        new ActionSheetDialog(activity).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setTitle(activity.getString(R.string.action_sheet_title))
                .addSheetItem(activity.getString(R.string.take_photo), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Request code 1 asks for the camera permission;
                                // onRequestPermissionsResult continues with takePicture when it is
                                // granted.
                                int checkCallPhonePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
                                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(activity, new String[]{
                                            Manifest.permission.CAMERA}, 1);
                                } else {
                                    takePicture();
                                }
                            }
                        }).addSheetItem(activity.getString(R.string.take_picture), ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Request code 2 asks for the storage permission;
                        // onRequestPermissionsResult continues with openAlbum when it is granted.
                        int checkCallWritePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (checkCallWritePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                        } else {
                            openAlbum();
                        }
                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked, since each request asks for a single permission.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePicture();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.camera_permission), Toast.LENGTH_SHORT).show();
                }
                break;
            // Case 2 has no break and runs on into default, which only breaks.
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                }

            default:
                break;
        }
    }

    /**
     * Uploads the file as the "files" part with no stoken header. Stores the returned file path
     * plus file name for the image view that the photo was taken for.
     */
    private void iniImageUrl(final String filePath) {
        // currentImage is copied at the start, so a tap on the other view during the upload does
        // not change which field the response fills.
        final ImageView image = currentImage;
        String url = new RequestPath().fileUpload;
        final File file = new File(filePath);
        OkGo.<String>post(url)
                .tag(this)
                .params("files", file)
                .execute(new BlankCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            int code = response.code();
                            String body = response.body();
                            LogUtils.e("lmq", "onSuccess:code == " + code + ";body == " + body);
                            ImageUrlBean imageUrlBean = gson.fromJson(body, ImageUrlBean.class);
                            if (imageUrlBean.isSuccess()) {
                                // deleteOnExit only marks the local compressed file for deletion
                                // when the VM exits; it stays on disk for now.
                                file.deleteOnExit();
                                ImageUrlBean.ModuleBean moduleBean = imageUrlBean.getModule();
                                LogUtils.d("lmq3", filePath + "---" + takepicture + "----" + takephoto);
                                // The image view that the photo was taken for decides which upload
                                // field to fill.
                                if (image == userPhoto) {
                                    // Path and name are joined with no separator, so any separator
                                    // must already end getFilePath.
                                    uploadImv1 = moduleBean.getFilePath() + moduleBean.getFileName();
                                    LogUtils.d("lmq1", uploadImv1);
                                } else {
                                    uploadImv12 = moduleBean.getFilePath() + moduleBean.getFileName();
                                    LogUtils.d("lmq2", uploadImv12);

                                }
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

    private String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};

        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();

        return cursor.getString(column_index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored and currentImage keeps its previous picture.
        if (resultCode == RESULT_OK) {
            if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
                try {
                    // The camera wrote to cameraFile through EXTRA_OUTPUT, so data is not read;
                    // nothing happens if the file was not written.
                    if (cameraFile.exists()) {
                        try {
                            // Compressor writes a smaller copy and returns it, and that copy, not
                            // the raw capture, is shown and uploaded.
                            takephoto = new Compressor(this).compressToFile(cameraFile).getAbsolutePath();
                            currentImage.setImageURI(Uri.parse(takephoto));
                            iniImageUrl(takephoto);

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastViewUtil.showErrorMsg(activity, "照片处理失败，请重新拍照~");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (requestCode == PICK_IMAGE_ACTIVITY_REQUEST_CODE) {
                // The picked content Uri need not be a file path. Decoding it through the
                // ContentResolver and saving it with ImageUtil.saveBitmap yields a File that
                // Compressor can read. The try-with-resources block closes the stream.
                Uri uri = data.getData();
                ContentResolver cr = this.getContentResolver();

                try (InputStream in = cr.openInputStream(uri)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    File file = ImageUtil.saveBitmap(bitmap);
                    // Only the saved file is used after this point, so the bitmap's memory is
                    // released right away.
                    bitmap.recycle();
                    takepicture = new Compressor(this).compressToFile(file).getAbsolutePath();
                    currentImage.setImageURI(Uri.parse(takepicture));
                    iniImageUrl(takepicture);

                } catch (Exception e) {
                    LogUtils.e("Exception", e.getMessage() );
                    ToastViewUtil.showErrorMsg(activity, "照片处理失败，请重新选择~");
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }



    public void takePicture() {
        // The file goes in the external storage root, named by the current time in milliseconds.
        cameraFile = new File(Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoURI;
        // Up to Lollipop a file Uri is passed. Later versions get a FileProvider Uri with the
        // authority package name plus ".provider", which must match a provider declared for the
        // app.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            photoURI = Uri.fromFile(cameraFile);
            LogUtils.d("lmq*", photoURI + "---------------------------");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        } else {
            photoURI = FileProvider.getUriForFile(context, context.getApplicationContext()
                    .getPackageName() + ".provider", cameraFile);
            LogUtils.d("lmq*", photoURI + "---------------------------");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }

    }
    private void openAlbum() {

        Intent intent = new Intent();
        // Show  only images, no videos or anything else
        intent.setType("image/*");
        // ACTION_GET_CONTENT returns the chosen item as a content Uri in data.getData(), which
        // onActivityResult reads.
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent,
                PICK_IMAGE_ACTIVITY_REQUEST_CODE);
    }
}
