package cn.simonlee.xcodescanner.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for XCodeScanner's GraphicDecoder (cn.simonlee.xcodescanner): decodes camera frames and
 * reports each code it finds to its listener on the main thread.
 */
public abstract class GraphicDecoder {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DecodeListener decodeListener;

    public void setDecodeListener(DecodeListener listener) {
        decodeListener = listener;
    }

    /** Decodes one NV21 preview frame of the given size. */
    public abstract void decode(byte[] frameData, int width, int height);

    public void detach() {
        decodeListener = null;
    }

    protected void deliver(final String result, final int type, final int quality) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DecodeListener listener = decodeListener;
                if (listener != null) listener.decodeComplete(result, type, quality, 0);
            }
        });
    }

    public interface DecodeListener {

        /** type: the code's format; quality: 1 for a found code; requestCode: 0. */
        void decodeComplete(String result, int type, int quality, int requestCode);
    }
}
