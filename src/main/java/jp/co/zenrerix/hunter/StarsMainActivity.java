/*
 * Cocos2d-x host activity that connects native game code to ads. onCreate starts the splash for a
 * result, and its return builds a bottom banner container and loads a banner. The lifecycle
 * methods then pause, resume and remove that banner. Native code sends string flags through
 * MrNCallJava; "coinmovie" and "girlmovie" set RewardNum to 1 or 2 and start the rewarded video.
 * When that video closes, MrNReward sends RewardNum back through MrNCallC. The static mContext and
 * RewardNum are shared with GDT and the static callbacks, so onCreate must run before any of them.
 */
package jp.co.zenrerix.hunter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.finder.ij.h.ADError;
import com.finder.ij.h.ADListener;
import com.finder.ij.h.ADShow;
import com.game.plugin.protocol;
import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

import utils.gamebox.req.ProtocolBase;

public class StarsMainActivity extends Cocos2dxActivity {
	/**
	 * Stays 0 until a movie flag arrives and then keeps the last value, 1 or 2, until another flag
	 * changes it.
	 */
	public static int RewardNum = 0;
	public static StarsMainActivity mContext;
	public static Activity activity;

	@Override
	protected void onStart() {
		ProtocolBase.postRequest(this);
		super.onStart();
	}

