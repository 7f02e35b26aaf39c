package com.evveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Replaying a recorded log from the launcher's replay panel. */
@RunWith(RobolectricTestRunner.class)
public class ReplayTest {

	/** Starts the app, taps replay_open and waits for the replay explorer tab (46). */
	static FileList_replay openReplay(evveNex app) throws Exception {
		app.replayOpen.performClick();
		assertEquals("Please, Select the replay file.", ShadowToast.getTextOfLatestToast());
		SetupTest.waitTab(app, 46);
		FileExplorer_replay explorer = (FileExplorer_replay) app.getCurrentActivity();
		LinearLayout frame = (LinearLayout) explorer.findViewById(R.id.LinearLayout01);
		return (FileList_replay) frame.getChildAt(frame.getChildCount() - 1);
	}

	/** Taps the file's row, then the dialog's "Replay File Open", and waits until the panel says the log is read. */
	static void load(FileList_replay list, String name, globalDataPool pool) throws Exception {
		ReportsTest.tapRow(list, name + "\n");
		assertNotNull(ReportsTest.dialog("Replay Log File"));
		list.backButton.performClick();
		for (int i = 0; i < 200 && (pool.getReplayState() != 1 || !list.infoView.getText().toString().startsWith("Loading(")); i++) {
			Thread.sleep(20);
			ReportsTest.idle(100);
		}
		ReportsTest.idle(200);
		assertEquals(1, pool.getReplayState());
	}

	static void waitPosition(globalDataPool pool, int position) throws Exception {
		for (int i = 0; i < 300 && pool.getReplayPosition() != position; i++) Thread.sleep(50);
		ReportsTest.idle(200);
		assertEquals(position, pool.getReplayPosition());
	}

	/** A GPS fix record at second k (0x1014 records pace the replay, about 0.9 s each). */
	static byte[] fix(int k) {
		byte[] p = ReportsTest.packet(0x1014, 40);
		p[6] = (byte) (k * 1000); p[7] = (byte) (k * 1000 >> 8);
		return p;
	}

	/** A phone record (0xD2D4) as writeDeviceInfo logs RF Info's rows: result 0, then ten 32-byte texts. */
	static byte[] phone(String... rows) {
		byte[] p = ReportsTest.packet(0xD2D4, 12 + 4 + 32 * 10);
		for (int i = 0; i < rows.length; i++) System.arraycopy(rows[i].getBytes(), 0, p, 16 + 32 * i, rows[i].length());
		return p;
	}

	/** A call state record (0xD2D1) of the Call screen's texts: result 0, eighteen 32-byte texts (9th tries, 10th successes), two longs. */
	static byte[] call(String tries, String successes) {
		byte[] p = ReportsTest.packet(0xD2D1, 12 + 4 + 32 * 18 + 16);
		System.arraycopy(tries.getBytes(), 0, p, 16 + 32 * 8, tries.length());
		System.arraycopy(successes.getBytes(), 0, p, 16 + 32 * 9, successes.length());
		return p;
	}

	/** Right menu "Replay Mode", the log's row, "Replay File Open", then the panel's start, until the third of its records plays. */
	static void play(NavigationTest user, String log, int records) throws Exception {
		globalDataPool pool = (globalDataPool) RuntimeEnvironment.getApplication();
		user.rightMenu(7);
		user.on(46);
		LinearLayout frame = (LinearLayout) user.app.getCurrentActivity().findViewById(R.id.LinearLayout01);
		load((FileList_replay) frame.getChildAt(frame.getChildCount() - 1), log, pool);
		user.app.replayStart.performClick();
		waitPosition(pool, 3);
		assertEquals("Replay(3 / " + records + ")", user.app.replayStateText.getText().toString());
	}

	/** RF Info, reached by the left menu's RF, "2. Mobile Info": its rows 0 (model), 2 (phone number) and 6 (MCC/MNC). */
	static Supplier<String> rfInfo(NavigationTest user) throws Exception {
		user.rfRow(1);
		user.on(5);
		List<?> rows = ((viewRfInfoAct) user.app.getCurrentActivity()).listItems;
		return () -> RfWifiTest.cell(rows, 0, "ItemValue") + " " + RfWifiTest.cell(rows, 2, "ItemValue") + " " + RfWifiTest.cell(rows, 6, "ItemValue");
	}

	/** The Call screen, reached by the left menu's RF, "1. Call History": its try and success counts. */
	static Supplier<String> callScreen(NavigationTest user) throws Exception {
		user.rfRow(0);
		user.on(10);
		ViewCallState screen = (ViewCallState) user.app.getCurrentActivity();
		return () -> screen.tvTryCount.getText() + "" + screen.tvSuccess.getText();
	}

