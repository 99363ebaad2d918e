package com.finder.ij.h.splash;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad SDK's splash screen. No splash ad is fetched: it shows the app's splash
 * drawable on its background colour, with the logo where one is wanted and given, and after a
 * short delay hands on through gotoActivity(false).
 */
public abstract class SplashActivity extends Activity {
	protected abstract boolean showLogo();

	protected abstract Drawable getLogoDrawable();

	protected abstract Drawable getSplashDrawable();

	protected abstract void gotoActivity(boolean isAdError);

	protected abstract int getBackgroundColor();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(getBackgroundColor());
		ImageView splash = new ImageView(this);
		splash.setImageDrawable(getSplashDrawable());
		layout.addView(splash, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		Drawable logo = getLogoDrawable();
		if (showLogo() && logo != null) {
			ImageView logoView = new ImageView(this);
			logoView.setImageDrawable(logo);
			layout.addView(logoView);
		}
		setContentView(layout);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				gotoActivity(false);
			}
		}, 2000);
	}
}
