/*
 * Handles a tap in the replay file list. A directory entry navigates into it, a protected settings
 * file is refused, and any other file opens a dialog to replay or delete it. The chosen folder and
 * name are stored on the owner, and ReplayButtonClickListener and DeleteConfirmListener use them
 * later.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

final class ReplayFileItemClickListener implements AdapterView.OnItemClickListener {
    final FileList_replay owner;

    ReplayFileItemClickListener(FileList_replay owner) {
        this.owner = owner;
    }

	@Override
	public final void onItemClick(AdapterView parent, View convertView, int position,
			long arg3) {
		// Only the first line of the trimmed item text is used as the entry name.
		String selected = this.owner.getItemAtPosition(position).toString()
				.trim();
		String[] chunks = selected.split("\n");
		// If a directory is clicked, go into it.
		if (chunks[0].matches("<.*>")) {
			selected = FileList_replay.resolvePath(this.owner, chunks[0]);
			// Navigation happens only when the resolved path contains "SPOT-WiFi"; any other path
			// shows a toast instead.
			if(selected.contains("SPOT-WiFi")){
				this.owner.setPath(selected);
			}
			else{
				Toast.makeText(this.owner.context, "This is last folder of SDM.", Toast.LENGTH_LONG).show();
			}
		}
		else if((chunks[0].contains("SDMCallPlan"))||(chunks[0].contains("SDMCallPlanO"))||(chunks[0].contains("SDMLegendSetting"))||(chunks[0].contains("SDMLegendSettingOld"))||(chunks[0].contains("BS_DATA.xls"))||(chunks[0].contains("SDMPhoneList"))){
			Toast.makeText(this.owner.context, "This can't delete file.", Toast.LENGTH_SHORT).show();
		}
		else{
			// No navListener means a file tap has no effect.
			if(this.owner.navListener != null){
				// The listener is told first; dirPath and fileName are then set for the button and
				// delete handlers.
				this.owner.navListener.onFileSelected(this.owner.currentPath,chunks[0]);
				this.owner.dirPath = this.owner.currentPath;
				this.owner.fileName = chunks[0];
        		LinearLayout screen = (LinearLayout)View.inflate(this.owner.context, R.layout.dialog_replay_explorer, null);
				this.owner.statusText = (TextView) screen.findViewById(R.id.tv_fileInfo);
				this.owner.backButton = (Button) screen.findViewById(R.id.btn_replay_file_open);
				this.owner.okButton = (Button) screen.findViewById(R.id.btn_delete);
				this.owner.cancelButton = (Button) screen.findViewById(R.id.btn_cancel);

				this.owner.dataPool.prepareDialog();
			    this.owner.okButton = (Button) screen.findViewById(R.id.btn_delete);
			    this.owner.cancelButton = (Button) screen.findViewById(R.id.btn_cancel);
			    this.owner.statusText.setText(this.owner.fileName);
			    // All three buttons share the owner's clickListener, which branches on the view
			    // id.
			    this.owner.backButton.setOnClickListener(this.owner.clickListener);
			    this.owner.okButton.setOnClickListener(this.owner.clickListener);
			    this.owner.cancelButton.setOnClickListener(this.owner.clickListener);
        		// The shown dialog is kept so the button handlers can dismiss it.
        		this.owner.alertDialog = new AlertDialog.Builder(this.owner.context)
        	        .setTitle("Replay Log File")
        	        .setIcon(R.drawable.folder)
        	        .setView(screen)
        	        .show();
			}
		}
	}

}
