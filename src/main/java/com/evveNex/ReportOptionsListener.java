/*
 * Confirm handler of the report options dialog: copies its two check boxes into the list's
 * csvEnabled and ftpEnabled flags, then prepares the report through dataPool and starts the list's
 * mail thread.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

final class ReportOptionsListener implements DialogInterface.OnClickListener {

    final FileList list;

    private final View dialogView;

    ReportOptionsListener(final FileList list, final View dialogView) {
        this.list       = list;
        this.dialogView = dialogView;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final CheckBox reportExcel  = (CheckBox) this.dialogView.findViewById(R.id.report_excel);
        final CheckBox reportExcelFile = (CheckBox) this.dialogView.findViewById(R.id.report_excelfile);
        // report_excel sets csvEnabled and report_excelfile sets ftpEnabled; both are rewritten on
        // every press, so earlier values never carry over.
        if (reportExcel.isChecked()) {
            this.list.csvEnabled = true;
        } else {
            this.list.csvEnabled = false;
        }

        if (reportExcelFile.isChecked()) {
            this.list.ftpEnabled = true;
        } else {
            this.list.ftpEnabled = false;
        }
        
        // The flags are all set first, before the report is prepared and the thread started.
        this.list.servingFlag = 2;        
        this.list.dataPool.prepareReport();
        this.list.startMailThread();
        // Closes both the file dialog held in mailDialog and this options dialog.
        this.list.mailDialog.dismiss();
        dialog.dismiss();
    }
}
