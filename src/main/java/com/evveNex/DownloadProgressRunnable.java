/*
 * Posts one message with arg1 and arg2 both 0 to the activity's uploadHandler, on whatever thread
 * runs this; any exception while obtaining or sending it is only logged.
 */
package com.evveNex;

import android.os.Message;
import android.util.Log;

final class DownloadProgressRunnable implements Runnable
{
  final callTestHTTPAct   activity;

  DownloadProgressRunnable( callTestHTTPAct activity )
  {
      this.activity = activity;
  }
  
  public final void run()
  {        
      try
      {
          Message msg;
          
          msg      = activity.uploadHandler.obtainMessage();
          msg.arg1 = 0;
          msg.arg2 = 0;
          activity.uploadHandler.sendMessage( msg );
      }catch(Exception e)
      {
          Log.i("Tel", "[smartDM]DownloadingWaringProgress Exception Error..." + e.getMessage());
      }
  }
}
