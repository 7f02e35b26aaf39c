/*
 * Turns FTP test events into updates of the owning activity's counters, timings, throughput
 * figures, result records and data pool status; arg1 picks the event and arg2 carries an elapsed
 * time in milliseconds. Idle, setup and traffic events (1, 2, 11, 12, 13, 21, 22) reset or record
 * timings and start or stop transfer threads. Outcome events (23, 41 to 43, 51, 52 and the pending
 * check in 3) count results, write records under the attempt number, save a status text and
 * replace the FTP client. Event 99 ends the run and may upload log files. The byte total in
 * lastTimeB is written by ProgressHandler and read by every rate calculation here.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import org.apache.commons.net.ftp.FTPClient;

final class FtpEventHandler extends Handler {
    /**
     * Activity that holds all the state read and written here; this handler keeps no fields of its
     * own.
     */
    final callTestFTPAct owner;

    FtpEventHandler(callTestFTPAct paramFtpTestActivity) {
        this.owner = paramFtpTestActivity;
    }

    public final void handleMessage(Message paramMessage) {
        // The data pool's update flag becomes 0 on traffic start (13), stays as it was on periodic
        // samples (3), and becomes 1 for every other event.
        if (paramMessage.arg1 == 13) {
            this.owner.dataPool.setUpdateFlag(0);
        } else if (paramMessage.arg1 != 3) {
            this.owner.dataPool.setUpdateFlag(1);
        }
        switch (paramMessage.arg1) {
            case 1:
                // Idle: arg2 is the idle time, and the data pool's current and average rates drop
                // back to zero.
                this.owner.updateIdleTime(paramMessage.arg2);
                this.owner.dataPool.setCurrentRate(0.0F);
                this.owner.dataPool.setAverageRate(0.0D);
                this.owner.dataPool.setNetworkStatus(1, "Idle");
                break;
            case 2:
                this.owner.updateSetupTime(paramMessage.arg2);
                // countG keeps the latest setup time; case 11 clears it and case 52 reports it as
                // the traffic duration.
                this.owner.countG = paramMessage.arg2;
                this.owner.setupElapsed = paramMessage.arg2;
                break;
            // Case 3: periodic traffic sample. rateTotal is in seconds: arg2 4500 gives 4.5.
            case 3:
                this.owner.updateTrafficTime(paramMessage.arg2);
                this.owner.rateTotal = paramMessage.arg2 / 1000.0D;
                this.owner.startTimeA = paramMessage.arg2;
                // startTimeC is the time since the last sample that produced a rate. startTimeB
                // advances here only when a rate is produced, so short gaps add up.
                this.owner.startTimeC = this.owner.startTimeA - this.owner.startTimeB;
                this.owner.trafficElapsed = paramMessage.arg2;
                // Rates refresh at most about once per 950 ms. Example: with startTimeB at 0, a
                // sample at 600 is skipped, while one at 1200 gives startTimeC 1200, computes a
                // rate and moves startTimeB to 1200.
                if (this.owner.startTimeC > 950L) {
                    // lastTimeB is the byte total from ProgressHandler and lastTimeA is the total
                    // at the previous rate, so this is the bits sent in the interval. Bits per
                    // millisecond equals kilobits per second. Example: 125000 new bytes over 1000
                    // ms give 1000000 bits and a rateValue of 1000.
                    long rateSum = (this.owner.lastTimeB - this.owner.lastTimeA) * 8L;
                    this.owner.lastTimeA = this.owner.lastTimeB;
                    float elapsed = this.owner.startTimeC;
                    this.owner.rateValue = rateSum / elapsed;
                    if (this.owner.startTimeA > 0L && this.owner.lastTimeB != 0L) {
                        // rateDouble is the whole-transfer average, total bits over total
                        // milliseconds: 250000 bytes at 2000 ms give 2000000 / 2000 = 1000.
                        this.owner.rateDouble = (double) (this.owner.lastTimeB * 8L) / this.owner.startTimeA;
                    } else {
                        // With no bytes yet or no elapsed time, both figures show zero, and this
                        // also replaces the interval rate just computed.
                        this.owner.rateValue = 0.0F;
                        this.owner.rateDouble = 0.0D;
                    }
                    this.owner.updateThroughput(this.owner.rateValue, this.owner.rateDouble);
                    this.owner.startTimeB = this.owner.startTimeA;
                    this.owner.dataPool.setByteCount(this.owner.lastTimeB);
                    this.owner.dataPool.setElapsedTime(this.owner.startTimeA);
                    this.owner.flushLog();
                    // The pending check runs only when retryCount (the plan's Pending switch) is positive and the last
                    // record code is below 3. rateSum is bits over this interval, not a
                    // per-millisecond rate.
                    if (this.owner.retryCount > 0) {
                        if (rateSum < this.owner.intervalA && this.owner.counterAx < 3) {
                            // counterAe marks when the current low-throughput run began, with 0
                            // meaning none, and counterAf holds how long the run has lasted.
                            // Example: low samples at 5000 and 9000 ms give counterAe 5000 and
                            // counterAf 4000.
                            if (this.owner.counterAe == 0) {
                                this.owner.counterAe = paramMessage.arg2;
                            }
                            this.owner.counterAf = paramMessage.arg2 - this.owner.counterAe;
                            // Low throughput held for the time limit: close the transfer and mark it pending
                            if (this.owner.intervalB <= this.owner.counterAf) {
                                // planCountG counts pending outcomes across the whole run; case 11
                                // does not reset it.
                                this.owner.planCountG++;
                                this.owner.updateRetryCount(this.owner.planCountG);
                                // The scenario handler gets message 53 with the attempt number in
                                // arg2.
                                this.owner.pendingMessage = Message.obtain();
                                this.owner.pendingMessage.arg1 = 53;
                                this.owner.pendingMessage.arg2 = this.owner.planCountA;
                                this.owner.scenarioHandler.sendMessage(this.owner.pendingMessage);
                                // The stream is closed with 10 ms pauses around disconnect(); an exception
                                // is only logged and the pending bookkeeping below still runs.
                                try {
                                    if (this.owner.inputStream != null) {
                                        this.owner.inputStream.close();
                                        SystemClock.sleep(10L);
                                        this.owner.ftpClient.disconnect();
                                        SystemClock.sleep(10L);
                                        this.owner.inputStream = null;
                                    }
                                } catch (Exception localException) {
                                    Log.i("Tel", String.format("[Pending]...m_FtpClient.disconnect() Exp Err]" + localException.getMessage()));
                                }
                                this.owner.running = true;
                                this.owner.counterAe = 0;
                                this.owner.statusText = "Pending";
                                int i = this.owner.countG;
                                // Record code 10 marks pending. In this handler counterAx is set
                                // to each code right after it is written, and 10 is not below 3,
                                // so neither this check nor a drop event (52) acts again until
                                // codes below 3 are written.
                                this.owner.writeRfBinRecord(this.owner.planCountA, 10);
                                this.owner.counterAx = 10;
                                this.owner.saveSettings(this.owner.statusText);
                                this.owner.ftpClient = null;
                                // Every final outcome replaces the client with a new FTPClient, so the
                                // next attempt starts with a fresh instance.
                                this.owner.ftpClient = new FTPClient();
                            }
                            // Leaving here skips the reset below, so the low-throughput run keeps
                            // its start time.
                            break;
                        }
                        // A sample at or above intervalA, or one that arrives after a result code
                        // of 3 or more, ends any low-throughput run.
                        this.owner.counterAe = 0;
                    }
                }
                break;
            case 11: {
                int intentType = this.owner.counterAj;
                callTestFTPAct.noOperation();
                // Attempt start: planCountA numbers the attempts, and every record written in this
                // handler uses it as its index.
                this.owner.planCountA++;
                this.owner.formatCounter(this.owner.planCountA);
                this.owner.updateIdleTime(paramMessage.arg2);
                // Per-attempt time, rate and progress values are cleared here, while the byte and
                // rate counters are cleared separately by case 21.
                this.owner.countG = 0;
                this.owner.rateTotal = 0.0D;
                this.owner.startTimeB = 0L;
                this.owner.dataPool.setProgressBytes(0L);
                this.owner.dataPool.setProgressTime(0L);
                this.owner.dataPool.setProgress(0);
                this.owner.running = false;
                break;
            }
            case 12: {
                this.owner.updateSetupTime(paramMessage.arg2);
                // Setup start: the upload thread is started, and code 8, which is not below 3,
                // keeps the pending and drop checks off until case 22.
                this.owner.startUploadThread();
                this.owner.dataPool.setNetworkStatus(1, "Setup");
                this.owner.setupElapsed = paramMessage.arg2;
                this.owner.writeRfBinRecord(this.owner.planCountA, 8);
                this.owner.counterAx = 8;
                this.owner.dataPool.setEventTime(this.owner.dataPool.getSetupEventTime());
                break;
            }
            case 13: {
                this.owner.updateTrafficTime(paramMessage.arg2);
                // Traffic start: any existing transferThread is taken out of its field and then
                // interrupted before the download thread starts; a null field is only logged.
                if (this.owner.transferThread != null) {
                    Thread traffic = this.owner.transferThread;
                    this.owner.transferThread = null;
                    traffic.interrupt();
                } else {
                    Log.i("Tel", ">>>> ftpConnectThread is null...");
                }
                this.owner.startDownloadThread();
                this.owner.dataPool.setNetworkStatus(1, "Traffic");
                this.owner.dataPool.setEventTime(this.owner.dataPool.getTrafficEventTime());
                break;
            }
            // Case 21: clears per-attempt counters. lastTimeC at 0 lets ProgressHandler accept
            // byte counts from the start again, and lastTimeB at 0 restarts the rate sums.
            case 21: {
                this.owner.lastTimeB = 0L;
                this.owner.lastTimeA = 0L;
                this.owner.counterAh = 0;
                this.owner.counterAi = 0;
                this.owner.lastTimeB = 0L;
                this.owner.rateDouble = 0.0D;
                this.owner.counterAf = 0;
                this.owner.setupElapsed = 0L;
                this.owner.trafficElapsed = 0L;
                this.owner.lastTimeC = 0L;
                this.owner.updateIdleTime(paramMessage.arg2);
                break;
            }
            case 22:
                // Setup done: arg2 is the setup time, which is kept in countG and setupElapsed and
                // reported to the data pool.
                this.owner.updateSetupTime(paramMessage.arg2);
                this.owner.countG = paramMessage.arg2;
                this.owner.dataPool.setSetupDuration(1, (long) paramMessage.arg2);
                this.owner.setupElapsed = paramMessage.arg2;
                // Codes 1 then 2 leave counterAx at 2, the state in which the pending check and
                // drop handling stay active until a result code is written.
                this.owner.writeRfBinRecord(this.owner.planCountA, 1);
                this.owner.counterAx = 1;
                this.owner.writeRfBinRecord(this.owner.planCountA, 2);
                this.owner.counterAx = 2;
                break;
            // Case 23: transfer complete. planCountC counts case 23 and planCountD counts case 51;
            // countE is their sum.
            case 23: {
                this.owner.planCountC++;
                this.owner.countE = this.owner.planCountC + this.owner.planCountD;
                this.owner.updateCallTime(this.owner.countE);
                this.owner.startTimeA = paramMessage.arg2;
                // The final interval's rate is computed as in case 3, but with no 950 ms minimum.
                long rateSum = (this.owner.lastTimeB - this.owner.lastTimeA) * 8L;
                this.owner.lastTimeA = this.owner.lastTimeB;
                this.owner.startTimeC = this.owner.startTimeA - this.owner.startTimeB;
                this.owner.startTimeB = this.owner.startTimeA;
                float elapsed = this.owner.startTimeC;
                this.owner.rateValue = rateSum / elapsed;
                if (this.owner.startTimeA > 0L && this.owner.lastTimeB != 0L) {
                    this.owner.rateDouble = (double) (this.owner.lastTimeB * 8L) / this.owner.startTimeA;
                } else {
                    this.owner.rateDouble = 0.0D;
                    this.owner.rateValue = 0.0F;
                }
                this.owner.updateThroughput(this.owner.rateValue, this.owner.rateDouble);
                this.owner.dataPool.setByteCount(this.owner.lastTimeB);
                this.owner.dataPool.setElapsedTime(this.owner.startTimeA);
                this.owner.flushLog();
                // rateTotal holds the completion time in seconds: arg2 12500 gives 12.5.
                this.owner.rateTotal = (paramMessage.arg2 / 1000.0D);
                this.owner.statusText = "Complete";
                int i = this.owner.countG;
                // Progress is forced to 100, whatever ProgressHandler last showed.
                this.owner.dataPool.setProgress(100);
                // Code 3 is written before the event time is set and code 9 after it. Code 9
                // follows every final outcome here except timeout (4) and pending (10).
                this.owner.writeRfBinRecord(this.owner.planCountA, 3);
                this.owner.counterAx = 3;
                this.owner.dataPool.setEventTime(this.owner.dataPool.getCompleteEventTime());
                this.owner.writeRfBinRecord(this.owner.planCountA, 9);
                this.owner.counterAx = 9;
                this.owner.dataPool.setTrafficDuration(1, (long) paramMessage.arg2);
                this.owner.trafficElapsed = paramMessage.arg2;
                this.owner.saveSettings("Complete    ");
                this.owner.dataPool.setNetworkStatus(1, "Complete");
                // Once the final figures are shown, the displayed rates are cleared.
                this.owner.rateValue = 0.0F;
                this.owner.rateDouble = 0.0D;
                this.owner.updateThroughput(this.owner.rateValue, this.owner.rateDouble);
                this.owner.ftpClient = null;
                this.owner.ftpClient = new FTPClient();
                break;
            }
            // Cases 41, 42 and 43 are setup, connect and file failures: each counts into planCountF,
            // writes record 5 or 6 and then 9, and statusText ends with the second value assigned.
            // Only 41 sets stopFlag.
            case 41: {
                this.owner.stopFlag = true;
                this.owner.planCountF++;
                this.owner.updateTrafficCount(this.owner.planCountF);
                Log.i("Tel", "FTP Fail...ACT_ERR_SETUP_TIME...[FTP1] Fail = " + this.owner.planCountF + ", m_bSetupErrorCheck=" + this.owner.stopFlag);
                this.owner.statusText = "Fail SETUP TIME";
                int i1 = this.owner.countG;
                this.owner.statusText = "Setup Fail";
                this.owner.writeRfBinRecord(this.owner.planCountA, 5);
                this.owner.counterAx = 5;
                this.owner.dataPool.setEventTime(this.owner.dataPool.getFailEventTime());
                this.owner.writeRfBinRecord(this.owner.planCountA, 9);
                this.owner.counterAx = 9;
                // arg2, the time until the failure, is stored as the setup duration; case 43 also
                // stores it as the traffic duration.
                this.owner.dataPool.setSetupDuration(1, (long) paramMessage.arg2);
                this.owner.setupElapsed = paramMessage.arg2;
                this.owner.saveSettings("Setup Fail  ");
                this.owner.dataPool.setNetworkStatus(1, "Setup Fail");
                this.owner.ftpClient = null;
                this.owner.ftpClient = new FTPClient();
                break;
            }
            case 42: {
                this.owner.planCountF++;
                this.owner.updateTrafficCount(this.owner.planCountF);
                this.owner.statusText = "Fail CONNECT";
                int i = this.owner.countG;
                this.owner.statusText = "Connect Fail";
                this.owner.writeRfBinRecord(this.owner.planCountA, 5);
                this.owner.counterAx = 5;
                this.owner.dataPool.setEventTime(this.owner.dataPool.getFailEventTime());
                this.owner.writeRfBinRecord(this.owner.planCountA, 9);
                this.owner.counterAx = 9;
                this.owner.dataPool.setSetupDuration(1, (long) paramMessage.arg2);
                this.owner.setupElapsed = paramMessage.arg2;
                this.owner.saveSettings("Connect Fail");
                this.owner.dataPool.setNetworkStatus(1, "Conn Fail");
                this.owner.ftpClient = null;
                this.owner.ftpClient = new FTPClient();
                break;
            }
            case 43: {
                this.owner.planCountF++;
                this.owner.updateTrafficCount(this.owner.planCountF);
                this.owner.statusText = "Fail FILE";
                int i = this.owner.countG;
                this.owner.statusText = "File Fail";
                this.owner.writeRfBinRecord(this.owner.planCountA, 6);
                this.owner.counterAx = 6;
                this.owner.dataPool.setEventTime(this.owner.dataPool.getFailEventTime());
                this.owner.writeRfBinRecord(this.owner.planCountA, 9);
                this.owner.counterAx = 9;
                this.owner.dataPool.setSetupDuration(1, (long) paramMessage.arg2);
                this.owner.setupElapsed = paramMessage.arg2;
                this.owner.dataPool.setTrafficDuration(1, (long) paramMessage.arg2);
                this.owner.saveSettings("File Fail");
                this.owner.dataPool.setNetworkStatus(1, "File Fail");
                this.owner.ftpClient = null;
                this.owner.ftpClient = new FTPClient();
                break;
            }
            // Case 51: traffic timeout; it counts into planCountD.
            case 51: {
                this.owner.planCountD++;
                this.owner.countE = this.owner.planCountC + this.owner.planCountD;
                this.owner.updateCallTime(this.owner.countE);
                Log.i("Tel", "...AutoCallThread.ACT_ERR_TRAFFIC_TIME[" + this.owner.running + "]");
                this.owner.running = true;
                this.owner.startTimeA = paramMessage.arg2;
                long rateSum = (this.owner.lastTimeB - this.owner.lastTimeA) * 8L;
                this.owner.lastTimeA = this.owner.lastTimeB;
                this.owner.startTimeC = this.owner.startTimeA - this.owner.startTimeB;
                this.owner.startTimeB = this.owner.startTimeA;
                float elapsed = this.owner.startTimeC;
                // Unlike the other rate cases, this interval rate is guarded. With bits but no
                // elapsed time, 500 ms is assumed through integer division and added to
                // startTimeA. Example: 40000 bits at elapsed 0 give a rateValue of 80 and move
                // startTimeA from 3000 to 3500, which the average below then uses.
                if ((rateSum > 0L) && (elapsed > 0.0F)) {
                    this.owner.rateValue = rateSum / elapsed;
                } else if ((rateSum > 0L) && (elapsed == 0.0F)) {
                    this.owner.rateValue = rateSum / 500L;
                    this.owner.startTimeA += 500L;
                } else {
                    this.owner.rateValue = 0.0F;
                }
                if ((this.owner.startTimeA > 0L) && (this.owner.lastTimeB != 0L)) {
                    this.owner.rateDouble = (double) (this.owner.lastTimeB * 8L) / this.owner.startTimeA;
                } else {
                    this.owner.rateDouble = 0.0D;
                    this.owner.rateValue = 0.0F;
                }
                this.owner.updateThroughput(this.owner.rateValue, this.owner.rateDouble);
                this.owner.statusText = "Timeout";
                int i1 = this.owner.countG;
                // counterAh is the traffic time in whole seconds, truncated: startTimeA 3500 gives
                // 3.
                this.owner.counterAh = (int) (this.owner.startTimeA / 1000L);
                int trafficSec = this.owner.counterAh;
                // Code 4 marks timeout, and no code 9 follows it.
                this.owner.writeRfBinRecord(this.owner.planCountA, 4);
                this.owner.counterAx = 4;
                this.owner.dataPool.setEventTime(this.owner.dataPool.getCompleteEventTime());
                this.owner.dataPool.setTrafficDuration(1, (long) paramMessage.arg2);
                this.owner.trafficElapsed = paramMessage.arg2;
                this.owner.saveSettings("Timeout  ");
                this.owner.dataPool.setNetworkStatus(1, "Timeout");
                this.owner.running = true;
                // closeThread is taken out of its field and then interrupted, as transferThread is
                // on traffic start.
                if (this.owner.closeThread != null) {
                    Thread thread = this.owner.closeThread;
                    this.owner.closeThread = null;
                    thread.interrupt();
                } else {
                    Log.i("Tel", ">>>> ftpTransferThread is null...");
                }
                this.owner.ftpClient = null;
                this.owner.ftpClient = new FTPClient();
                break;
            }
            case 52:
                // A drop counts only when flagU is set and no result code of 3 or more has been
                // written in this attempt; otherwise only the client is replaced.
                if (this.owner.flagU && this.owner.counterAx < 3) {
                    this.owner.statusText = "Drop";
                    this.owner.planCountE++;
                    this.owner.updateDataRate(this.owner.planCountE);
                    this.owner.startTimeA = paramMessage.arg2;
                    long rateSum = (this.owner.lastTimeB - this.owner.lastTimeA) * 8L;
                    this.owner.lastTimeA = this.owner.lastTimeB;
                    this.owner.startTimeC = this.owner.startTimeA - this.owner.startTimeB;
                    this.owner.startTimeB = this.owner.startTimeA;
                    float elapsed = this.owner.startTimeC;
                    this.owner.rateValue = rateSum / elapsed;
                    if (this.owner.startTimeA > 0L && this.owner.lastTimeB != 0L) {
                        this.owner.rateDouble = (double) (this.owner.lastTimeB * 8L) / this.owner.startTimeA;
                    } else {
                        this.owner.rateDouble = 0.0D;
                        this.owner.rateValue = 0.0F;
                    }
                    this.owner.updateThroughput(this.owner.rateValue, this.owner.rateDouble);
                    // Code 7 marks the drop, and code 9 then closes the attempt.
                    this.owner.writeRfBinRecord(this.owner.planCountA, 7);
                    this.owner.counterAx = 7;
                    this.owner.dataPool.setEventTime(this.owner.dataPool.getDropEventTime());
                    this.owner.saveSettings(this.owner.statusText);
                    int i = this.owner.countG;
                    this.owner.writeRfBinRecord(this.owner.planCountA, 9);
                    this.owner.counterAx = 9;
                    this.owner.dataPool.setSetupDuration(1, (long) paramMessage.arg2);
                    this.owner.setupElapsed = paramMessage.arg2;
                    this.owner.dataPool.setNetworkStatus(1, this.owner.statusText);
                    // countG, the latest setup time from case 2 or 22, is what gets reported as
                    // the traffic duration.
                    this.owner.dataPool.setTrafficDuration(1, (long) this.owner.countG);
                }
                this.owner.ftpClient = null;
                this.owner.ftpClient = new FTPClient();
                break;
            case 99:
                // End of run: the same shutdown and upload steps as FtpCompletionHandler's case 0,
                // without message 98 or the event time update.
                this.owner.closeLog();
                this.owner.dataPool.setSecondTestState(0);
                if (!this.owner.dataPool.isScenarioMode()) {
                    this.owner.dataPool.setTesting(false);
                }
                this.owner.dataPool.setNetworkStatus(1, "End");
                this.owner.updateThroughput(0.0F, 0.0D);
                this.owner.autoCallEnabled = false;
                this.owner.dataPool.setCh_stat_updata_flag(1);
                // After an upload the break skips the network check; otherwise a toast shows when
                // the network state is 0.
                if (this.owner.dataPool.getNetworkState() == 1) {
                    globalDataPool.closeLogFiles();
                    if (this.owner.dataPool.getAutoUpload() == 1) {
                        globalDataPool.prepareUpload();
                        if (!this.owner.dataPool.isScenarioMode()) {
                            globalDataPool.uploadFiles();
                            break;
                        }
                    }
                }
                if (this.owner.dataPool.getNetworkState() == 0) {
                    Toast.makeText(this.owner, "Network is not connect!!", 0).show();
                }
                break;
            default:
                break;
        }
    }
}
