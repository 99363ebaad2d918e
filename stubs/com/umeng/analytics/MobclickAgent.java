package com.umeng.analytics;

import android.content.Context;

/** Stand-in for Umeng's analytics SDK, which is not here: nothing is counted. */
public class MobclickAgent {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
