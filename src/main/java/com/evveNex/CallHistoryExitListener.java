/*
 * Dialog button listener that blocks the calling thread for 500 ms, then finishes the call history
 * activity.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.SystemClock;

final class CallHistoryExitListener implements DialogInterface.OnClickListener {
  final ResultCallHistory fm;

  CallHistoryExitListener(ResultCallHistory history) {
    super();
    this.fm = history;

  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  	SystemClock.sleep(500);
  	fm.finish();
  }
  

}
