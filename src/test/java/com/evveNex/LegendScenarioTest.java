package com.evveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.EditText;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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


	@Test
	public void legendSetupShowsEditsAndSavesTheLegendTheMapsRead() throws Exception {
		evveNex main = start();
		globalDataPool pool = (globalDataPool) main.getApplication();
		File legend = sd("SPOT-WiFi/" + pool.getLegendFileName());
		// The RF tab wrote the default legend at the start and loaded it for the maps.
		assertEquals(globalDataPool.getLegendHeaderLine1(), lines(legend)[0]);
		assertEquals(-40, pool.getRssiLegendMin(0));

		SetupTest.rightMenu(main, 2);
		assertTrue(SetupTest.onTab(main, 22));
		menuLegendSetup setup = (menuLegendSetup) main.getCurrentActivity();
		WidgetLegendSetupRow row2 = (WidgetLegendSetupRow) setup.legendRows.get(2);
		assertEquals("-60", row2.minEdit.getText().toString()); // plan 1, slot 2 of the default legend
		row2.minEdit.setText("-58");
		((WidgetLegendSetupRow) setup.legendRows.get(0)).colorView.performClick();
		AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
		org.robolectric.Shadows.shadowOf(pick).clickOnItem(6); // black

		SetupTest.rightMenu(main, 0); // leaving saves
		assertTrue(SetupTest.onTab(main, 12));
		assertEquals(-58, pool.getKind1LegendMin(2));
		assertEquals(6, pool.getKind1LegendColor(0));
		assertEquals("1,7,6,-40,0,1,-50,-40,2,-58,-50,3,-70,-60,4,-80,-70,5,-90,-80,6,-120,-90,", lines(legend)[1]);
		assertEquals(globalDataPool.getLegendHeaderLine9(), lines(legend)[8]);
		// The seventh type (plan 7) shows its own bands, and leaving keeps them.
		SetupTest.rightMenu(main, 2);
		assertTrue(SetupTest.onTab(main, 22));
		setup.typeSpinner.setSelection(6);
		ShadowLooper.idleMainLooper();
		assertEquals("-70", ((WidgetLegendSetupRow) setup.legendRows.get(0)).minEdit.getText().toString());
		SetupTest.rightMenu(main, 0);
		assertTrue(SetupTest.onTab(main, 12));
		assertEquals(globalDataPool.getLegendHeaderLine8(), lines(legend)[7]);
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

	// The ids of a log's plan records (voice 0xD221 .. ping 0xD261), in order.
	static List<Integer> plans(File log) throws Exception {
		byte[] b = Files.readAllBytes(log.toPath());
		List<Integer> ids = new ArrayList<>();
		for (int i = 0; i + 4 <= b.length; i += (b[i] & 0xff) | (b[i + 1] & 0xff) << 8) {
			int id = (b[i + 2] & 0xff) | (b[i + 3] & 0xff) << 8;
			if (id >= 0xD221 && id <= 0xD261 && (id & 0xf) == 1) ids.add(id);
		}
		return ids;
	}

	// Starts the scenario of the plan (its steps' plans are the phone's), its log named name; the
	// phone answers each call until the scenario ends. Returns the calls made.
	static int runScenario(NavigationTest nav, String plan, String name) throws Exception {
		WebVodPingTest.startTest(nav, R.id.rb_scenario, 17, 4, plan, name, 0);
		globalDataPool pool = PlanVoiceTest.pool();
		int calls = 0;
		for (int i = 0; i < 200 && pool.getTestState() == 1; i++)
			calls += PlanVoiceTest.phone(true, 1).size();
		return calls;
	}

	@Test
	public void scenarioRunsItsStepsInTurnAndEndsAfterItsRepeats() throws Exception {
		NavigationTest nav = new NavigationTest();
		TestHost.prepare();
		sd("SPOT-WiFi/Plan/Voice").mkdirs();
		Files.write(sd("SPOT-WiFi/Plan/Voice/VoiceCallPlan.txt").toPath(), "Voice,0,1,0107777,0,3,1,0,0,0,0,0,\r\n".getBytes());
		sd("SPOT-WiFi/Plan/Ping").mkdirs();
		Files.write(sd("SPOT-WiFi/Plan/Ping/PingCallPlan.txt").toPath(), "Ping,1000,1,1,64,64,localhost,\r\n".getBytes());
		nav.start();
		globalDataPool pool = PlanVoiceTest.pool();
		// Twice: a call from the voice step's plan, then a ping from the ping step's. The prompt's
		// name is left empty: the steps all go into one scenario log.
		assertEquals(2, runScenario(nav, "SCENARIO,2,1=VoiceCallPlan.txt,5=PingCallPlan.txt,", ""));
		assertEquals(0, pool.getScenarioStatus());
		assertEquals("0107777", pool.getVoiceTarget());
		assertEquals(1, pool.getSuccessCount(4));
		File log = new File(pool.getLogFilePath());

		// A step naming a plan that is not there runs the ping plan in place, once; this log is named.
		assertEquals(0, runScenario(nav, "SCENARIO,1,5=Gone.txt,0=None.txt,", "mine"));
		assertEquals(1, pool.getCallCount());
		String[] logs = log.getParentFile().list();
		Arrays.sort(logs);
		assertEquals(Arrays.asList(log.getName(), "mine.sdm"), Arrays.asList(logs));
		assertTrue(log.getName(), log.getName().startsWith("SCENARIO_"));
		// The scenario's log: each step under the plan record its own run wrote (voice, ping).
		assertEquals(Arrays.asList(0xD221, 0xD261, 0xD221, 0xD261), plans(log));
	}
}
