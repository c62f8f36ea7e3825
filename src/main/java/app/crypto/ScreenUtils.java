/*
 * Screen and input helpers: display sizes, dp/px/sp conversions from DisplayMetrics, soft keyboard
 * control, keyguard state, and status bar and navigation bar sizes. showKeyboardDelayed hands the
 * view to ShowKeyboardTask, which calls showKeyboard back after the delay.
 */
package app.crypto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import rxc.internal.operators.CryptoBox;

public class ScreenUtils {

    private static final String TAG = "UtilsScreen";

    public static int getScreenWidth(Context context) {
        return getScreenSize(context, null).x;
    }

    public static int getScreenHeight(Context context) {
        return getScreenSize(context, null).y;
    }

    @SuppressLint("NewApi")
    public static Point getScreenSize(Context containerContext, Point output) {
        WindowManager windowManager = (WindowManager) containerContext.getSystemService(CryptoBox.decrypt("5DA63932EC22E896"));
        if (output == null) {
            output = new Point();
        }
        Display d = windowManager.getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            d.getSize(output);
        } else {
            output.x = d.getWidth();
            output.y = d.getHeight();
        }
        return output;
    }

    public static float dpToPx(float dp, Context context) {
        // Scales by densityDpi over the 160 baseline; for example, at 480 dpi, 10 dp gives 30 px.
        // The result is an unrounded float, unlike dipToPx.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    public static float pxToDp(float px, Context context) {
        return px / (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    public static float getDensity(Context context) {
        // Returns 0 for a null context or when reading metrics throws, so callers that divide by
        // it must check for 0.
        if (context == null) return 0.0f;
        float density = 0.0f;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception ignores) {
        }
        return density;
    }

    public static boolean isScreenSize(Activity act, int screenWidth, int screenHeight) {
        // Above JELLY_BEAN the real metrics, including system bars, are compared. Below that, the
        // resource widthPixels and heightPixels are used instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            DisplayMetrics dm = new DisplayMetrics();
            act.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            if (dm.widthPixels != screenWidth || dm.heightPixels != screenHeight) {
                return false;
            }
        } else {
            return getWidthPixels(act) == screenWidth && getHeightPixels(act) == screenHeight;
        }
        return true;
    }

    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // This method converts dp unit to equivalent device specific value in pixels.
    public static int dipToPx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to nearest; for example, 3 dp at
        // density 1.5 is 4.5, giving 5.
        return (int) (dp * scale + 0.5f);
    }

    public static int pxToDip(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.scaledDensity * sp + 0.5f);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(CryptoBox.decrypt("18504195CB08533C97F59685CDAE8BEA"));
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(CryptoBox.decrypt("18504195CB08533C97F59685CDAE8BEA"));
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showKeyboardDelayed(View view, long duration) {
        // new Handler() binds to the calling thread's looper, so the caller needs a looper thread,
        // and the keyboard is later shown on that thread.
        new Handler().postDelayed(new ShowKeyboardTask(view), duration);
    }

    public static boolean isScreenUnlocked(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(CryptoBox.decrypt("5973240BF0813B78E1727C9F54D288F4"));
        return !km.inKeyguardRestrictedInputMode();
    }

    public static int getStatusBarHeight(Context context) {
        // 38 px is kept if reflection fails. The class named by the first decrypted string is
        // instantiated, and the field named by the second is read as a resource id and converted
        // to pixels.
        int statusBarHeight = 38;
        try {
            Class<?> clazz = Class.forName(CryptoBox.decrypt("DD2C128842403852C7D98FD676D78F746E380C18DA5E850D1271B1A123DDCFF3"));
            Object object = clazz.newInstance();
            int resId = Integer.parseInt(clazz.getField(CryptoBox.decrypt("509EA580A437C0FD7AC93DFEFE3294E88BF36076E7202E2A")).get(object).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }


    public static Point getNavigationBarSize(Context context) {
        // Only a height shortfall is reported, as usable width by missing height. For example,
        // usable 1080x2214 against real 1080x2340 gives (1080, 126); a difference in width alone
        // gives (0, 0).
        Point appUsableSize = ScreenUtils.getScreenSize(context, null);
        Point realScreenSize = ScreenUtils.getRealSize(context);

        // navigation bar at the bottom
        if (appUsableSize.y < realScreenSize.y) {
            return new Point(appUsableSize.x, realScreenSize.y - appUsableSize.y);
        }

        // no navigation bar below the usable area
        return new Point();
    }

    public static Point getRealSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(CryptoBox.decrypt("5DA63932EC22E896"))).getDefaultDisplay();

        Point size = new Point();
        // JELLY_BEAN_MR1 and later use getRealSize. From ICE_CREAM_SANDWICH up to that, two
        // Display methods are called by reflection; if that fails, or on older SDKs, the size
        // stays (0, 0).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(size);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                size.x = (Integer) Display.class.getMethod(CryptoBox.decrypt("E2616D0288EF3965715637EA11E4B725")).invoke(display);
                size.y = (Integer) Display.class.getMethod(CryptoBox.decrypt("82FEBEA9DDB5090F5BFA1B2DB3F7A900")).invoke(display);

            } catch (Exception ignored) {
            }
        }
        return size;
    }

}