	// 由cocos2dx的native层实现
	public static native void MrNCallC(int id);

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		protocol.r(this);
		super.onCreate(savedInstanceState);
		mContext = this;
		activity = this;
		// The same code 7658901 is matched in onActivityResult to start ad setup once the splash
		// returns.
		startActivityForResult(new Intent(this, SplashActivity.class), 7658901);
	}

	@Override
	protected void onDestroy() {
		// bv stays null until the splash has returned and getBanner has run, so each banner call
		// in the lifecycle is guarded.
		if (bv != null) {			
			Log.d("Mr.N", "-------------------removeBanner");
			bv.removeBanner();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		if (bv != null) {
			Log.d("Mr.N", "-------------------setRefresh-0");
			// Refresh is set to 0 while paused and back to 30 in onResume, the same value
			// getBanner sets first.
			bv.setRefresh(0);
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		if (bv != null) {
			Log.d("Mr.N", "-------------------setRefresh-30");
			bv.setRefresh(30);
		}
		super.onResume();
	}

	final String appId = "175474";
	boolean TapTapInstalled = false;
	String url = "https://d.taptap.com/taptap/dispatch?uri=%2Fapp%3Fapp_id%3D175474%26style%3D0%26source%3Douter%257Ctaptap";

	// 开屏页返回后初始化广告管理与banner容器
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code is not checked, so ad setup runs whenever the splash activity finishes,
		// whatever it returned.
		if (requestCode == 7658901) {
			Admgr.instance();
			// The 0, 0 sizes are ignored because F_InitBannerGDT uses display metrics. It must run
			// first because it creates bannerLayout, which getBanner needs.
			F_InitBannerGDT(0, 0);
			F_showBanner_GDT();
		}
	}

	private static ADShow.ADInterstitial mIntertitial = null;
	private static void ShowInterstitial() {
		try {
			getIntertitial();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 加载插屏广告 */
	private static ADShow.ADInterstitial getIntertitial() throws Exception {
		// A new listener is built on every call, but only the one passed on first creation is
		// attached. Its onSuccess shows the ad through the static field, which is set once
		// addInterstitial returns.
		final ADListener mADInterstitialListener = new ADListener() {

			@Override
			public void onSuccess() {
				Log.w("Intertitial", "Intertitial onSuccess=============");
				mIntertitial.show();
			}

			@Override
			public void onError(ADError error) {
				Log.w("Intertitial", "Intertitial onError=============" + error);
			}

			@Override
			public void onClose() {
				Log.w("Intertitial", "Intertitial onClose=============");
			}
		};
		// 先关闭上一个插屏广告
		if (mIntertitial != null) {
			try {
				mIntertitial.closeAd();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		/** 当插屏未初始化时创建，否则重新加载 */
		if (mIntertitial == null) {
			try {
				mIntertitial = ADShow.getInstance().addInterstitial(mContext, false, mADInterstitialListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			mIntertitial.loadAd();
		}
		return mIntertitial;
	}

	/**
	 * Converts with the screen density and truncates, for example 50 dip at density 2.0 gives 100
	 * px.
	 */
	private int dip2px(Context context, float dipValue) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
				context.getResources().getDisplayMetrics());
	}

	// GDT
	private ImageView imageView;
	private FrameLayout rootLayout;
	private FrameLayout.LayoutParams rootParams;
	private float mdensity;
	private int mheight;
	private int mwidth;
	private int mdensityDpi;

	public void F_InitBannerGDT(int width, int height) {
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Captures the display's pixel size and density in fields; layout below uses only
		// MATCH_PARENT and WRAP_CONTENT.
		mwidth = dm.widthPixels;
		mheight = dm.heightPixels;
		mdensityDpi = dm.densityDpi;
		mdensity = dm.density;
		// 游戏最外层FrameLayout，铺满游戏窗体
		rootParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		rootParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

		rootLayout = new FrameLayout(this);
		// addContentView places this full-screen layer above the Cocos2d-x view instead of
		// replacing it.
		addContentView(rootLayout, rootParams);

		imageView = new ImageView(this);
		imageView.setScaleType(ScaleType.FIT_XY);
		rootLayout.addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// GDT Params
		bannerParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Wrap-content size with bottom-centre gravity puts the banner at the foot of the screen
		// over the game.
		bannerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

		bannerLayout = new FrameLayout(this);
		// banner广告条容器
		rootLayout.addView(bannerLayout, bannerParams);
	}

	public void F_showBanner_GDT() {
		try {
			getBanner();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	ADShow.ADBanner bv;
	ADShow.ADInterstitial iad;
	private FrameLayout bannerLayout;
	private FrameLayout.LayoutParams bannerParams;

	/** 加载banner广告 */
	private ADShow.ADBanner getBanner() throws Exception {
		// 如果存在banner,先移除
		if (bv != null) {
			try {
				bv.removeBanner();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		bv = ADShow.getInstance().addBanner(this, bannerLayout, true, new ADListener() {

			@Override
			public void onSuccess() {
				// 广告显示成功回调
			}

			@Override
			public void onError(ADError error) {
				// 广告显示失败回调
			}

			@Override
			public void onClose() {
				// 广告关闭回调
			}
		});
		bv.setRefresh(30);
		bv.setShowClose(false);
		return bv;
	}

	/**
	 * Matching uses jsFlag.equals, so a null flag throws and an unknown flag does nothing. Both
	 * movie flags load the same video with Show_GGT(101, 2) and differ only in RewardNum, which is
	 * set before the load so MrNReward reads the right value on close. "quit" sends 50 to native
	 * code.
	 */
	public static void AppMovie(final String jsFlag) {		//通知广点通播放视频
		if (jsFlag.equals("coinmovie")) {
			mContext.runOnUiThread(new Runnable() {
				public void run() {
					RewardNum = 1;
					Admgr.m_gdt.Show_GGT(101,2);
				}
			});
		}
		if (jsFlag.equals("girlmovie")) {
			mContext.runOnUiThread(new Runnable() {
				public void run() {
					RewardNum = 2;
					Admgr.m_gdt.Show_GGT(101,2);					
				}
			});
		}
		if(jsFlag.equals("start")) {
			Log.d("Mr.N", "-------------------start");
		}
		if(jsFlag.equals("quit")) {
			MrNCallC(50);
		}
	}
	public static void MrNCallJava(final String jsFlag) {		//接收cocos2dx的信息
		AppMovie(jsFlag);
	}	
	
	/**
	 * When the package is installed it opens a custom-scheme link built from appId, otherwise it
	 * opens url in a viewer such as a browser.
	 */
	private void _DoCallTaptap() {
		if (taptapInstalled()) {
			TransDate();
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
		}
	}

	/**
	 * getPackageInfo throws NameNotFoundException when the package is missing, which leaves the
	 * flag false. The flag is only ever set to true, so once it is found it stays true.
	 */
	private boolean taptapInstalled() {
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo("com.taptap", 0);
			if (packageInfo != null) {
				TapTapInstalled = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return TapTapInstalled;
	}

	private void TransDate() {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("taptap://taptap.com/app?app_id=" + appId + "&source=outer"));
		startActivity(intent);
	}
	
	public static void MrNReward() {
		MrNCallC(RewardNum);
	}

	/**
	 * Returns false for a null context or when there is no active network, and otherwise reports
	 * whether the active network is available.
	 */
	public static boolean isNetworkConnected(Context context){	
         if (context != null){
             ConnectivityManager mConnectivityManager = (ConnectivityManager)      context.getSystemService(Context.CONNECTIVITY_SERVICE);
             NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
             if(mNetworkInfo != null){
                 return mNetworkInfo.isAvailable();
             }
         }
         return false;
     }
}
