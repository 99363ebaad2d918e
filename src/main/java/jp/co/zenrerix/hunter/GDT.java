/*
 * Wraps one rewarded video ad from the ADShow library for the game. init must run first: it stores
 * the activity in static fields and creates the video with a listener. Show_GGT later records an
 * id and, on the UI thread, loads that video for ad type 101. When the video closes, the listener
 * calls StarsMainActivity.MrNReward, which passes the current reward number to native code.
 */
package jp.co.zenrerix.hunter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.finder.ij.h.ADError;
import com.finder.ij.h.ADRewardListener;
import com.finder.ij.h.ADShow;

public class GDT {
	static Activity mActivity;
	static Context mContext;
	public	static int ggid = 0;

	
	/**
	 * Created in init and the only video that Show_GGT loads, so Show_GGT throws a
	 * NullPointerException if init has not run.
	 */
	private ADShow.ADReward rewardVideoAD_tuzi;
	private ADShow.ADReward rewardVideoAD_xin;

	private ADShow.ADReward rewardVideoAD_baoshi;
	private ADShow.ADReward rewardVideoAD_yueliang;	
	
		
	public void init(Activity tempActivity){		//初始化video
		mActivity = tempActivity;
		mContext = tempActivity;
		
		rewardVideoAD_tuzi = ADShow.getInstance().addRewardVideo(mActivity, false, "shipin",
                new ADRewardListener () {
                    public void onSuccess() {
                    	Log.d("qygad", "**********gdtshipinonSuccess");
                    }
                    public void onReward() {
                    	Log.d("qygad", "**********gdtshipinonReward");
                	}
                    public void onError(ADError error) {
                    	Log.d("qygad", "**********gdtshipinonError"+error);
                	}
                    // The reward is reported on close, not in onReward, so native code gets
                    // RewardNum whenever the video closes, whether or not onReward fired.
                    public void onClose() {
                    	Log.d("qygad", "**********gdtshipinonClose");
                    	Log.d("Mr.N", "-------------------onClose");
                    	StarsMainActivity.MrNReward();
                	}
        });
	}
	/**
	 * nType picks the ad kind and only 101 does anything, so any other value just stores id in
	 * ggid and posts an empty runnable.
	 */
	public void Show_GGT(final int nType,int id) {
		ggid = id;
		Log.d("qygad","**********\u940f\u70b4\u6d1c\u9287\u6b61dt\u6960\u70b2\u705d\u93b2\ufffd");
		// Loading goes through runOnUiThread, which runs the task at once when the caller is
		// already on the UI thread, as AppMovie's runnables are.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				switch (nType) {
				case 101:
					Log.d("qygad", "**********\u940f\u70b4\u6d1c\u9287\u6b61dt\u6960\u70b2\u705d\u93b2\uff04\u61b4\u9361\u6db1\u66a5");
					System.out.println("-----------------------GDTshipin");
					rewardVideoAD_tuzi.loadAd(true);
					break;
					
				default:
					break;
				}
			}
		});
		}
	
	
}
