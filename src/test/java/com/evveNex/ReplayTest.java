package com.evveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Replaying a recorded log (job J26) from the launcher's replay panel. */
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

	/** Taps the file's row, then the dialog's "Replay File Open", and waits until the log is read. */
	static void load(FileList_replay list, String name, globalDataPool pool) throws Exception {
		ReportsTest.tapRow(list, name + "\n");
		assertNotNull(ReportsTest.dialog("Replay Log File"));
		list.backButton.performClick();
		for (int i = 0; i < 200 && (pool.getReplayState() != 1 || pool.getReplayTotal() == 0); i++) {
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

	@Test
	public void openedLogPlaysItsRecordsIntoThePoolAndTheStateText() throws Exception {
		TestHost.prepare();
		ReportsTest.writeLog("play.sdm", ReportsTest.pingLog());
		ReportsTest.writeLog("play.csv");
		evveNex app = Robolectric.buildActivity(evveNex.class).setup().visible().get();
		globalDataPool pool = (globalDataPool) RuntimeEnvironment.getApplication();
		FileList_replay list = openReplay(app);

		// Only .sdm logs replay.
		ReportsTest.tapRow(list, "play.csv\n");
		list.backButton.performClick();
		assertEquals("This is not a sdm file.", ShadowToast.getTextOfLatestToast());

		load(list, "play.sdm", pool);
		assertEquals(6, pool.getReplayTotal());
		assertEquals(6, app.replaySeekBar.getMax());
		assertTrue(TestHost.until(() -> app.replayStateText.getText().toString().startsWith("Loading(")));

		app.replayStart.performClick();
		waitPosition(pool, 6);
		assertEquals(5, pool.getNetworkMode()); // the ping plan record was played
		assertEquals("Replay(6 / 6)", app.replayStateText.getText().toString());
		assertEquals(6, app.replaySeekBar.getProgress());
		assertEquals(View.VISIBLE, app.replayStop.getVisibility());
		assertEquals(View.GONE, app.replayStart.getVisibility());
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
