/*
 * Keeps one shared scanner whose camera, listener and decoder live in its fields; openCamera
 * releases any camera already open before opening a new one, and detach closes the camera and
 * drops both callbacks.
 */
package cn.simonlee.xcodescanner.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.support.v4.content.ContextCompat;

import java.io.IOException;

/**
 * Stand-in for XCodeScanner's OldCameraScanner (cn.simonlee.xcodescanner): the back camera through
 * android.hardware.Camera at its default preview size, on the calling (main) thread. Each preview
 * frame goes whole to the GraphicDecoder set at that time; the frame rect is not used.
 */
public class OldCameraScanner implements CameraScanner {

    private static final OldCameraScanner INSTANCE = new OldCameraScanner();

    private CameraListener cameraListener;
    private SurfaceTexture surfaceTexture;
    private GraphicDecoder graphicDecoder;
    private Camera camera;

    public static OldCameraScanner getInstance() {
        return INSTANCE;
    }

    @Override
    public void setCameraListener(CameraListener listener) {
        cameraListener = listener;
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    /**
     * The size is ignored in this stub, so the camera keeps its default preview size, whereas
     * XCodeScanner uses the size asked for to choose a matching preview size.
     */
    @Override
    public void setPreviewSize(int width, int height) {
    }

    @Override
    public void setFrameRect(int left, int top, int right, int bottom) {
    }

    @Override
    public void setGraphicDecoder(GraphicDecoder graphicDecoder) {
        this.graphicDecoder = graphicDecoder;
    }

    @Override
    public void openCamera(Context context) {
        closeCamera();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (cameraListener != null) cameraListener.noCameraPermission();
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) throw new IOException("no back camera");
            camera.setPreviewTexture(surfaceTexture);
        } catch (IOException | RuntimeException e) {
            closeCamera();
            if (cameraListener != null) cameraListener.openCameraError();
            return;
        }
        int degree = 90;
        if (Camera.getNumberOfCameras() > 0) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            degree = info.orientation;
        }
        camera.setDisplayOrientation(degree);
        final Camera.Size size = camera.getParameters().getPreviewSize();
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                GraphicDecoder decoder = graphicDecoder;
                if (decoder != null && data != null) decoder.decode(data, size.width, size.height);
            }
        });
        camera.startPreview();
        if (cameraListener != null) cameraListener.openCameraSuccess(size.width, size.height, degree);
    }

    @Override
    public void closeCamera() {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void openFlash() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    @Override
    public void closeFlash() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }

    @Override
    public void detach() {
        closeCamera();
        cameraListener = null;
        graphicDecoder = null;
    }
}
