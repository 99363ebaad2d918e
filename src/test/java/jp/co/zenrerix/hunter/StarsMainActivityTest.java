/*
 * Drives StarsMainActivity under Robolectric. At start-up it asks for the splash with request code
 * 7658901, and the tests expect the GDT and the bottom banner to appear only after that result
 * comes back. The tests then check how the banner follows the activity lifecycle, how MrNCallJava
 * commands turn into ids recorded by ShadowStarsMainActivity, the interstitial's load-and-show
 * cycle, the network check and the TapTap link.
 */
package jp.co.zenrerix.hunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.finder.ij.h.ADShow;

@RunWith(RobolectricTestRunner.class)
public class StarsMainActivityTest {
	private ActivityController<StarsMainActivity> controller;
	private StarsMainActivity main;

	@Before
	public void launch() {
		// Admgr.instance() builds a GDT only while m_gdt is null, and both this field and ids are
		// static, so they are reset here; otherwise state would carry over from earlier tests.
		Admgr.m_gdt = null;
		ShadowStarsMainActivity.ids.clear();
		controller = Robolectric.buildActivity(StarsMainActivity.class).setup();
		main = controller.get();
	}

	private void splashReturns() {
		// Fakes the splash returning its result code without running SplashActivity.
		shadowOf(main).receiveResult(new Intent(main, SplashActivity.class), 7658901, new Intent());
	}

	private static void idle() {
		// Runs the posts queued on the main looper, which is where ADShow delivers its loads and
		// callbacks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startUpRunsSplashThenShowsBanner() {
		IntentForResult splash = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(SplashActivity.class.getName(), splash.intent.getComponent().getClassName());
		assertEquals(7658901, splash.requestCode);
		assertNull(Admgr.m_gdt);

		shadowOf(main).receiveResult(splash.intent, 7658901, new Intent());
		assertNotNull(Admgr.m_gdt);
		assertTrue(main.bv.view.isShown());
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((View) main.bv.view.getParent()).getLayoutParams();
		// The banner's container is expected to sit at the bottom centre and refresh every 30
		// seconds.
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
		assertEquals(30, main.bv.refresh);
		assertFalse(main.bv.showClose);
	}

	@Test
	public void bannerFollowsActivity() {
		splashReturns();
		controller.pause();
		// Pausing is expected to set the refresh to 0 and resuming to restore 30; destroying
		// detaches the banner view.
		assertEquals(0, main.bv.refresh);
		controller.resume();
		assertEquals(30, main.bv.refresh);
		View banner = main.bv.view;
		controller.pause().stop().destroy();
		assertNull(banner.getParent());
	}

	@Test
	public void rewardVideosSendRewardOnClose() {
		splashReturns();
		StarsMainActivity.MrNCallJava("coinmovie");
		// Nothing reaches MrNCallC until the looper idles, because the reward video's load is
		// posted; ids 1 and 2 then arrive in call order.
		assertTrue(ShadowStarsMainActivity.ids.isEmpty());
		idle();
		StarsMainActivity.MrNCallJava("girlmovie");
		idle();
		assertEquals(Arrays.asList(1, 2), ShadowStarsMainActivity.ids);
	}

	@Test
	public void otherGameCalls() {
		// "start" and "unknown" send no id even after idling, while "quit" sends 50 at once.
		StarsMainActivity.MrNCallJava("start");
		StarsMainActivity.MrNCallJava("unknown");
		idle();
		assertEquals(Collections.emptyList(), ShadowStarsMainActivity.ids);
		StarsMainActivity.MrNCallJava("quit");
		assertEquals(Arrays.asList(50), ShadowStarsMainActivity.ids);
	}

	@Test
	public void interstitialLoadsShowsAndReloads() throws Exception {
		Field field = StarsMainActivity.class.getDeclaredField("mIntertitial");
		field.setAccessible(true);
		// mIntertitial is private and static, so it is cleared through reflection so that
		// ShowInterstitial starts with no ad.
		field.set(null, null);
		Method show = StarsMainActivity.class.getDeclaredMethod("ShowInterstitial");
		show.setAccessible(true);

		// The first call creates the ad, whose constructor posts a load; the ad stays unshown
		// until idling runs onSuccess.
		show.invoke(null);
		ADShow.ADInterstitial ad = (ADShow.ADInterstitial) field.get(null);
		assertFalse(ad.shown);
		idle();
		assertTrue(ad.shown);

		// A second call is expected to reuse the same ad, with shown back to false until the next
		// idle.
		show.invoke(null);
		assertSame(ad, field.get(null));
		assertFalse(ad.shown);
		idle();
		assertTrue(ad.shown);
	}

	@Test
	public void isNetworkConnected() {
		assertFalse(StarsMainActivity.isNetworkConnected(null));
		ShadowConnectivityManager network = shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE));
		network.setActiveNetworkInfo(null);
		assertFalse(StarsMainActivity.isNetworkConnected(main));
		// The arguments are the CONNECTED detailed state, Wi-Fi type, subtype 0, available true
		// and the CONNECTED state.
		network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(StarsMainActivity.isNetworkConnected(main));
	}

	@Test
	public void tapTapOpensDownloadOrApp() throws Exception {
		Method tap = StarsMainActivity.class.getDeclaredMethod("_DoCallTaptap");
		tap.setAccessible(true);
		// Drops the splash request started at launch, so the next started activity is the one the
		// tap opens.
		shadowOf(main).clearNextStartedActivities();

		tap.invoke(main);
		// Without the com.taptap package installed, the tap opens main.url; once it is installed,
		// the taptap link opens instead.
		assertEquals(main.url, shadowOf(main).getNextStartedActivity().getDataString());

		PackageInfo taptap = new PackageInfo();
		taptap.packageName = "com.taptap";
		shadowOf(main.getPackageManager()).installPackage(taptap);
		tap.invoke(main);
		assertEquals("taptap://taptap.com/app?app_id=175474&source=outer", shadowOf(main).getNextStartedActivity().getDataString());
	}
}
