/*
 * Dispatches the screen's buttons by view id. Start either shows a confirm dialog that reports the
 * network state, or, when a test is running, sends the stop command and ends the call; callback
 * sends the callback command. Plan open lists the plan directory into planFiles, dirNames and
 * dirPaths and shows a choice dialog whose listeners share groupIndex. Save-as asks for a name and
 * hands it to PlanSaveAsListener.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

final class PlanButtonListener implements View.OnClickListener {
	final menuPlanFTPTest planTest;
	
	PlanButtonListener(menuPlanFTPTest ftpTest) {
		planTest = ftpTest;
	}

	@Override
	public final void onClick(View v) {
		File myDir = null;
		final String strPrePath;
		
		switch (v.getId()) {
		case R.id.btn_callStart:
			// State 0 leads to the start prompt and state 1 to the stop path; any other value does
			// nothing.
			if (planTest.dataPool.getTestState() == 0) {
				int connected = planTest.isNetworkConnected();
				String strNetworkName = planTest.dataPool.getNetworkName();
				
				// savedIndex stops the prompt from opening twice: a second press while it is 1
				// returns at once, and it stays 1 until something resets it, such as
				// SaveNameDialogListener setting it back to 0.
				if(planTest.savedIndex != 1)
					planTest.savedIndex = 1;
				else
					return;
				
				// connected must be 1 and a name must be known to report the network; e.g. a name
				// of "mobile" becomes "3G/LTE", while "wifi" matches case-insensitively and stays
				// as is.
				if (connected == 1 && strNetworkName != null) {
					String strMSG;
					
					// Any connection other than Wi-Fi is shown as mobile data
					if (strNetworkName != null && !strNetworkName.equalsIgnoreCase("WIFI"))
						strNetworkName = "3G/LTE";
					globalDataPool.getNetworkTypeName();
					
					strMSG = strNetworkName + " is Connected. Do you want to test start?";					
					new AlertDialog.Builder(planTest)
					.setTitle("Test Information")
					.setMessage(strMSG)
					.setPositiveButton("Yes", planTest.dialogListener)
					.setNegativeButton("No", planTest.dialogListener).show();
				} else {
					new AlertDialog.Builder(planTest)
					.setTitle("Test Information")
					.setMessage("Internet is not connected. Do you want to test start?")
					.setPositiveButton("Yes", planTest.dialogListener)
					.setNegativeButton("No", planTest.dialogListener).show();
				}
			} else if (planTest.dataPool.getTestState() == 1) {
				// The command flag together with the stop command, followed by stopping and
				// dropping the call, ends the running test and its call together.
				planTest.dataPool.setCommandFlag(1);
				planTest.dataPool.setCommand(globalDataPool.getStopCommand());

				// 멈추면 통화도 Drop이 되도록 함.
				planTest.dataPool.stopCall();
				planTest.dataPool.dropCall();
			}
			break;
		case R.id.btn_callback:
			// Uses the same flag-plus-command pattern as stop, but carries the callback command.
			planTest.dataPool.setCommandFlag(1);			
			planTest.dataPool.setCommand(globalDataPool.getCallbackCommand());
			break;
		case R.id.btn_planOpen:
	     	// ## 계획 Path를 읽는다.
			strPrePath = globalDataPool.getPlanDirPath(planTest.baseDir, 1);
			try {
				myDir = new File(strPrePath);
			} catch (Exception e) {
			}
			
			if (myDir.exists() && myDir.isDirectory()) {
				// ## planDir에 있는 파일 리스트를 출력한다.
				planTest.planFiles = myDir.listFiles();
				
				// Both arrays are filled in listFiles order, so index i in either one, and
				// groupIndex from the dialog, all refer to planFiles[i].
				planTest.dirNames = new String[planTest.planFiles.length];
				planTest.dirPaths = new String[planTest.planFiles.length];
				
				for (int itemIndex = 0; itemIndex < planTest.planFiles.length; itemIndex++) {
					planTest.dirNames[itemIndex] = planTest.planFiles[itemIndex].getName();
					planTest.dirPaths[itemIndex] = planTest.planFiles[itemIndex].getPath();
				}					
				
				// An empty directory gets the same toast as a missing one, and no dialog is shown.
				if (planTest.planFiles.length == 0) {
					Toast.makeText(planTest, "Saved plan is not found.", Toast.LENGTH_SHORT).show();
			    	break;
			    }		
					
				new AlertDialog.Builder(planTest)
					.setTitle("File List")
					.setIcon(R.drawable.setup)
					.setSingleChoiceItems(planTest.dirNames, planTest.groupIndex, new FileChoiceListener(this))
					.setPositiveButton("Delete", new FileDeleteListener(this))
					.setNeutralButton("OK", new FileOpenListener(this))
					.setNegativeButton("Cancel", null).show();
				} else {
			    	Toast.makeText(planTest, "Saved plan is not found.", Toast.LENGTH_SHORT).show();
			    }
			break;
		case R.id.btn_planSaveAs:
			// ## 팝업메뉴에서 플랜 저장명을 입력받는다.
			LayoutInflater inflater = (LayoutInflater) planTest.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View inputView = inflater.inflate(R.layout.child_stringinput_dialog, null);
			EditText popupEdit = (EditText) inputView.findViewById(R.id.input_edit);
			
			// The name field starts as "FTPPlan"; PlanSaveAsListener later reads this same
			// inflated view, so both must share inputView.
			popupEdit.setText("FTPPlan");
			
			AlertDialog.Builder ad = new AlertDialog.Builder(planTest);
			ad.setTitle("Plan Save As");
			ad.setView(inputView);
			ad.setPositiveButton("OK", new PlanSaveAsListener(this, inputView));
			ad.setNegativeButton("Cancel", new EmptyClickListener2(this));
			ad.create().show();
			break;
		default:
			break;
		}
	}
}
