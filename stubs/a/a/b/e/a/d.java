// A thin wrapper over httpmime org.apache.http.entity.mime.HttpMultipartMode (the constant the app names).
package a.a.b.e.a;

import org.apache.http.entity.mime.HttpMultipartMode;

public final class d {
	private d() {}

	public static final HttpMultipartMode BROWSER_COMPATIBLE = HttpMultipartMode.BROWSER_COMPATIBLE;
}
