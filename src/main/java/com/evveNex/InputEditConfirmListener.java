/*
 * OK handler for the text input dialog of the voice test plan. It reads the typed text, writes it
 * into row childIndex of group 0, redraws that group and then passes the value to dataPool through
 * the setter for that row. Rows 2 to 5 and 7 accept whole numbers only, and text that fails to
 * parse changes nothing. For row 7 the total time must be at least idle + setup + traffic; a
 * smaller value opens a warning whose OK handler, TotalTimeConfirmListener2, stores the sum.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.util.List;
import java.util.Map;

final class InputEditConfirmListener implements DialogInterface.OnClickListener {
    final menuPlanVoiceTest activity;
    private final View inputView;

    InputEditConfirmListener(menuPlanVoiceTest activity, View view) {
        this.activity = activity;
        this.inputView = view;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        String text = ((EditText) this.inputView.findViewById(R.id.input_edit)).getText().toString();
        int i = this.activity.childIndex;
        // Integer.parseInt also refuses values outside int range, such as 3000000000, so those
        // leave the row and dataPool unchanged as well.
        if ((i >= 2 && i <= 5) || i == 7) {
            try {
                Integer.parseInt(text);
            } catch (NumberFormatException e) {
                return;
            }
        }
        this.activity.children = (List) this.activity.groups.get(0);
        this.activity.childItem = (Map) this.activity.children.get(i);
        this.activity.childItem.put("ItemValue", text);
        // Collapsing and re-expanding group 0 makes the list redraw the row whose ItemValue just
        // changed.
        this.activity.getExpandableListView().collapseGroup(0);
        this.activity.getExpandableListView().expandGroup(0);
        switch (this.activity.childIndex) {
            case 1:
                this.activity.dataPool.setVoiceTarget(text);
                break;
            case 2:
                // Empty or non-numeric text was refused above, before the row changed.
                this.activity.dataPool.setVoiceTrafficTime(Integer.parseInt(text));
                break;
            case 3:
                this.activity.dataPool.setVoiceIdleTime(Integer.parseInt(text));
                break;
            case 4:
                this.activity.dataPool.setVoiceSetupTime(Integer.parseInt(text));
                break;
            case 5:
                this.activity.dataPool.setVoiceCallCount(Integer.parseInt(text));
                break;
            case 7:
                // countW is the smallest allowed total; for example idle 10, setup 5 and traffic
                // 60 give 75, so 80 is stored directly while 70 opens the warning.
                this.activity.countW = (this.activity.dataPool.getVoiceIdleTime() + this.activity.dataPool.getVoiceSetupTime()) + this.activity.dataPool.getVoiceTrafficTime();
                int inputTime = Integer.parseInt(text);
                if (inputTime >= this.activity.countW) {
                    this.activity.dataPool.setVoiceTotalTime(inputTime);
                } else {
                    // countX and countY remember group 0 and this row for
                    // TotalTimeConfirmListener2. Until its OK is pressed, the row shows the
                    // smaller typed value while dataPool keeps its earlier total, and Cancel
                    // leaves both as they are.
                    this.activity.countX = 0;
                    this.activity.countY = i;
                    this.activity.dialogBuilder = new AlertDialog.Builder(this.activity);
                    this.activity.dialogBuilder.setTitle("Total Time Warning!");
                    this.activity.dialogBuilder.setMessage(String.format("Total time has to big than Sum Time(idle + setup + traffic).\r\nDo you want set to sum time(%d sec)?", new Object[]{Integer.valueOf(this.activity.countW)})).setPositiveButton("OK", new TotalTimeConfirmListener2(this)).setNegativeButton("Cancel", null).setCancelable(false).create().show();
                }
                // Logged for both outcomes, after the warning dialog has been shown.
                Log.i("Tel", String.format("[VoiceCall]InputTime=%s, SumTime=%s", new Object[]{Integer.valueOf(inputTime), Integer.valueOf(this.activity.countW)}));
                break;
            default:
                break;
        }
    }
}
