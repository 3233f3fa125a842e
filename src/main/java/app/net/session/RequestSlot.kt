/*
 * Pairs an int key with its AuthToken; pending and count stay outside equality.
 */
package app.net.session

import app.cache2.Callback2

/**
 * 请求槽：保存 key 与对应的 AuthToken，以及可变的回调和计数。
 */
data class RequestSlot(
    val key: Int,
    val credential: AuthToken
) {
    var pending: Callback2<Boolean>? = null

    var count: Int = 0
}
