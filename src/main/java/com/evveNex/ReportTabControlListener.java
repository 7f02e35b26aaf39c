/*
 * Handles ReportTab's start/pause and stop buttons through the data pool's replay_progress_state,
 * where 2 is stopped, 3 running and 4 paused. Start starts a thread only from state 2. Stop also
 * resets the replay index to 0.
 */
package com.evveNex;

import android.util.Log;
import android.view.View;

// Button Event
final class ReportTabControlListener implements android.view.View.OnClickListener
{
	final ReportTab tab;

    ReportTabControlListener(final ReportTab rtab)
    {
		tab = rtab;
	}

    public final void onClick(final View view)
	{
		switch(view.getId())
		{
			/** Replay Control **/
			case R.id.replay_start:
				/** Stopped or paused: (re)start the replay, otherwise pause it **/
	    		if(tab.dataPool.getReplay_progress_state() == 2 || tab.dataPool.getReplay_progress_state() == 4)
	    		{
					// Only state 2 calls startThread; from 4 the state just returns to 3, so
					// resuming starts no new thread.
					switch(tab.dataPool.getReplay_progress_state())
					{
						case 2:
							tab.startThread();
							break;
					}
					tab.startButton.setImageResource(R.drawable.replay_pause);
	    			tab.dataPool.setReplay_progress_state(3); // Replay ON
					tab.stateText.setText("Replay...");
					Log.i("Tel","[ReportTab]getReplay_progress_state()=" + tab.dataPool.getReplay_progress_state());
	    		}
	    		else
	    		{
				    // Every state other than 2 and 4, including 3, is treated as running and
				    // switched to pause.
				    tab.startButton.setImageResource(R.drawable.replay_start);
	    			tab.dataPool.setReplay_progress_state(4); // Replay Pause
	    			tab.stateText.setText("Pause...");
	    			Log.i("Tel","[ReportTab]getReplay_progress_state()=" + tab.dataPool.getReplay_progress_state());
	    		}
	    		break;
			case R.id.replay_stop:
    			// State 2 is written before stopReplayThread runs, and the index is cleared after
    			// it, leaving the replay at 0.
    			tab.dataPool.setReplay_progress_state(2); // Replay Stop
				tab.stateText.setText("Stop...");
    			ReportTab.stopReplayThread(tab);
    			tab.dataPool.setReplay_progress_index(0);
				Log.i("Tel","[ReportTab]getReplay_progress_state()=" + tab.dataPool.getReplay_progress_state());
	    		break;
		}
	}
}
