/*
 * Background loop that runs alternating idle and traffic phases for a set number of cycles and
 * reports to a handler with messages whose arg1 is a code and arg2 an elapsed time in
 * milliseconds. Every 100 ms it stores the current time in timestamps[1]. timestamps[0] marks the
 * last report, so progress goes out a little over every 300 ms, while startTime marks where the
 * current phase began. A traffic phase ends when cycleReady or trafficEnded becomes true or its
 * time passes trafficThreshold. Once cycleCount reaches maxCycles it sends code 99 and the loop
 * ends.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

final class TrafficMonitorThread extends Thread {
	/**
	 * cycleCount counts finished traffic phases and is compared against maxCycles. The two
	 * thresholds are phase lengths in milliseconds.
	 */
	int cycleCount, trafficThreshold, maxCycles;
	int trafficTime, idleTime, idleThreshold;
	Handler handler = null;
	Handler uiHandler = null;
	Message message = null;
	boolean stopped, cycleReady, trafficEnded;
	long[] timestamps = new long[2];
	long startTime = 0L;
	/**
	 * 1 means idle, 2 means traffic, and 0 is set only together with stopped; any other value just
	 * sleeps each pass.
	 */
	int state;

	TrafficMonitorThread() {
	}

	TrafficMonitorThread(Handler handler, int maxCycles, int idleReady,
			int trafficReady) {
		this.handler = handler;
		this.message = Message.obtain();
		this.maxCycles = maxCycles;
		this.idleThreshold = idleReady;
		this.trafficThreshold = trafficReady;
		this.stopped = false;
		this.cycleReady = false;
		this.trafficEnded = false;
		this.state = 1;

		timestamps[0] = 0L;
		timestamps[1] = 0L;
		this.startTime = 0L;
		// getUiHandler exposes this handler, which holds a reference back to this thread.
		this.uiHandler = new NetworkMessageHandler(this);
	}

	public final Handler getUiHandler() {
		return this.uiHandler;
	}

	@Override
	public void run() {
		Log.i("Net", "Run In");

		while (this.stopped == false) {
			try {
				// State 1: Idle state.
				// State 2: Traffic state.
				switch (this.state) {
				case 1:
					// The cycle limit is checked first on every idle pass: with maxCycles 3, the
					// idle pass after the third phase ends sends code 99 instead of starting
					// another idle phase.
					if (this.maxCycles <= cycleCount) {
						// Call end time...
						Log.i("Net", "Call End : " + maxCycles + " : "
								+ cycleCount);
						this.message = this.handler.obtainMessage();
						this.message.arg1 = 99;
						this.message.arg2 = 0;
						this.handler.sendMessage(this.message);
						this.state = 0;
						this.stopped = true;
						timestamps[0] = System.currentTimeMillis();
					} else if (this.idleTime == 0) {
						// Idle state start...
						this.message = this.handler.obtainMessage();
						this.message.arg1 = 11; // Idle Start
						this.message.arg2 = 0;
						this.handler.sendMessage(this.message);
						// 100 is only a nonzero marker that keeps the next pass out of the start
						// branch; the real elapsed time replaces it at the first report.
						this.idleTime = 100;
						this.startTime = System.currentTimeMillis();
						timestamps[0] = this.startTime;
					} else if (timestamps[1] - timestamps[0] > 300) {
						// The elapsed time comes from the stamp taken after the previous sleep, so
						// it can be up to one 100 ms step old.
						this.idleTime = (int) (timestamps[1] - this.startTime);
						// With idleThreshold 2000, reports at 400, 800 and so on up to 2000 ms
						// send code 1, and the first report above 2000, say 2100, sends code 21
						// and switches to traffic.
						if (this.idleThreshold >= this.idleTime) {
							// Idle state guard time progress...
							this.message = this.handler.obtainMessage();
							this.message.arg1 = 1; // idle guard Time
							this.message.arg2 = this.idleTime;
							this.handler.sendMessage(this.message);
						} else {
							// Idle state end... Traffic State start..
							this.message = this.handler.obtainMessage();
							this.message.arg1 = 21; // idle End..
							this.message.arg2 = this.idleTime;
							this.handler.sendMessage(this.message);
							// Traffic start setting..
							this.cycleReady = false;
							this.trafficEnded = false;
							this.idleTime = 0;
							this.trafficTime = 0;
							Log.i("Net", "Idle End : " + this.idleTime);
							this.state = 2;
						}
						timestamps[0] = System.currentTimeMillis();
					}
					break;

				case 2:
					// Traffic state...

					if (this.cycleReady == true) {
						this.cycleReady = false;
						this.state = 1;
						cycleCount++;
						this.idleTime = 0;
						timestamps[0] = System.currentTimeMillis();
					} else if (this.trafficTime == 0) {
						// Traffic state start...
						this.message = this.handler.obtainMessage();
						this.message.arg1 = 12; // Traffic Start
						this.message.arg2 = this.trafficTime;
						this.message.what = cycleCount;
						this.handler.sendMessage(this.message);
						// Same nonzero marker as in the idle phase, so the next pass measures
						// elapsed time instead of starting the phase again.
						this.trafficTime = 100;
						startTime = System.currentTimeMillis();
						timestamps[0] = startTime;
					} else {
						this.trafficTime = (int) (timestamps[1] - startTime);

						if (this.trafficEnded == true) {
							// Traffic sate end time...
							Log.i("Net", "Traffic END : " + this.trafficTime);
							this.message = Message.obtain();
							this.message.arg1 = 22; // Traffic End
							this.message.arg2 = this.trafficTime;
							this.message.what = cycleCount;
							this.handler.sendMessage(this.message);
							cycleCount++;
							this.state = 1;
							this.idleTime = 0;
							this.trafficEnded = false;
							timestamps[0] = System.currentTimeMillis();
						} else if (timestamps[1] - timestamps[0] > 300) {
							// Below trafficThreshold a code 2 progress report is sent. Reaching
							// the threshold sends code 43, counts the cycle and goes back to idle,
							// so a phase that runs too long still uses up one of maxCycles.
							if (this.trafficThreshold > this.trafficTime) {
								// In progress traffic final state check....
								this.message = this.handler.obtainMessage();
								this.message.arg1 = 2; // Traffic Progress
								this.message.arg2 = this.trafficTime;
								this.message.what = cycleCount;
								this.handler.sendMessage(this.message);
								timestamps[0] = System.currentTimeMillis();
							} else {
								this.message = this.handler.obtainMessage();
								this.message.arg1 = 43;
								this.message.arg2 = this.trafficTime;
								this.message.what = cycleCount;
								this.handler.sendMessage(this.message);
								Log.i("Net", "Traffic time error");
								this.idleTime = 0;
								this.trafficTime = 0;
								cycleCount++;
								this.state = 1;
								timestamps[0] = System.currentTimeMillis();
							}
						}
					}

					break;

				default:
					break;
				}

				// The sleep sets the 100 ms pace of the loop. Any exception in this body is
				// swallowed and the loop keeps going until stopped is set.
				SystemClock.sleep(100);
				timestamps[1] = System.currentTimeMillis();
			} catch (Exception e) {
			}
		}

		this.stopped = false;
	}
}
