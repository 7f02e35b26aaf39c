/*
 * Calls scenarioCheckLoop on the stored activity, on whatever thread runs this Runnable.
 */
package com.evveNex;

final class VoiceTestStopRunnable implements Runnable {
	final callTestVoiceAct activity;
	      
		VoiceTestStopRunnable(callTestVoiceAct act) {
	   		activity = act;
	    }

 		@Override
 		public final void run() 
 		{
 			activity.scenarioCheckLoop();
 		}

}
