/*
 * Each message, whatever it carries, makes the activity call uploadFile() on the thread of this
 * handler's Looper.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class HttpRefreshHandler extends Handler
{
    final callTestHTTPAct   activity;

    HttpRefreshHandler( callTestHTTPAct activity )
    {
        this.activity = activity;
    }
    
    public final void handleMessage( Message msg )
    {
        activity.uploadFile();
    }
}
