package com.evveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LegendScenarioTest {
	private static evveNex start() {
		TestHost.prepare();
		return Robolectric.buildActivity(evveNex.class).setup().visible().get();
	}

	private static File sd(String relative) {
		return new File(Environment.getExternalStorageDirectory(), relative);
	}

	private static String[] lines(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath())).split("\r\n");
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void legendSetupShowsEditsAndSavesTheLegendTheMapsRead() throws Exception {
		evveNex main = start();
		globalDataPool pool = (globalDataPool) main.getApplication();
		File legend = sd("SPOT-WiFi/" + pool.getLegendFileName());
		// The RF tab wrote the default legend at the start and loaded it for the maps.
		assertEquals(globalDataPool.getLegendHeaderLine1(), lines(legend)[0]);
		assertEquals(-120, pool.getRssiLegendMin(0));

		SetupTest.rightMenu(main, 2);
		assertTrue(SetupTest.onTab(main, 22));
		menuLegendSetup setup = (menuLegendSetup) main.getCurrentActivity();
		WidgetLegendSetupRow row2 = (WidgetLegendSetupRow) setup.legendRows.get(2);
		assertEquals("5", row2.minEdit.getText().toString()); // plan 1, slot 2 of the default legend
		row2.minEdit.setText("7");
		((WidgetLegendSetupRow) setup.legendRows.get(0)).colorView.performClick();
		AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
		org.robolectric.Shadows.shadowOf(pick).clickOnItem(6); // black

		SetupTest.rightMenu(main, 0); // leaving saves
		assertTrue(SetupTest.onTab(main, 12));
		assertEquals(7, pool.getKind1LegendMin(2));
		assertEquals(6, pool.getKind1LegendColor(0));
		assertEquals("1,7,6,-10,0,1,0,5,2,7,10,3,10,15,4,15,20,5,20,25,6,25,40,", lines(legend)[1]);
		assertEquals(globalDataPool.getLegendHeaderLine9(), lines(legend)[8]);
	}

	@Test
	public void legendSaveAsAndOpenCarryANamedLegend() throws Exception {
		evveNex main = start();
		globalDataPool pool = (globalDataPool) main.getApplication();
		SetupTest.rightMenu(main, 2);
		assertTrue(SetupTest.onTab(main, 22));
		menuLegendSetup setup = (menuLegendSetup) main.getCurrentActivity();

		setup.findViewById(R.id.btn_planSaveAs).performClick();
		AlertDialog save = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) save.findViewById(R.id.input_edit)).setText("Mine");
		save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		File mine = sd("SPOT-WiFi/Legends/Mine.txt");
		assertEquals(globalDataPool.getLegendHeaderLine2(), lines(mine)[1]);

		// Another legend, opened from the list, replaces the current one in the pool and the file.
		Files.write(mine.toPath(), "0,7,1,-130,-95,1,-95,-80,2,-80,-70,3,-70,-60,4,-60,-50,5,-50,-40,6,-40,0,\r\n".getBytes());
		setup.findViewById(R.id.btn_planOpen).performClick();
		AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
		list.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(1, pool.getRssiLegendColor(0));
		assertEquals(-130, pool.getRssiLegendMin(0));
		assertTrue(lines(sd("SPOT-WiFi/" + pool.getLegendFileName()))[0].startsWith("0,7,1,-130,-95,"));
	}

	private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
		for (int i = 0; i < 450 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void scenarioRunsItsStepsInTurnAndEndsAfterItsRepeats() throws Exception {
		evveNex main = start();
		globalDataPool pool = (globalDataPool) main.getApplication();
		File voiceStep = sd("SPOT-WiFi/Plan/Voice/VoiceCallPlan.txt");
		Files.write(voiceStep.toPath(), "Voice,0,2,0107777,1,2,3,0,0,0,0,0,\r\n".getBytes());
		pool.v(1);
		pool.a(0, 1); pool.a(0, "VoiceCallPlan.txt");
		pool.a(1, 0);
		pool.setScenarioStatus(1); // what the scenario plan's Call Start sets

		waitFor(() -> pool.getFirstTestState() == 1);
		// The step's own plan became the voice plan the runner reads.
		assertEquals("0107777", pool.aK());
		pool.setFirstTestState(0); // the voice test ended
		waitFor(() -> pool.getScenarioStatus() == 0);
		assertEquals(0, pool.getFirstTestState());
	}

	@Test
	public void callStateScreensShowTheRunningVoiceTestsCounts() throws Exception {
		evveNex main = start();
		globalDataPool pool = (globalDataPool) main.getApplication();
		pool.J(0, 5); pool.K(0, 1); pool.L(0, 2);
		pool.c(0, "Traffic");
		main.tabHost.setCurrentTab(10);
		ViewCallState state = (ViewCallState) main.getCurrentActivity();
		assertEquals(" 8", text(state, R.id.tv_try_cnt));
		assertEquals(" 5", text(state, R.id.tv_success));
		assertEquals(" 1", text(state, R.id.tv_drop));
		assertEquals("Traffic", text(state, R.id.tv_call_state));

		pool.setSuccessCount(0, 3);
		pool.setCallStateText(0, "Dialing");
		ViewCallState2 overlay = Robolectric.buildActivity(ViewCallState2.class, new Intent()).setup().get();
		assertEquals(" 3", text(overlay, R.id.tv_success));
		assertEquals(" 6", text(overlay, R.id.tv_try_cnt));
		assertEquals("Dialing", text(overlay, R.id.tv_call_state));
	}
}
