package cn.simonlee.xcodescanner.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Stand-in for XCodeScanner's AdjustTextureView (cn.simonlee.xcodescanner): a TextureView that
 * shows the camera frame filling the view without stretching (centre crop).
 */
public class AdjustTextureView extends TextureView {

    public AdjustTextureView(Context context) {
        super(context);
    }

    public AdjustTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageFrameMatrix(int frameWidth, int frameHeight, int frameDegree) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        if (viewWidth == 0 || viewHeight == 0 || frameWidth == 0 || frameHeight == 0) return;
        // The frame as shown: a turn of 90 or 270 degrees swaps its sides.
        float shownWidth = frameDegree % 180 == 0 ? frameWidth : frameHeight;
        float shownHeight = frameDegree % 180 == 0 ? frameHeight : frameWidth;
        float scale = Math.max(viewWidth / shownWidth, viewHeight / shownHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(shownWidth * scale / viewWidth, shownHeight * scale / viewHeight,
                viewWidth / 2, viewHeight / 2);
        setTransform(matrix);
    }
}
