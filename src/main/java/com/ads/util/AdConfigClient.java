/*
 * Builds config-request URLs from an action and query parameters, then fetches one such URL on a
 * background thread. A 200 response is parsed as JSON and handed to a ConfigCallback on the
 * activity's UI thread. The base URL comes from the adconfig.url system property, so callers can
 * point requests at another server.
 */
package com.ads.util;

import android.app.Activity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONObject;

public class AdConfigClient {
	/**
	 * Held only so the callback can be posted onto its UI thread.
	 */
	private Activity activity;
	//-----------------------------------------------------------------------------------
	public AdConfigClient(final Activity act) {
		activity = act;
	}
	
	//-----------------------------------------------------------------------------------
	public String request(final String action, final HashMap<String, String> params) {
		String query = "";
		// Each pair is appended as &key=value without URL encoding, in HashMap order, so parameter
		// order is not fixed; an empty map leaves the query empty.
		for(String key : params.keySet()) query += "&" + key + "=" + params.get(key);
		// replaceFirst turns the leading & into ?, e.g. action "valid" with {adplatform=unity}
		// gives base + "valid?adplatform=unity".
		return System.getProperty("adconfig.url", "http://localhost:8080/") + action + query.replaceFirst("&", "?");
	}
	
	//-----------------------------------------------------------------------------------
	public void load(final String req, final ConfigCallback callback) {
		new Thread(() -> {
			JSONObject body = null;
			try {
				HttpURLConnection conn = (HttpURLConnection)new URL(req).openConnection();
				// Non-200 answers leave body null, and any exception (bad URL, I/O, invalid JSON)
				// is swallowed the same way.
				if(conn.getResponseCode() == 200) body = new JSONObject(new String(conn.getInputStream().readAllBytes(), "UTF-8"));
			} catch (Exception e) {
			}
			final JSONObject result = body;
			// success is true exactly when a JSON body was parsed, otherwise false with null.
			activity.runOnUiThread(() -> callback.onResult(result != null, result));
		}).start();
	}
}//class AdConfigClient
