/*
 * Requests the team codes from setup on this handler's thread, logs each with its index, then
 * tells the user the request is complete.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class TeamCodeResultHandler extends Handler {
    final menu_setup2 setup;

    TeamCodeResultHandler(final menu_setup2 setup) {
        this.setup = setup;
    }

    @Override
    public final void handleMessage(final Message msg) {
        final String[] teamCodes = this.setup.requestTeamCodes();
        for (int i = 0; i < teamCodes.length; ++i) {
            Log.i("Tel", String.format("sTeamcode[%d]=%s", i, teamCodes[i]));
        }
        this.setup.showMessage("팀코드 요청이 완료되었습니다.!");
    }
}
