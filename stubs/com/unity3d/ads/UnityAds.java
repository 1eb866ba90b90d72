// Stand-in for the Unity Ads SDK 3.x: keeps the game id and listener, plays no ad.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
	public enum FinishState { COMPLETED, SKIPPED, ERROR }
	public enum UnityAdsError { INITIALIZE_FAILED }

	public static String gameId;
	public static IUnityAdsListener listener;
	public static FinishState finishState;

	public static void initialize(Activity activity, String id, IUnityAdsListener adsListener) {
		gameId = id;
		listener = adsListener;
		finishState = FinishState.COMPLETED;
	}

	/**
	 * Ignores placementId; the SDK checks that placement.
	 */
	public static boolean isReady(String placementId) {
		return listener != null;
	}

	public static void show(Activity activity, String placementId) {
		listener.onUnityAdsStart(placementId);
		listener.onUnityAdsFinish(placementId, finishState);
	}
}
