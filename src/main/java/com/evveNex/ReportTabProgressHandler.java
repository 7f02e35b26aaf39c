/*
 * Moves the replay one step per message while the state is 3, and in every state shows the
 * position as "index/total" in the state text.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

// Progress Value Setting
final class ReportTabProgressHandler extends Handler
{
	final ReportTab tab;

    ReportTabProgressHandler(final ReportTab rtab)
    {
		tab = rtab;
	}

	public final void handleMessage(final Message message)
	{
		int nOffset = tab.dataPool.getReplay_progress_index();
		int total = tab.dataPool.getReplayList().size();
		
		switch(tab.dataPool.getReplay_progress_state())
		{
			case 3:
				// The index stops at the seek bar's max: with max 10, index 9 becomes 10 and then
				// stays 10; index 5 of 120 rows shows "6/120".
				if (tab.seekBar.getMax()>nOffset)
		    	{
					nOffset = nOffset + 1;
		    	}
				tab.dataPool.setReplay_progress_index(nOffset);
				tab.seekBar.setProgress(nOffset);
				break;
		}
		   
		String sText = String.format("%d/%d", nOffset,total);
		tab.stateText.setText(sText);
	}
}
