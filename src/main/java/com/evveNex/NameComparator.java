package com.evveNex;

import java.util.Comparator;

final class NameComparator implements Comparator 
{ 
	final viewRfInfoAct			activity;
	
	NameComparator( viewRfInfoAct activity )
	{
		this.activity = activity;
	}
	
	/**
	 * Orders entries by SSID, ignoring case; non-ScanEntry arguments throw ClassCastException.
	 */
	public int compare( Object x, Object y ) 
	{ 
		ScanEntry		m_x = (ScanEntry)x; 
		ScanEntry		m_y = (ScanEntry)y; 
		
		return m_x.ssid.compareToIgnoreCase(m_y.ssid);
	} 
}
