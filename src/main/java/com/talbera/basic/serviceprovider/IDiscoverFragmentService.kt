/*
 * The main page reaches its Discover page only through this one-method contract.
 */
package com.talbera.basic.serviceprovider

import androidx.fragment.app.Fragment

/**
 * Gives the main page its Discover page, built by the message module.
 */
interface IDiscoverFragmentService {
    fun getDiscoverFragment(): Fragment
}
