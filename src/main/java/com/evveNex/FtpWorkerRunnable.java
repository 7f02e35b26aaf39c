package com.evveNex;

final class FtpWorkerRunnable implements Runnable
{
    final callTestFTPAct   activity;

    FtpWorkerRunnable( callTestFTPAct activity )
    {
        this.activity = activity;
    }
    
    /**
     * Only forwards to runScenarioLoop on whatever thread runs this.
     */
    public final void run()
    {
        activity.runScenarioLoop();
    }
}
