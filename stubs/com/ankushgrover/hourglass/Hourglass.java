package com.ankushgrover.hourglass;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Stand-in for the Hourglass countdown library, which no registry serves: a countdown on the
 * main thread's Handler. It ticks at once with the full time, then every interval with the time
 * left, pauses and resumes where it stood, and finishes at zero.
 */
public abstract class Hourglass {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long timeInMillis;
    private final long intervalInMillis;
    private long remaining;
    private long finishAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining = finishAt - SystemClock.uptimeMillis();
            if (remaining <= 0) {
                remaining = 0;
                onTimerFinish();
            } else {
                onTimerTick(remaining);
                postNextTick();
            }
        }
    };

    public Hourglass(long timeInMillis, long intervalInMillis) {
        this.timeInMillis = timeInMillis;
        this.intervalInMillis = intervalInMillis;
        this.remaining = timeInMillis;
    }

    public abstract void onTimerTick(long timeRemaining);

    public abstract void onTimerFinish();

    /** Starts from the full time, whatever ran before. */
    public void startTimer() {
        stopTimer();
        onTimerTick(remaining);
        resumeTimer();
    }

    public void pauseTimer() {
        handler.removeCallbacks(tick);
        remaining = Math.max(0, finishAt - SystemClock.uptimeMillis());
    }

    public void resumeTimer() {
        handler.removeCallbacks(tick);
        finishAt = SystemClock.uptimeMillis() + remaining;
        postNextTick();
    }

    public void stopTimer() {
        handler.removeCallbacks(tick);
        remaining = timeInMillis;
    }

    /** The next tick falls where the time left is a whole number of intervals, or at zero. */
    private void postNextTick() {
        long delay = remaining % intervalInMillis;
        handler.postDelayed(tick, delay > 0 ? delay : intervalInMillis);
    }
}
