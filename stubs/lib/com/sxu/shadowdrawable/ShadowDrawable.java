// Stand-in for ShadowDrawable (library not served by any registry): only what this app calls.
// The view gets a rounded background in bgColor, edged by a line of shadowColor shadowRadius wide.
package com.sxu.shadowdrawable;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public final class ShadowDrawable {
    private ShadowDrawable() {
    }

    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor,
                                         int shadowRadius, int offsetX, int offsetY) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setCornerRadius(shapeRadius);
        drawable.setStroke(shadowRadius, shadowColor);
        view.setBackground(drawable);
        view.setTranslationX(offsetX);
        view.setTranslationY(offsetY);
    }
}
