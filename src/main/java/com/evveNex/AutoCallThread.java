/*
 * Drives a timed test schedule on a background thread: each of loopCount rounds steps sequence
 * from 0 up to tag, and each step runs an idle phase of about idleLimit ms followed by an access
 * phase. Every event goes to handler as a Message whose arg1 names the event, whose arg2 carries a
 * round number or elapsed milliseconds and whose what carries the step. run polls every 100 ms, so
 * all timings are rounded to that tick. The access phase ends when the handler side sets nextState
 * or moveNext, or when accessLimit runs out, and after the last uncancelled round an arg1 of 97 is
 * sent.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

/**
 * Worker that runs loopCount rounds of alternating idle and access phases. It reports to handler
 * through arg1 codes, with what carrying the sequence number. A round ends once each site had its
 * turn; moveNext, nextState and cancelled are set only by the handler.
 */
final class AutoCallThread extends Thread {
	
	/**
	 * State codes for state: IDLE waits out idleLimit, ACCESS waits for a handler signal or for
	 * accessLimit to pass.
	 */
	final static int ACT_STATE_IDLE			= 1;	
	final static int ACT_STATE_ACCESS		= 2;
	
	
	/**
	 * Receiver of every progress message; run sends to it without checks, so it must be set before
	 * start.
	 */
	Handler handler 	= null;
	/**
	 * Created in the constructor around this instance and handed out by getSelfHandler.
	 */
	Handler selfHandler = null;
	Message message		= null;
	/**
	 * Read only after a round finishes; true stops further rounds and suppresses the final 97
	 * message.
	 */
	boolean cancelled	= false;
	

	/**
	 * Index 0 is when the last periodic check ran and index 1 is the time sampled after each 100
	 * ms sleep; their difference gates the once-a-second reports.
	 */
	long[] timestamps = new long[2];
	/**
	 * Start of the current idle or access phase, in ms since the epoch.
	 */
	long startTime	= 0;
	/**
	 * idleTime and accessTime are 0 before their phase starts, hold the marker 100 right after the
	 * start message, and from then on the ms elapsed since startTime.
	 */
	int idleTime	= 0;
	int accessTime	= 0;
	int loopCount;
	/**
	 * Phase lengths in ms, compared against the elapsed idleTime and accessTime.
	 */
	int idleLimit;
	int accessLimit;
	/**
	 * Number of steps per round; a round ends when sequence reaches it, so 0 ends each round at
	 * once.
	 */
	int tag;
	boolean stateDone;
	boolean moveNext;
	boolean nextState;
	int state;
	/**
	 * Zero-based step within the round, sent as what in every step message.
	 */
	int sequence;
	
	AutoCallThread() {
	}
	
	/**
	 * Idle and Access become idleLimit and accessLimit in ms; TestSelect becomes tag, the step
	 * count per round.
	 */
	AutoCallThread(final Handler handler,
            final int loopCount,
            final int Idle,
            final int Access,
            final int TestSelect) {
		Log.i("Tel", "Create.....1");

		this.handler 			= handler;
		this.message			= Message.obtain();
			
		Log.i("Tel", "Create.....2");
		
		this.loopCount = loopCount;
		this.idleLimit= Idle;
		this.accessLimit= Access;
		this.tag = TestSelect;
		this.stateDone   = false;
		this.moveNext  = false;
		this.nextState  = false;
		Log.i("Tel", "2...m_bNextState=" + this.nextState);
		this.state = ACT_STATE_IDLE;
		Log.i("Tel", "11...m_iState=" + this.state);
		this.timestamps[0] = 0;
		this.timestamps[1] = 0;
		this.startTime	= 0;
		
		Log.i("Tel", "Create.....3");
		
		this.selfHandler = new StateMessageHandler(this);
		
		Log.i("Tel", "Create.....4");
	}
			
	public final Handler getSelfHandler() {
		return this.selfHandler;
	}
	
