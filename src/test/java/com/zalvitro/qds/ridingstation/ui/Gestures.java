package com.zalvitro.qds.ridingstation.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a user's finger does in the tests of the list and detail screens, and the phone's camera
 * and gallery apps that a photo comes from.
 */
final class Gestures {

    private Gestures() {
    }

    /**
     * Drags a finger down (a refresh) or up (a load-more) across a pull-to-refresh list; a
     * load-more first scrolls the list to its end, as the user would.
     */
    static void pull(View refresh, boolean down) {
        RecyclerView list = (RecyclerView) ((ViewGroup) refresh).getChildAt(0);
        list.scrollToPosition(down ? 0 : list.getAdapter().getItemCount() - 1);
        shadowOf(getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        float from = down ? 50 : 350, to = down ? 350 : 50;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, (from + to) / 2, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, to, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, to, 0));
    }

    /** The row at this position of a list, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the visible view under root that shows exactly this text. */
    static boolean click(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root.performClick();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Writes a small real JPEG, as a camera would. */
    static File jpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Taps the photo view, picks 拍照 or 从相册选择 in the sheet, and answers the camera's or the
     * gallery's request with a photo.
     */
    static void photo(Activity screen, int photoView, boolean camera) throws Exception {
        screen.findViewById(photoView).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), camera ? "拍照" : "从相册选择");
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        Intent data = null;
        if (camera) {
            Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            jpeg(new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment()));
        } else {
            data = new Intent().setData(Uri.fromFile(jpeg(File.createTempFile("album", ".jpg"))));
        }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, data);
    }
}
