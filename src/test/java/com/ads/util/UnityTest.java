/*
 * Checks what NativeGame hears in three cases: served config, missing config with suppress on, and
 * a RewardListener set. The tests steer the UnityAds stub's static finishState and listener
 * directly.
 */
package com.ads.util;

import static com.ads.util.UnityExample.start;
import static com.unity3d.ads.UnityAds.*;
import static org.junit.Assert.assertEquals;

import game.NativeGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityTest {
	/**
	 * Debug message heard after each ad in the tests that receive a served config.
	 */
	static final String DONE = "Unity Ads RewardedVideo Complete:rewardedVideo";

	@Test
	public void serverConfig() throws Exception {
		NativeGame game = start("/", false, false);
		game.setPlacement("other");
		game.show();
		// The stub's show reports this state, so the second show yields close without complete.
		finishState = FinishState.SKIPPED;
		game.show();
		listener.onUnityAdsFinish("other", FinishState.COMPLETED);
		listener.onUnityAdsReady("p");
		listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "e");
		// gameId is not the constructor's "app" here, unlike noConfigSuppressed, where the /none/
		// path gives no config.
		assertEquals("1234567[complete, close, " + DONE + ", close, " + DONE + ", Unity Ads Load Success:p, Unity Ads Load Fail:e err:INITIALIZE_FAILED]", gameId + game.heard);
	}

	@Test
	public void noConfigSuppressed() throws Exception {
		NativeGame game = start("/none/", true, false);
		game.setPlacement("other");
		game.show();
		// With no stub listener, the second show adds nothing, so only one entry is expected.
		listener = null;
		game.show();
		assertEquals("app[Unity Ads RewardedVideo Complete:other]", gameId + game.heard);
	}

	@Test
	public void outcomesToListener() throws Exception {
		NativeGame game = start("/", false, true);
		game.setCallback(game);
		game.show();
		finishState = FinishState.SKIPPED;
		game.show();
		// With a callback set, the outcomes reach onReward and onClose instead of the native
		// complete and close hooks.
		assertEquals("[listener reward, listener close, " + DONE + ", listener close, " + DONE + "]", "" + game.heard);
	}
}
