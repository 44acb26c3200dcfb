package com.obvadex.library.common.utility.immersion

/**
 * 沉浸式设置，ActivityLifecycle 读取后设置内容布局的 fitsSystemWindows
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ImmersionBar(val fitsSystemWindows: Boolean = true)
