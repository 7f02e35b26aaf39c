/*
 * Handles the image-source choice: index 0 lists the app's map folder and any other index lists
 * the camera folder on storage. The .png and .jpg names found there go into a single-choice dialog
 * whose tap, Load and Cancel handlers write back to the activity. The file array and the chosen
 * index are kept on the activity for those handlers.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class ImageSourceChoiceListener implements DialogInterface.OnClickListener{
	 
		final FileMenuSelectListener parent;
	 
		ImageSourceChoiceListener(FileMenuSelectListener p){
			this.parent=p;
		}
		
		 @Override
		 public final void onClick(DialogInterface dialog, int which) {
				 
			 parent.activity.pageIndex = which;	
			 dialog.dismiss();
			 
			 // Index 0 is the map folder, and every other index, not just 1, uses the camera
			 // folder.
			 if(parent.activity.pageIndex==0)
		        { // Indoor Map
		        	String strFloorname = parent.activity.dataPool.getAppRootPath()+"/Map/Inbuilding/Mapdata"; 
		            File[] files = new File(strFloorname).listFiles();
		            parent.activity.files = files;
		        }
		        else { // Android
		        	String floorIndex =parent.activity. dataPool.getStorageRootPath()+"/DCIM/Camera";	            			            
		            parent.activity.files = new File(floorIndex).listFiles();	
		        }
			 if(parent.activity.files != null && parent.activity.files.length>0)
			 {
				 // Search data
				 if(parent.activity.pageIndex==0)
				    	parent.activity.searchText = ".png";
			     else
			     		parent.activity.searchText=".jpg";		     	    
		           
		         List<String> listFileNames = new ArrayList<String>();
		         for(File file : parent.activity.files)
		        	{
		        		// Both extensions are accepted from either folder, whatever searchText
		        		// holds.
		        		if(file.getName().contains(".png") || 
		        				file.getName().contains(".jpg")
		        			)
		        		{                		
		                    listFileNames.add(file.getName());
		                    // mode counts the matches and decides below whether the list dialog or
		                    // the not-found dialog is shown.
		                    parent.activity.mode++;
		        		}            		
		        	}
		        	if(parent.activity.mode > 0)
		        	{		        		
		        		AlertDialog.Builder dlg = new AlertDialog.Builder(parent.activity);
		        		dlg.setTitle("Load Map Data..");
		        		CharSequence[] items = (CharSequence[])listFileNames.toArray(new CharSequence[listFileNames.size()]);
		        		// Preselects the first name, so Load without a tap uses it.
		        		parent.activity.mapName = items[0].toString();
		        		dlg.setSingleChoiceItems(items, 0, new SelectedFileListener(this, items))
		        		.setPositiveButton("Load", new LoadFileConfirmListener(this))
		        		.setNegativeButton("Cancel", new LoadFileCancelListener(this));		              		              
		        		dlg.show();
		        	}
		        	else
		        	{	
		        		AlertDialog.Builder dlg2= new AlertDialog.Builder(parent.activity);
		        		dlg2.setTitle("Map File check!!");
		        		dlg2.setMessage("File not found!!");
		        		dlg2.setPositiveButton("OK", new ImageSourceNoOpListener(this))
		        			.create()
		        			.show();
		        	}
			 }
			 else{				 
				 // Reached when the folder is missing, unreadable or empty.
				 Toast.makeText(parent.activity, "File not found!!",Toast.LENGTH_LONG).show();
			 }			 	
		}
}
