/*
 * Creates the login, register and account-management view models for ViewModelProvider, each with
 * newly made data sources; any other class throws IllegalArgumentException.
 */
package com.talbera.user.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talbera.basic.datasource.CaptchaDataSource
import com.talbera.basic.datasource.LoginDataSource

/**
 * Makes the user pages' view models with their data sources.
 */
class UserViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Each create call builds its own LoginDataSource, so the models never share one
            // instance.
            modelClass.isAssignableFrom(LoginViewModel::class.java) ->
                LoginViewModel(LoginDataSource()) as T
            // RegisterViewModel alone also gets a CaptchaDataSource.
            modelClass.isAssignableFrom(RegisterViewModel::class.java) ->
                RegisterViewModel(LoginDataSource(), CaptchaDataSource()) as T
            modelClass.isAssignableFrom(AccountManageModel::class.java) ->
                AccountManageModel(LoginDataSource()) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
