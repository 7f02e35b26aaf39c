package com.evveNex;

final class VoiceTestRunnable implements Runnable {
	final  callTestVoiceAct activity;  
	      
		 VoiceTestRunnable(callTestVoiceAct act) {
	   		activity = act;
	    }

		@Override
		public final void run() 
		{
			// Delegates to the static runVoiceTest, passing the activity captured at construction.
			callTestVoiceAct.runVoiceTest(activity);
		}

}
