/*
 * Writes a 40 x 30 PNG to the cache directory and passes its file URI to ImageLoaderHelper. The
 * test waits until the ImageView shows a bitmap, then checks its size.
 */
package com.lanraren.emu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.valranex.app.util.ImageLoaderHelper;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadTest {

    @Test
    public void displayImageShowsAFileInTheImageView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(app);
        ImageLoaderHelper.displayImage(Uri.fromFile(file).toString(), view, ImageLoaderHelper.createOptions(0, false));
        // The image arrives asynchronously, so the main looper is pumped for up to 15 s until a
        // BitmapDrawable appears.
        assertTrue(GameHost.runUntil(() -> view.getDrawable() instanceof BitmapDrawable, 15000));
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The shown bitmap keeps the file's 40 x 30 size.
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }
}
