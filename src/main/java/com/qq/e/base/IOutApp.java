package com.qq.e.base;

/** Marks the full-screen ad pages (shown outside the app's own pages). */
public interface IOutApp {
}
