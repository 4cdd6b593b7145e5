/*
 * Checks which slide ChangeAnimation gives the outgoing and incoming page when the shown page
 * changes, for pages held in an array or in a map keyed by integer. Each test starts a change and
 * then samples each page's animation halfway through. The sign of the x translation tells the
 * slide apart: a negative value puts the page left of its resting place, and a positive value puts
 * it right.
 */
package pts.PhoneGap.namespace_9790.control;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangeAnimationTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** The x translation that the view's animation gives halfway through, in a 100 px parent. */
	private static float xHalfway(View view) {
		// The animation was already started by the change under test, so reset clears its started
		// and ended state before it is sampled again.
		Animation animation = view.getAnimation();
		animation.reset();
		// Uses a 10 px view in a 100 px parent, so any sizes given relative to the view or its
		// parent resolve to real pixels.
		animation.initialize(10, 10, 100, 100);
		// With a start time of 0, the time passed below is the elapsed time, and duration / 2
		// samples the midpoint.
		animation.setStartTime(0);
		Transformation t = new Transformation();
		animation.getTransformation(animation.getDuration() / 2, t);
		float[] values = new float[9];
		t.getMatrix().getValues(values);
		return values[Matrix.MTRANS_X];
	}

	@Test
	public void arraySlidesLeftToHigherIndexRightToLowerAndNotForEqual() {
		FrameLayout[] pages = { new FrameLayout(context), new FrameLayout(context),
				new FrameLayout(context) };
		// The cast picks the array constructor; the map test below uses the other one.
		ChangeAnimation animation = new ChangeAnimation(context, (ViewGroup[]) pages);

		// Index 0 to index 2 is a move to a higher index, so both pages slide left and page 1 is
		// left alone.
		animation.startChangeAnimationForArray(0, 2);
		assertTrue(xHalfway(pages[0]) < 0); // push_left_out
		assertTrue(xHalfway(pages[2]) > 0); // push_left_in

		animation.startChangeAnimationForArray(2, 1);
		assertTrue(xHalfway(pages[2]) > 0); // push_right_out
		assertTrue(xHalfway(pages[1]) < 0); // push_right_in

		// Clears earlier animations so that a leftover one cannot stand in for a new one; an equal
		// index must start nothing.
		for (FrameLayout page : pages) {
			page.clearAnimation();
		}
		animation.startChangeAnimationForArray(1, 1);
		for (FrameLayout page : pages) {
			assertNull(page.getAnimation());
		}
	}

	@Test
	public void mapSlidesLeftToHigherKeyAndRightForEqualKeys() {
		HashMap<Integer, FrameLayout> pages = new HashMap<Integer, FrameLayout>();
		pages.put(1, new FrameLayout(context));
		pages.put(2, new FrameLayout(context));
		ChangeAnimation animation = new ChangeAnimation(context, pages);

		animation.startChangeAnimationForMap(1, 2);
		assertTrue(xHalfway(pages.get(1)) < 0); // push_left_out
		assertTrue(xHalfway(pages.get(2)) > 0); // push_left_in

		// One page gets both animations of the right slide; push_right_in is started last.
		animation.startChangeAnimationForMap(2, 2);
		// A negative x halfway matches push_right_in, so the page holds that animation and not
		// push_right_out.
		assertTrue(xHalfway(pages.get(2)) < 0);
	}
}
