package com.sdk.bridge;

import androidx.core.content.FileProvider;

/**
 * @see androidx.core.content.FileProvider
 */
public class AppFileProvider extends FileProvider {}
