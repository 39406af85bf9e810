package app.route

import app.userdetail.UserApi

/**
 * 获取用户详情
 */
fun getUserDetail(userId: Long): suspend (String) -> Any? = { token ->
    UserApi.getApi().getTitanDetail(token, userId, "")
}
