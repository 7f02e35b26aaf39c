// A thin wrapper over commons-net org.apache.commons.net.ftp.FTPReply.
package a.a.a.a.a;

import org.apache.commons.net.ftp.FTPReply;

public final class k {
	private k() {}

	public static boolean b(int reply) { return FTPReply.isPositiveCompletion(reply); }
}
