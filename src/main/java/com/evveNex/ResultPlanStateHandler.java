/*
 * On any message, picks which result view ResultPlan shows from the pool's report type: 0 shows
 * voice, 1 FTP, 2 HTTP, 3 VOD and 4 ping.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class ResultPlanStateHandler extends Handler {
    final ResultPlan owner;

    ResultPlanStateHandler(ResultPlan owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // A report type outside 0 to 4 matches no case and leaves the view unchanged.
        switch (owner.dataPool.getReportType()) {
            case 0:
                owner.showVoice();
                break;
            case 1:
                owner.showFtp();
                break;
            case 2:
                owner.showHttp();
                break;
            case 3:
                owner.showVod();
                break;
            case 4:
                owner.showPing();
                break;
        }
    }
}
