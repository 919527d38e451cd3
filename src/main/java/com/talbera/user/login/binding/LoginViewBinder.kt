/*
 * Holds an activity and its login-screen view binding. bind must run before either lateinit field
 * is read; otherwise the read throws UninitializedPropertyAccessException.
 */
package com.talbera.user.login.binding

import com.talbera.bizlibrary.uibase.activity.BaseActivity2
import com.talbera.user.databinding.UserActivityLoginBinding

class LoginViewBinder {
    private lateinit var activity: BaseActivity2
    private lateinit var viewBinding: UserActivityLoginBinding

    fun bind(activity: BaseActivity2, viewBinding: UserActivityLoginBinding) {
        this.activity = activity
        this.viewBinding = viewBinding
    }
}
