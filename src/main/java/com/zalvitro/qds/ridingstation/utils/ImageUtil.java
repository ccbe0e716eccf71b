package com.zalvitro.qds.ridingstation.utils;

import android.graphics.Bitmap;

import com.zalvitro.qds.ridingstation.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /**
     * Saves the bitmap as a JPEG in the app's external files folder (its cache folder when there
     * is no external storage) and returns the file.
     */
    public static File saveBitmap(Bitmap bitmap) throws IOException {
        File dir = MyApplication.getInstance().getExternalFilesDir(null);
        if (dir == null) {
            dir = MyApplication.getInstance().getCacheDir();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        return file;
    }
}
