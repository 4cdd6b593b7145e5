/*
 * Checks that GetDateFromNative reads a text asset by name into a string, keeping a character
 * split across reads whole. It returns null, without throwing, when the asset is missing or the
 * name is null.
 */
package pts.PhoneGap.namespace_9790.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetDateFromNativeTest {

	@Test
	public void readsAssetAndGivesNullForMissingOrNullUri() {
		GetDateFromNative getDate = new GetDateFromNative(RuntimeEnvironment.getApplication());
		// The "é" at bytes 1999-2000 is split by the 2000-byte reads.
		assertEquals("<p>" + "é".repeat(1000) + "</p>\n", getDate.obtainData("page.html"));
		// A missing asset gives null rather than an exception.
		assertNull(getDate.obtainData("missing.html"));
		assertNull(getDate.obtainData(null));
	}
}
