/*
 * Plays emulator audio through one static AudioTrack and passes each chunk to the registered
 * AudioSink listeners. openAudio creates a 16-bit PCM streaming track. dumpAudio gives the bytes
 * to every sink and then writes them to the track, either directly or, when useAsyncWriter is set,
 * through the AudioWriter thread. pause, resume, closeAudio and onDestroy control the track's
 * lifetime. getSampleRate and getFramesPerBuffer read the device's preferred output values and
 * fall back to fixed defaults. The track is static, while the sink list belongs to the singleton
 * and is guarded by its monitor.
 */
package com.lanraren.emu.helpers;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import com.lanraren.emu.FBAApp;
import com.lanraren.emu.listeners.AudioSink;

import java.util.ArrayList;
import java.util.List;

public class AudioHelper {

    /**
     * Null while closed; each method that uses it checks for null first.
     */
    private static AudioTrack audioTrack;

    /**
     * FBAApp.app must be set before this class is first used.
     */
    static AudioManager audioManager = (AudioManager) FBAApp.app.getSystemService(Context.AUDIO_SERVICE);
	/**
	 * When true, dumpAudio queues data to asyncWriter instead of calling the blocking
	 * AudioTrack.write itself.
	 */
	private static boolean useAsyncWriter = false;
	private static AudioWriter asyncWriter;

    public static final AudioHelper instance = new AudioHelper();

    private List<AudioSink> sinks = new ArrayList<>();

    public static int getFramesPerBuffer() {
        // 2048 is kept on older SDKs and when the property is missing or not a number, since
        // Integer.valueOf then throws and the catch swallows it.
        int framesPerBuffer = 2048;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                String output = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
                framesPerBuffer = Integer.valueOf(output);
            }
        } catch (Throwable e) {
            // Just do nothing and use the default value
        }
        return framesPerBuffer;
    }

    public static int getSampleRate() {
        int sampleRate = 44100;//default to 44100

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                String rate = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
                sampleRate = Integer.valueOf(rate);
            }
        } catch (Throwable e) {
            // Just do nothing and use the default value
        }

        return sampleRate;
    }

	/**
	 * Async audio writing.
	 *
	 * Writes the most recently queued audio to the track on a background thread.
	 *
	 */
	public static class AudioWriter extends Thread{
    	/**
    	 * queueAudio copies into this fixed 11760-byte array, so a len above that makes arraycopy
    	 * throw.
    	 */
    	byte buffer[] = new byte[11760];
    	int length = 0;

    	boolean running = true;
    	/**
    	 * Copies the data so the caller can reuse its array. Only the latest chunk is held, so one
    	 * queued before the thread wakes replaces the one before it.
    	 */
    	public synchronized void queueAudio(byte data[], int len){
    		System.arraycopy(data, 0, buffer, 0, len);
    		length = len;
    		notify();
    	}
    	/**
    	 * Closes the shared track, then stops the loop and interrupts a pending wait.
    	 */
    	public void release(){
    		closeAudio();
    		running = false;
    		try {
				interrupt();
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	@Override
        public void run() {
    		while(running){
    			synchronized (this) {
    				try {
    					wait();
    				} catch (InterruptedException e) {
    					e.printStackTrace();
    				}
    			}
    			// The write happens outside the lock, so queueAudio is not held up by a blocking
    			// write.
    			if(AudioHelper.audioTrack != null) {
    		    	AudioHelper.audioTrack.write(buffer,0, length);
    			}
    		}
        }
    }
    private static void ensureAsyncWriter(){
    	if(asyncWriter == null)
    		asyncWriter = new AudioWriter();
	}
    private static void releaseAsyncWriter(){
		if(asyncWriter != null) {
			asyncWriter.release();
			asyncWriter = null;
		}	
	}
    /**
     * release sits in finally so the native track is freed even when stop throws. The field is
     * cleared either way, so openAudio starts fresh.
     */
    public static void closeAudio() {
        try {
            if (audioTrack != null) {
                try {
                    audioTrack.stop();
                } finally {
                    audioTrack.release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        audioTrack = null;
    }

    public static void dumpAudio(byte[] abData, int length) {
        // Iterates backwards so that removing index i leaves unvisited entries in place. A null
        // sink or one that throws is dropped. The lock is the one addSink and removeSink take.
        synchronized (instance) {
            for (int i = instance.sinks.size() - 1; i >= 0; i--) {
                AudioSink sink = instance.sinks.get(i);
                if (sink == null)
                    instance.sinks.remove(i);
                else {
                    try {
                        sink.writeAudio(abData, length);
                    } catch (Exception e) {
                        instance.sinks.remove(i);
                    }
                }
            }
        }

        // With no open track the bytes are dropped, but the sinks have already received them.
        if (audioTrack != null) {
			if(useAsyncWriter) {
				ensureAsyncWriter();
				asyncWriter.queueAudio(abData, length);
			}
			else
            	audioTrack.write(abData, 0, length);
        }
    }

    public static void onDestroy() {
        closeAudio();
		releaseAsyncWriter();
    }

	/**
	 * Computes the minimum buffer size for this format and closes any previous track, so only one
	 * track exists. Using the minimum size keeps output latency low.
	 */
	public static void openAudio(int sampleRate, boolean stereoEnabled) {
		int channelMask = stereoEnabled ? AudioFormat.CHANNEL_CONFIGURATION_STEREO : AudioFormat.CHANNEL_CONFIGURATION_MONO;
		int minBuf = AudioTrack.getMinBufferSize(sampleRate,
				channelMask,
				AudioFormat.ENCODING_PCM_16BIT);
        closeAudio();

        audioTrack = new AudioTrack(
					AudioManager.STREAM_MUSIC,
					sampleRate,
					channelMask,
					AudioFormat.ENCODING_PCM_16BIT,
					minBuf,
					AudioTrack.MODE_STREAM);
        // Starts playback at once, so data from dumpAudio plays without a separate start.
        audioTrack.play();
    }

    public static void pause() {
        try {
            if (audioTrack != null)
                audioTrack.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void resume() {
        try {
            if (audioTrack != null)
                audioTrack.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Duplicates are ignored. The synchronized method locks the singleton, the same lock dumpAudio
     * takes.
     */
    public synchronized void addSink(AudioSink sink) {
        if (!sinks.contains(sink))
            sinks.add(sink);
    }

    public synchronized void removeSink(AudioSink sink) {
        sinks.remove(sink);
    }

}
