package com.evveNex;

import java.util.Comparator;

final class LevelComparator implements Comparator 
{ 
	final viewRfInfoAct			activity;
	
	LevelComparator( viewRfInfoAct activity )
	{
		this.activity = activity;
	}
	
	/**
	 * Casts both arguments to ScanEntry and places the smaller level first.
	 */
	public int compare( Object x, Object y ) 
	{ 
		ScanEntry		m_x = (ScanEntry)x; 
		ScanEntry		m_y = (ScanEntry)y; 
		return m_x.level > m_y.level ? 1 : ( m_x.level < m_y.level ? -1 : 0 );
	} 
}
