/*
 * Converts MediaPlayer errors into VOD result messages tagged with the current callIndex and time
 * 0. What 100, MEDIA_ERROR_SERVER_DIED, becomes drop code 42; any other error becomes traffic
 * error code 40.
 */
package com.evveNex;

import android.media.MediaPlayer;
import android.os.Message;
import android.util.Log;

final class VodErrorListener implements MediaPlayer.OnErrorListener {

	final callTestVODAct activity;
	
	VodErrorListener(callTestVODAct paramAnonymous)
	{
		activity = paramAnonymous;
	}

	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		switch(what){
		case 100:
			activity.message = Message.obtain();
			activity.message.arg1 = 42;
			activity.message.arg2 = 0;
			activity.message.what = activity.callIndex;
			activity.handler.sendMessage(activity.message);
			Log.i("Net","DROP ERROR!!!!!");
			break;
		default:
			activity.message = Message.obtain();
			activity.message.arg1 = 40; //Traffic Error
			activity.message.arg2 = 0;
			activity.message.what = activity.callIndex;
			activity.handler.sendMessage(activity.message);
			Log.i("Tel", "[VOD]m_MPonErrorListener mp="+mp.toString());
			Log.i("Tel","[VOD]m_MPonErrorListener what="+what+", extra="+extra);
			break;
		}    
		// Returning false lets the player also call its completion listener after the error.
		return false;
	}
}
