package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

/**
 * Deletes the selected plan by its full path unless the path contains either protected path.
 */
final class PlanDeleteListener2 implements
		android.content.DialogInterface.OnClickListener {

	   final PlanMenuClickListener2 mX;
	
	   PlanDeleteListener2(PlanMenuClickListener2 pml) {
		   mX=pml;
	   }
	   
	   @Override
	   public void onClick(DialogInterface dialoginterface, int i)
	   {
		   File currentfile;
		   try {
			   currentfile = new File(mX.activity.dirNames[mX.activity.planIndex]);
			   Log.i("Tel", String.format("strPathList[%d]=%s", mX.activity.planIndex, mX.activity.dirNames[mX.activity.planIndex]));
			   // Substring match, so any path that contains a protected path is refused.
			   if(!mX.activity.dirNames[mX.activity.planIndex].contains(mX.activity.dataPool.getProtectedPathC()) && !mX.activity.dirNames[mX.activity.planIndex].contains(mX.activity.dataPool.getProtectedPathD()))
			   {
				   // File.delete returns false instead of throwing; the toast names the file from
				   // fileNames at the same index.
				   if(currentfile.delete())
				   {
					   String strFileDeleteOk = String.format("[%s]deletion is complete.", mX.activity.fileNames[mX.activity.planIndex]);
					   Toast.makeText(mX.activity, strFileDeleteOk, Toast.LENGTH_SHORT).show();
				   } 
				   else 
				   {
					   String strFileDeleteFai = String.format("[%s]deletion is fail.", mX.activity.fileNames[mX.activity.planIndex]);
					   Toast.makeText(mX.activity, strFileDeleteFai, Toast.LENGTH_SHORT).show();
				   }
			   } else {
				   Toast.makeText(mX.activity, "This file can't delete.", Toast.LENGTH_LONG).show();
			   }			   
		   } catch(Exception e) {
			   
		   }
	   }
}
