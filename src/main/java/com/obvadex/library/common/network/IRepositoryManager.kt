package com.obvadex.library.common.network

/**
 * @desc: 数据仓库管理，提供 Retrofit 接口实例
 **/
interface IRepositoryManager {
    fun <T : Any> obtainRetrofitService(service: Class<T>): T
}
