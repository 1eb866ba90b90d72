/*
 * Outcome of a config fetch; body is null whenever success is false.
 */
package com.ads.util;

import org.json.JSONObject;

public interface ConfigCallback {
	void onResult(final boolean success, final JSONObject body);
}
