/*
 * The same contract for the Me page: one call returns the Fragment to show.
 */
package com.talbera.basic.serviceprovider

import androidx.fragment.app.Fragment

/**
 * Gives the main page its Me page, built by the user module.
 */
interface IMeFragmentService {
    fun getMeFragment(): Fragment
}
