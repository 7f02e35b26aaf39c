/*
 * Tab change listener for ReportTab whose callback is empty, so switching tabs runs no code here.
 */
package com.evveNex;

import android.widget.TabHost;

// Tab Event
final class ReportTabChangeListener implements TabHost.OnTabChangeListener
{
	final ReportTab tab;

    ReportTabChangeListener(final ReportTab rtab)
    {
		tab = rtab;
	}

    public final void onTabChanged (final String sTabType)
	{
	}
}
