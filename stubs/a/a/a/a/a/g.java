// A thin wrapper over commons-net org.apache.commons.net.ftp.FTPFile (one listing entry).
package a.a.a.a.a;

import org.apache.commons.net.ftp.FTPFile;

public class g {
	private final FTPFile file;

	g(FTPFile file) { this.file = file; }

	public String c() { return file.getName(); }

	public long d() { return file.getSize(); }

	public boolean a() { return file.isDirectory(); }

	public boolean b() { return file.isFile(); }
}
