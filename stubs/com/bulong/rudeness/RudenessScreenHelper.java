package com.bulong.rudeness;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in for RudenessScreenHelper (com.bulong.rudeness): scales the context's display metrics so
 * that the screen is designWidth dp wide (text keeps the user's font scale).
 */
public class RudenessScreenHelper {

    public static void resetDensity(Context context, float designWidth) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float fontScale = metrics.scaledDensity / metrics.density;
        metrics.density = metrics.widthPixels / designWidth;
        metrics.scaledDensity = metrics.density * fontScale;
        metrics.densityDpi = (int) (metrics.density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
