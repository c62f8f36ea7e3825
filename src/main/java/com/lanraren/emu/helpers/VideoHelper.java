/*
 * Forwards video size changes and frames to FBAApp and to a list of VideoListener objects. It also
 * starts one thread that sets option SETTING_22 to 1 and calls Emulator.runVideoT. changeVideo and
 * dumpVideo lock on the class while walking the listeners, and so do addListener and
 * removeListener, so registering a listener cannot interleave with delivery. The first changeVideo
 * starts the video thread; destroy interrupts it and clears the reference, so a later changeVideo
 * starts a new one.
 */
package com.lanraren.emu.helpers;

import android.graphics.Bitmap;

import com.lanraren.emu.Emulator;
import com.lanraren.emu.FBAApp;
import com.lanraren.emu.listeners.VideoListener;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class VideoHelper {

    /**
     * Null until changeVideo runs, and set back to null by destroy.
     */
    private static Thread videoThread = null;
    public static final VideoHelper INSTANCE = new VideoHelper();
    /**
     * Written by changeVideo outside the lock and read by the getters without it.
     */
    private int videoWidth, videoHeight;
    private List<VideoListener> listeners = new ArrayList<>();

    public static Bitmap getScreenshot(){
        return null;
    }

    private static void startVideoThread() {
        if (videoThread == null) {
            videoThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Emulator.setIntOption(EmulatorSettings.SETTING_22,1);
                    Emulator.runVideoT();
                }
            }, "startNativeVideoThread");
            videoThread.start();
        }
    }

    public static void changeVideo(int width, int height, int viewWidth, int viewHeight) {
        INSTANCE.videoWidth = width;
        INSTANCE.videoHeight = height;

        synchronized (VideoHelper.class) {
            FBAApp.app.setScreenSize(width, height);
            if (INSTANCE.listeners != null) {

                // Walks backwards so that removing entry i does not shift the entries still to
                // visit. Null listeners and listeners that throw are dropped from the list.
                for (int i = INSTANCE.listeners.size() - 1; i >= 0; i--) {
                    VideoListener listener = INSTANCE.listeners.get(i);
                    if (null == listener) {
                        INSTANCE.listeners.remove(i);
                        continue;
                    }
                    try {
                        listener.changeVideo(width, height, viewWidth, viewHeight);
                    } catch (Exception e) {
                        INSTANCE.listeners.remove(i);
                    }
                }
            }
        }

        // Called outside the lock after the listeners have been told the new size. It only creates
        // a thread when none exists.
        startVideoThread();
    }

    public static void destroy() {
        try {
            if (videoThread != null) {
                videoThread.interrupt();
            }
            videoThread = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void dumpVideo(ByteBuffer data) {
        synchronized (VideoHelper.class) {
            try {
                // If this throws, the outer catch prints the exception and no listener sees this
                // frame.
                FBAApp.app.dumpVideo(data);
                if (INSTANCE.listeners != null) {
                    // Same backward walk as in changeVideo: a listener that throws while handling
                    // a frame is removed and gets no later frames.
                    for (int i = INSTANCE.listeners.size() - 1; i >= 0; i--) {
                        VideoListener listener = INSTANCE.listeners.get(i);
                        if (null == listener) {
                            INSTANCE.listeners.remove(i);
                            continue;
                        }
                        try {
                            listener.dumpVideo(data);

                        } catch (Exception e) {
                            INSTANCE.listeners.remove(i);
                        }
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A listener already in the list is not added twice. The lock is the class, as in dumpVideo and
     * changeVideo.
     */
    public void addListener(VideoListener videoListener) {
        synchronized (VideoHelper.class) {
            if (!this.listeners.contains(videoListener))
                this.listeners.add(videoListener);
        }
    }

    public void removeListener(VideoListener videoListener) {
        synchronized (VideoHelper.class) {
            this.listeners.remove(videoListener);
        }
    }


    public int getVideoHeight() {
        return videoHeight;
    }


    public int getVideoWidth() {
        return videoWidth;
    }
}
