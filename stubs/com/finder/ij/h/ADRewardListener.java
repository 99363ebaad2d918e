package com.finder.ij.h;

/** Stand-in for the ad SDK's listener of a reward video. */
public interface ADRewardListener {
	void onSuccess();

	void onReward();

	void onError(ADError error);

	void onClose();
}
