/*
 * Drives an indeterminate upload dialog from messages. arg1 0 calls dataPool.g(), then shows the
 * dialog and stores it in progressDialog. arg1 2 dismisses it. Other codes are only logged.
 */
package com.evveNex;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class UploadDialogHandler extends Handler
{
    final callTestHTTPAct   activity;
    
    UploadDialogHandler( callTestHTTPAct activity )
    {
        this.activity = activity;
    }
    
    public final void handleMessage( Message msg )
    {
        Log.i("Tel", "[m_Handler] msg.arg1 = " + msg.arg1 );
        
        switch( msg.arg1 )
        {
            case 0:    
                activity.dataPool.g();   
                activity.progressDialog = ProgressDialog.show( activity, "", "File uploading...", true);
                break;
                
            case 2:
                // arg1 2 needs an earlier arg1 0, because it dismisses the dialog stored by that
                // message.
                activity.progressDialog.dismiss();
                break;
        }
    }
}
