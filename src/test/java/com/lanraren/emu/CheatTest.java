package com.lanraren.emu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanraren.emu.helpers.ArchiveHelper;
import com.lanraren.emu.helpers.NetPlayHelper;
import com.valranex.app.dialog.CheatDialog;
import com.valranex.app.widget.dlg.DlgCheatRadioView;

import cc.config.Resources2;

import java.lang.reflect.Field;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheatTest {

    @Test
    public void cheatRowsReachTheCoreAndAreRefusedBeforeTheGameAndDuringNetPlay() throws Exception {
        MAMEGameActivity game = GameHost.launch().get();
        View button = game.findViewById(Resources2.ItemIds.activity_game_cheat);
        button.performClick();
        assertEquals(text(Resources2.StringIds.toast_load_game), ShadowToast.getTextOfLatestToast());
        assertTrue(GameHost.runUntil(() -> Emulator.running && GameHost.frames.get() > 0, 30000));

        button.performClick();
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(Resources2.ItemIds.dlg_cheat_content_layout);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CheatDialog);
        View switchRow = rows.getChildAt(0);
        assertEquals("Infinite lives", ((TextView) switchRow.findViewById(Resources2.ItemIds.dlg_cheat_item_switch_text)).getText().toString());
        DlgCheatRadioView options = rows.getChildAt(2).findViewById(Resources2.ItemIds.dlg_cheat_item_radio_group);
        assertEquals(3, options.getChildCount());
        assertEquals("Rockets", ((TextView) options.getChildAt(2)).getText().toString());

        // The core draws one bar per cheat (rows 188 and 192), longer for higher values.
        assertEquals(pixel(2, 188), pixel(30, 188));
        View check = switchRow.findViewById(Resources2.ItemIds.dlg_cheat_item_switch_check);
        check.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        check.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(1, Emulator.getIntValue(91, 0));
        options.getChildAt(2).performClick();
        assertEquals(2, Emulator.getIntValue(91, 1));
        assertTrue(options.getChildAt(2).isSelected());
        ShadowDialog.getLatestDialog().cancel();
        assertTrue(GameHost.runUntil(() -> pixel(30, 188) != pixel(2, 188) && pixel(70, 192) != pixel(2, 192), 5000));

        // Net play: host through the program's own helper and join it with a plain socket.
        NetPlayHelper.INSTANCE.startHost(null);
        Socket[] peer = new Socket[1];
        assertTrue(GameHost.runUntil(() -> connect(peer) && NetPlayHelper.INSTANCE.isConnected(), 10000));
        button.performClick();
        assertEquals(text(Resources2.StringIds.toast_net_play_not_use_cheat), ShadowToast.getTextOfLatestToast());
        peer[0].close();
    }

    private static boolean connect(Socket[] peer) {
        try {
            if (peer[0] == null) {
                peer[0] = new Socket("127.0.0.1", NetPlayHelper.PORT);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static int pixel(int x, int y) {
        try {
            Field field = ArchiveHelper.class.getDeclaredField("videoBitmap");
            field.setAccessible(true);
            return ((Bitmap) field.get(ArchiveHelper.instance)).getPixel(x, y);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
