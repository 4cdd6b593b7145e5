/*
 * Checks that ChangeButtonBackground keeps two parallel button arrays in step. At the chosen index
 * the selected button is shown and the normal one is gone, and at every other index it is the
 * other way round.
 */
package pts.PhoneGap.namespace_9790.control;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangeButtonBackgroundTest {

	@Test
	public void showsSelectedButtonOnlyAtCurrentIndex() {
		Context context = RuntimeEnvironment.getApplication();
		Button[] normal = new Button[3];
		Button[] selected = new Button[3];
		for (int i = 0; i < 3; i++) {
			normal[i] = new Button(context);
			selected[i] = new Button(context);
		}
		ChangeButtonBackground buttons = new ChangeButtonBackground(normal, selected);

		buttons.changeButtonBackground(1);
		for (int i = 0; i < 3; i++) {
			// With index 1, only i == 1 swaps: its normal button is GONE and its selected button
			// is VISIBLE.
			assertEquals(i == 1 ? View.GONE : View.VISIBLE, normal[i].getVisibility());
			assertEquals(i == 1 ? View.VISIBLE : View.GONE, selected[i].getVisibility());
		}

		// Index 3 is past the last button, so no index matches. All normal buttons show and all
		// selected ones hide, and the call does not throw.
		buttons.changeButtonBackground(3);
		for (int i = 0; i < 3; i++) {
			assertEquals(View.VISIBLE, normal[i].getVisibility());
			assertEquals(View.GONE, selected[i].getVisibility());
		}
	}
}
