/*
 * Sorts viewRfInfoAct's ScanEntry lists by frequency; compare never reads the stored activity.
 */
package com.evveNex;

import java.util.Comparator;

final class FrequencyComparator implements Comparator 
{ 
	final viewRfInfoAct			activity;
	
	FrequencyComparator( viewRfInfoAct activity )
	{
		this.activity = activity;
	}
	
	/**
	 * Orders entries by frequency; non-ScanEntry arguments throw ClassCastException.
	 */
	public int compare( Object x, Object y ) 
	{ 
		ScanEntry		m_x = (ScanEntry)x; 
		ScanEntry		m_y = (ScanEntry)y; 
		// Frequencies are compared as decimal text, so 100 sorts before 99.
		return String.valueOf(m_x.frequency).compareToIgnoreCase(String.valueOf(m_y.frequency));
	} 
}
