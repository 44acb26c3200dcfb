/*
 * Connects a Fragment's lifecycle to framework setup. On create, it passes the app component
 * obtained for the fragment's context to the fragment's setupActivityComponent, when the fragment
 * implements IFragment. On detach, it drops all three references. Every other lifecycle hook is
 * empty.
 */
package com.obvadex.library.common.delegate

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obvadex.library.common.utility.ext.isNotNull
import com.obvadex.library.common.utils.HUtil

/**
 * @desc: Fragment 托管方法可在 Fragment 生命周期中自动调用
 **/
class FragmentDelegateImpl(var fragmentManager: FragmentManager?, var fragment: Fragment?) :
    IFragmentDelegate {
    private var iFragment: IFragment? = null

    /**
     * A non-null fragment that does not implement IFragment makes this cast throw
     * ClassCastException when the delegate is constructed.
     */
    init {
        if (fragment != null) {
            iFragment = fragment as IFragment
        }
    }


    override fun onAttach(context: Context?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (fragment.isNotNull()) {
            // Nothing is injected when the fragment has no context yet or when no component is
            // obtained for that context.
            fragment?.context?.let { selfContext ->
                HUtil.obtainAppComponent(selfContext)?.let {
                    if (fragment is IFragment) {
                        (fragment as IFragment).setupActivityComponent(it)
                    }
                }
                //获取ctivityComponent
            }
        }
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
    }

    override fun onStart() {
    }

    override fun onCreateView(view: View?, savedInstanceState: Bundle?) {
    }

    override fun onResume() {
    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    override fun onSaveInstanceState(outState: Bundle) {

    }

    override fun onDestroyView() {

    }

    override fun onDestroy() {

    }

    override fun onDetach() {
        // After this, isAdded returns false, because the fragment reference is gone.
        this.fragment = null
        this.iFragment = null
        this.fragmentManager = null
    }

    override fun isAdded(): Boolean {
        return if (fragment.isNotNull()) {
            fragment!!.isAdded
        } else {
            false
        }
    }
}
