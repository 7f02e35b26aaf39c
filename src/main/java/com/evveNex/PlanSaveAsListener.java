/*
 * Handles OK in the save-as dialog: it builds "<name>.txt" from the typed text and refreshes the
 * plan directory listing, then asks about overwriting if that file name already exists, or
 * otherwise saves at once through savePlanAs.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.io.File;

final class PlanSaveAsListener implements DialogInterface.OnClickListener {
	final PlanButtonListener owner;
	private final View inputView;
	
	PlanSaveAsListener(PlanButtonListener listener, View inputView)
	{
		owner = listener;
		this.inputView = inputView;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		EditText popupEdit = (EditText)inputView.findViewById(R.id.input_edit);
		String strFileName = popupEdit.getText().toString();		
		String saveAsPlanName = strFileName + ".txt";
		File myDir = null;
    	boolean bSaveEnable = true;
    	String strPRE_PATH;
		
		// saveAsName keeps the name without ".txt" and is set before either save path runs.
		owner.planTest.saveAsName = strFileName;
		// ## 일단 파일 리스트를 최신으로 유지하자.
		// ## 계획 Path를 읽는다.
		strPRE_PATH = globalDataPool.getPlanDirPath(owner.planTest.baseDir, 1);
		try {
			myDir = new File(strPRE_PATH);
		} catch (Exception ExpErr) {
			Log.i("Tel", "myDir = new File(strFileName) Exp Err..."+ExpErr.getMessage());	
		}
		
		if (myDir.exists() && myDir.isDirectory()) {
			// ## planDir에 있는 파일 리스트를 출력한다.
			owner.planTest.planFiles = myDir.listFiles();
			owner.planTest.dirNames = new String[owner.planTest.planFiles.length];
			
			for (int itemIndex = 0; itemIndex < owner.planTest.planFiles.length; itemIndex++) {
				owner.planTest.dirNames[itemIndex] = owner.planTest.planFiles[itemIndex].getName();
			}
		}
		
		// The comparison is exact and case-sensitive: typing "FTPPlan" matches "FTPPlan.txt" but
		// not "ftpplan.txt". On a match the overwrite dialog is shown and the loop keeps going.
		for (int i=0; i < owner.planTest.planFiles.length; i++) {
			if (saveAsPlanName != null && saveAsPlanName.equals(owner.planTest.dirNames[i])) {
				// ## 일치하는 이름이 있다면 다시 덮어쓰기 여부를 물어보고 SaveAs_FileSave()를 호출한다.
				owner.planTest.showSaveAsDialog();
				bSaveEnable = false;
			}
		}
		
		// Saves directly only when no existing name matched.
		if (bSaveEnable == true) {
			Log.i("Tel", String.format("0....SaveAs_FileSave()...Can't find to same file."));
			owner.planTest.savePlanAs();
		}
	}
}
