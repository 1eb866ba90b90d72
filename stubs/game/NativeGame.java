// Stand-in for the game's native code: prints and keeps what Unity sends it.
package game;

public class NativeGame extends com.ads.util.Unity implements com.ads.util.RewardListener {
	public final java.util.ArrayList<String> heard = new java.util.ArrayList<>();

	public NativeGame(android.app.Activity act, String appId, String placement, boolean suppress, boolean useCallback) {
		super(act, appId, placement, suppress, useCallback);
	}

	@Override public void nativePlayRewardedComplete() { hear("complete"); }
	@Override public void nativePlayRewardedClose() { hear("close"); }
	@Override public void nativeDebugMessage(final String msg) { hear(msg); }
	@Override public void onReward() { hear("listener reward"); }
	@Override public void onClose() { hear("listener close"); }

	private void hear(String msg) {
		System.out.println("heard: " + msg);
		heard.add(msg);
	}
}
