/*
 * Delete button of the plan file list: removes the file at dirPaths[groupIndex] unless its path
 * contains the default or auto plan name, and reports the outcome in a toast.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

final class FileDeleteListener implements DialogInterface.OnClickListener {
	final PlanButtonListener owner;
	
	FileDeleteListener(PlanButtonListener listener)
	{
		owner = listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			// groupIndex로 삭제한다.
			File temp;
			temp = new File(owner.planTest.dirPaths[owner.planTest.groupIndex]);
			
			Log.i("Tel", String.format("strPathList[%d]=%s", owner.planTest.groupIndex, owner.planTest.dirPaths[owner.planTest.groupIndex]));
			// The check is a substring match on the whole path, so any path holding either
			// reserved plan name anywhere gets the can't-delete toast and stays on disk.
			if (owner.planTest.dirPaths[owner.planTest.groupIndex].contains(owner.planTest.dataPool.getDefaultPlanName()) == true ||
					owner.planTest.dirPaths[owner.planTest.groupIndex].contains(owner.planTest.dataPool.getAutoPlanName()) == true) {
				Toast.makeText(owner.planTest, "This file can't delete.", Toast.LENGTH_LONG).show();
			} else {
				// File.delete returns false rather than throwing when removal fails, so each
				// outcome shows a toast naming the entry from dirNames at the same index.
				if(temp.delete())
				{
					String strToastMSG = String.format("[%s]deletion is complete.", owner.planTest.dirNames[owner.planTest.groupIndex]);
					Toast.makeText(owner.planTest, strToastMSG, Toast.LENGTH_SHORT).show();
				}
				else
				{
					String strToastMSG = String.format("[%s]deletion is fail.", owner.planTest.dirNames[owner.planTest.groupIndex]);
					Toast.makeText(owner.planTest, strToastMSG, Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
		}
	}
}
