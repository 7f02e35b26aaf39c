/*
 * Dispatches file-menu choices by the selected item's drawable id. New resets the map and
 * background, and image-open asks for an image source. Open lists .map files from the app's map
 * folder in a single-choice dialog, and save asks for a file name prefilled with the date. The
 * nested dialog handlers take this listener as parent and reach the activity through it, and the
 * load and save work happens in them once the user confirms.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.util.Calendar;

final class FileMenuSelectListener implements OnActionSelectedListener{
	
	final DrawMapActivity activity;
	
	FileMenuSelectListener(DrawMapActivity b){
		activity=b;
	}
	
	@Override
	public final void onActionSelected(int position) {
		
		activity.fileItem = activity.fileMenuPanel.getAction(position);
		
		// Reset for every menu item; the image-source dialog later overwrites pageIndex with the
		// chosen index.
		activity.pageIndex = 1;
		activity.searchText = "";

		if(activity.fileItem.getId()==R.drawable.img_file_new){					
			
	        activity.mapView.reset();
	        activity.backgroundImage = "background.png";
	        activity.dataPool.setBackgroundImage(activity.backgroundImage);
	        // Type 0 marks the default background; loaded images get type 1 or 2.
	        activity.dataPool.setMapImageType(0);			      

		}else if(activity.fileItem.getId()==R.drawable.img_file_img_open){

			// logTags supplies the source names, and the chosen index becomes pageIndex, where 0
			// means the map folder.
			new AlertDialog.Builder(activity)
		    .setTitle("Image Selection!")
		    .setItems(activity.logTags, new ImageSourceChoiceListener(this)).show();		    	
        }else if(activity.fileItem.getId()==R.drawable.img_file_open){

        	String strFloorname = activity.dataPool.getAppRootPath() + "/Map/Inbuilding/Mapdata";
        	
            // listFiles returns null when the folder is missing or unreadable, hence the null
            // check below.
            File[] files = new File(strFloorname).listFiles();
            	                           	        
            int i=0;
            java.util.List<String> listFileNames = new java.util.ArrayList<String>();	              
	        if(files != null)
	        for(File file : files)	        {
	        	// contains is used rather than endsWith, so a name such as a.map.bak also matches.
	        	if(file.getName().contains(".map"))
	        	{
	        		listFileNames.add(file.getName());
	                i++;
	        	} 
	        }              
	        if(i> 0)
	        {
	        	AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
	        	dialog.setTitle("Load Map Data..");
	        	final CharSequence[] items = (CharSequence[])listFileNames.toArray(new CharSequence[listFileNames.size()]);
	        	// Preselects the first file, so Load without a tap opens items[0].
	        	activity.mapName = items[0].toString();	        	
	        	dialog.setSingleChoiceItems(items, 0, new MapFileSelectListener(this, items))
	        	.setPositiveButton("Load", new LoadMapConfirmListener(this))
	        	.setNegativeButton("Cancel", new LoadMapCancelListener(this));		        
	        	dialog.show();
			}
			else
			{	
				AlertDialog.Builder dlg2= new AlertDialog.Builder(activity);
				dlg2.setTitle("Map File check!!");
				dlg2.setMessage("File not found!!");
				dlg2.setPositiveButton("OK", new MapNotFoundOkListener(this)).create().show();
			}	            
        }
		else if(activity.fileItem.getId()==R.drawable.img_file_save)
		{	        	
	        		        		                      
	        LayoutInflater mInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        View view = mInflater.inflate(R.layout.save_dialog, (ViewGroup)activity.findViewById(R.id.layout_root));
	        
	        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
	        dialog.setTitle("Save Map As..");
	        dialog.setView(view);
	        
	        final EditText fileNameInput=(EditText)view.findViewById(R.id.FileNameEditText);	              	        	      
	        dialog.setCancelable(true);

	        java.util.Calendar dateTime = java.util.Calendar.getInstance();							

	        // Calendar.MONTH counts from 0, hence the +1, so the prefix reads year, two-digit
	        // month, day and an underscore, with month 0 shown as 01.
	        fileNameInput.setText(String.format("%04d%02d%02d_",
	        									dateTime.get(Calendar.YEAR), 
	        									dateTime.get(Calendar.MONTH)+1, 
	        									dateTime.get(Calendar.DATE)));
	        
	        dialog.setPositiveButton("Save", new SaveMapConfirmListener(this, fileNameInput));
	        dialog.setNegativeButton("Cancel", new SaveMapCancelListener(this));  
	        AlertDialog dlg = dialog.create();        	        		        		        
	        dlg.show();	
		}				
	}	   
}
