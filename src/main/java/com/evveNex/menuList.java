/*
 * Base for list menus: a subclass's buildItems registers title-to-activity entries through
 * addItem, onCreate shows the titles, and a tap starts the matching activity. Back-key handling
 * matches the other menu screens.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.SortedMap;
import java.util.TreeMap;

public abstract class menuList extends ListActivity {
	/**
	 * TreeMap keeps titles in natural String order, so the list is alphabetical with uppercase
	 * first, e.g. "FTP" before "Voice" before "ftp"; adding a title twice keeps only the last
	 * intent.
	 */
	private SortedMap intentMap = new TreeMap();
	globalDataPool app; 
	
	abstract void buildItems();

	public final void addItem(String title, Class Class) {
		intentMap.put(title, new Intent(this, Class));
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		app = (globalDataPool)getApplication();
		// Items must be added here, before the adapter is built; addItem calls after onCreate do
		// not reach the list.
		buildItems();  
		
		String[] titles = (String[]) intentMap.keySet().toArray(
				new String[intentMap.keySet().size()]);
			
		setListAdapter(new ArrayAdapter(this,android.R.layout.simple_list_item_1, titles));
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;

		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			event.startTracking();
			if (app.isMainHandlerReady()){
				app.getMainHandler().obtainMessage(1,0,-1).sendToTarget();
			} else {
				// Yes in the confirmation dialog goes to MenuRefreshClickListener.
				if (app.getTestState() != 1) {
					AlertDialog.Builder alert = new AlertDialog.Builder(this);
					alert.setMessage(getString(R.string.alert_2)) // set 메시지
							.setPositiveButton("Yes",
									new MenuRefreshClickListener(this))
							.setNegativeButton("No", null).show();		// "No"
																		// Button:
																		// cancel
																		// button
			} else {

				AlertDialog.Builder alert = new AlertDialog.Builder(this);
				alert.setTitle(getString(R.string.alert_3))
						.setMessage(getString(R.string.alert_4)).setIcon(
								R.drawable.icon).setPositiveButton("Close", null)
						.show();

			}

			}
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled; 

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
				&& !event.isCanceled()) {
			return true;
		} else
			return super.onKeyUp(keyCode, event);
	};
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The adapter holds the map's keys in the same sorted order, so the clicked title finds
		// its intent.
		String key = (String) l.getItemAtPosition(position);
		startActivity((Intent) intentMap.get(key));
	}

}
