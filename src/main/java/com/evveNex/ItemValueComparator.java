package com.evveNex;

import java.util.Comparator;

final class ItemValueComparator implements Comparator 
{ 
	final viewRfInfoAct			activity;
	
	ItemValueComparator( viewRfInfoAct activity )
	{
		this.activity = activity;
	}
	
	/**
	 * Casts both arguments to ListEntry and places the smaller value first.
	 */
	public int compare( Object x, Object y ) 
	{ 
		ListEntry		m_x = (ListEntry)x; 
		ListEntry		m_y = (ListEntry)y; 
		return m_x.value > m_y.value ? 1 : -1;
	} 
}
