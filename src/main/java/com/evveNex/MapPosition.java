package com.evveNex;

// position holder
public final class MapPosition 
{
	/**
	 * Coordinates default to 0.0 until set; host is fixed at construction.
	 */
	final viewMapGoogleAct host;
	// fields
	double latitude;
	double longitude;
	double altitude;
	
	public MapPosition(viewMapGoogleAct activity)
	{
		this.host = activity;
	}
}
