package com.obvadex.library.network.cache.model

/**
 * How a request may use a response cache; the requests here always go to the network.
 */
enum class CacheMode {
    NO_CACHE
}
