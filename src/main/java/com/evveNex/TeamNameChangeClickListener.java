/*
 * Handles the two buttons of the team name change screen. The request button logs the chosen
 * department indices and the selected level-3 entry, then posts message 0 to the screen's handler.
 * The cancel button closes the screen.
 */
package com.evveNex;

import android.util.Log;
import android.view.View;

final class TeamNameChangeClickListener implements View.OnClickListener
{
    final team_name_change teamNameChange;

    TeamNameChangeClickListener(team_name_change TeamNameChange)
    {
        this.teamNameChange = TeamNameChange;
    }

    public final void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_request:
                Log.i("Tel", "ndepartment1OrderCodeIndex=" + teamNameChange.i1 + ", " + "ndepartment2OrderCodeIndex=" + teamNameChange.i2 + ", " + "ndepartment3OrderCodeIndex=" + teamNameChange.i3);
                // i3 must be a valid index into both strV3 and strC3, or these log lines throw
                // before the message is sent.
                Log.i("Tel", String.format("department3_context[%d]  =%s", teamNameChange.i3, teamNameChange.strV3[teamNameChange.i3]));
                Log.i("Tel", String.format("department3_orderCode[%d]=%s", teamNameChange.i3, teamNameChange.strC3[teamNameChange.i3]));

                // The request itself runs in the handler, not in this click.
                teamNameChange.handler.sendEmptyMessage(0);
                break;

            case R.id.btn_cancel:
                teamNameChange.finish();
                break;
        }
    }
}
