// A thin wrapper over httpclient 4.5 (HttpClientBuilder's client): the app's default HTTP client.
// It is built with a plain-socket "http" registry instead of DefaultHttpClient's defaults, because
// the Android runtime (android-all) holds older copies of org.apache.http.conn.ssl/params classes
// that shadow httpclient's own and break DefaultHttpClient's set-up there.
package a.a.b.f.b;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

public class g implements a.a.b.b.f {
	private final HttpClient client = HttpClientBuilder.create()
			.setConnectionManager(new PoolingHttpClientConnectionManager(
					RegistryBuilder.<ConnectionSocketFactory>create()
							.register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
			.build();

	public HttpResponse a(HttpUriRequest request) throws IOException {
		return client.execute(request);
	}
}
