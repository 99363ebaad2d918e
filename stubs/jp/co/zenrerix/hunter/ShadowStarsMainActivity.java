package jp.co.zenrerix.hunter;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for the Cocos2d-x game's native layer, which implements StarsMainActivity.MrNCallC and
 * is not here: a Robolectric shadow that records and logs each id the game would get.
 */
@Implements(StarsMainActivity.class)
public class ShadowStarsMainActivity extends ShadowActivity {
	public static final List<Integer> ids = new ArrayList<Integer>();

	@Implementation
	protected static void MrNCallC(int id) {
		Log.d("Mr.N", "MrNCallC " + id);
		ids.add(id);
	}
}
