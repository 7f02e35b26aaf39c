package com.evveNex;

final class RestartRunnable implements Runnable 
{ 
	final evveNex owner;
	
	RestartRunnable(evveNex owner) 
	{ 
			this.owner = owner;
	} 

	/**
	 * Calls restartApp on whatever thread this Runnable is run on.
	 */
	public final void run() 
	{
	 	owner.restartApp();
	} 
}
