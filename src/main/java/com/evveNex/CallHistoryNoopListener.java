/*
 * Dialog button listener for the call history screen whose click handler has an empty body and
 * changes nothing.
 */
package com.evveNex;

import android.content.DialogInterface;

final class CallHistoryNoopListener implements DialogInterface.OnClickListener {
	
	final ResultCallHistory fm;

  CallHistoryNoopListener(ResultCallHistory history) {
    super();
    this.fm = history;

  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  	
  }
  

}
