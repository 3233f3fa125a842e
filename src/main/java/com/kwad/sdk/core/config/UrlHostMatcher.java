package com.kwad.sdk.core.config;

import android.text.TextUtils;

import java.net.URI;

/**
 * URL host matcher - checks a URL's host against the built-in and the configured host lists
 */
public final class UrlHostMatcher {

	/**
	 * Built-in URL host list
	 */
	private static final String[] builtinHosts = {
	};

	/**
	 * Check if the URL's host matches the built-in or the configured host list
	 *
	 * @param url url
	 * @return true if the host contains an entry of either list, false otherwise or if the URL can't be parsed
	 */
	public static boolean isHostAllowed(String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		try {
			URI uri = new URI(url);
			String host = uri.getHost();

			// Check built-in host list (contains match)
			if (containsBuiltinHost(host)) {
				return true;
			}

			// Check configured host list (contains match)
			return containsConfiguredHost(host);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Check if in built-in host list (contains match)
	 *
	 * @param host URL host
	 * @return true if host contains a built-in entry, false otherwise
	 */
	private static boolean containsBuiltinHost(String host) {
		if (TextUtils.isEmpty(host)) {
			return false;
		}
		for (String blockedHost : builtinHosts) {
			if (host.contains(blockedHost)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Check if in configured host list (contains match)
	 *
	 * @param host URL host
	 * @return true if in configured list, false otherwise
	 */
	private static boolean containsConfiguredHost(String host) {
		if (TextUtils.isEmpty(host)) {
			return false;
		}
		for (String blockedHost : ConfigManager2.getFilterUrlHosts()) {
			if (host.contains(blockedHost)) {
				return true;
			}
		}
		return false;
	}
}
