/*
 * Thread body for ReportTab's replay: marks the tab running, resets the replay index, then runs
 * runProgressLoop on this same thread until it returns.
 */
package com.evveNex;

//Runnable Procedure
final class ReportTabInitRunnable implements Runnable
{
	final ReportTab tab;

    /**
     * Simulation Play Thread
     */
    ReportTabInitRunnable(final ReportTab rtab)
    {
		tab = rtab;
	}

	public final void run()
	{
        tab.running = true;
		ReportTab.resetReplayIndex(tab);
		ReportTab.runProgressLoop(tab);
    }
}
