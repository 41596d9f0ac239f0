package com.zendalix.q500questionmicroeconomics.utilities;

import android.os.SystemClock;

/**
 * Counts the time since it was made, read as whole hours and the minutes past the hour.
 */
public class Stopwatch
{
    private final long startTime = SystemClock.elapsedRealtime();

    public long getElapsedTimeHour() {
        return (SystemClock.elapsedRealtime() - startTime) / (1000 * 60 * 60);
    }

    public long getElapsedTimeMin() {
        return (SystemClock.elapsedRealtime() - startTime) / (1000 * 60) % 60;
    }
}
