/*
 * Bridges FragmentManager callbacks to per-fragment delegates. When an IFragment attaches, a
 * FragmentDelegateImpl is created and stored in a map keyed by that fragment, and each later
 * callback looks the fragment up and forwards to its delegate. Fragments that are not IFragment
 * never get an entry, so their callbacks do nothing. The entry is removed on detach, which ends
 * forwarding for that fragment instance.
 */
package com.obvadex.library.common.lifcycle

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obvadex.library.common.delegate.FragmentDelegateImpl
import com.obvadex.library.common.delegate.IFragment
import com.obvadex.library.common.delegate.IFragmentDelegate

/**
 * @desc: 框架内部的 Fragment 生命周期回调，为每个 IFragment 创建 FragmentDelegateImpl 并在其生命周期中调用
 **/
class FragmentLifecycle : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * One delegate per attached IFragment, dropped again on detach.
     */
    private val delegates = HashMap<Fragment, IFragmentDelegate>()

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        if (f is IFragment) {
            val delegate = FragmentDelegateImpl(fm, f)
            // If the same fragment attaches again, a fresh delegate replaces the old entry before
            // onAttach runs.
            delegates[f] = delegate
            delegate.onAttach(context)
        }
    }

    /**
     * Runs after Fragment.onCreate and before onCreateView, so the AppComponent is set before
     * the fragment builds its ViewModel in onViewCreated.
     */
    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        delegates[f]?.onCreate(savedInstanceState)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onFragmentActivityCreated(
        fm: FragmentManager,
        f: Fragment,
        savedInstanceState: Bundle?
    ) {
        delegates[f]?.onActivityCreate(savedInstanceState)
    }

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        // The view passed here is the one the fragment already created, so the delegate sees the
        // finished view.
        delegates[f]?.onCreateView(v, savedInstanceState)
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        delegates[f]?.onStart()
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        delegates[f]?.onResume()
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        delegates[f]?.onPause()
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        delegates[f]?.onStop()
    }

    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        delegates[f]?.onSaveInstanceState(outState)
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        // The delegate outlives the view: it stays in the map after onDestroyView until detach, so
        // a fragment whose view is rebuilt keeps the same delegate.
        delegates[f]?.onDestroyView()
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        delegates[f]?.onDestroy()
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        // remove both drops the entry and returns the delegate, so onDetach runs once and the map
        // keeps no detached fragments.
        delegates.remove(f)?.onDetach()
    }
}
