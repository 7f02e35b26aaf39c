// A thin wrapper over httpclient org.apache.http.client.HttpClient: the client type the app names, with its execute call.
package a.a.b.b;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

public interface f {
	HttpResponse a(HttpUriRequest request) throws IOException;
}
