package com.fenbetec.twentyfourseven.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.fenbetec.twentyfourseven.application.ApplicationHelper;

/**
 * View helpers that need no activity; colours are resolved through the application context.
 */
public class UIUtil {

    private UIUtil() {
    }

    /**
     * Fades in and out for as long as the view shows it.
     */
    public static Animation animBlink() {
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        // 600 ms per fade. With REVERSE, one fade in and out takes 1.2 s.
        animation.setDuration(600);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

    public static int getColor(int colorRes) {
        // The application context carries the app theme, not an activity's, so theme-dependent
        // colour state lists resolve against the app theme.
        return ContextCompat.getColor(ApplicationHelper.application(), colorRes);
    }
}
