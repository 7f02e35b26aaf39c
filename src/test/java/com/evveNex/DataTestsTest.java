package com.evveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DataTestsTest {
	evveNex app;
	globalDataPool pool;

	// An FTP server on 127.0.0.1 (a free port) with user "u"/"p" and a temp home holding data.bin.
	static FtpServer ftpServer(File home, int[] port) throws Exception {
		Files.write(new File(home, "data.bin").toPath(), new byte[300000]);
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(0);
		factory.addListener("default", listener.createListener());
		BaseUser user = new BaseUser();
		user.setName("u");
		user.setPassword("p");
		user.setHomeDirectory(home.getPath());
		user.setAuthorities(java.util.Collections.singletonList(new WritePermission()));
		factory.getUserManager().save(user);
		FtpServer server = factory.createServer();
		server.start();
		port[0] = factory.getListener("default").getPort();
		return server;
	}

	void start() {
		TestHost.prepare();
		app = Robolectric.buildActivity(evveNex.class).setup().visible().get();
		pool = (globalDataPool) app.getApplication();
	}

	// The tab switch the app makes: the pool's tab index, picked up by evveNex's watch loop.
	Object toTab(int tab) throws Exception {
		pool.setTabIndex(tab);
		for (int i = 0; i < 200 && app.tabHost.getCurrentTab() != tab; i++) idle(20);
		assertEquals(tab, app.tabHost.getCurrentTab());
		return app.getCurrentActivity();
	}

	static void idle(long ms) throws InterruptedException {
		Thread.sleep(ms);
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	static AlertDialog lastDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	// Plan "Other IP" = 127.0.0.1: Total 1, Setup 5 s, Traffic 10 s, Idle 1 s, port, user, password,
	// Up/Down, sub-directory " ", file, upload size, pending off, mode Passive.
	void openFtpPlan(int port, int upDown, String file) throws Exception {
		openFtpPlan(port, upDown, file, "p");
	}

	void openFtpPlan(int port, int upDown, String file, String password) throws Exception {
		File dir = new File(globalDataPool.getPlanDirPath(pool.m(), 1));
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, "FTPPlan.txt"))) {
			out.write(("FTP,1,5,10,1,127.0.0.1," + port + ",u," + password + "," + upDown + ", ," + file
					+ ",1,0,0,0,0, , ,0,\r\n").getBytes());
		}
		menuPlanFTPTest plan = (menuPlanFTPTest) toTab(14);
		plan.findViewById(R.id.btn_planOpen).performClick();
		lastDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		assertEquals("127.0.0.1", pool.aX());
	}

	// Runs the FTP runner (tab 7) the way the scenario starts its FTP step, until it ends.
	callTestFTPAct runFtp() throws Exception {
		callTestFTPAct runner = (callTestFTPAct) toTab(7);
		pool.setSecondTestState(1);
		for (int i = 0; i < 600 && pool.getSecondTestState() != 0; i++) idle(50);
		assertEquals("the FTP test ends", 0, pool.getSecondTestState());
		return runner;
	}

	@Test
	public void ftpPlanDownloadsTheFileFromItsServerAndCountsIt() throws Exception {
		start();
		File home = Files.createTempDirectory("ftp").toFile();
		int[] port = new int[1];
		FtpServer server = ftpServer(home, port);
		try {
			openFtpPlan(port[0], 1, "data.bin");
			callTestFTPAct runner = runFtp();
			assertEquals(1, ((DefaultFtpServer) server).getServerContext().getFtpStatistics().getTotalDownloadNumber());
			assertEquals("Complete", runner.statusText);
			assertEquals(1, runner.planCountA);
		} finally {
			server.stop();
		}
	}

	@Test
	public void ftpPlanUploadStoresTheUploadSizeUnderTheNumberedName() throws Exception {
		start();
		File home = Files.createTempDirectory("ftp").toFile();
		int[] port = new int[1];
		FtpServer server = ftpServer(home, port);
		try {
			openFtpPlan(port[0], 0, "data.bin");
			assertEquals("Complete", runFtp().statusText);
			assertEquals(1000000, new File(home, "data.bin_up_1").length());
		} finally {
			server.stop();
		}
	}

	@Test
	public void ftpLoginRefusedCountsAConnectFailAndEnds() throws Exception {
		start();
		File home = Files.createTempDirectory("ftp").toFile();
		int[] port = new int[1];
		FtpServer server = ftpServer(home, port);
		try {
			openFtpPlan(port[0], 1, "data.bin", "wrong");
			callTestFTPAct runner = runFtp();
			assertEquals("Connect Fail", runner.statusText);
			assertEquals(1, runner.countF);
			assertEquals(0, ((DefaultFtpServer) server).getServerContext().getFtpStatistics().getTotalDownloadNumber());
		} finally {
			server.stop();
		}
	}
}
