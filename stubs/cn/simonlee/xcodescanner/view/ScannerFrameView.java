package cn.simonlee.xcodescanner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for XCodeScanner's ScannerFrameView (cn.simonlee.xcodescanner): a plain view marking
 * where to hold the code, drawn as a thin white frame.
 */
public class ScannerFrameView extends View {

    private final Paint paint = new Paint();

    public ScannerFrameView(Context context) {
        this(context, null);
    }

    public ScannerFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
