package com.evveNex;

import java.util.Comparator;

final class ItemLabelComparator implements Comparator 
{ 
	final viewRfInfoAct			activity;
	
	ItemLabelComparator( viewRfInfoAct activity )
	{
		this.activity = activity;
	}
	
	/**
	 * Orders entries by label, ignoring case; non-ListEntry arguments throw ClassCastException.
	 */
	public int compare( Object x, Object y ) 
	{ 
		ListEntry		m_x = (ListEntry)x; 
		ListEntry		m_y = (ListEntry)y; 
		return m_x.label.compareToIgnoreCase(m_y.label);
	} 
}
