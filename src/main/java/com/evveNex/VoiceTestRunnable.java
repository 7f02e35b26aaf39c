package com.evveNex;

final class VoiceTestRunnable implements Runnable {
	final  callTestVoiceAct activity;  
	      
		 VoiceTestRunnable(callTestVoiceAct act) {
	   		activity = act;
	    }

		@Override
		public final void run() 
		{
			// Runs scenarioCheckLoop for the activity captured at construction.
			activity.scenarioCheckLoop();
		}

}
