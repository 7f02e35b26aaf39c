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
                Log.i("Tel", "ndepartment1OrderCodeIndex=" + teamNameChange.department1OrderCodeIndex + ", " + "ndepartment2OrderCodeIndex=" + teamNameChange.department2OrderCodeIndex + ", " + "ndepartment3OrderCodeIndex=" + teamNameChange.department3OrderCodeIndex);
                Log.i("Tel", String.format("department3_context[%d]  =%s", teamNameChange.department3OrderCodeIndex, teamNameChange.department3Contexts[teamNameChange.department3OrderCodeIndex]));
                Log.i("Tel", String.format("department3_orderCode[%d]=%s", teamNameChange.department3OrderCodeIndex, teamNameChange.department3OrderCodes[teamNameChange.department3OrderCodeIndex]));

                teamNameChange.teamNameChangeRequestHandler.sendEmptyMessage(0);
                break;

            case R.id.btn_cancel:
                teamNameChange.finish();
                break;
        }
    }
}
