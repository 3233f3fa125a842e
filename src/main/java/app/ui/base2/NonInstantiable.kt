package app.ui.base2

/** 页面加载状态的基类 */
sealed class NonInstantiable
