package com.evveNex;

final class IdleLoggingRunnable implements Runnable 
{ 
	final evveNex owner;
	
	IdleLoggingRunnable(evveNex owner) 
	{ 
			this.owner = owner;
	} 

	/**
	 * Runs the idle logging loop on whatever thread this Runnable is run on.
	 */
	public final void run() 
	{
	 	evveNex.runIdleLoggingLoop(owner);
	} 
}
