package app.local

/**
 * 推荐列表数据获取挂起函数
 */
suspend fun recommendDataCoroutine(
    cachedKey: String,
    pageIndex: Int,
    tag: String?,
    targetId: String?
) = LocalApi.getService().getRecommendUsers(cachedKey, pageIndex, tag, targetId)
