/*
 * Tests where SplashActivity sends the user on start, depending on the session stored before it is
 * built. With no session it opens login; with a stored user id and refresh token it refreshes the
 * token, updates both MMKV and the Room user row, queries the experience status and opens the main
 * screen. With a token the backend refuses, it shows an expiry message, clears the stored user id
 * and opens login. Every test starts the backend and grants the storage permissions up front.
 */
package com.talbera.app

import android.Manifest
import android.content.Intent
import com.talbera.app.activity.SplashActivity
import com.talbera.basic.data.db.DbDataManager
import com.talbera.basic.data.db.room.entity.UserEntity
import com.talbera.basic.data.mmkv.KvKeys
import com.talbera.libutil.commonutil.MMKVUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.server.BackendServer

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Navigation follows asynchronous work, so this polls; nextStartedActivity removes the intent
     * it returns, which is why the intent is captured inside the condition instead of being read
     * again afterwards.
     */
    private fun startedActivity(activity: SplashActivity): Intent? {
        var intent: Intent? = null
        AppTestSupport.waitUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent
    }

    @Test
    fun withoutSessionGoesToLogin() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = startedActivity(activity)!!
        assertEquals("com.talbera.user.activity.LoginActivity", intent.component?.className)
        assertEquals("splash", intent.getStringExtra("from"))
        // The splash closes itself once it has handed over.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun storedSessionRefreshesTokenAndGoesToMain() {
        val app = RuntimeEnvironment.getApplication()
        // The session lives in two places, MMKV keys and a Room user row, and the row's token
        // "old" is what the refresh must replace.
        MMKVUtil.encode(KvKeys.USER_ID_TAG, 10001L)
        MMKVUtil.encode(KvKeys.REFRESH_TOKEN_TAG, "seed-refresh-10001")
        DbDataManager.insertNewUserIntoDataBase(app,
            UserEntity(10001L, "demo@talbera.test", "", "old", "seed-refresh-10001", "", 1L))

        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = startedActivity(activity)!!

        assertEquals("com.talbera.app.activity.MainActivity", intent.component?.className)
        val newRefresh = MMKVUtil.decodeString(KvKeys.REFRESH_TOKEN_TAG, "")
        // The refresh stored a new token in MMKV, and the Room row carries the same new value.
        assertNotEquals("seed-refresh-10001", newRefresh)
        assertEquals(newRefresh, DbDataManager.queryUserInfoFromDatabase(app)[0].refreshToken)
        // The server log lines have the form "METHOD path -> code"; code 0 here is the
        // experience-status call's result.
        assertTrue(server.log().contains("GET /cpCgw/sub/user/exp_status -> 0"))
        assertEquals("1", MMKVUtil.decodeString(KvKeys.CAN_APPLY_EXP_DEV, ""))
    }

    @Test
    fun refusedRefreshShowsErrorAndGoesToLogin() {
        MMKVUtil.encode(KvKeys.USER_ID_TAG, 10001L)
        // The backend does not know "unknown-token", so the refresh is refused.
        MMKVUtil.encode(KvKeys.REFRESH_TOKEN_TAG, "unknown-token")

        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = startedActivity(activity)!!

        assertEquals("autologin", intent.getStringExtra("from"))
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast())
        // The -1 default tells a missing key apart from the 0 the failed refresh writes.
        assertEquals(0L, MMKVUtil.decodeLong(KvKeys.USER_ID_TAG, -1L))
    }
}
