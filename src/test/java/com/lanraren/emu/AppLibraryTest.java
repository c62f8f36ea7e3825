/*
 * Calls library helpers and views directly on the Robolectric application, without starting a
 * screen. Each test stands alone. PadTest.field reads a private drawable of CustomImageView by
 * reflection, so its bounds can be checked after layout.
 */
package com.lanraren.emu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.crypto.DeviceInfo;

import com.valranex.app.reflect.StaticMethodAccessor;
import com.valranex.app.util.BitmapUtils;
import com.valranex.app.util.ConfigFile;
import com.valranex.app.widget.icon.CustomImageView;
import com.valranex.app.widget.icon.RatioImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Parts of the app library that no screen reaches: image helpers and views, the config file,
 * the static-method accessor and the device id.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLibraryTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void imagesKeepTheirTargetSizeAndRatio() throws Exception {
        // A 100 x 200 source cropped to 50 x 50 must come out exactly at the target size, whatever
        // the source ratio.
        Bitmap crop = BitmapUtils.centerCrop(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888), 50, 50);
        assertEquals(50, crop.getWidth());
        assertEquals(50, crop.getHeight());

        // A background as wide as the view but shorter is scaled up to cover it.
        CustomImageView background = new CustomImageView(app, null);
        Drawable icon = (Drawable) PadTest.field(background, CustomImageView.class, "bgDrawable");
        // The view is the drawable's width but twice its height, so the drawable must be scaled
        // up. Non-empty bounds show it was placed at all.
        background.layout(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight() * 2);
        assertFalse(icon.getBounds().isEmpty());

        RatioImageView ratio = new RatioImageView(app, 16, 9);
        ratio.setImageDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return 10;
            }
        });
        // The width may be at most 320 and the height is unspecified, so the 16:9 ratio gives 320
        // * 9 / 16 = 180. The 10-pixel intrinsic width does not shrink the view below 320.
        ratio.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(320, ratio.getMeasuredWidth());
        assertEquals(180, ratio.getMeasuredHeight());
    }

    @Test
    public void configFileTakesLongValuesAndKeepsOneEntry() throws Exception {
        String value = "v".repeat(2000);
        ConfigFile.writeConfig(app, value.substring(0, 200));
        ConfigFile.writeConfig(app, value);
        ConfigFile.writeConfig(app, "short");
        // The file must be 10 bytes, the size of one entry holding the five-character "short". A
        // file that still held the 2000-character value, or all three writes, would be longer.
        assertEquals(1 + 4 + 5, new File(app.getFilesDir(), "config").length());
    }

    @Test
    public void missingStaticMethodGivesTheDefault() {
        // With logging off, a method that does not exist yields the configured default instead of
        // an exception.
        assertEquals("default", new StaticMethodAccessor<String>().setTargetClass(String.class)
                .setMethodName("missing").setDefault("default").setLogErrors(false).invoke());
    }

    @Test
    public void deviceIdWithoutImeiOrSettingStaysTheSame() {
        // Two calls on the same context must return the same id.
        assertEquals(DeviceInfo.getDeviceId(app), DeviceInfo.getDeviceId(app));
    }
}
