// A thin wrapper over httpmime org.apache.http.entity.mime.content.FileBody.
package a.a.b.e.a.a;

import java.io.File;

import org.apache.http.entity.mime.content.FileBody;

public class c extends FileBody {
	public c(File file) { super(file); }
}
