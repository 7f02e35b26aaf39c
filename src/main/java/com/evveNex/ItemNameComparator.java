package com.evveNex;

import java.util.Comparator;

final class ItemNameComparator implements Comparator 
{ 
	final viewRfInfoAct			activity;
	
	ItemNameComparator( viewRfInfoAct activity )
	{
		this.activity = activity;
	}
	
	/**
	 * Orders entries by name, ignoring case; non-ListEntry arguments throw ClassCastException.
	 */
	public int compare( Object x, Object y ) 
	{ 
		ListEntry		m_x = (ListEntry)x; 
		ListEntry		m_y = (ListEntry)y; 
		
		return m_x.name.compareToIgnoreCase(m_y.name);
	} 
}
