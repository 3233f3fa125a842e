package com.qq.e.base;

/** Marks the full-screen ad pages (shown outside the app's own pages); part P08 joins it to them. */
public interface IOutApp {
}
