// A thin wrapper over httpmime org.apache.http.entity.mime.MultipartEntity.
package a.a.b.e.a;

import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

public class g extends MultipartEntity {
	public g(HttpMultipartMode mode, Charset charset) { super(mode, null, charset); }

	public void a(String name, a.a.b.e.a.a.c body) { addPart(name, body); }
}
