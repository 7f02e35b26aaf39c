/*
 * Handles the three buttons of the replay file dialog: open, delete and cancel. It uses the
 * dirPath and fileName that ReplayFileItemClickListener stored on the owner. Open starts loading a
 * replay, delete asks for confirmation, and cancel closes the dialog.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

final class ReplayButtonClickListener implements View.OnClickListener {
    final FileList_replay owner;

    ReplayButtonClickListener(FileList_replay owner) {
        this.owner = owner;
    }

	@Override
    public final void onClick(View view) {
		int viewId = view.getId();
    	switch(viewId){
		case R.id.btn_replay_file_open:
			// With no file selected, open does nothing.
			if(this.owner.fileName != null){
				// Only names ending in ".sdm" are replayed; others get a toast and the dialog
				// stays open.
				if(this.owner.fileName.endsWith(".sdm")){
					this.owner.restart();
					// The owner's pool takes the replay option from the global pool before loading
					// starts.
					this.owner.dataPool.setReplayOption(globalDataPool.getReplayOption());
					this.owner.alertDialog.dismiss();
					this.owner.dataPool.getStatusView().setText("Wait, Loading");

					ImageButton replayStartButton = this.owner.dataPool.getReplayStartButton();
					ImageButton replayPauseButton = this.owner.dataPool.getReplayPauseButton();
					this.owner.dataPool.getReplayStopButton();
					ImageButton replayPositionButton = this.owner.dataPool.getReplayPositionButton();
					
					// While loading, pause and position are shown and start is hidden.
					replayPauseButton.setVisibility(ImageButton.VISIBLE);
					replayPositionButton.setVisibility(ImageButton.VISIBLE);
					replayStartButton.setVisibility(ImageButton.GONE);
					
					this.owner.loadingDialog = ProgressDialog.show(this.owner.context, "", "Replay Data Loading...");
					this.owner.loadingDialog.show();
					// The owner's message handler gets an empty message with what 0 after one
					// second, and the loading dialog is shown before it arrives.
					this.owner.messageHandler.sendEmptyMessageDelayed(0, 1000L);
				}
				else{
					Toast.makeText(this.owner.context, "This is not a sdm file.", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.btn_delete:
			AlertDialog.Builder confirmDialog = new AlertDialog.Builder(this.owner.context);
				
			confirmDialog.setTitle("Log File Delete!");
			confirmDialog.setMessage("Do you want to delete?");
				
			// The file is only deleted by DeleteConfirmListener, which reads the owner's dirPath
			// and fileName.
			confirmDialog.setPositiveButton("OK",new DeleteConfirmListener(this)); 
			confirmDialog.setNegativeButton("Cancel",new CancelClickListener2(this));
				
			confirmDialog.create().show();
			break;
		case R.id.btn_cancel:
			this.owner.alertDialog.dismiss();
			break;
    	}
	}
}
