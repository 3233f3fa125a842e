/*
 * Single-method callback that delivers an SdkInfo carrying a code and a token.
 */
package app.sdk.core;

public interface ResultCallback
{
	public abstract void onResult(SdkInfo e);
}
