/*
 * Counts from start toward end in steps of step and reschedules itself through the message's
 * Handler, using step as the delay in milliseconds.
 */
package com.eltelor.androidlib.tool;

import android.os.Message;

public class LibTimerListener implements LibHandler.Listener {
    private int start = 0;
    private int end = 0;
    private int step = 0;
    private int count = 0;

    public LibTimerListener(int start, int end, int step) {
        this.start = start;
        this.end = end;
        this.step = step;
    }

    @Override
    public void handle(Message msg) {
        // With start 0, end 3000 and step 1000, onStep sees counts 0, 1 and 2, then onEnded runs
        // at count 3.
        if (start + step * count >= end) {
            onEnded();
        } else {
            onStep(start, end, step, count);
            count++;
            msg.getTarget().sendEmptyMessageDelayed(0, step);
        }
    }

    public void onStep(int start, int end, int step, int count) {

    }

    public void onEnded() {

    }
}
