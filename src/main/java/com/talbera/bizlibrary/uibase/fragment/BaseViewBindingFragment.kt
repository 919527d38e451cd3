/*
 * Gives fragments a typed view binding and a fixed set-up order: build and store the binding, wire
 * views, then observers, and return its root; loading covers go to the host activity.
 */
package com.talbera.bizlibrary.uibase.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.talbera.bizlibrary.uibase.activity.BaseActivity2

/**
 * A page part over a view binding: onCreateView makes the binding (getViewBinding), then runs
 * initView and initObserver. startLoad and endLoad show and hide the host page's loading cover.
 */
abstract class BaseViewBindingFragment<VB : ViewBinding> : Fragment() {
    @JvmField
    protected var mBinding: VB? = null

    abstract fun getViewBinding(): VB

    abstract fun initView()

    abstract fun initObserver()

    fun getMBinding(): VB = mBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = getViewBinding()
        // Stored before initView and initObserver run, so both can already call getMBinding;
        // before onCreateView, getMBinding throws because mBinding is null.
        mBinding = binding
        initView()
        initObserver()
        return binding.root
    }

    fun startLoad() {
        (activity as? BaseActivity2)?.startLoad()
    }

    fun endLoad() {
        (activity as? BaseActivity2)?.endLoad()
    }
}
