/*
 * Decides what happens once a download pass reports in, using the counters shared on menu_setup2.
 * It copies the file counts into the byte counters, then either restarts the warning thread and
 * queues a later re-check, or finishes the download. On finish, a teamCodeState of 1 logs the
 * chosen network and data, then asks whether to load the files. Any other state just reports
 * completion.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

final class BsDownloadCompleteHandler extends Handler {
    final menu_setup2 setup;

    BsDownloadCompleteHandler(final menu_setup2 setup) {
        this.setup = setup;
    }

    @Override
    public final void handleMessage(final Message msg) {
        // Progress is counted in files, not bytes: with 5 files expected and 3 done, the total
        // becomes 5 and the read count becomes 3.
        this.setup.ftpTotalBytes = this.setup.ftpTotalFiles;
        this.setup.ftpReadBytes = this.setup.ftpDoneFiles;
        // Not all files are in yet: check again in a second
        if (this.setup.ftpDoneFiles < this.setup.ftpTotalFiles) {
            this.setup.startWarningThread();
            // The re-check is queued on ftpErrorHandler two seconds later, without blocking the
            // handler's thread.
            this.setup.ftpErrorHandler.sendEmptyMessageDelayed(0, 2000L);
        } else {
            menu_setup2.completeDownload(menu_setup2.downloadState);
            // NetworkConfirmListener sets teamCodeState to 1 when the network picked in the
            // location dialog is confirmed.
            if (this.setup.teamCodeState == 1) {
                Log.i("Tel", "nBsDataDownloadTotCnt=" + this.setup.ftpTotalFiles);
                Log.i("Tel", "nSelNetworkNum=" + this.setup.btsKindIndex);
                for (int i = 0; i < this.setup.btsTypeChecked.length; ++i) {
                    Log.i("Tel", String.format("bSelectedbsData[%d]=%s", i, this.setup.btsTypeChecked[i]));
                }
                for (int j = 0; j < this.setup.areaFileInfos.length; ++j) {
                    Log.i("Tel", String.format("sAREAFileInfo[%d]=%s", j, this.setup.areaFileInfos[j]));
                }
                new AlertDialog.Builder(this.setup)
                        .setTitle("").setCancelable(false)
                        .setMessage("다운로드 받은 파일을 Loading 하시겠습니까?")
                        .setPositiveButton("확인", new ApplyListSelectionListener(this))
                        .setNeutralButton("취소", new NoOpClickListener3(this))
                        .show();
            } else {
                this.setup.showMessage("시설정보 다운이 완료 되었습니다.!");
            }
        }
    }
}
