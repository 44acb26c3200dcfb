/*
 * Carries no settings: the companion build applies the block to a new Builder, then returns a new,
 * empty GlobalConfigModule.
 */
package com.obvadex.library.common.config

/**
 * @desc: 全局配置，通过 Builder 构建
 **/
class GlobalConfigModule private constructor() {

    class Builder {
        fun build(): GlobalConfigModule {
            return GlobalConfigModule()
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): GlobalConfigModule {
            return Builder().apply(block).build()
        }
    }
}
