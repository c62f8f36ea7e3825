package com.valranex.app.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Context, inflation, span and animator helpers shared by dialogs and widgets.
 */
public class AnimatorUtil {

    public static View inflate(Context context, int layoutId) {
        // The view is inflated without a parent, so its root layout params are not applied until
        // it is added to one.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * The activity behind a (possibly wrapped) context, or null when there is none.
     */
    private static Activity findActivity(Context context) {
        // Wrapper layers such as a ContextThemeWrapper are peeled off until an Activity or a
        // non-wrapper context is reached.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The activity behind the context, or the context itself when no activity is behind it.
     */
    public static Context getActivityContext(Context context) {
        Activity activity = findActivity(context);
        return activity != null ? activity : context;
    }

    public static Context resolveContext(Context context) {
        return getActivityContext(context);
    }

    /**
     * True for a null context and for one whose activity is finishing or destroyed.
     */
    public static boolean isContextInvalid(Context context) {
        if (context == null) return true;
        Activity activity = findActivity(context);
        // A context with no activity behind it, such as the application context, counts as valid.
        return activity != null && (activity.isFinishing() || activity.isDestroyed());
    }

    public static void applySpan(Spannable text, Object span, int start, int end) {
        // The span is exclusive at both ends, so text typed at start or end is not covered by it.
        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void cancel(ValueAnimator animator) {
        if (animator != null) {
            animator.cancel();
        }
    }
}
