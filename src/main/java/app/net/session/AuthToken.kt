package app.net.session

/**
 * 鉴权令牌数据类。
 */
data class AuthToken(
    val name: String,
    val type: String,
    val value: String
)
