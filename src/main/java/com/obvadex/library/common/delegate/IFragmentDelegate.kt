/*
 * One method per Fragment lifecycle step, from attach to detach, which FragmentLifecycle forwards
 * in order; onCreateView receives the view already created, and isAdded reports whether the
 * fragment is currently added.
 */
package com.obvadex.library.common.delegate

import android.content.Context
import android.os.Bundle
import android.view.View

/**
 * @desc: Fragment 生命周期托管
 **/
interface IFragmentDelegate {
    fun onAttach(context: Context?)

    fun onCreate(savedInstanceState: Bundle?)

    fun onActivityCreate(savedInstanceState: Bundle?)

    fun onCreateView(view: View?, savedInstanceState: Bundle?)

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onSaveInstanceState(outState: Bundle)

    fun onDestroyView()

    fun onDestroy()

    fun onDetach()

    fun isAdded(): Boolean
}
