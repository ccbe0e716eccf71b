/*
 * The single isSwitchOn flag drives both the track color and the knob side. setSwitchOn changes
 * the flag without notifying anyone, while performClick, reached from a tap, flips it and calls
 * the listener. Size defaults to 52 by 30 dp unless the parent fixes it.
 */
package com.zalvitro.qds.ridingstation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn in onDraw: a rounded track (green when on, grey when off) with a white
 * knob at its right or left end. A tap toggles it and then tells the listener. While disabled or
 * not clickable, taps are ignored.
 */
public class DrawableSwitch extends View {

    private static final int COLOR_ON = Color.parseColor("#4CD964");
    private static final int COLOR_OFF = Color.parseColor("#CCCCCC");

    private boolean isSwitchOn = false;
    private MySwitchStateChangeListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public DrawableSwitch(Context context) {
        this(context, null);
    }

    public DrawableSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setSwitchOn(boolean switchOn) {
        isSwitchOn = switchOn;
        invalidate();
    }

    public void setListener(MySwitchStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The flip and the listener call run before super, which then runs any OnClickListener.
     */
    @Override
    public boolean performClick() {
        isSwitchOn = !isSwitchOn;
        invalidate();
        if (listener != null) {
            listener.mySwitchStateChanged(isSwitchOn);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content: 52 x 30 dp
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the default for wrap_content and takes the parent's size when it is
        // exact; for example, at density 2 the default is 104 by 60 px.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2;
        paint.setColor(isSwitchOn ? COLOR_ON : COLOR_OFF);
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The knob's center sits one radius in from the chosen end, so it shares its center with
        // the track's rounded end.
        float knobX = isSwitchOn ? width - radius : radius;
        // The knob's radius is shortened by height/15; for example, height 60 gives a radius of 30
        // and a knob of 26, leaving a 4 px rim.
        canvas.drawCircle(knobX, radius, radius - height / 15, paint);
    }

    public interface MySwitchStateChangeListener {
        void mySwitchStateChanged(boolean isSwitchOn);
    }
}
