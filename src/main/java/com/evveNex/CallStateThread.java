/*
 * Background timer loop that walks a call through numbered states and reports progress to the
 * constructor's handler as messages with a code in arg1 and elapsed milliseconds in arg2. State 1
 * waits until connectLimit ms pass, state 2 until readyFlag or setupLimit, and state 3 until
 * readyFlag or trafficLimit. Each failure or finished traffic phase adds to retryCount and returns
 * to state 1, and once retryCount reaches retryLimit the loop sends 99 and stops. readyFlag and
 * errorFlag are read and cleared here but never set true in this class.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

final class CallStateThread extends Thread
{
	Handler handler;
	
	boolean stopped;
	boolean readyFlag;
	boolean errorFlag;
	
	/**
	 * Ranges over 0 to 4; run handles 0 to 3, and 4 is only set together with stopped.
	 */
	int state;
	
	int retryLimit;
	int connectLimit;
	int setupLimit;
	int trafficLimit;
	int lapCount;
	
	/**
	 * The elapsed fields double as phase markers: 0 means the phase has not started, and any other
	 * value means its start time is recorded.
	 */
	int retryCount;
	int connectElapsed;
	int setupElapsed;
	int trafficElapsed;
	
	/**
	 * timestamps[1] holds the time after the latest sleep and timestamps[0] the time of the last
	 * report, so their difference limits reports to one per 300 ms.
	 */
	long[] timestamps;
	long startTime;
	
	Message message;
	Handler callbackHandler;
	
	/**
	 * Leaves handler null and state 0; in state 0 run only raises retryCount toward retryLimit,
	 * which is 0 here, so it never sends a message.
	 */
	CallStateThread()
	{
		handler = null;
		callbackHandler = null;
		message = null;
		timestamps = new long[2];
		startTime = 0;
	}
	
	CallStateThread(Handler handler, int retryLimit, int connectLimit, int setupLimit, int trafficLimit)
	{
		this.handler = handler;
		message = this.handler.obtainMessage();
		
		this.retryLimit = retryLimit;
		this.connectLimit = connectLimit;
		this.setupLimit = setupLimit;
		lapCount = 0;
		this.trafficLimit = trafficLimit;
		timestamps = new long[2];
		startTime = 0;
				
		timestamps[0] = 0L;
		timestamps[1] = 0L;
		
		stopped = false;		
		errorFlag = false;
		readyFlag = false;
		
		state = 1;
		// The callback handler is built around this thread, and getCallbackHandler exposes it to
		// other code.
		callbackHandler = new DrawRouteHandler(this);		
	}
	
	public final Handler getCallbackHandler()
	{
		return callbackHandler;
	}
    					
	@Override
	public final void run()
	{									    					
		// An exception thrown in a pass is swallowed and the loop goes on until stopped is set.
		while(!stopped)
		{
			try
			{
				switch(state)
				{
					case 0:
						if(retryLimit > retryCount)
							retryCount++;
					break;
					
	    			case 1: //IDLE
	    				
	    				// retryLimit 3 ends the loop on the first idle pass after the third retry
	    				// is counted; retryLimit 0 ends it on the first pass.
	    				if(retryLimit <= retryCount) // ending route operation
	    				{	    					
	    					message = handler.obtainMessage();
	    					message.arg1 = 99;
	    					message.arg2 = 0;	    					
	    					handler.sendMessage(message);
	    					
	    					state = 4;
	    					stopped = true;
	    					
	    					timestamps[0] = System.currentTimeMillis();		    					
	    				}
	    				else
	    				{
	    					// First pass of the phase: report 11, record the start, and set
	    					// connectElapsed to 100 only so that it is non-zero.
	    					if(connectElapsed==0) // Notify connecting
	    					{	    						
	    						message = handler.obtainMessage();
	    						message.arg1 = 11;
	    						message.arg2 = 0;
	    						
	    						handler.sendMessage(message);
	    						
	    						connectElapsed = 100;
	    						startTime = System.currentTimeMillis();
	    						timestamps[0] = startTime;
	    					}
	    					else
	    					{
	    						if(timestamps[1]-timestamps[0] > 300)
	    						{	    										    							
	    							// Example: startTime 1000 and timestamps[1] 1400 give 400,
	    							// which with connectLimit 2000 sends 1 with 400; timestamps[1]
	    							// 3200 gives 2200, above the limit, so it sends 21 and moves
	    							// to state 2.
	    							connectElapsed = (int)(timestamps[1] - startTime);				
	    							
		    						if(connectLimit >= connectElapsed) // notify idle
		    						{
		    							message = handler.obtainMessage();
		    							message.arg1 = 1;
		    							message.arg2 = connectElapsed;
		    							
		    							handler.sendMessage(message);	    								    							
		    						}
		    						else
		    						{
		    							message = handler.obtainMessage();
		    							message.arg1 = 21;
		    							message.arg2 = connectElapsed;
		    							
		    							handler.sendMessage(message);
		    							
		    							// Clears the flags and counters the next phase reads, so
		    							// state 2 starts with its own first-pass branch.
		    							state = 2;		    							
		    							errorFlag = false;
		    							readyFlag = false;
		    							connectElapsed = 0;
		    							setupElapsed = 0;
		    							trafficElapsed = 0;
		    						}	 		    						
		    						timestamps[0] = System.currentTimeMillis();
	    						}
	    					}
	    				}	    				
	    			break;
	    			
	    			case 2: //SETUP	  
	    				
	    				// An error sends no message; state 1 zeroes setupElapsed again before it
	    				// re-enters state 2.
	    				if(errorFlag)  // Unexpected error
	    				{
	    					Log.i("Tel", "...AutoCall Setup Error : " + setupElapsed);
	        				errorFlag = false;
	        						        						        					        						        				
	        				state = 1;
	        				retryCount++;
	        				
	        				timestamps[0] = System.currentTimeMillis();
	        				
	    				}	    				
	    				else
	    				{
	    					if(setupElapsed==0)
	    					{
	    						message = handler.obtainMessage();
	    						message.arg1 = 12;
	    						message.arg2 = setupElapsed;
	    						
	    						handler.sendMessage(message);
	    						
	    						setupElapsed = 100;	
	    						startTime = System.currentTimeMillis();
	    						timestamps[0] = startTime;
	    					}
	    					else
	    					{
	    						setupElapsed = (int) (timestamps[1]-startTime);	    						 						
	    						
	    						// readyFlag is checked on every pass, not only every 300 ms, so
	    						// state 3 starts within one sleep of it being set.
	    						if(readyFlag) // channel assigned
	    						{
	        						message = handler.obtainMessage();
	        						message.arg1 = 22;
	        						message.arg2 = setupElapsed;
	        															
	        						handler.sendMessage(message);
	        						
	        						state = 3;
	        						trafficElapsed = 0;
	        						readyFlag = false;		        						        					
	        						
	        						timestamps[0] = System.currentTimeMillis();
	        					}	    						
	    						else if(timestamps[1]-timestamps[0] > 300)
	    						{	    							
	        						if(setupLimit >= setupElapsed)// Ready state
	        						{	        							
	        							message = handler.obtainMessage();
	        							message.arg1 = 2;
	        							message.arg2 = setupElapsed;
	        							
	        							handler.sendMessage(message);	        							
	        						}        						
	        						else
	        						{	        							
	        							// Zeroed before the message is built, so arg2 of code 41
	        							// is always 0.
	        							setupElapsed = 0;	  
	        							
	        							message = handler.obtainMessage();
	        							message.arg1 = 41;
	        							message.arg2 = setupElapsed;
	        							
	        							handler.sendMessage(message);
	        							
	        							Log.i("Tel", "Setup Time Error ");
	        							retryCount++;
	        							state = 1;
	        							connectElapsed = 0;
	        						}
	        						timestamps[0] = System.currentTimeMillis();
	    						}      						
	    					}	    					
	    				}	    				    				
	    			break;
	    			
	    			case 3: //TRAFFIC	    				
	    		
	    				// connectElapsed is still 0 from the move into state 2, so after an error
	    				// state 1 starts with a fresh 11 report.
	    				if(errorFlag)  // Call termination
	    				{
	        				errorFlag = false;
	        						        						        					        						        				
	        				state = 1;
	        				retryCount++;
	        				
	        				timestamps[0] = System.currentTimeMillis();
	    				}
	    				else
	    				{
	    					if(trafficElapsed==0)
	    					{
	    						message = handler.obtainMessage();
	    						message.arg1 = 13;
	    						message.arg2 = trafficElapsed;
	    	        			
	    	        			handler.sendMessage(message);

	    						trafficElapsed = 100;        						
	        					startTime = System.currentTimeMillis();
	        					timestamps[0] = startTime;
	    					}
	    					else
	    					{
	    						trafficElapsed = (int)(timestamps[1]-startTime);
	    						
	        					// A finished traffic phase counts toward retryLimit like a failure
	        					// and sends 3, the same code as the periodic report below.
	        					if(readyFlag) // EOT Traffic time
	        					{	 
	        						retryCount++;
	        						
	        						message = handler.obtainMessage();
	        						message.arg1 = 3;
	        						message.arg2 = trafficElapsed;
	        											
	        						handler.sendMessage(message);
	        													
	        						state = 1;
	        						connectElapsed = 0;
	        						readyFlag = false;
	        						
	        						timestamps[0] = System.currentTimeMillis();
	        					}
	        					else if(timestamps[1]-timestamps[0] > 300)
	        					{	  
	        						if(trafficLimit >= trafficElapsed)// LAP time
	        						{	        							
	        							message = handler.obtainMessage();
	        							message.arg1 = 3;
	            						message.arg2 = trafficElapsed;
	            						
	            						handler.sendMessage(message);
	            							            																					            								
	            						timestamps[0] = System.currentTimeMillis();
	        						}
	        						else
	        						{
	        							// Over trafficLimit: report 51 with the elapsed time and
	        							// restart from state 1.
	        							message = handler.obtainMessage();
	        							message.arg1 = 51;	      
	        							message.arg2 = trafficElapsed;
	        							
	        							handler.sendMessage(message);
	        							
	        							Log.i("Tel", "Traffic time error");
	        							
	        							retryCount++;
	        							
	        							state = 1;
	        							connectElapsed = 0;
	        							setupElapsed = 0;
	        							trafficElapsed = 0;
	        							
	        							timestamps[0] = System.currentTimeMillis();
	        						}
	        					}
	    					}	
	    				}
	    			break;	    					    			        			
				}
				
				// State 3 sleeps 500 ms and the others 100 ms, so each traffic pass after the
				// first passes the 300 ms check.
				if(state==3)
					SystemClock.sleep(500);
				else
					SystemClock.sleep(100);
				
				// Set after the sleep, so each elapsed value includes the last sleep.
				timestamps[1] = System.currentTimeMillis();
			}
			catch(Exception e)
			{
				
			}			
		}
	}
}
