package com.evveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTestsTest {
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

	// Plan main's FTP test with the plan for the server on port: Total count, Setup 5 s, Traffic
	// 10 s, Idle 1 s, user "u", the password, Up(0)/Down(1), data.bin, upload size 1 MB, Passive;
	// runs it until it ends and returns the FTP runner.
	static callTestFTPAct runFtp(NavigationTest nav, int count, int port, String password, int upDown) throws Exception {
		WebVodPingTest.startTest(nav, R.id.rb_ftp, 14, 1, "FTP," + count + ",5,10,1,127.0.0.1," + port + ",u,"
				+ password + "," + upDown + ", ,data.bin,1,0,0,0,0, , ,0,");
		assertTrue("the FTP test ends", TestHost.until(() -> PlanVoiceTest.pool().getTestState() == 0));
		return (callTestFTPAct) nav.app.getLocalActivityManager().getActivity("FTP");
	}

	@Test
	public void ftpTestTransfersItsCountWithThePlansServerAndEnds() throws Exception {
		File home = Files.createTempDirectory("ftp").toFile();
		int[] port = new int[1];
		FtpServer server = ftpServer(home, port);
		try {
			NavigationTest nav = new NavigationTest();
			nav.start();
			callTestFTPAct runner = runFtp(nav, 1, port[0], "p", 1);
			assertEquals(1, ((DefaultFtpServer) server).getServerContext().getFtpStatistics().getTotalDownloadNumber());
			assertEquals("Complete", runner.statusText);
			assertEquals(1, runner.planCountA);

			runFtp(nav, 2, port[0], "p", 0);
			assertEquals(1000000, new File(home, "data.bin_up_1").length());
			assertEquals(1000000, new File(home, "data.bin_up_2").length());

			// A password the server refuses is a connect fail, and the test ends.
			runner = runFtp(nav, 1, port[0], "wrong", 1);
			assertEquals("Connect Fail", runner.statusText);
			assertEquals(1, runner.countF);
			assertEquals(1, ((DefaultFtpServer) server).getServerContext().getFtpStatistics().getTotalDownloadNumber());
		} finally {
			server.stop();
		}
	}
}
