/*
 * Handles the answer to a stop-call dialog. On the positive button it sets all six call states in
 * the pool (voice, FTP, HTTP, download, upload and ping) to 0, and for call types 1 to 5 it also
 * sets capture mode to 1. Whatever the button, it then flags a page move and goes to the pool's
 * stop return page.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;

final class StopCallConfirmListener implements
		DialogInterface.OnClickListener {
	final Stop stop;
	StopCallConfirmListener(Stop stop) {
		this.stop = stop;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(which == DialogInterface.BUTTON_POSITIVE) {
			int call = stop.dataPool.getCallType();
			Log.i("Tel", "...Call Stop = " + call);
			// The cases differ only in which state is cleared first and in whether capture mode
			// changes. Type 0 leaves capture mode as it is, and a type outside 0 to 5 clears
			// nothing.
			switch(call) {
				case 0:
					stop.dataPool.setVoiceCallState(0);
					stop.dataPool.setFtpCallState(0);
					stop.dataPool.setHttpCallState(0);
					stop.dataPool.setDownloadCallState(0);
					stop.dataPool.setUploadCallState(0);
					stop.dataPool.setPingCallState(0);
					break;
				case 1:
					stop.dataPool.setVoiceCallState(0);
					stop.dataPool.setFtpCallState(0);
					stop.dataPool.setHttpCallState(0);
					stop.dataPool.setDownloadCallState(0);
					stop.dataPool.setUploadCallState(0);
					stop.dataPool.setPingCallState(0);
					stop.dataPool.setCaptureMode(1);
					break;
				case 2:
					stop.dataPool.setDownloadCallState(0);
					stop.dataPool.setVoiceCallState(0);
					stop.dataPool.setFtpCallState(0);
					stop.dataPool.setHttpCallState(0);
					stop.dataPool.setUploadCallState(0);
					stop.dataPool.setPingCallState(0);
					stop.dataPool.setCaptureMode(1);
					break;
				case 3:
					stop.dataPool.setUploadCallState(0);
					stop.dataPool.setVoiceCallState(0);
					stop.dataPool.setFtpCallState(0);
					stop.dataPool.setHttpCallState(0);
					stop.dataPool.setDownloadCallState(0);
					stop.dataPool.setPingCallState(0);
					stop.dataPool.setCaptureMode(1);
					break;
				case 4:
					stop.dataPool.setPingCallState(0);
					stop.dataPool.setVoiceCallState(0);
					stop.dataPool.setFtpCallState(0);
					stop.dataPool.setHttpCallState(0);
					stop.dataPool.setDownloadCallState(0);
					stop.dataPool.setUploadCallState(0);
					stop.dataPool.setCaptureMode(1);
					break;
				case 5:
					stop.dataPool.setVoiceCallState(0);
					stop.dataPool.setFtpCallState(0);
					stop.dataPool.setHttpCallState(0);
					stop.dataPool.setDownloadCallState(0);
					stop.dataPool.setUploadCallState(0);
					stop.dataPool.setPingCallState(0);
					stop.dataPool.setCaptureMode(1);
					break;
			}
		}
		// This runs for every button, so a negative answer also leaves the page. The page-moving
		// flag is set before moveToPage is called.
		stop.dataPool.setPageMoving(1);
		int next = stop.dataPool.getStopReturnPage();
		stop.dataPool.moveToPage(next);

	}
}
