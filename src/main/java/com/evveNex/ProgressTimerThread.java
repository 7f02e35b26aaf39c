/*
 * A timer thread that, about every 100 ms, sends handler a message whose bundle carries a growing
 * tick count under "total". requestStop ends it. handler must be set before start, or the first
 * obtainMessage throws.
 */
package com.evveNex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class ProgressTimerThread extends Thread {
    Handler handler;
    /**
     * Volatile so a requestStop from another thread is seen by the loop.
     */
    volatile int running;
    int tickCount;

    public final void requestStop() {
        // The loop finishes its current pass, so one more message may still be sent.
        this.running = 0;
    }

    public final void run() {
        this.running = 1;
        this.tickCount = 0;

        while (this.running == 1) {
            try {
                // An interrupt is ignored and the loop carries on, so only requestStop ends it.
                Thread.sleep(100L);
            } catch (InterruptedException e) {
            }
            Message msg = this.handler.obtainMessage();
            Bundle b = new Bundle();
            b.putInt("total", this.tickCount);
            msg.setData(b);
            // Ticks go out delayed by another 100 ms; tick 0 arrives after about 200 ms, tick 1
            // after about 300 ms.
            this.handler.sendMessageDelayed(msg, 100L);
            this.tickCount += 1;
        }
    }
}
