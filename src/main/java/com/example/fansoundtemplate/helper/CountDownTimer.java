package com.example.fansoundtemplate.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * A countdown on the main looper, like android.os.CountDownTimer, that can also be paused and
 * resumed from the time left.
 */
public abstract class CountDownTimer {
    private static final int MSG = 1;

    private final long millisInFuture;
    private final long countDownInterval;
    private long stopTimeInFuture;
    private long millisLeftWhenPaused;
    private boolean running = false;
    private boolean paused = false;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountDownTimer.this) {
                if (!running || paused) return;
                long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    running = false;
                    onFinish();
                } else {
                    onTick(millisLeft);
                    if (running && !paused) {
                        sendMessageDelayed(obtainMessage(MSG), Math.min(countDownInterval, millisLeft));
                    }
                }
            }
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /**
     * Starts, or restarts, the full countdown.
     */
    public synchronized final CountDownTimer start() {
        handler.removeMessages(MSG);
        paused = false;
        running = true;
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG));
        return this;
    }

    public synchronized final void cancel() {
        running = false;
        paused = false;
        handler.removeMessages(MSG);
    }

    /**
     * Stops the ticks and keeps the time left; a timer that is not running is left alone.
     */
    public synchronized final void pause() {
        if (!running || paused) return;
        millisLeftWhenPaused = stopTimeInFuture - SystemClock.elapsedRealtime();
        paused = true;
        handler.removeMessages(MSG);
    }

    /**
     * Goes on from the time left when it was paused.
     */
    public synchronized final void resume() {
        if (!running || !paused) return;
        paused = false;
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisLeftWhenPaused;
        handler.sendMessage(handler.obtainMessage(MSG));
    }
}