	@Test
	public void replayedLogsShowTheirPhoneAndCallRecordsAndStopReturnsToThePhone() throws Exception {
		TestHost.prepare();
		ReportsTest.writeLog("phoneA.sdm", phone("SM-A(SAMSUNG)", "9", "010-1111-2222", "LTE", "Connected", "111", "450/05"), call(" 7", " 5"), fix(1));
		ReportsTest.writeLog("phoneB.sdm", phone("LG-B( KT )", "8", "010-3333-4444", "HSPA", "Connected", "222", "450/08"), call(" 9", " 8"), fix(1), fix(2), fix(3), fix(4), fix(5), fix(6), fix(7), fix(8));
		ReportsTest.writeLog("phoneA.csv");
		TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setDeviceId("356938035643809");
		shadowOf(telephony).setSubscriberId("450081234567890");
		NavigationTest user = RfWifiTest.user(Robolectric.buildActivity(evveNex.class).setup().visible().get());
		Supplier<String> rf = rfInfo(user);
		assertTrue(TestHost.until(() -> !rf.get().startsWith("0 ")));
		String phone = rf.get();
		// An idle log of the phone's own first (Logging, a name, OK; then Stop).
		android.view.Menu menu = new org.robolectric.fakes.RoboMenu(user.app);
		user.app.onCreateOptionsMenu(menu);
		user.app.onOptionsItemSelected(menu.findItem(3));
		ReportsTest.click(ReportsTest.dialog("Logging"), DialogInterface.BUTTON_POSITIVE);
		ReportsTest.click(NavigationTest.dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(LogRecordsTest.stop(user.app, "Idle Logging을 종료 하시겠습니까?"));
		ReportsTest.click(ReportsTest.dialog("Idle Logging Close"), DialogInterface.BUTTON_POSITIVE);
		// Then the FTP plan (AutoCall, Outdoor, FTP, OK): the phone's call kind.
		user.plan(0, R.id.rb_wifi, R.id.rb_ftp);
		user.on(14);

		// Only .sdm logs replay.
		user.rightMenu(7);
		user.on(46);
		LinearLayout frame = (LinearLayout) user.app.getCurrentActivity().findViewById(R.id.LinearLayout01);
		FileList_replay list = (FileList_replay) frame.getChildAt(frame.getChildCount() - 1);
		ReportsTest.tapRow(list, "phoneA.csv\n");
		list.backButton.performClick();
		assertEquals("This is not a sdm file.", ShadowToast.getTextOfLatestToast());

		play(user, "phoneA.sdm", 3);
		rfInfo(user);
		assertTrue(TestHost.until(() -> rf.get().equals("SM-A(SAMSUNG) 010-1111-2222 450/05")));
		Supplier<String> calls = callScreen(user);
		assertTrue(calls.get(), TestHost.until(() -> calls.get().equals(" 7 5")));

		play(user, "phoneB.sdm", 10); // phoneA played to its end, no Stop
		rfInfo(user);
		assertTrue(TestHost.until(() -> rf.get().equals("LG-B( KT ) 010-3333-4444 450/08")));
		callScreen(user);
		assertTrue(calls.get(), TestHost.until(() -> calls.get().equals(" 9 8")));
		user.app.replayStop.performClick(); // while it plays
		assertTrue(TestHost.until(() -> rf.get().equals(phone)));
		assertTrue(calls.get(), TestHost.until(() -> calls.get().equals("   0 /   0 0"))); // the phone's FTP test, no calls
	}

	@Test
	public void pauseHoldsSeekMovesAndCloseWaitsForStop() throws Exception {
		TestHost.prepare();
		byte[] signal = ReportsTest.packet(0xD201, 20, 0, -70);
		try (FileOutputStream out = new FileOutputStream(new File(ReportsTest.spot(), "seek.sdm"))) {
			out.write(fix(1)); out.write(fix(2));
			for (int i = 0; i < 4; i++) out.write(signal);
		}
		evveNex app = Robolectric.buildActivity(evveNex.class).setup().visible().get();
		globalDataPool pool = (globalDataPool) RuntimeEnvironment.getApplication();
		FileList_replay list = openReplay(app);
		load(list, "seek.sdm", pool);

		app.replayStart.performClick();
		waitPosition(pool, 1);
		app.replayPause.performClick();
		Thread.sleep(1200);
		ReportsTest.idle(300);
		assertEquals(1, pool.getReplayPosition());
		assertEquals("Replay Pause", app.replayStateText.getText().toString());

		app.replaySeekBar.setProgress(4); // the user drags the bar to record 4
		org.robolectric.Shadows.shadowOf(app.replaySeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(app.replaySeekBar);
		app.replayStart.performClick();
		waitPosition(pool, 6);
		assertEquals(1, list.stats.signalCount, 0); // records 2 to 4 were skipped

		app.replayClose.performClick();
		AlertDialog quit = ReportsTest.dialog("Quit after stop the replaying.");
		ReportsTest.click(quit, DialogInterface.BUTTON_POSITIVE);
		assertEquals(46, app.tabHost.getCurrentTab());
		app.replayStop.performClick();
		assertEquals(0, pool.getReplayPosition());
		assertEquals("Replay Stop", app.replayStateText.getText().toString());
		assertEquals(View.VISIBLE, app.replayOpen.getVisibility());
		app.replayClose.performClick();
		assertEquals(20, app.tabHost.getCurrentTab());
		assertEquals(View.GONE, app.replayPanel.getVisibility());
	}
}
