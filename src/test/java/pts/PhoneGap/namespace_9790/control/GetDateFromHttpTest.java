/*
 * Starts a local HttpServer on a free loopback port before each test and stops it after. The tests
 * check that GetDateFromHttp's GET and POST calls return the reply body as text for a 200 reply
 * and null for a 404. They also check that a two-byte UTF-8 character falling across a read
 * boundary is decoded whole.
 */
package pts.PhoneGap.namespace_9790.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetDateFromHttpTest {

	/** The "é" at bytes 1999-2000 of a reply is split by the 2000-byte reads. */
	private static final String LONG = "a" + "é".repeat(1000);

	private HttpServer server;
	private String base;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, and a backlog of 0 takes the server's default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Replies "got " and the request body, /long LONG; /missing answers 404.
		server.createContext("/", exchange -> {
			byte[] body = exchange.getRequestBody().readAllBytes();
			String path = exchange.getRequestURI().getPath();
			if (path.equals("/missing")) {
				// A length of -1 sends the 404 with no body.
				exchange.sendResponseHeaders(404, -1);
			} else {
				// A GET sends no body, so its reply is just "got ".
				byte[] reply = (path.equals("/long") ? LONG : "got " + new String(body, "UTF-8")).getBytes("UTF-8");
				// The exact length is sent as the content length.
				exchange.sendResponseHeaders(200, reply.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(reply);
				}
			}
			exchange.close();
		});
		server.start();
		// The chosen port can only be read once the server is bound.
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		// A delay of 0 closes the server at once, so the next test can bind again.
		server.stop(0);
	}

	@Test
	public void getAndPostReturnBodyOf200AndNullOtherwise() throws Exception {
		GetDateFromHttp http = new GetDateFromHttp();
		assertEquals("got ", http.obtainData(base + "/data"));
		assertEquals("got name=abc", http.obtainDataForPost(base + "/data", "name=abc"));
		// LONG encodes to 1 + 1000 × 2 = 2001 bytes, so the last "é" starts at byte 1999.
		assertEquals(LONG, http.obtainData(base + "/long"));
		// Here the request body is LONG too, so the POST must also send it as UTF-8 for the echo
		// to match.
		assertEquals("got " + LONG, http.obtainDataForPost(base + "/data", LONG));
		assertNull(http.obtainData(base + "/missing"));
		assertNull(http.obtainDataForPost(base + "/missing", "name=abc"));
	}
}
