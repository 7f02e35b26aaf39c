// A thin wrapper over commons-net org.apache.commons.net.ftp.FTPClient, under the short names the app calls.
package a.a.a.a.a;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

public class c extends FTPClient {

	public boolean c() { return isConnected(); }

	public boolean k() throws IOException { return logout(); }

	public void b() throws IOException { disconnect(); }

	public void a(String encoding) { setControlEncoding(encoding); }

	public void a(String host, int port) throws IOException { connect(host, port); }

	public int i() { return getReplyCode(); }

	public void a(int timeout) throws IOException { setSoTimeout(timeout); }

	public boolean a(String user, String password) throws IOException { return login(user, password); }

	public boolean b(String path) throws IOException { return changeWorkingDirectory(path); }

	public void m() { enterLocalPassiveMode(); }

	public void l() { enterLocalActiveMode(); }

	public boolean n() throws IOException { return setFileType(FTP.BINARY_FILE_TYPE); }

	/** Set before connect: the connect timeout (the library's argument was folded away). */
	public void g() { setConnectTimeout(10000); }

	public g[] o() throws IOException { return wrap(listFiles()); }

	public g[] f(String path) throws IOException { return wrap(listFiles(path)); }

	public InputStream c(String remote) throws IOException { return retrieveFileStream(remote); }

	public OutputStream d(String remote) throws IOException { return storeFileStream(remote); }

	public boolean e(String path) throws IOException { return makeDirectory(path); }

	public boolean a(String remote, InputStream local) throws IOException { return storeFile(remote, local); }

	private static g[] wrap(FTPFile[] files) {
		if (files == null) return null;
		g[] out = new g[files.length];
		for (int i = 0; i < files.length; i++) out[i] = files[i] == null ? null : new g(files[i]);
		return out;
	}
}
