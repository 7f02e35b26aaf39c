/*
 * Handler for the draw-estimate screen: every message, whatever its content, refreshes the data
 * pool and then redraws the call statistics and the Wi-Fi parameters.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ViewStateHandler extends Handler {

	final DrawEstimateActivity mX;

	ViewStateHandler(DrawEstimateActivity drawestimateactivity) {
        mX = drawestimateactivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        mX.dataPool.refreshData();
        // Only the two redraws are inside the try; an exception from either is logged under tag
        // Tel, while refreshData runs outside it.
        try{
            mX.updateCallStatistics();
            mX.updateWifiParameters();
        } catch(Exception e){
            Log.i("Tel", "[ViewCallState]m_Handler Exception error..." + e.getMessage());
        }
    }
}
