/*
 * Loads the selected BTS files of one kind, chosen by btState, into the shared app data on a
 * background thread. It first clears that kind's list. Then, for each flagged entry in
 * pnBetaFlags, it builds a path, converts the binary file and loads it, stopping at the first load
 * error. Conversion failures go as a message to btsLatitudeCol instead. Finishing dismisses the
 * loading dialog, clears handlerThread and marks the kind loaded.
 */
package com.evveNex;

import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

final class ExcelReadTask implements Runnable {
    final menu_setup2 setup;

    ExcelReadTask(final menu_setup2 setup) {
        this.setup = setup;
    }

    @Override
    public final void run() {
        int i = 0;
        Log.i("Tel", "excelReadProcessing...nExcelKind=" + this.setup.btState);
        String s = this.setup.getBtsPath(this.setup.btState);
        Log.i("Tel", String.format("[%d]Default Plan File=%s", this.setup.btState, s));
        // length only counts flagged entries; the main loop walks pnBetaFlags again with i.
        int length = 0;
        for (int j = 0; j < this.setup.pnBetaFlags.length; ++j) {
            if (this.setup.pnBetaFlags[j]) {
                ++length;
            }
        }
        // The list is cleared once, before any file is read, and only when something is flagged.
        // For example, flags {true, false, true} give 2, clear the btState list once, and load two
        // files into it. With nothing flagged the list keeps its old entries, yet the kind is
        // still marked loaded at the end.
        if (length > 0) {
            switch (this.setup.btState) {
                case 0:
                    this.setup.appData.getLteBtsList().clear();
                    break;
                case 1:
                    this.setup.appData.getLteRepeaterList().clear();
                    break;
                case 2:
                    this.setup.appData.getLteIndoorRepeaterList().clear();
                    break;
                case 3:
                    this.setup.appData.getLteInBuildingRepeaterList().clear();
                    break;
                case 4:
                    this.setup.appData.getLteFemtocellList().clear();
                    break;
                case 5:
                    this.setup.appData.getWcdmaBtsList().clear();
                    break;
                case 6:
                    this.setup.appData.getWcdmaRepeaterList().clear();
                    break;
                case 7:
                    this.setup.appData.getWcdmaIndoorRepeaterList().clear();
                    break;
                case 8:
                    this.setup.appData.getWcdmaInBuildingRepeaterList().clear();
                    break;
                case 9:
                    this.setup.appData.getWcdmaHomeRepeaterList().clear();
                    break;
                case 10:
                    this.setup.appData.getWifiApList().clear();
                    break;
            }
        }
        while (i < this.setup.pnBetaFlags.length) {
            if (this.setup.pnBetaFlags[i]) {
                // sectorCount grows by one per flagged file and is not reset here.
                ++this.setup.sectorCount;
                // Joins the plan directory for btState with the name at the same index, so
                // cityNames must be at least as long as pnBetaFlags.
                this.setup.binaryFilePath = String.valueOf(s) + "/" + this.setup.cityNames[i];
                final menu_setup2 setup = this.setup;
                final int btState = this.setup.btState;
                final int binaryToExcel;
                // A result of 0 or 1 means conversion failed and the else branch reports it; any
                // other value goes on to load the sheet for btState.
                if ((binaryToExcel = setup.binaryToExcel()) != 0 && binaryToExcel != 1) {
                    int error = this.setup.loadBtsExcel(this.setup.btState);
                    final menu_setup2 setup2 = this.setup;
                    final int btState2 = this.setup.btState;
                    // The converted file is deleted right after loading, whatever error code the
                    // load returned.
                    setup2.deleteBtsFile();
                    String s2 = null;
                    // Listed codes mean the file does not match the selected kind; anything else is a success
                    switch (error) {
                        // Codes 0 to 10 and 17 are failures; any other code counts as success, and
                        // only btState 0 then refreshes its LTE data.
                        default: {
                            switch (this.setup.btState) {
                                case 0:
                                    this.setup.appData.updateLteBtsData();
                                    break;
                            }
                            break;
                        }
                        case 0: {
                            s2 = "LTE 기지국 파일이  아닙니다. 확인 후 시도해 주세요.";
                            break;
                        }
                        case 1: {
                            s2 = "LTE 중계기 파일이  아닙니다. 확인 후 시도해 주세요.";
                            break;
                        }
                        case 2: {
                            s2 = "LTE 옥내형 중계기 파일이  아닙니다. 확인 후 시도해 주세요.";
                            break;
                        }
                        case 3: {
                            s2 = "LTE 인빌딩 중계기 파일이  아닙니다. 확인 후 시도해 주세요.";
                            break;
                        }
                        case 4: {
                            s2 = "LTE 펨토셀 파일이  아닙니다. 확인 후 시도해 주세요.";
                            break;
                        }
                        case 5: {
                            s2 = "WCDMA 기지국 파일이 아닙니다. 확인 후 시도해 주세요.";
                            break;
                        }
                        case 6: {
                            s2 = "WCDMA 중계기 파일이 아닙니다. 확인 후 시도해 주세요.";
                            break;
                        }
                        case 7: {
                            s2 = "WCDMA 옥내형 중계기 파일이 아닙니다. 확인 후 시도해 주세요.";
                            break;
                        }
                        case 8: {
                            s2 = "WCDMA 인빌딩 중계기 파일이 아닙니다. 확인 후 시도해 주세요.";
                            break;
                        }
                        case 9: {
                            s2 = "WCDMA \ub301\ub124\ud615 중계기 파일이 아닙니다. 확인 후 시도해 주세요.";
                            break;
                        }
                        case 10: {
                            s2 = "WIFI AP 파일이 아닙니다. 확인 후 시도해 주세요.";
                            break;
                        }
                        case 17: {
                            s2 = "파일을 읽는데 실패 했습니다. 확인 후 시도해 주세요.";
                            break;
                        }
                    }
                    // A failure message ends the whole run at this file, so files flagged after it
                    // are not read.
                    if (s2 != null) {
                        Log.i("Tel", new String(s2));
                        // Returning here skips the tail of run, so the kind stays flagged as
                        // not loaded.
                        this.setup.loginDialog.dismiss();
                        this.setup.handlerThread = null;
                        return;
                    }
                } else {
                    // A conversion failure does not stop the loop: the message is sent and the
                    // remaining flagged files are still tried.
                    final Message obtainMessage = this.setup.btsLatitudeCol.obtainMessage();
                    this.setup.appData.getStatus();
                    if (binaryToExcel == 0) {
                        obtainMessage.obj = new String("File Read or Write Fail. Retry after confirmation.!");
                    } else {
                        obtainMessage.obj = new String("Phone UDID and file UDID not same. Retry after confirmation.!");
                    }
                    obtainMessage.sendToTarget();
                }
                // After each file that is loaded or fails conversion, the thread pauses 500 ms,
                // calls scheduleMessage, waits 10 ms and stops the warning thread.
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                this.setup.scheduleMessage();
                SystemClock.sleep(10L);
                this.setup.stopWarningThread();
            }
            ++i;
        }
        // Nulling handlerThread here lets ExcelLoadHandler start the next load.
        this.setup.loginDialog.dismiss();
        this.setup.handlerThread = null;
        this.setup.appData.setExcelLoaded(true, this.setup.btState);
        SystemClock.sleep(1000L);
    }
}
