/*
 * Picks the first destination at launch. A user who is not logged in goes to login, and the rest
 * of onCreate is skipped. Otherwise every observer is attached before refreshToken and getAdList
 * start. A refresh error leads to login. A refreshed user is saved and marked as auto-logged-in.
 * The experience-status event opens the main page. Adverts are only logged by count.
 */
package com.talbera.app.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talbera.app.R
import com.talbera.app.helper.splash.SplashHelper
import com.talbera.app.viewmodel.SplashModel
import com.talbera.basic.data.DataManager
import com.talbera.basic.data.db.DbDataManager
import com.talbera.basic.datasource.AdDataSource
import com.talbera.basic.datasource.LoginDataSource
import com.talbera.basic.global.GlobalDataHolder
import com.talbera.basic.global.GlobalJumpUtil
import com.talbera.bizlibrary.utils.EventObserver
import com.talbera.libutil.commonutil.Clog
import com.talbera.libutil.uiutil.widget.ToastHelper

/**
 * The launcher screen. With a stored session it refreshes the token, runs the experience-device
 * check and fetches the splash adverts, then opens the main page; with none, or when the refresh
 * fails, it opens login.
 */
class SplashActivity : AppCompatActivity() {

    companion object {
        /**
         * Sent as the showPosition query of the advert list request.
         */
        const val AD_POSITION = "splash"
        const val REQUEST_CODE_LOGIN = 0x10
    }

    private lateinit var splashHelper: SplashHelper

    /**
     * Lazy, so the model is built only on the logged-in path. The factory ignores modelClass and
     * always builds SplashModel, which is why the cast is unchecked.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SplashModel(LoginDataSource(), AdDataSource()) as T
        }).get(SplashModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_activity_splash)
        splashHelper = SplashHelper(this)
        // Both run before the login check, so they happen on every start, including one that
        // finishes straight away.
        splashHelper.accessDatabase()
        splashHelper.checkPermissionAndShowAd()
        if (DataManager.instance().spFetcher.isUserNotLogin) {
            GlobalJumpUtil.launchLogin2(this, "splash", REQUEST_CODE_LOGIN)
            finish()
            return
        }
        // On a failed refresh the message is shown and the auto-login flag is cleared before login
        // opens. finish keeps the splash out of the back stack.
        viewModel.refreshError.observe(this, EventObserver { msg ->
            ToastHelper.show(msg)
            GlobalDataHolder.instance().isAutoLoginSuccess = false
            GlobalJumpUtil.launchLogin2(this, "autologin", REQUEST_CODE_LOGIN)
            finish()
        })
        // This only stores the user and sets the flag; it does not navigate.
        viewModel.user.observe(this, EventObserver { user ->
            DbDataManager.updateRefreshUserData(this, user)
            GlobalDataHolder.instance().isAutoLoginSuccess = true
        })
        // The main page opens whatever status arrives; the event's value is not read.
        viewModel.expStatus.observe(this, EventObserver {
            GlobalJumpUtil.launchMain(this)
            finish()
        })
        viewModel.adList.observe(this, EventObserver { list ->
            Clog.d("SplashLogic", "splash adverts: ${list.size}")
        })
        // Advert errors only show a toast; navigation never waits on the adverts.
        viewModel.adError.observe(this, EventObserver { msg -> ToastHelper.show(msg) })
        viewModel.refreshToken()
        viewModel.getAdList(AD_POSITION)
    }

    override fun onDestroy() {
        super.onDestroy()
        // splashHelper is always set here, because onCreate assigns it before the early return for
        // logged-out users.
        splashHelper.releaseActivity()
    }
}
