package com.qq.e.base;

/** Marks the start (launch) page, on which the return-to-app ad never opens. */
public interface IStart {
}
