/*
 * Only calls the activity's sendRefreshMessage(), on whichever thread runs this runnable.
 */
package com.evveNex;

final class HttpTaskRunnable implements Runnable
{
    final callTestHTTPAct   activity;

    HttpTaskRunnable( callTestHTTPAct activity )
    {
        this.activity = activity;
    }
    
    public final void run()
    {
        activity.sendRefreshMessage();
    }
}
