/*
 * Splash screen built on the ad library's splash activity. It supplies the splash drawable and a
 * background colour. When the library calls gotoActivity, it ends and returns to
 * StarsMainActivity, which started it with request code 7658901.
 */
package jp.co.zenrerix.hunter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import com.finder.ij.h.ADShow;
import com.shijun.android.shechu.R;

public class SplashActivity extends com.finder.ij.h.splash.SplashActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e("==========", "ffee");
		super.onCreate(savedInstanceState);
		
		// Library logging is turned off before the version is set and before any ad loads.
		ADShow.setDebug(false);//关闭日志
		ADShow.setNativeVersion(this,2.0f);
	}
	@Override
	protected boolean showLogo() {
		return true;
	}

	@Override
	protected Drawable getLogoDrawable() {
		return null;
	}

	@Override
	protected Drawable getSplashDrawable() {
		return getResources().getDrawable(R.drawable.splash);
	}

	@Override
	protected void gotoActivity(boolean isAdError) {
		// This intent only carries result data and is never started; the caller already exists
		// below this activity.
		Intent intent = new Intent(this, StarsMainActivity.class);
		intent.putExtra("result", "splashFinish");
		// The result code is the same number as the request code, but StarsMainActivity checks
		// only requestCode and reads neither this code nor the "result" extra.
		setResult(7658901, intent);
		finish();
	}
	
	@Override
	protected int getBackgroundColor() {	//改变背景色
		// Alpha 00 makes the background fully transparent, so the white in the value never shows.
		return Color.parseColor("#00ffffff");			
	}
	
}
