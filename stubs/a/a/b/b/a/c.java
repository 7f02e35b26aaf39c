// A thin wrapper over httpclient org.apache.http.client.methods.HttpPost.
package a.a.b.b.a;

import org.apache.http.client.methods.HttpPost;

public class c extends HttpPost {
	public c(String uri) { super(uri); }
}
