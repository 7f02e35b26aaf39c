package com.evveNex;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Message;
import android.util.Log;

/**
 * Builds a fresh player for videoUrl and starts playback. Any setup failure is reported as connect
 * error 41, unless the player was let go meanwhile (the call's timeout or the test's end).
 */
final class MediaPrepareRunnable implements Runnable {
	
	final callTestVODAct activity;
	MediaPrepareRunnable(callTestVODAct paramAnonymous)
	{
		activity = paramAnonymous;
	}
	
	@Override
	public final void run() 
	{
		MediaPlayer player = null;
		try
		{
			// Releases any earlier player first, so at most one is held.
			if (activity.mediaPlayer != null)
			{
				activity.mediaPlayer.release();
				activity.mediaPlayer = null;
			}
			activity.mediaPlayer = player = new MediaPlayer();
			activity.mediaPlayer.setDataSource(activity.videoUrl);  
			activity.mediaPlayer.setDisplay(activity.surfaceHolder);

			// prepare() is synchronous. The listeners are attached only after it returns.
			activity.mediaPlayer.prepare();

			activity.mediaPlayer.setOnBufferingUpdateListener(activity);       
			activity.mediaPlayer.setOnCompletionListener(activity);
			activity.mediaPlayer.setOnPreparedListener(activity);
			activity.mediaPlayer.setOnVideoSizeChangedListener(activity);
			activity.mediaPlayer.setOnErrorListener(activity.errorListener);
			activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

			Log.i("Net", "Background VOD END ---");
			activity.playVideo();
		} 
		catch (Exception localException)
		{
			Log.i("Net", "Ex_Media : " + localException.toString());
			if (activity.mediaPlayer != player) return; // a released player's call already has its result
			activity.message = Message.obtain();
			activity.message.arg1 = 41; //Connect Error
			activity.message.arg2 = 0;
			activity.handler.sendMessage(activity.message);
		}
	}
}
