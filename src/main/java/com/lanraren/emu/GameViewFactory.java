package com.lanraren.emu;

import android.content.Context;

import com.lanraren.emu.views.GLVideoView;
import com.lanraren.emu.listeners.VideoSurface;

public class GameViewFactory {

    /**
     * Return a new video surface instance implementation
     * 创建一个VideoSurface,在Emu中渲染界面
     *
     * @param context
     * @return A VideoSurface
     */
    public static VideoSurface createGameView(Context context) {

        // Every call builds a separate GLVideoView.
        return new GLVideoView(context);
    }
}
