/*
 * Starts the stub config server and points adconfig.url at it, then builds a NativeGame and polls
 * until it reports ready. The run test then shows an ad without and then with a RewardListener.
 * UnityTest reuses start through a static import.
 */
package com.ads.util;

import static com.unity3d.ads.UnityAds.*;

import game.NativeGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	static int port;

	// Waits for the config server's answer under path.
	static NativeGame start(String path, boolean suppress, boolean useCallback) throws Exception {
		// Port 0 lets the OS pick a free port; the static port keeps one server for all tests.
		if(port == 0) port = configserver.ConfigServer.start(0, "stubs/config.json").getAddress().getPort();
		System.setProperty("adconfig.url", "http://127.0.0.1:" + port + path);
		listener = null;
		NativeGame game = new NativeGame(org.robolectric.Robolectric.setupActivity(android.app.Activity.class), "app", "video", suppress, useCallback);
		// Up to 500 polls of 10 ms, about five seconds. Idling the main looper runs the callbacks
		// posted by runOnUiThread. The game is returned even if never ready.
		for(int i = 0; i < 500 && !game.isReady(); i++) {
			Thread.sleep(10);
			org.robolectric.shadows.ShadowLooper.idleMainLooper();
		}
		return game;
	}

	@Test
	public void run() throws Exception {
		NativeGame game = start("/", false, false);
		System.out.println("SDK app id: " + gameId + ", ready: " + game.isReady());
		game.setPlacement("video");
		game.show();
		game = start("/", false, true);
		game.setCallback(game);
		game.show();
	}
}
