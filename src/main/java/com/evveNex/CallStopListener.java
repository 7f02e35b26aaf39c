/*
 * Handles the stop-call dialog. On the first button it clears the data pool's per-phase call
 * states, raises the stop flag for call states 1 to 5, swaps the start and stop layouts, and in
 * call mode 1 stops the estimate activity. Every button then sets the refresh flag and rewrites
 * the tab index.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

final class CallStopListener implements DialogInterface.OnClickListener
{	
	final evveNex sdmClass;

	CallStopListener (evveNex sdmClass) 
	{
	     this.sdmClass = sdmClass;
	}

	public final void onClick(DialogInterface dialog, int which) 
	{
		// Only BUTTON1 stops the call; other buttons skip straight to the refresh steps at the
		// end.
		if (which == DialogInterface.BUTTON1)
		{							
			int callState = sdmClass.dataPool.getCallState();

			Log.i("Tel", "...Call Stop = "+callState);			
			
			// States 1 to 5 clear the same six states and set the stop flag. State 0 clears them
			// without setting the flag. Any other state changes nothing here but still swaps the
			// layouts.
			switch (callState)
			{						
				case 0:
					
					sdmClass.dataPool.setIdleState(0);
					sdmClass.dataPool.setSetupState(0);
					sdmClass.dataPool.setTrafficState(0);
					sdmClass.dataPool.setSuccessState(0);
					sdmClass.dataPool.setDropState(0);
					sdmClass.dataPool.setTimeoutState(0);
					break;
					
				case 1:

					sdmClass.dataPool.setIdleState(0);
					sdmClass.dataPool.setSetupState(0);
					sdmClass.dataPool.setTrafficState(0);
					sdmClass.dataPool.setSuccessState(0);
					sdmClass.dataPool.setDropState(0);
					sdmClass.dataPool.setTimeoutState(0);
					sdmClass.dataPool.setStopFlag(1);
					break;
					
				case 2:

					sdmClass.dataPool.setSuccessState(0);
					sdmClass.dataPool.setIdleState(0);
					sdmClass.dataPool.setSetupState(0);
					sdmClass.dataPool.setTrafficState(0);
					sdmClass.dataPool.setDropState(0);
					sdmClass.dataPool.setTimeoutState(0);
					sdmClass.dataPool.setStopFlag(1);
					break;
					
				case 3:

					sdmClass.dataPool.setDropState(0);
					sdmClass.dataPool.setIdleState(0);
					sdmClass.dataPool.setSetupState(0);
					sdmClass.dataPool.setTrafficState(0);
					sdmClass.dataPool.setSuccessState(0);
					sdmClass.dataPool.setTimeoutState(0);
					sdmClass.dataPool.setStopFlag(1);
					break;
				
				case 4:
							
					sdmClass.dataPool.setTimeoutState(0);
					sdmClass.dataPool.setDropState(0);
					sdmClass.dataPool.setIdleState(0);
					sdmClass.dataPool.setSetupState(0);
					sdmClass.dataPool.setTrafficState(0);
					sdmClass.dataPool.setSuccessState(0);
					sdmClass.dataPool.setStopFlag(1);
					break;
					
				case 5:
							
					sdmClass.dataPool.setIdleState(0);
					sdmClass.dataPool.setSetupState(0);
					sdmClass.dataPool.setTrafficState(0);
					sdmClass.dataPool.setSuccessState(0);
					sdmClass.dataPool.setDropState(0);
					sdmClass.dataPool.setTimeoutState(0);
					sdmClass.dataPool.setStopFlag(1);
					break;
			}
			sdmClass.mainStartLayout.setVisibility(View.VISIBLE);
			sdmClass.mainStopLayout.setVisibility(View.GONE);
			// Call mode 1 casts DrawEstimateActivity.currentActivity, so that field must then hold
			// a DrawEstimateActivity.
			if (sdmClass.dataPool.getCallMode() ==1)
			{
				((DrawEstimateActivity)DrawEstimateActivity.currentActivity).stopEstimate();
			}
		}
		// This runs for every button: the tab index is read and written back unchanged, e.g. tab 2
		// is set to 2 again.
		sdmClass.dataPool.setRefreshFlag(1);
		int tabContent =sdmClass.dataPool.getTabIndex();
		sdmClass.dataPool.setTabIndex(tabContent);
	}
}
