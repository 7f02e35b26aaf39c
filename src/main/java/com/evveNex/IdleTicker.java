package com.evveNex;

import android.util.Log;

/**
 * Runs until interrupted: posts empty message 0 to uiHandler, then sleeps 990 ms. An interrupt
 * ends the loop; other exceptions are only logged.
 */
final class IdleTicker implements Runnable {
    final mainViewIdle mainView;
    IdleTicker(mainViewIdle viewIdle){
        mainView = viewIdle;
    }
	@Override
	public final void run(){
		while (true){
			try{
				mainView.uiHandler.sendEmptyMessage(0);
						
				Thread.sleep(990);							
			}catch(InterruptedException ie){
				Thread.currentThread().interrupt();
				return;
			}catch(Exception e){
				Log.i("Tel","[RFGraph1Info]doBackgroundThreadProcessing handle error..."+e.getMessage());
			}
		}		
	}
}
