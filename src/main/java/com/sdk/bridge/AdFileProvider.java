/*
 * Subclasses androidx FileProvider unchanged, giving the app a provider class of its own.
 */
package com.sdk.bridge;

import androidx.core.content.FileProvider;

public final class AdFileProvider extends FileProvider {
}
