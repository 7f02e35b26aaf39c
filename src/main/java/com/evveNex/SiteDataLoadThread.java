package com.evveNex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads BS_LTE1.csv twice. The first pass counts rows to size the dialog, and the second pass
 * stores each row (the first holds the column titles) in the pool's LTE base station list (site
 * kind 0) and advances the progress count until stopped.
 */
final class SiteDataLoadThread extends Thread
{
	final viewMapSetup				setup;
	
	volatile int running;
	int progress;
	
	Handler handler;
	
	CsvReader reader = null;

	String[] currentRow = {};
	 
	SiteDataLoadThread(viewMapSetup setup, Handler h ) 
	{
		this.setup = setup;
		handler = h;
		Log.w("MAP", "....ProgressThread()");
		setup.loadingDialog.setMax(setup.progressLimit);
	}  
	
	// define stop action for this thread. 
	public void requestStop()
	{
		running = 0;
	}
	
	public void run() 
	{
		running = 1;
		
		progress = 0;
		setup.progressCount = 0;
		setup.progressLimit = 0;
		setup.progressStep = 0;
		
		// Read index count.
		InputStreamReader in = null;
		try
		{
			in = new InputStreamReader(setup.getAssets().open("BS_LTE1.csv"));
			reader = new CsvReader(in);
			
			setup.loadingDialog.setProgress(0);
			
			// Each counted row raises the dialog maximum, so the limit grows with the count.
			while ( (currentRow = reader.readRecord())!= null) 
			{
				setup.progressLimit++;
				setup.loadingDialog.setMax(setup.progressLimit);
			}
			
			Log.w("MAP", "LTE Site Data maxIndex :"+setup.progressCount);
		}
		catch (IOException e)
		{
			Log.w("MAP", "reader = null"+e);
		}
		
		try
		{
			// Reopened so that the second pass starts again from the first row.
			if (in != null) in.close();
			in = new InputStreamReader(setup.getAssets().open("BS_LTE1.csv"));
			reader = new CsvReader(in);
		}
		catch (IOException e)
		{
			Log.w("MAP", "reader = null"+e);
		}
		setup.dataPool.getLteBtsList().clear();
	
		Log.w("MAP", "ProgressThread()  run.....");
		
		while (running == 1) 
		{
			// Read a data.
			try
			{
				currentRow = reader.readRecord();
			}
			catch (IOException e1)
			{
				e1.printStackTrace();
			}
		
			// After the last row, readRow gives null, the count stops growing and the loop
			// continues until stopped.
			if ( currentRow != null )
			{
				setup.dataPool.getLteBtsList().add(java.util.Arrays.asList(currentRow));
				setup.progressCount++;
			}
	
			// Posts every 100 rows and near the end. The value sent is from the previous post,
			// because progress is updated after sending.
			if ( setup.progressCount%100 == 0 || setup.progressCount+1 >= setup.progressLimit )
			{
				Message msg = handler.obtainMessage(); 
				Bundle b = new Bundle(); 
				b.putInt("total", progress);
				msg.setData(b); 
				handler.sendMessage(msg);
			
				progress = setup.progressCount;
			}
		
		}
		try
		{
			if (in != null) in.close();
		}
		catch (IOException e)
		{
			Log.w("MAP", "close failed "+e);
		}
		setup.dataPool.setExcelLoaded(true, 0);
	}
}
