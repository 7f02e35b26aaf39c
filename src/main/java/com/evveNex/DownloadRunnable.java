/*
 * Downloads the current site's page over HttpURLConnection into a private file and reports the
 * outcome by messages. After each read it sends uiHandler a message with arg1 1 and the running
 * byte total. The final result goes to progressHandler as arg1 22 with the total, or as arg1 41 on
 * any failure, with what holding the site index. When activity.running is set elsewhere, the read
 * loop ends and no result message is sent.
 */
package com.evveNex;

import android.os.Message;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class DownloadRunnable implements Runnable {
	final callTestHTTPAct activity;

	DownloadRunnable(callTestHTTPAct activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The site index is captured before any work, so a failure message names the site this run
		// started on even if siteIndex has moved on.
		int errCode = activity.siteIndex;
		try {
			// An empty site name is reported as a connect error.
			if ("".equals(activity.siteNames[activity.siteIndex]))
				throw new Exception();
			activity.url = new URL("http://" + activity.siteNames[activity.siteIndex]);
			try {
				android.util.Log.i("Tel", "H...1");
				activity.connection = (HttpURLConnection) activity.url.openConnection();
				android.util.Log.i("Tel", "H...2");
				// dropLimit is both the connect timeout and the read timeout in milliseconds. A
				// read that exceeds it throws into the outer catch and is reported as code 41.
				activity.connection.setConnectTimeout(activity.dropLimit);
				android.util.Log.i("Tel", "H...3");
				activity.connection.setReadTimeout(activity.dropLimit);
				android.util.Log.i("Tel", "H...4");
			} catch (Exception eopn) {
				android.util.Log.i("Tel", "m_Url.openConnection() Exception Err..." + eopn.getMessage());
				throw eopn;
			}
		} catch (Exception e1) // Connect Err
		{
			android.util.Log.i("Tel", "Thread Conn Err : " + activity.siteIndex);
			activity.pendingMessage = Message.obtain();
			activity.pendingMessage.arg1 = 41;
			activity.pendingMessage.arg2 = 0;
			activity.pendingMessage.what = errCode;
			activity.progressHandler.sendMessage(activity.pendingMessage);
			return;
		}
		InputStream input = null;
		FileOutputStream output = null;
		try {
			
			int totalSize = 0;
			android.util.Log.i("Tel", "H...5");
			input = activity.connection.getInputStream();
			byte[] buffer = new byte[409600];
			int bytesRead = 0;
			android.util.Log.i("Tel", "H...6");
			// MODE_PRIVATE replaces the file, so each download overwrites the previous one.
			output = activity.openFileOutput("fileTest.out", 
					android.app.Activity.MODE_PRIVATE);
			android.util.Log.i("Tel", "H...7");
			android.util.Log.i("Tel", "available = " + input.available());
			// The loop stops at end of stream (-1) or when running is set. A progress message goes
			// out after every read, including the final read that returns -1.
			while (bytesRead != -1 && !activity.running) {
				input.available();
				
				bytesRead = input.read(buffer);
				if (bytesRead > 0) {
					output.write(buffer, 0, bytesRead);
					totalSize += bytesRead;
				}
				
				Message msg = activity.uiHandler.obtainMessage();
				msg.arg1 = 1;
				msg.arg2 = totalSize;
				activity.uiHandler.sendMessage(msg);
			}

			// stopped by timeout: close without reporting completion
			if (activity.running) {
				// running is cleared here so the next download does not stop at once.
				activity.running = false;
				input.close();
				android.util.Log.i("Tel", "H...8");
				activity.connection.disconnect();
				android.util.Log.i("Tel", "H...9");
				output.close();
				android.util.Log.i("Tel", "H...10");
				activity.cancelled = false;
				return;
			}

			activity.pendingMessage = activity.progressHandler.obtainMessage();
			activity.pendingMessage.arg1 = 22;
			activity.pendingMessage.arg2 = totalSize;
			// what takes siteIndex at completion time, not the captured errCode.
			activity.pendingMessage.what = activity.siteIndex;
			activity.progressHandler.sendMessage(activity.pendingMessage);

			input.close();
			android.util.Log.i("Tel", "H...11");
			activity.connection.disconnect();
			android.util.Log.i("Tel", "H...12");
			output.close();
			android.util.Log.i("Tel", "H...13");

			activity.cancelled = false;
		} catch (Exception e1) {
			android.util.Log.i("Tel", "Throughput down Err");
			activity.pendingMessage = android.os.Message.obtain();
			activity.pendingMessage.arg1 = 41;
			activity.pendingMessage.arg2 = 0;
			activity.pendingMessage.what = errCode;
			activity.progressHandler.sendMessage(activity.pendingMessage);

			activity.cancelled = false;
			android.util.Log.i("Tel", "H...14");
			try { if (input != null) input.close(); } catch (Exception e2) {}
			try { if (output != null) output.close(); } catch (Exception e2) {}
			activity.connection.disconnect();
			android.util.Log.i("Tel", "H...15");
			activity.cancelled = false;
		}
	}
}
