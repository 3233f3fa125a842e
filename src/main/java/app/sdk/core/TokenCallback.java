/*
 * Callback interface that delivers a received token string.
 */
package app.sdk.core;

public interface TokenCallback
{
	public abstract void onTokenReceived(String token);
}
