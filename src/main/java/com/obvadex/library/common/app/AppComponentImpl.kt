/*
 * Holds the Application and the GlobalConfigModule for the whole app, plus an extras map that
 * every caller of extras() shares. An instance can be made only through the nested Builder, whose
 * setters return the builder so calls can be chained.
 */
package com.obvadex.library.common.app

import android.app.Application
import com.obvadex.library.common.config.GlobalConfigModule

/**
 * @desc: IAppComponent 实现类，由 Builder 构建
 **/
class AppComponentImpl private constructor(
    private val application: Application,
    val globalConfig: GlobalConfigModule
) : IAppComponent {

    /**
     * A single map per component, returned as-is rather than copied, so a change made by one
     * caller is seen by every other holder.
     */
    private val extras: MutableMap<String, Any> = HashMap()

    override fun application(): Application {
        return application
    }

    override fun extras(): MutableMap<String, Any> {
        return extras
    }

    /**
     * Calling a setter twice keeps the last value, and build can be called more than once, giving
     * a new component each time.
     */
    class Builder {
        private var application: Application? = null
        private var globalConfig: GlobalConfigModule? = null

        fun application(application: Application): Builder {
            this.application = application
            return this
        }

        fun globalConfig(globalConfig: GlobalConfigModule): Builder {
            this.globalConfig = globalConfig
            return this
        }

        /**
         * Both application and globalConfig must have been set, or this throws.
         */
        fun build(): AppComponentImpl {
            return AppComponentImpl(
                checkNotNull(application) { "application is not set" },
                checkNotNull(globalConfig) { "globalConfig is not set" }
            )
        }
    }
}
