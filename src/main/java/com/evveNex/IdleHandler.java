/*
 * Each message, whatever its content, triggers one refresh on mainViewIdle: reload Wi-Fi data,
 * then show the Wi-Fi and CPU info.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class IdleHandler extends Handler {
    final mainViewIdle mainView;
    IdleHandler(mainViewIdle viewIdle){
        mainView = viewIdle;
    }
	@Override 
   	public final void handleMessage(Message msg) 
   	{   
		mainView.loadWifiData();
		mainView.showWifiInfo();
		mainView.showCpuInfo();
   	}	
}
