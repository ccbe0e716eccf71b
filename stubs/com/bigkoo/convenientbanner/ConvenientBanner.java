package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): pages made by holders on a
 * ViewPager, with a row of dots at the bottom centre. When looping, the pager holds many rounds
 * of the pages and starts in the middle. Positions given to the listener and to setcurrentitem
 * are page indexes.
 */
public class ConvenientBanner<T> extends FrameLayout {

    private static final int LOOP_ROUNDS = 200;

    /**
     * Only CENTER_HORIZONTAL exists in this stub, unlike ConvenientBanner, which also offers
     * ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT.
     */
    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final ViewPager pager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<T> data = new ArrayList<>();
    private CBViewHolderCreator creator;
    private int[] indicator;
    private boolean canLoop = true;
    private boolean manualPageable = true;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private long turningTime;

    /**
     * A touch never pauses the turning in this stub, unlike ConvenientBanner, which stops turning
     * on touch down and starts it again on release.
     */
    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            int next = pager.getCurrentItem() + 1;
            if (next < count) {
                pager.setCurrentItem(next, true);
            } else if (looping()) {
                pager.setCurrentItem(middle(), false);
            }
            handler.postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return manualPageable && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return manualPageable && super.onTouchEvent(ev);
            }
        };
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        int margin = (int) (10 * getResources().getDisplayMetrics().density);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = margin;
        addView(dots, dotsParams);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null && !data.isEmpty()) {
                    pageChangeListener.onPageScrolled(position % data.size(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateDots();
                if (pageChangeListener != null && !data.isEmpty()) {
                    pageChangeListener.onPageSelected(position % data.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) pageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        creator = holderCreator;
        data = datas;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return looping() ? data.size() * LOOP_ROUNDS : data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, int position) {
                int page = position % data.size();
                Holder<T> holder = (Holder<T>) creator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), page, data.get(page));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (looping()) pager.setCurrentItem(middle(), false);
        updateDots();
        return this;
    }

    /** The first drawable marks the other pages, the second the current one. */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        indicator = pageIndicatorId;
        updateDots();
        return this;
    }

    /**
     * The align argument is ignored here and the dots always stay at the bottom centre, unlike
     * ConvenientBanner, which places them on the given side.
     */
    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (pager.getAdapter() != null) setPages(creator, data);
        return this;
    }

    public ConvenientBanner setManualPageable(boolean manualPageable) {
        this.manualPageable = manualPageable;
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
        return this;
    }

    /** Turns to the given page index. */
    public void setcurrentitem(int index) {
        if (data.isEmpty() || index < 0 || index >= data.size()) return;
        int current = pager.getCurrentItem();
        pager.setCurrentItem(current - current % data.size() + index, true);
    }

    /** Turns to the next page every turningTime ms until stopTurning. */
    public ConvenientBanner startTurning(long turningTime) {
        this.turningTime = turningTime;
        handler.removeCallbacks(turning);
        handler.postDelayed(turning, turningTime);
        return this;
    }

    public void stopTurning() {
        handler.removeCallbacks(turning);
    }

    private boolean looping() {
        return canLoop && data.size() > 1;
    }

    private int middle() {
        return data.size() * LOOP_ROUNDS / 2;
    }

    private void updateDots() {
        dots.removeAllViews();
        if (indicator == null || data.isEmpty()) return;
        int current = pager.getCurrentItem() % data.size();
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(indicator[i == current ? 1 : 0]);
            dot.setPadding(gap, 0, gap, 0);
            dots.addView(dot);
        }
    }
}
