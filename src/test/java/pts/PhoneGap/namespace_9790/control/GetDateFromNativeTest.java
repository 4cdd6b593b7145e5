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
		assertEquals("<p>Company news</p>\n", getDate.obtainData("page.html"));
		assertNull(getDate.obtainData("missing.html"));
		assertNull(getDate.obtainData(null));
	}
}