	@Override
	public final void run() {
		Log.i("Tel", "Run In");
		
		// A loopCount of 0 runs no rounds and goes straight to the final 97 message.
		for(int loop = 0 ;loop < this.loopCount; loop++){
			Log.i("Tel", "for....." + loop);
			// arg1 3 announces a round; arg2 is the one-based round number, so the first round
			// sends 1.
			this.message = Message.obtain();
			this.message.arg1 = 3;
			this.message.arg2 = loop+1;
			this.handler.sendMessage(this.message);
			Log.i("Tel", "1...[Thread]m_MainMsg.arg2=" + this.message.arg2);
		
			Log.i("Tel", "for....." + loop + " end");
			// Resets per-round state so each round starts at step 0 in the idle phase with no
			// pending signals.
			this.idleTime    = 0;
			this.accessTime  = 0;
			this.startTime	= 0;
			this.sequence	= 0;
			this.moveNext  = false;
			this.nextState  = false;
			Log.i("Tel", "3...m_bNextState=" + this.nextState);
			this.state = ACT_STATE_IDLE;
			Log.i("Tel", "12...m_iState=" + this.state);
			
			// Alternates idle and access phases until stopped; progress is reported at most once a second
			while(!this.stateDone)
			{
				try
				{
					// Any exception in a step is caught below and the loop simply goes on to the
					// next tick.
					switch (this.state) {
                        case ACT_STATE_IDLE:
                            // idleTime 0 marks an idle phase that has not yet started.
                            if (this.idleTime == 0) {
                                Log.i("Tel", "Idle Start : " + this.tag + " : " + this.sequence);
                                // A round visits each of the tag sites once: sequence is the site
                                // the handler's reports are checked against.
                                if (this.sequence >= this.tag) {
                                    this.stateDone = true;
                                    break;
                                }
						 
                                // startTime and the marker 100 make the next pass take the timing
                                // branch below.
                                this.startTime = System.currentTimeMillis();
                                this.idleTime = 100;
						 
						
                                // arg1 11 announces the idle start of step sequence.
                                this.message = Message.obtain();
                                this.message.arg1 = 11;
                                this.message.arg2 = 0;
                                this.message.what = this.sequence;
                                this.handler.sendMessage(this.message);
                                this.timestamps[0] = System.currentTimeMillis();
                                this.timestamps[1] = System.currentTimeMillis();
						
                            } else {
                                // Elapsed idle ms, measured against the time sampled after the
                                // last sleep.
                                this.idleTime = (int) (this.timestamps[1] - this.startTime);
                                // Reports come only after more than 1000 ms since the last one;
                                // with the 100 ms tick that is roughly every 1.1 s.
                                if ((this.timestamps[1] - this.timestamps[0]) > 1000) {
                                    // While within idleLimit, arg1 1 reports the elapsed ms. Idle
                                    // ends at the first check past the limit, so it can overrun:
                                    // with idleLimit 3000, checks at about 1100, 2200 and 3300 ms
                                    // end it at about 3300.
                                    if (this.idleLimit > this.idleTime) {
                                        this.message = Message.obtain();
                                        this.message.arg1 = 1;
                                        this.message.arg2 = this.idleTime;
                                        Log.i("Tel", "2...[Thread]m_MainMsg.arg2=" + this.message.arg2);
                                        Log.i("Tel", "2...m_iIdle=" + this.idleLimit + ", m_iNowIdle=" + this.idleTime);
                                        this.message.what = this.sequence;
                                        this.handler.sendMessage(this.message);
                                    } else {
                                        // arg1 21 announces the idle end with the final elapsed
                                        // ms.
                                        this.message = this.handler.obtainMessage();
                                        this.message.arg1 = 21;
                                        this.message.arg2 = this.idleTime;
                                        Log.i("Tel", "3...[Thread]m_MainMsg.arg2=" + this.message.arg2);
                                        this.message.what = this.sequence;
                                        this.handler.sendMessage(this.message);
                                        SystemClock.sleep(10);
                                        Log.i("Tel", "Idle End : " + this.idleTime);
                                        Log.i("Tel", "2...m_iIdle=" + this.idleLimit + ", m_iNowIdle=" + this.idleTime);
                                        this.state = ACT_STATE_ACCESS;
                                        Log.i("Tel", "2...m_iState=" + this.state);
                                        // Clearing both flags here drops any signal set during
                                        // idle, so it cannot end the new access phase at once.
                                        this.moveNext = false;
                                        this.nextState = false;
                                        Log.i("Tel", "4...m_bNextState=" + this.nextState);
                                        this.idleTime = 0;
                                        this.accessTime = 0;
                                    }
                                    this.timestamps[0] = System.currentTimeMillis();
                                }
                            }
                            break;
                        case ACT_STATE_ACCESS:
                            // moveNext skips the rest of the step: back to idle on the next
                            // sequence without an end report.
                            if (this.moveNext) {
                                this.moveNext = false;
                                this.state = ACT_STATE_IDLE;
                                Log.i("Tel", "3...m_iState=" + this.state);
                                this.sequence++;
                                this.idleTime = 0;
                                this.timestamps[0] = System.currentTimeMillis();
                            } else {
                                // First access pass: arg1 12 announces the start with arg2 0, and
                                // startTime is taken after the send.
                                if (this.accessTime == 0) {
                                    this.message = this.handler.obtainMessage();
                                    this.message.arg1 = 12;
                                    Log.i("Tel", "AutoCallThread_HTTP(ACT_STATE_ACCESS_START)...");
                                    this.message.arg2 = this.accessTime;
                                    Log.i("Tel", "4...[Thread]m_MainMsg.arg2=" + this.message.arg2);
                                    this.message.what = this.sequence;
                                    this.handler.sendMessage(this.message);
                                    this.accessTime = 100;
                                    this.timestamps[0] = System.currentTimeMillis();
                                    this.startTime  = this.timestamps[0];
                                } else {
                                    this.accessTime = (int) (this.timestamps[1] - this.startTime);
                                    // nextState ends the access normally: arg1 22 carries the
                                    // elapsed ms, then the next step starts idling.
                                    if (this.nextState) {
                                        Log.i("Tel", "Traffic END : " + this.accessTime);
                                        this.message = Message.obtain();
                                        this.message.arg1 = 22;
                                        this.message.arg2 = this.accessTime;
                                        Log.i("Tel", "5...[Thread]m_MainMsg.arg2=" + this.message.arg2);
                                        this.message.what = this.sequence;
                                        this.handler.sendMessage(this.message);
                                        Log.i("Tel", "[ACT_STATE_ACCESS_END]m_iNowAccess = " + this.accessTime);
                                        this.sequence++;
                                        this.state = ACT_STATE_IDLE;
                                        Log.i("Tel", "4...m_iState=" + this.state);
                                        this.idleTime = 0;
                                        this.nextState = false;
                                        Log.i("Tel", "5...m_bNextState=" + this.nextState);
                                        this.timestamps[0] = System.currentTimeMillis();
                                    } else {
                                        // Same once-a-second gate as in the idle phase.
                                        if ((this.timestamps[1] - this.timestamps[0]) > 1000) {
                                            // Within accessLimit, arg1 2 reports that access is
                                            // still running, with arg2 left at 0.
                                            if (this.accessLimit > this.accessTime) {
                                                this.message = this.handler.obtainMessage();
                                                this.message.arg1 = 2;
                                                this.message.arg2 = 0;
                                                Log.i("Tel", "6...[Thread]m_MainMsg.arg2=" + this.message.arg2);
                                                Log.i("Tel", "6...m_iAccess=" + this.accessLimit + ", m_iNowAccess=" + this.accessTime);
                                                this.message.what = this.sequence;
                                                this.handler.sendMessage(this.message);
                                            } else {
                                                // Past accessLimit, arg1 43 reports the elapsed ms
                                                // and the loop moves on to the next step's idle
                                                // phase.
                                                this.message = this.handler.obtainMessage();
                                                this.message.arg1 = 43;
                                                this.message.arg2 = this.accessTime;
                                                Log.i("Tel", "7...[Thread]m_MainMsg.arg2=" + this.message.arg2);
                                                this.message.what = this.sequence;
                                                this.handler.sendMessage(this.message);
                                                Log.i("Tel", "Traffic time error");
                                                this.idleTime = 0;
                                                this.accessTime = 0;
                                                this.sequence++;
                                                this.state = ACT_STATE_IDLE;
                                                Log.i("Tel", "5...m_iState=" + this.state);
                                            }
                                            this.timestamps[0] = System.currentTimeMillis();
                                        }
                                    }
                                }
                            }
                            break;
					}
				}catch(Exception ex){}
				
				// One tick: sleep 100 ms, then sample the clock that every elapsed time above is
				// measured against.
				try{
					SystemClock.sleep(100);
					this.timestamps[1] = System.currentTimeMillis();
				
				}catch(Exception ex){Log.i("Tel","[AutoCallThread] run() Exception Error...");}
			}
			// Resets the done flag so the next round's while loop runs.
			this.stateDone = false;
			
			// A cancel set mid-round only takes effect here, once the round's steps are done.
			if(this.cancelled) break;
		}
		// arg1 97 signals that all rounds finished without cancellation.
		if(!this.cancelled){
			this.message = Message.obtain();
			this.message.arg1 = 97;
			this.message.arg2 = 0;
			this.handler.sendMessage(this.message);

        }
		
		
	}
	
}
