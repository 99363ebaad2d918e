package jp.co.zenrerix.hunter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as its Android host would, here Robolectric: launches StarsMainActivity, runs the
 * splash it asks for and hands its result back, then passes each flag of -Dflags to MrNCallJava as
 * the game's native layer would. Prints whether the banner shows and each id that reached MrNCallC.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		StarsMainActivity main = Robolectric.buildActivity(StarsMainActivity.class).setup().get();
		IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		ShadowActivity splash = shadowOf(Robolectric.buildActivity(SplashActivity.class, request.intent).setup().get());
		// Idling for 3 seconds covers the splash's delay before it sets its result and finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// This hands the splash's own result code and intent back, as the system would when the
		// splash finishes.
		shadowOf(main).receiveResult(request.intent, splash.getResultCode(), splash.getResultIntent());
		// An unset property still gives one empty flag, because "".split(",") returns a single
		// empty string.
		for (String flag : System.getProperty("flags", "").split(",")) {
			StarsMainActivity.MrNCallJava(flag);
			// Some calls answer through a main-looper post, so idling lets each flag's work land
			// before the next flag.
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("banner shows: " + main.bv.view.isShown());
		for (int id : ShadowStarsMainActivity.ids) {
			System.out.println("MrNCallC: " + id);
		}
	}
}
