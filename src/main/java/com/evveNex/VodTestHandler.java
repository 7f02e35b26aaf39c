/*
 * Starts and stops the VOD test on the handler's thread, chosen by msg.arg1: 1 starts, 0 stops,
 * and other values are ignored. Stopping ends playback and the VOD thread, writes the result and
 * signals the activity's handler. It then marks the test stopped in dataPool and, when the network
 * is up, closes the log and may upload it.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

final class VodTestHandler extends Handler {
    final callTestVODAct activity;

    VodTestHandler(callTestVODAct act) {
        this.activity = act;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        switch (msg.arg1) {
            // There is no running check here, so every arg1 0 message repeats the whole stop
            // sequence, including writing a result.
            case 0:
                callTestVODAct.stopPlayback();
                this.activity.stopVodThread();
                this.activity.vodRunning = false;
                this.activity.dataPool.setVodCallOnOffFlag(0);
                if (!this.activity.dataPool.isScenarioRunning()) {
                    this.activity.dataPool.setTestRunning(false);
                }
                Log.i("Tel", "1...VOD...application.setnVODCall_ONOF_FFlag(0)");
                // The result is written before the reply is sent. A fresh Message is obtained each
                // time because a Message that has been sent cannot be sent again.
                this.activity.writeVodResult();
                this.activity.replyMessage = Message.obtain();
                this.activity.replyMessage.arg1 = 98;
                this.activity.replyMessage.arg2 = 0;
                this.activity.handler.sendMessage(this.activity.replyMessage);
                Log.i("Tel", "[VOD_1]>>> application.setCh_stat_updata_flag(1);");
                Log.i("Tel", " ");
                this.activity.dataPool.setChStatUpdateFlag(1);
                this.activity.dataPool.setTestState(this.activity.dataPool.getStoppedState());
                // Network state 1 closes the log, 0 shows a short warning toast, and other values
                // end here. The upload is prepared when auto-upload mode is 1 and started only
                // outside a scenario.
                if (this.activity.dataPool.getNetworkState() == 1) {
                    globalDataPool globaldatapool = this.activity.dataPool;
                    globalDataPool.finishLogFile();
                    if (this.activity.dataPool.getAutoUploadMode() == 1) {
                        globalDataPool globaldatapool2 = this.activity.dataPool;
                        globalDataPool.prepareUpload();
                        if (!this.activity.dataPool.isScenarioRunning()) {
                            globalDataPool globaldatapool3 = this.activity.dataPool;
                            globalDataPool.startUpload();
                            return;
                        }
                        return;
                    }
                    return;
                } else if (this.activity.dataPool.getNetworkState() == 0) {
                    Toast.makeText(this.activity, "Network is not connect!!", 0).show();
                    return;
                } else {
                    return;
                }
            case 1:
                // vodRunning is set before startVodCall runs, and the data pool gets its running
                // state afterwards.
                this.activity.vodRunning = true;
                this.activity.startVodCall();
                this.activity.dataPool.setTestState(this.activity.dataPool.getRunningState());
                return;
            default:
                return;
        }
    }
}
