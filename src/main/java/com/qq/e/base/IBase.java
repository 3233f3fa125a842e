package com.qq.e.base;

/** Marks the app's own pages on which the return-to-app ad may open (ads.lifecycle.ForegroundAdManager). */
public interface IBase {
}
