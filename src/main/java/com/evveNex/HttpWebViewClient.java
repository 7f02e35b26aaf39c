/*
 * Turns WebView page events into messages on the activity's progressHandler, each carrying
 * siteIndex in what. A finished page sends arg1 22, but only after at least one progress callback
 * has raised recvCount. A load error always sends arg1 41 and then logs the error name. Links are
 * loaded in the same view.
 */
package com.evveNex;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class HttpWebViewClient extends WebViewClient
{
    final callTestHTTPAct   activity;

    HttpWebViewClient( callTestHTTPAct activity )
    {
        this.activity = activity;
    }
    
    public final void onPageFinished(WebView wv, String url)
    {
        super.onPageFinished(wv, url);

        Log.i("Tel",">>>>> onPageFinished() Called...m_iWebChangeCnt=" + activity.recvCount );
        
        // recvCount is raised by HttpWebChromeClient.onProgressChanged. While it is still 0, a
        // call to onPageFinished sends nothing.
        if( activity.recvCount > 0 )
        {
            activity.pendingMessage      = activity.progressHandler.obtainMessage();            
            activity.pendingMessage.arg1 = 22;
            // what carries the site index instead of a message type, and arg1 holds the code.
            activity.pendingMessage.what = activity.siteIndex;
            activity.progressHandler.sendMessage( activity.pendingMessage );
        }
    }
    
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        Log.i("Tel", "[onReceivedError]errorCode=" + errorCode);
        Log.i("Tel", "[onReceivedError]WebView Received Error : " + activity.siteIndex);

        // The message is sent before the errorCode switch, so every error code reports 41. This
        // includes codes that fall to the default branch, which logs nothing.
        activity.pendingMessage      = activity.progressHandler.obtainMessage();     
        activity.pendingMessage.arg1 = 41;
        activity.pendingMessage.what = activity.siteIndex;
        activity.progressHandler.sendMessage(activity.pendingMessage);       

        // The switch only logs the name of the error constant and does not change what was sent.
        switch( errorCode )
        {
            case ERROR_UNKNOWN:
                Log.i("Tel", "errorCode=ERROR_UNKNOWN:                ");
                break;
                
            case ERROR_HOST_LOOKUP:
                Log.i("Tel", "errorCode=ERROR_HOST_LOOKUP:            ");
                break;
                
            case ERROR_UNSUPPORTED_AUTH_SCHEME:
                Log.i("Tel", "errorCode=ERROR_UNSUPPORTED_AUTH_SCHEME:");
                break;
                
            case ERROR_AUTHENTICATION:
                Log.i("Tel", "errorCode=ERROR_AUTHENTICATION:         ");
                break;
                
            case ERROR_PROXY_AUTHENTICATION:
                Log.i("Tel", "errorCode=ERROR_PROXY_AUTHENTICATION:   ");
                break;
                
            case ERROR_CONNECT:
                Log.i("Tel", "errorCode=ERROR_CONNECT:                ");
                break;
                
            case ERROR_IO:
                Log.i("Tel", "errorCode=ERROR_IO:                     ");
                break;
                
            case ERROR_TIMEOUT:
                Log.i("Tel", "errorCode=ERROR_TIMEOUT:                ");
                break;
                
            case ERROR_REDIRECT_LOOP:
                Log.i("Tel", "errorCode=ERROR_REDIRECT_LOOP:          ");
                break;
                
            case ERROR_UNSUPPORTED_SCHEME:
                Log.i("Tel", "errorCode=ERROR_UNSUPPORTED_SCHEME:     ");
                break;
                
            case ERROR_FAILED_SSL_HANDSHAKE:
                Log.i("Tel", "errorCode=ERROR_FAILED_SSL_HANDSHAKE:   ");
                break;
                
            case ERROR_BAD_URL:
                Log.i("Tel", "errorCode=ERROR_BAD_URL:                ");
                break;
                
            case ERROR_FILE:
                Log.i("Tel", "errorCode=ERROR_FILE:                   ");
                break;
                
            case ERROR_FILE_NOT_FOUND:
                Log.i("Tel", "errorCode=ERROR_FILE_NOT_FOUND:         ");
                break;
                
            case ERROR_TOO_MANY_REQUESTS:
                Log.i("Tel", "errorCode=ERROR_TOO_MANY_REQUESTS:      ");
                break;
                
            default:
                break;
        }
        // The superclass call runs last, after the message is queued and the code is logged.
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
       
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        Log.i("Tel", "[shouldOverrideUrlLoading]url...S=" + url);
        
        // The URL is loaded into the same view and true is returned, so the WebView does not
        // handle the navigation itself. Every link, whatever its scheme, goes through loadUrl.
        view.loadUrl(url);
        
        Log.i("Tel", "[shouldOverrideUrlLoading]url...E=" + url);
        
        return true;
    }
}
