/*
 * Reacts to a tap on a FileList row: folder rows, written as <name>, change directory, while file
 * rows open a dialog of actions for that file. The chosen folder, file name and dialog are stored
 * on the list, where FileListActionListener reads basePath, fileName and mailDialog when one of
 * the dialog's buttons is pressed.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

final class FileListItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final FileList list;

    FileListItemClickListener(final FileList list) {
        this.list = list;
    }

    @Override
    public final void onItemClick(final AdapterView parent,
                                    final View view,
                                    final int position,
                                    final long id) {
        // Only the row text up to the first line break, trimmed, names the entry: "a.sdm\n12 KB"
        // gives "a.sdm".
        final String item = this.list.getItemAtPosition(position).toString().trim().split("\n")[0];
        // Whole-string match, so only names that begin with < and end with > count as folders.
        if (item.matches("<.*>")) {
            String selectedFolder = FileList.resolveEntryPath(this.list, item);
            // Navigation is allowed only into paths containing SPOT-WiFi; any other folder shows a
            // toast and the listing stays as it is.
            if (selectedFolder.contains("SPOT-WiFi")) {
                this.list.changeDirectory(selectedFolder);
            } else {
                Toast.makeText(this.list.appContext,
                        "This is last folder of SDM.",
                        Toast.LENGTH_LONG).show();
            }
        } else {
            
            // Substring tests, so any name merely containing one of these, such as
            // "old_SDMPhoneList.txt", is refused too; the O and Old variants are already covered
            // by the shorter names.
            if (item.contains("SDMCallPlan")
            		|| item.contains("SDMCallPlanO")
            		|| item.contains("SDMLegendSetting")
            		|| item.contains("SDMLegendSettingOld")
            		|| item.contains("BS_DATA.xls")
            		|| item.contains("SDMPhoneList"))
            {
            	Toast.makeText(this.list.appContext, "This can't delete file.",
                        Toast.LENGTH_SHORT).show();
            }
            else if(this.list.exportListener != null)
            {
                
                this.list.exportListener.onFileSelected(this.list.currentDir, item);
                // basePath is the current folder, so the delete path is later built from it and
                // fileName.
                this.list.basePath = this.list.currentDir;
                this.list.fileName = item;
				
                // Each tap inflates a fresh dialog layout, and the list's status and button fields
                // are repointed at its views.
                final LinearLayout linear = (LinearLayout)View.inflate(this.list.appContext,R.layout.dialog_report,null);
                this.list.statusText     = (TextView) linear.findViewById(R.id.tv_fileInfo);
				
                this.list.resultReportButton = (Button) linear.findViewById(R.id.btn_resultReport);
                this.list.serverUploadButton = (Button) linear.findViewById(R.id.btn_serverUpload);
                this.list.mailSendButton     = (Button) linear.findViewById(R.id.btn_mailSend);
                this.list.deleteButton       = (Button) linear.findViewById(R.id.btn_delete);
                this.list.cancelButton       = (Button) linear.findViewById(R.id.btn_cancel);
				
                this.list.resultReportButton.setText("Results report");
                this.list.serverUploadButton.setText("FTP File Upload");
                this.list.mailSendButton.setText("Send e-mail");
                this.list.deleteButton.setText("Delete the File");
                this.list.cancelButton.setText("Cancel");
								
                this.list.deleteButton = (Button) linear.findViewById(R.id.btn_delete);
                this.list.cancelButton = (Button) linear.findViewById(R.id.btn_cancel);
				
                this.list.statusText.setText(this.list.fileName);
																				
                // All five buttons share list.clickListener, which must tell them apart by view
                // id.
                this.list.resultReportButton.setOnClickListener(this.list.clickListener);
                this.list.serverUploadButton.setOnClickListener(this.list.clickListener);
                this.list.mailSendButton.setOnClickListener(this.list.clickListener);                
                this.list.deleteButton.setOnClickListener(this.list.clickListener);
                this.list.cancelButton.setOnClickListener(this.list.clickListener);
				
                final String title = new String("Log File Control");
                // Kept in mailDialog so the button handlers can dismiss it.
                this.list.mailDialog = new AlertDialog.Builder(this.list.appContext)
                .setTitle(title)
                .setIcon(R.drawable.folder)
                .setView(linear)
                .show();
			
            }
        }
    }
}
