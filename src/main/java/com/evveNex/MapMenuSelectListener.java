/*
 * Dispatches a tool-menu selection in the route activity by the action's drawable id: open map,
 * open route or save route. Any other id only shows the selection toast. The two open branches
 * list the file names in a fixed folder under the app root, preselect the first name and show a
 * single-choice dialog. That dialog's listeners share the chosen name through the activity's
 * selectedFile; when the folder has no files, a notice is shown instead. The save branch offers a
 * file name seeded with today's date and passes it to the route view when Save is pressed.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class MapMenuSelectListener implements OnActionSelectedListener
{
	final DrawRouteActivity activity;
	
	MapMenuSelectListener(DrawRouteActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onActionSelected(int position) {
		activity.menuItem = activity.toolMenu.getAction( position );
		Toast.makeText(activity.getApplicationContext(), activity.menuItem.getLabel()+" selected", Toast.LENGTH_SHORT).show();
		
		if(activity.menuItem.getId() == R.drawable.img_route_file_openmap ){
			// Map File Open ###########################################
			File mapDir = new File(activity.dataPool.getAppRootPath() + "/Map/Inbuilding/Mapdata");
    		// listFiles returns null when the folder is missing or cannot be read. The null check
    		// below then leaves the list empty, and the not-found dialog is shown.
    		File [] files = mapDir.listFiles();
    		int fileCount=0;
    		List<CharSequence> fileList = new ArrayList<CharSequence>();
    		if(files != null){
    			for(File file:files){
    				fileList.add(file.getName());
    				fileCount++;
    			}
    		}

    		// fileCount always equals fileList.size(), so listItems[0] below exists whenever this
    		// branch runs.
    		if(fileCount>0){
    			AlertDialog.Builder mapLoadDialog = new AlertDialog.Builder(activity);
    			mapLoadDialog.setTitle("Load Map Data..");    		
    			final CharSequence[] listItems = fileList.toArray(new CharSequence[fileList.size()]);
    			// Preselecting index 0 here matches the checked item passed to
    			// setSingleChoiceItems. Pressing Load without touching the list therefore loads
    			// the first file.
    			activity.selectedFile = listItems[0].toString();
    			mapLoadDialog.setSingleChoiceItems(listItems, 0, new MapFileChoiceListener(this, listItems) )
    				.setPositiveButton("Load", new LoadMapClickListener(this))
    				.setNegativeButton("Cancel", new CancelMapLoadClickListener(this) );
    			mapLoadDialog.show(); 
    		}
    		else{
    			AlertDialog.Builder mapNoDialog = new AlertDialog.Builder(activity);
    			mapNoDialog.setTitle("Map File check!!");
    			mapNoDialog.setMessage("File not found!!");
    			mapNoDialog.setPositiveButton("OK",  new MapNoopOkClickListener(this))
    				.create()
    				.show();
    		}
		}
		else if ( activity.menuItem.getId() == R.drawable.img_route_file_openroute ){
			// Route File Open ###########################################
			File routeDir = new File(activity.dataPool.getAppRootPath() + "/Map/Inbuilding/Routedata");
			// Same listing as the map branch, but in the Routedata folder, with the same null and
			// empty handling.
			File [] filesList = routeDir.listFiles();
    		int fileCount=0;
    		List<CharSequence> fileList = new ArrayList<CharSequence>();
    		if(filesList != null){
    			for(File file:filesList){
    				fileList.add(file.getName());
    				fileCount++;
    			}
    		}
    		if(fileCount>0){
    			AlertDialog.Builder routeLoadDialog = new AlertDialog.Builder(activity);
    			routeLoadDialog.setTitle("Load Route Data..");    		
    			final CharSequence[] listItems = fileList.toArray(new CharSequence[fileList.size()]);
    			// As in the map branch, the first route file is preselected, so Load works even
    			// when no item is picked.
    			activity.selectedFile = listItems[0].toString();
    			routeLoadDialog.setSingleChoiceItems(listItems, 0, new RouteFileChoiceListener(this, listItems) )
    				.setPositiveButton("Load", new LoadRouteClickListener(this))
    				.setNegativeButton("Cancel", new CancelRouteLoadClickListener(this) );
    			routeLoadDialog.show(); 
    		}
    		else{
    			AlertDialog.Builder mapNoDialog = new AlertDialog.Builder(activity);
    			mapNoDialog.setTitle("Route File check!!");
    			mapNoDialog.setMessage("File not found!!");
    			mapNoDialog.setPositiveButton("OK",  new RouteNoopOkClickListener(this))
    				.create()
    				.show();
    		}
		}
		else if ( activity.menuItem.getId() == R.drawable.img_route_file_save ){
			// Save Route as something with name ###########################################
    		/* Save File 다이얼로그 띄우기 */
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
			View layout = inflater.inflate(R.layout.save_dialog, (ViewGroup) activity.findViewById(R.id.layout_root));
			AlertDialog.Builder saveFileDialog = new AlertDialog.Builder(activity);
			saveFileDialog.setTitle("Save Route As..");
			saveFileDialog.setView(layout);
			
			/* 파일이름 Editbox로 설정含 */
			CharSequence fileNameText;
			final EditText fileNameEditText = ( EditText ) layout.findViewById( R.id.FileNameEditText );
			
			/* Set Cancelable */
			saveFileDialog.setCancelable( true );
			/* 기본 타이틀 년월일 -*/
			final Calendar calendar = Calendar.getInstance();
			// Calendar.MONTH counts from 0, so 1 is added. The zero-padded pattern gives a
			// four-digit year, a two-digit month, a two-digit day and a trailing underscore, ready
			// for the user to append a name.
			fileNameText = ( String.format( "%04d%02d%02d_", calendar.get( Calendar.YEAR ), calendar.get( Calendar.MONTH ) + 1, calendar.get( Calendar.DATE ) ) );
			fileNameEditText.setText( fileNameText );
			
			/* 파일이름 설정 다이얼로그 버튼들 설정 */
			saveFileDialog.setPositiveButton("Save", new SaveRouteClickListener(this, fileNameEditText))
				.setNegativeButton("Cancel", new DismissClickListener(this));
			// The typed name is read only when Save is pressed, through the EditText handed to
			// SaveRouteClickListener.
			saveFileDialog.create().show( );

		}
		
	}
}
