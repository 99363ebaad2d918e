package com.finder.ij.h;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's ADShow; no ad network is reached. An ad "loads" by a post on the main
 * looper, as a network load would answer, and then takes the success path.
 */
public class ADShow {
	private static ADShow mInstance;
	private static final Handler mHandler = new Handler(Looper.getMainLooper());

	public static ADShow getInstance() {
		if (mInstance == null) {
			mInstance = new ADShow();
		}
		return mInstance;
	}

	public static void setDebug(boolean debug) {
	}

	public static void setNativeVersion(Context context, float version) {
	}

	public ADReward addRewardVideo(Activity activity, boolean option, String name, ADRewardListener listener) {
		return new ADReward(listener);
	}

	public ADBanner addBanner(Activity activity, ViewGroup container, boolean option, ADListener listener) {
		return new ADBanner(activity, container);
	}

	public ADInterstitial addInterstitial(Activity activity, boolean option, ADListener listener) {
		return new ADInterstitial(listener);
	}

	public static class ADReward {
		private final ADRewardListener mListener;

		ADReward(ADRewardListener listener) {
			mListener = listener;
		}

		/** Loads the video; with show it then plays to its end. */
		public void loadAd(final boolean show) {
			mHandler.post(new Runnable() {
				public void run() {
					mListener.onSuccess();
					if (show) {
						Log.d("ADShow", "reward video plays");
						mListener.onReward();
						mListener.onClose();
					}
				}
			});
		}
	}

	/** A placeholder view, the word AD on a solid colour, stands where the banner shows. */
	public static class ADBanner {
		public final TextView view;
		public int refresh;
		public boolean showClose;

		ADBanner(Activity activity, ViewGroup container) {
			view = new TextView(activity);
			view.setText("AD");
			view.setTextColor(Color.WHITE);
			view.setBackgroundColor(Color.rgb(0xc0, 0x50, 0x10));
			view.setGravity(Gravity.CENTER);
			container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
		}

		public void setRefresh(int seconds) {
			refresh = seconds;
		}

		public void setShowClose(boolean show) {
			showClose = show;
		}

		public void removeBanner() {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}

	public static class ADInterstitial {
		private final ADListener mListener;
		public boolean shown;

		ADInterstitial(ADListener listener) {
			mListener = listener;
			loadAd();
		}

		public void loadAd() {
			mHandler.post(new Runnable() {
				public void run() {
					mListener.onSuccess();
				}
			});
		}

		public void show() {
			shown = true;
		}

		public void closeAd() {
			if (shown) {
				shown = false;
				mListener.onClose();
			}
		}
	}
}
