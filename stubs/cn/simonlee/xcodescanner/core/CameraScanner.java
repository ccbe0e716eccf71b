package cn.simonlee.xcodescanner.core;

import android.content.Context;
import android.graphics.SurfaceTexture;

/**
 * Stand-in for XCodeScanner's CameraScanner (cn.simonlee.xcodescanner): opens the camera onto a
 * surface and hands its preview frames to a GraphicDecoder.
 */
public interface CameraScanner {

    void setCameraListener(CameraListener listener);

    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    void setPreviewSize(int width, int height);

    void setFrameRect(int left, int top, int right, int bottom);

    void setGraphicDecoder(GraphicDecoder graphicDecoder);

    void openCamera(Context context);

    void closeCamera();

    void openFlash();

    void closeFlash();

    void detach();

    interface CameraListener {

        /** The frame size of the preview and how far it is turned for the display. */
        void openCameraSuccess(int frameWidth, int frameHeight, int frameDegree);

        void openCameraError();

        void noCameraPermission();

        void cameraDisconnected();
    }
}
