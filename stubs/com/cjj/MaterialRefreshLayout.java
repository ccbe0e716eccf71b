package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for MaterialRefreshLayout (com.cjj): a frame around one list. A drag down while the
 * list is at its top calls onRefresh; a drag up while it is at its end calls onRefreshLoadMore.
 * Neither fires again until finishRefresh / finishRefreshLoadMore. No spinner is drawn.
 */
public class MaterialRefreshLayout extends FrameLayout {

    private final int touchSlop;
    private MaterialRefreshListener listener;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
    }

    private View list() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Takes over a vertical drag that the list itself can't scroll any further. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View list = list();
        if (list == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return (dy > touchSlop && !list.canScrollVertically(-1))
                    || (dy < -touchSlop && !list.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && !refreshing && !loadingMore) {
                refreshing = true;
                listener.onRefresh(this);
            } else if (dy < -touchSlop && !refreshing && !loadingMore) {
                loadingMore = true;
                listener.onRefreshLoadMore(this);
            }
        }
        return true;
    }
}
