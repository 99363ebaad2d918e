package com.finder.ij.h;

/** Stand-in for the ad SDK's listener of a banner or an interstitial. */
public interface ADListener {
	void onSuccess();

	void onError(ADError error);

	void onClose();
}
