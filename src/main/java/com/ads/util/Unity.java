/*
 * Wraps the Unity Ads SDK for rewarded video. The constructor first asks the ad config service
 * about the "Unity" platform, which may replace the app id and placement, and only then
 * initializes the SDK with a listener. When a video on the current placement finishes, the outcome
 * goes either to the Java RewardListener set through setCallback or to the native methods,
 * depending on the use_callback and suppress flags. show() plays only when the SDK reports the
 * placement ready.
 */
package com.ads.util;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Unity {
	private Activity activity;
	private String appId;
	private String placement;
	private boolean suppressReward;
	private boolean useCallback;
	private RewardListener callback;
	private AdConfigClient configClient;
	private boolean placementLocked;
	//-----------------------------------------------------------------------------------
	public Unity(final Activity act, final String app_id, final String placementId, final boolean suppress, final boolean use_callback) {
		Log.d("AdCollection:Unity", "UnityAds Init:" + app_id);
		activity = act;
		appId = app_id;
		placement = placementId;
		suppressReward = suppress;
		useCallback = use_callback;
		placementLocked = false;
		
		configClient = new AdConfigClient(act);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("adplatform", "Unity");
		// UnityAds.initialize runs only inside this callback, so the SDK starts after the config
		// reply whether it succeeds or not; on failure the app id passed to the constructor is
		// used.
		configClient.load(configClient.request("valid", params), new ConfigCallback() {
			@Override
			public void onResult(final boolean success, final JSONObject body) {
				if(success) {
					try {
						// If either key is absent, the JSONException is swallowed: appId may
						// already be replaced while placement keeps its old value and stays
						// unlocked.
						appId = body.getString("appid");
						if(body.getString("placement") != null) {
							placement = body.getString("placement");
						} else {
							placement = "rewardedVideo";
						}
						// Locking turns later setPlacement calls into no-ops, so the
						// server-supplied placement wins over the caller's.
						placementLocked = true;
						Log.d("AdCollection:Unity", "overide Unity appid:" + appId);
					} catch (JSONException e) {
					}
				}

				UnityAds.initialize(activity, appId, new IUnityAdsListener() {
						@Override
						public void onUnityAdsReady(String placementId) {
							Log.d("AdCollection:Unity", "UnityAds Ready:" + placementId);
							nativeDebugMessage("Unity Ads Load Success:" + placementId);
						}
						@Override
						public void onUnityAdsStart(String placementId) {
							Log.d("AdCollection:Unity", "UnityAds Start");
						}
						@Override
						public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
							// Finish events for any other placement are ignored, so only the
							// current placement can reward.
							if(placementId.equals(placement) == false) return;
							Log.d("AdCollection:Unity", "UnityAds Finish:" + placementId + " state:" + finishState);
							// Only COMPLETED grants the reward; every other state just reports a
							// close. With useCallback set, the native methods are never called and
							// a null listener means nothing is reported; suppressReward matters
							// only when useCallback is false.
							if(finishState == UnityAds.FinishState.COMPLETED) {
								if(useCallback) {
									if(callback != null) {
										callback.onReward();
										callback.onClose();
									}
								} else if(suppressReward == false) {
									nativePlayRewardedComplete();
									nativePlayRewardedClose();
								}
							} else {
								if(useCallback) {
									if(callback != null) callback.onClose();
								} else if(suppressReward == false) {
									nativePlayRewardedClose();
								}
							}
							nativeDebugMessage("Unity Ads RewardedVideo Complete:" + placementId);
						}
						@Override
						public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
							Log.d("AdCollection:Unity", "UnityAds Error:" + message);
							nativeDebugMessage("Unity Ads Load Fail:" + message + " err:" + error);
						}
					});
				}
		});
	}//Unity()
	
	public native void nativePlayRewardedComplete();
	public native void nativePlayRewardedClose();
	public native void nativeDebugMessage(final String msg);
	
	//-----------------------------------------------------------------------------------
	public boolean isReady() {
		return UnityAds.isReady(placement);
	}
	
	//-----------------------------------------------------------------------------------
	public void setPlacement(final String placementId) {
		if(placementLocked) return;
		placement = placementId;
	}
	
	//-----------------------------------------------------------------------------------
	public void setCallback(final RewardListener listener) {
		callback = listener;
	}
	
	//-----------------------------------------------------------------------------------
	public void show() {
		// When the placement is not ready, nothing is shown and no close is reported.
		if(UnityAds.isReady(placement)) {
			activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						UnityAds.show(activity, placement);
					}
				});
		}
	}
}//class Unity
