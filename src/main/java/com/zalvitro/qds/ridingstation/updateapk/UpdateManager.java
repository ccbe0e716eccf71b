package com.zalvitro.qds.ridingstation.updateapk;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

import java.io.File;

/**
 * Downloads a new apk with the system DownloadManager and, once it is complete, offers it to the
 * package installer.
 */
public class UpdateManager {

    private static final String AUTHORITY = "com.zalvitro.qds.ridingstation.provider";

    private static UpdateManager updateManager;

    private Context context;

    public static synchronized UpdateManager getInstance(Context context) {
        if (updateManager == null) {
            updateManager = new UpdateManager();
        }
        // The application context, so the singleton keeps no screen alive.
        updateManager.context = context.getApplicationContext();
        return updateManager;
    }

    /**
     * Starts the download of url into the shared Download folder as name + ".apk" (under the
     * external storage root, which res/xml/file_paths.xml shares). When that download completes,
     * the installer is opened with the file.
     */
    public void downloadApk(String url, String name) {
        final Context appContext = context;
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        final File apkFile = new File(dir, name + ".apk");
        // An older apk of the same name would make DownloadManager pick another file name.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(name);
        request.setDescription("正在下载新版本...");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(apkFile));
        DownloadManager manager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        final long downloadId = manager.enqueue(request);
        appContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                appContext.unregisterReceiver(this);
                if (apkFile.exists()) {
                    installApk(appContext, apkFile);
                } else {
                    ToastViewUtil.showErrorMsg(appContext, "下载失败，请稍后再试~");
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private static void installApk(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, AUTHORITY, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
