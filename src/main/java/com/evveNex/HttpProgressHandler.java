/*
 * Records values sent with arg1 1: a positive arg2 is stored in the activity's retryCount. A zero
 * or negative arg2, and every other arg1, are ignored.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class HttpProgressHandler extends Handler
{
    final callTestHTTPAct   activity;

    HttpProgressHandler( callTestHTTPAct activity )
    {
        this.activity = activity;
    }
    
    public final void handleMessage( Message msg )
    {        
        switch( msg.arg1 )
        {      
            case 1:    
                if( msg.arg2 > 0 )
                    activity.retryCount = msg.arg2;
                break;
        }
    }
}
