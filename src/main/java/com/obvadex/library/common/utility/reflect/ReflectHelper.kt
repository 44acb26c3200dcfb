package com.obvadex.library.common.utility.reflect

import java.lang.reflect.ParameterizedType

object ReflectHelper {

    /**
     * The class given as type argument [index] of the nearest generic superclass of [clazz], e.g.
     * SplashVM for index 0 of `SplashActivity : BaseMvvmActivity<SplashVM, ...>`. Returns null
     * when there is no generic superclass, the index is out of range, or the argument is not a
     * class (a type variable or wildcard).
     */
    fun getClassTypeArgument(clazz: Class<*>, index: Int): Class<*>? {
        var current: Class<*>? = clazz
        while (current != null) {
            val superType = current.genericSuperclass
            if (superType is ParameterizedType) {
                val arguments = superType.actualTypeArguments
                if (index < 0 || index >= arguments.size) return null
                return when (val argument = arguments[index]) {
                    is Class<*> -> argument
                    is ParameterizedType -> argument.rawType as? Class<*>
                    else -> null
                }
            }
            current = current.superclass
        }
        return null
    }
}
