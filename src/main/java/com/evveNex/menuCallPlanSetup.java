/*
 * Tab screen that hosts five plan editors, each an activity launched through its tab's intent, and
 * opens on the tab of the first plan flagged as selected in globalDataPool. Back-key handling
 * matches the other menu screens: the main handler is notified when ready, otherwise the test
 * state picks a confirmation or an informational dialog.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TabHost;

public class menuCallPlanSetup extends TabActivity {
	TabHost tabHost = null;

	globalDataPool app;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent;
		TabHost.TabSpec scenarioTab, scrofFTPTab, scrofHTTPTab, scrofVODTab,
			voiceTestTab;
		
		app = (globalDataPool)getApplication();

		// getTabHost requires this layout to contain a TabHost with the id android.R.id.tabhost.
		setContentView(R.layout.plan_view);

		// Tabs are indexed in the order added: 0 Scenario, 1 Voice, 2 FTP, 3 HTTP, 4 VOD. The
		// setCurrentTab chain below relies on these indexes, so reordering the addTab calls
		// changes which tab each flag opens.
		tabHost = getTabHost();
		intent = new Intent().setClass(this, menuPlanScenario.class);
		scenarioTab = tabHost.newTabSpec("plan_scenario").setIndicator(
				"Scenario", getResources()
						.getDrawable(R.drawable.scenario)).setContent(
				intent);
		tabHost.addTab(scenarioTab);

		intent = new Intent().setClass(this, menuPlanVoiceTest.class);
		voiceTestTab = tabHost.newTabSpec("plan_voice").setIndicator(
				"Voice", getResources()
						.getDrawable(R.drawable.phone)).setContent(
				intent);
		tabHost.addTab(voiceTestTab);
		
		intent = new Intent().setClass(this, menuPlanFTPTest.class);
		scrofFTPTab = tabHost.newTabSpec("plan_ftp").setIndicator(
				"FTP", getResources().getDrawable(
						R.drawable.ftp)).setContent(intent);
		tabHost.addTab(scrofFTPTab);

		intent = new Intent().setClass(this, menuPlanHTTPTest.class);
		scrofHTTPTab = tabHost.newTabSpec("plan_http").setIndicator(
				"HTTP", getResources().getDrawable(
						R.drawable.web)).setContent(intent);
		tabHost.addTab(scrofHTTPTab);

		
		intent = new Intent().setClass(this, menuPlanVODTest.class);
		scrofVODTab = tabHost.newTabSpec("plan_vod").setIndicator(
				"VOD", getResources().getDrawable(
						R.drawable.mail)).setContent(intent);
		// The plan flags are then checked in that same order and the first true one wins; if none
		// is set, the tab host stays on the first tab added.
		tabHost.addTab(scrofVODTab);
		
		// Evaluate and active 
		if(app.isScenarioPlanSelected())
			tabHost.setCurrentTab(0);
		else if(app.isVoicePlanSelected())
			tabHost.setCurrentTab(1);
		else if(app.isFtpPlanSelected())
			tabHost.setCurrentTab(2);
		else if(app.isHttpPlanSelected())
			tabHost.setCurrentTab(3);
		else if(app.isVodPlanSelected())
			tabHost.setCurrentTab(4); 
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		
		// Only the first back event acts; repeats and other keys go to the default handler. Yes in
		// the confirmation goes to PlanSetupDialogListener, while No just closes it.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			event.startTracking();
			if (app.isMainHandlerReady()){
				app.getMainHandler().obtainMessage(1,0,-1).sendToTarget();
			} else {
				if (app.getTestState() != 1) {
					AlertDialog.Builder alert = new AlertDialog.Builder(this);
					alert.setMessage(getString(R.string.alert_2)) // set 메시지
							.setPositiveButton("Yes",
									new PlanSetupDialogListener(this))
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
		// Swallows the matching back release so the default back action cannot finish this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
				&& !event.isCanceled()) {
			return true;
		} else
			return super.onKeyUp(keyCode, event);
	};
}
