// A thin wrapper over POI org.apache.poi.poifs.filesystem.POIFSFileSystem.
package a.a.d.d.b;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class o {
	public final POIFSFileSystem fs;

	public o(InputStream in) throws IOException { fs = new POIFSFileSystem(in); }
}
