package com.evveNex;

// Runnable that runs the call history refresh
final class ViewCallHistoryRefresher implements Runnable 
{
	final viewCallHistoryInfoAct host;
	
	ViewCallHistoryRefresher(viewCallHistoryInfoAct activity)
	{
		this.host = activity;
	}
	
	@Override
	public final void run() {
		// callHistoryProcessing executes on whichever thread runs this Runnable; no thread hop happens here.
		host.callHistoryProcessing();
	}
}
