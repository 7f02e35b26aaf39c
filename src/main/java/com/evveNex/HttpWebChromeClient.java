/*
 * Counts WebView progress callbacks in the activity's recvCount, adding one after logging and
 * after the superclass call. HttpWebViewClient reports a finished page only once this count is
 * above zero.
 */
package com.evveNex;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class HttpWebChromeClient extends WebChromeClient
{    
    final callTestHTTPAct   activity;

    HttpWebChromeClient( callTestHTTPAct activity )
    {
        this.activity = activity;
    }
    
    public final void onProgressChanged( WebView view, int newProgress )
    {
        Log.i("Tel", "[onProgressChanged]m_iWebChangeCnt=" + activity.recvCount + ", progress=" + newProgress );

        super.onProgressChanged( view, newProgress );

        ++activity.recvCount;
    }            
}
