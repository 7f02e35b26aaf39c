/*
 * Starts and stops the automatic ping test on the handler's thread, chosen by msg.arg1: 0 stops, 1
 * starts, and other values are ignored. A stop tears down the ping thread and marks the test
 * stopped in dataPool. When the network is up, it also closes the log file and may upload it.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

final class PingTestHandler extends Handler {
    final callTestPingAct activity;

    PingTestHandler(callTestPingAct act) {
        this.activity = act;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        switch (msg.arg1) {
            case 0:
                // Only a running test is stopped (the flag the monitor loop sends this for), so a
                // repeated stop message does nothing.
                if (this.activity.autoCallActive) {
                    this.activity.stopPingThread();
                    // Sets status 4 with the text "Stop". The test-running flag is cleared only
                    // when no scenario is running, so a scenario that continues across tests keeps
                    // it set.
                    this.activity.dataPool.setTestStatus(4, "Stop");
                    this.activity.dataPool.setPingCallOnOffFlag(0);
                    if (!this.activity.dataPool.isScenarioRunning()) {
                        this.activity.dataPool.setTestRunning(false);
                    }
                    this.activity.autoCallActive = false;
                    Log.i("Tel", "1...application.getnPINGCALL_ONOF_FFlag(0)");
                    Log.i("Tel", "callTestPingAct SCENARIO_END......");
                    this.activity.dataPool.setChStatUpdateFlag(1);
                    this.activity.dataPool.setTestState(this.activity.dataPool.getStoppedState());
                    // Network state 1 closes the log. State 0 only warns with a short toast, and
                    // any other value does nothing more.
                    if (this.activity.dataPool.getNetworkState() == 1) {
                        globalDataPool globaldatapool = this.activity.dataPool;
                        globalDataPool.finishLogFile();
                        if (this.activity.dataPool.getAutoUploadMode() == 1) {
                            globalDataPool globaldatapool2 = this.activity.dataPool;
                            globalDataPool.prepareUpload();
                            // The upload is prepared whenever auto-upload mode is 1, but starts at
                            // once only outside a scenario.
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
                }
                return;
            case 1:
                // Start does not check autoCallActive, so a second start message calls
                // startAutoCall again.
                this.activity.startAutoCall();
                this.activity.dataPool.setTestState(this.activity.dataPool.getRunningState());
                return;
            default:
                return;
        }
    }
}
