/*
 * Holds a host reference and one enabled flag, which is false at construction.
 */
package com.evveNex;

public final class MapFlagHolder 
{
	final viewMapGoogleAct host;
	// fields
	boolean enabled;
	
	public MapFlagHolder(viewMapGoogleAct activity)
	{
		this.host = activity;
		this.enabled = false;
	}
}
