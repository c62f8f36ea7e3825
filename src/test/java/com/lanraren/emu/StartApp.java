package com.lanraren.emu;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanraren.emu.helpers.ArchiveHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the app as its host does, waits until the loading overlay
 * is gone, prints what the screen shows and writes target/screen.png and target/frame.png. Not
 * part of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MAMEGameActivity game = GameHost.start().get();
        // The result is ignored: the command goes on after 5000 even if 30 frames never came.
        GameHost.runUntil(() -> GameHost.frames.get() > 30, 5000);
        View root = game.getWindow().getDecorView();
        System.out.println("Screen of " + game.getClass().getSimpleName() + ":");
        print(root, "  ");
        System.out.println("Emulator.running=" + Emulator.running + ", frames received=" + GameHost.frames.get());
        // The size comes from the laid-out root, and a zero width or height makes createBitmap
        // throw IllegalArgumentException.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        write(shot, "target/screen.png");
        // The GL surface is not drawn under Robolectric: the last frame the core sent is written too.
        Field frame = ArchiveHelper.class.getDeclaredField("videoBitmap");
        // The field is private. If no frame was ever sent and it is still null, write fails on
        // compress.
        frame.setAccessible(true);
        write((Bitmap) frame.get(ArchiveHelper.instance), "target/frame.png");
        assertTrue(Emulator.running);
    }

    private static void write(Bitmap bitmap, String path) throws Exception {
        // The relative path resolves against the working directory, and FileOutputStream throws
        // FileNotFoundException when target does not exist.
        File png = new File(path);
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level down indents by two more spaces.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
