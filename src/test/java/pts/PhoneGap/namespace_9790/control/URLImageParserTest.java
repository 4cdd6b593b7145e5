/*
 * Checks URLImageParser against a local server that sends a 40 x 30 PNG for every path. When
 * Html.fromHtml asks for drawables, the parser downloads each image in the background into an
 * Htmlimage folder on external storage, naming each file by the source's hash code. It then
 * renders the html again on the main looper with the cached images. Further tests cover a source
 * that cannot be downloaded and a cache folder blocked by a plain file.
 */
package pts.PhoneGap.namespace_9790.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class URLImageParserTest {

	/** Both images are shown with the bounds of a cached image. */
	private static boolean rendered(TextView textView, Rect expected) {
		// The text is the Spanned built by Html.fromHtml, so its image spans can be read.
		Spanned text = (Spanned) textView.getText();
		ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
		// Only cached images get these bounds, so placeholder drawables from the first rendering
		// fail the check.
		return images.length == 2 && expected.equals(images[0].getDrawable().getBounds())
				&& expected.equals(images[1].getDrawable().getBounds());
	}

	@Test
	public void downloadsImagesThenRendersContentOnceWithCachedDrawables() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A blank RGB image encoded as PNG gives the server real image bytes, and the decoder gets
		// a known 40 x 30 size.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
		byte[] image = png.toByteArray();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, image.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(image);
			}
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			String[] sources = { base + "/a.png", base + "/b.png" };
			String html = "<p>News</p><img src=\"" + sources[0] + "\"><img src=\"" + sources[1] + "\">";
			Context context = RuntimeEnvironment.getApplication();
			TextView textView = new TextView(context);
			URLImageParser parser = new URLImageParser(textView, context, html);
			textView.setText(Html.fromHtml(html, parser, null));

			// Both downloads land in the cache before the main looper runs a new rendering.
			File cache = new File(Environment.getExternalStorageDirectory(), "Htmlimage");
			for (String source : sources) {
				// The test relies on the cache file being named by the source's hashCode plus
				// ".png".
				File file = new File(cache, source.hashCode() + ".png");
				// Polls for up to 100 × 50 ms = 5 s while the background thread writes the file.
				for (int i = 0; i < 100 && file.length() < image.length; i++) {
					Thread.sleep(50);
				}
				assertEquals(image.length, file.length());
			}
			// 40 + 240 = 280 on the right, and 240 × 30 / 40 = 180 for the height.
			Rect expected = new Rect(40, 0, 280, 180); // 320 px screen: 240 wide at 40, 40x30 ratio
			for (int i = 0; i < 100 && !rendered(textView, expected); i++) {
				Thread.sleep(50);
				// Under Robolectric the main looper runs posted tasks only when idled, so the new
				// rendering happens here.
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertTrue(rendered(textView, expected));
			String text = textView.getText().toString();
			// "News" appears once, so the new rendering replaced the text instead of adding to it.
			assertEquals(text.indexOf("News"), text.lastIndexOf("News"));
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}

	/** Renders html, then runs the main looper while the background downloads end. */
	private static TextView renderAndWait(String html) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		TextView textView = new TextView(context);
		textView.setText(Html.fromHtml(html, new URLImageParser(textView, context, html), null));
		// Waits a fixed 10 × 50 ms and does not check any condition, so callers assert on whatever
		// state the text has reached.
		for (int i = 0; i < 10; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return textView;
	}

	/**
	 * The expected text is "News", the two line breaks after the paragraph, and U+FFFC, the object
	 * character that stands for the image span.
	 */
	@Test
	public void sourceWithNoDotIsRendered() throws Exception {
		// "missing" has no dot; it is no URL either, so its download fails.
		assertEquals("News\n\n\uFFFC", renderAndWait("<p>News</p><img src=\"missing\">").getText().toString());
	}

	@Test
	public void cacheFileThatCannotBeCreatedStopsAfterOneTry() throws Exception {
		// A plain file takes the cache folder's name, so the folder cannot be made. createNewFile
		// returns true only if nothing was there before.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Htmlimage").createNewFile());
		TextView textView = renderAndWait("<p>News</p><img src=\"a.png\">");
		CharSequence text = textView.getText();
		// Gives any further download or rendering time to run; a new rendering would set a new
		// text object.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(text, textView.getText()); // no new download and rendering
	}
}
