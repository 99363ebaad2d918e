/*
 * Checks that the splash screen first shows the app's splash drawable, then after its delay
 * returns result code 7658901 with the extra "result" set to "splashFinish" to its caller, and
 * finishes.
 */
package jp.co.zenrerix.hunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.shijun.android.shechu.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	@Test
	public void showsSplashThenReturnsToGame() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		// The content frame's first child is the vertical layout built in the base splash
		// onCreate, and that layout's first child is the splash image view.
		ImageView shown = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		// Constant states are compared because each getDrawable call can return a new Drawable
		// object, while drawables from the same resource share a constant state.
		assertEquals(splash.getResources().getDrawable(R.drawable.splash).getConstantState(),
				shown.getDrawable().getConstantState());

		// Idling past 3 seconds runs the 2000 ms delayed post, which calls gotoActivity(false).
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(7658901, shadowOf(splash).getResultCode());
		assertEquals("splashFinish", shadowOf(splash).getResultIntent().getStringExtra("result"));
		assertTrue(splash.isFinishing());
	}
}
