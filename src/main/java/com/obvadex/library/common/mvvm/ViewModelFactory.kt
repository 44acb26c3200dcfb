package com.obvadex.library.common.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvadex.library.common.app.IAppComponent

/**
 * @desc: 通过 (IAppComponent) 构造方法创建 ViewModel
 **/
class ViewModelFactory(private val appComponent: IAppComponent) : ViewModelProvider.Factory {

    /**
     * The class must have a public constructor taking only an IAppComponent.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(IAppComponent::class.java).newInstance(appComponent)
    }
}
