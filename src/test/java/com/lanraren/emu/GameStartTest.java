/*
 * Starts the game and checks that the loading notice is hidden and that the captured frame is 320
 * wide with visible content. It then drives the GL renderer directly, with a proxy GL object that
 * records texture calls. Last, it checks that pause stops frames until resume.
 */
package com.lanraren.emu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.lanraren.emu.helpers.ArchiveHelper;
import com.lanraren.emu.views.GLRenderer;
import com.lanraren.emu.views.GLVideoView;

import cc.config.Resources2;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    @Test
    public void launchUnpacksTheGameRunsTheCoreAndPauseStopsFrames() throws Exception {
        ActivityController<MAMEGameActivity> game = GameHost.start();
        View progress = game.get().findViewById(Resources2.ItemIds.activity_request_activity_progress);
        // The progress view's parent is the loading notice, which must be GONE once the game runs.
        assertEquals(View.GONE, ((View) progress.getParent()).getVisibility());

        Field field = ArchiveHelper.class.getDeclaredField("videoBitmap");
        field.setAccessible(true);
        Bitmap frame = (Bitmap) field.get(ArchiveHelper.instance);
        assertEquals(320, frame.getWidth());
        // Masking off the alpha byte makes the check require a non-black color at that pixel.
        assertNotEquals(0, frame.getPixel(160, 20) & 0xffffff);

        // The surface's renderer, driven as a GL thread would: a new GL context gets a new texture.
        ViewGroup layout = game.get().findViewById(Resources2.ItemIds.activity_game_layout);
        GLRenderer renderer = (GLRenderer) PadTest.field(layout.getChildAt(0), GLVideoView.class, "renderer");
        int[] bound = new int[2]; // last bound texture, textures made
        // The proxy implements GL10, GL11 and GL11Ext, so casts to any of them inside the renderer
        // succeed. Each call does nothing except the two texture calls below.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class, GL11.class, GL11Ext.class},
                (proxy, method, args) -> {
                    // glGenTextures hands out names 1, 2 and so on from the counter in bound[1].
                    if (method.getName().equals("glGenTextures")) ((int[]) args[1])[0] = ++bound[1];
                    if (method.getName().equals("glBindTexture")) bound[0] = (Integer) args[1];
                    // Methods returning int get 0, and all others get null. A null for an int
                    // return would fail when the proxy unboxes it.
                    return method.getReturnType() == int.class ? 0 : null;
                });
        renderer.onSurfaceCreated(gl, null);
        renderer.onSurfaceChanged(gl, 640, 480);
        renderer.onDrawFrame(gl);
        // The first context makes texture 1 and draws with it.
        assertEquals(1, bound[0]);
        renderer.onSurfaceCreated(gl, null);
        renderer.onDrawFrame(gl);
        // A second onSurfaceCreated stands for a new GL context. The renderer must make texture 2
        // and bind it instead of reusing 1.
        assertEquals(2, bound[0]);

        game.pause();
        GameHost.assertFramesStopUntil(game::resume);
    }
}
