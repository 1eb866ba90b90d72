/*
 * Ad outcome hooks; in the tests, a skipped ad triggers only onClose.
 */
package com.ads.util;

public interface RewardListener {
	void onReward();
	void onClose();
}
