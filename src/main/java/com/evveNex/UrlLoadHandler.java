/*
 * Loads the current site into the activity's WebView when a message with what 0 arrives; other
 * values do nothing.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class UrlLoadHandler extends Handler
{
    final callTestHTTPAct   activity;

    UrlLoadHandler( callTestHTTPAct activity )
    {
        this.activity = activity;
    }
    
    public final void handleMessage( Message msg )
    {        
        if( msg.what == 0 )
            try
            {
                // An index outside siteNames throws here, and that exception is only logged.
                activity.webView.loadUrl( "http://" + activity.siteNames[ activity.siteIndex ]);
            }catch( Exception eUrl )
            {
                Log.i("Tel", "m_wvView.loadUrl() Exp Err..." + eUrl.getMessage() );
            }            
    }
}
