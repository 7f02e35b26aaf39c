/*
 * Ends or restarts an FTP test run on the owning activity, chosen by arg1. With 0 it clears the
 * test state, stops auto calling, closes the log, sends message 98 to the scenario handler, and
 * then closes, prepares and uploads log files as the settings allow, or warns when the network is
 * down. With 1 it restarts the auto call, and other values do nothing.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

final class FtpCompletionHandler extends Handler {
    final callTestFTPAct owner;

    FtpCompletionHandler(callTestFTPAct paramFtpTestActivity) {
        this.owner = paramFtpTestActivity;
    }

    public final void handleMessage(Message paramMessage) {
        switch (paramMessage.arg1) {
            default:
                return;
            case 0:
                this.owner.dataPool.setSecondTestState(0);
                // The testing flag is cleared only outside scenario mode.
                if (!this.owner.dataPool.isScenarioMode()) {
                    this.owner.dataPool.setTesting(false);
                }
                this.owner.autoCallEnabled = false;
                this.owner.closeLog();
                Log.i("Net", "[FTP_0]>>> application.setCh_stat_updata_flag(1)");
                Log.i("Net", " ");
                this.owner.dataPool.setCh_stat_updata_flag(1);
                Log.i("Net", "[SCENARIO_END]m_bFileTransErr= " + this.owner.running);
                this.owner.running = true;
                this.owner.pendingMessage = Message.obtain();
                this.owner.pendingMessage.arg1 = 98;
                this.owner.pendingMessage.arg2 = 0;
                this.owner.scenarioHandler.sendMessage(this.owner.pendingMessage);
                // The network check is skipped once the upload has been started
                uploadCheck:
                {
                    // Log files are closed only with network state 1, prepared only when auto
                    // upload is also 1, and uploaded only outside scenario mode.
                    if (this.owner.dataPool.getNetworkState() == 1) {
                        globalDataPool.closeLogFiles();
                        if (this.owner.dataPool.getAutoUpload() == 1) {
                            globalDataPool.prepareUpload();
                            if (!this.owner.dataPool.isScenarioMode()) {
                                globalDataPool.uploadFiles();
                                break uploadCheck;
                            }
                        }
                    }
                    // Every path that did not upload reaches this check, and the toast shows only
                    // for state 0.
                    if (this.owner.dataPool.getNetworkState() == 0) {
                        Toast.makeText(this.owner, "Network is not connect!!", 0).show();
                    }
                }
                this.owner.dataPool.setEventTime(this.owner.dataPool.getEventTime());
                return;
            case 1:
        }
        // Reached only for arg1 1: auto calling restarts and the event time goes back to the start
        // event time.
        this.owner.startAutoCall();
        this.owner.dataPool.setEventTime(this.owner.dataPool.getStartEventTime());
    }
}
