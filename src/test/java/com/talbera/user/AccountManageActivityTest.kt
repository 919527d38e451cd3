/*
 * Tests the account-switching page against the test backend and the Room user table. logIn goes
 * through the real login screen and the Me tab, so a user row with a nickname is stored. Other
 * tests insert rows directly through DbDataManager instead. Taps are spaced by advancing the main
 * looper's clock, because an app-wide tap guard drops taps that come too close together, even
 * across tests. tearDown closes and clears the database singleton so each test starts with a fresh
 * one.
 */
package com.talbera.user

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talbera.app.AppTestSupport
import com.talbera.app.activity.MainActivity
import com.talbera.basic.data.db.DbDataManager
import com.talbera.basic.data.db.room.database.ClientDatabase
import com.talbera.basic.data.db.room.entity.UserEntity
import com.talbera.basic.data.mmkv.KvKeys
import com.talbera.libutil.commonutil.MMKVUtil
import com.talbera.user.activity.AccountManageActivity
import com.talbera.user.activity.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountManageActivityTest {
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun tearDown() {
        server.stop()
        // Closing alone would leave the singleton holding a closed database for the next test;
        // clearing it lets getInstance build a new one.
        ClientDatabase.getInstance(app).close()
        ClientDatabase.clearInstance()
    }

    /** Far past any tap the app-wide tap guard remembers from earlier tests. */
    private fun muchLater() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))

    /** Signs in on the login screen, then opens the Me page of the main page it leads to. */
    private fun logIn(account: String, password: String) {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.fl_private_agree).performClick()
        login.findViewById<TextView>(R.id.et_account).text = account
        login.findViewById<TextView>(R.id.et_password).text = password
        login.findViewById<View>(R.id.tv_login).performClick()
        var main: Intent? = null
        AppTestSupport.waitUntil { shadowOf(login).nextStartedActivity?.also { main = it } != null }
        Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
            .findViewById<View>(com.talbera.app.R.id.main_tab_me).performClick()
        // Waiting for the nickname shows that the Me page has fetched user info and written the
        // row before the next login or the test goes on.
        AppTestSupport.waitUntil { DbDataManager.queryUserInfoFromDatabase(app).any { it.username == account && it.nickname != null } }
    }

    private fun startedBy(activity: AccountManageActivity): Intent {
        var intent: Intent? = null
        AppTestSupport.waitUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    private fun AccountManageActivity.rows(): List<View> {
        val list = findViewById<ViewGroup>(R.id.ll_account)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.marked() = shadowOf(findViewById<View>(R.id.cl_content).background).createdFromResId

    @Test
    fun listsSavedAccountsWithTheCurrentMarkedAndSwitchesToTheOther() {
        logIn("demo@talbera.test", "Demo1234")
        logIn("second@talbera.test", "Second1234")
        val activity = Robolectric.buildActivity(AccountManageActivity::class.java).setup().get()

        val rows = activity.rows()
        // The account that logged in last is listed first.
        assertEquals(listOf("second@talbera.test", "demo@talbera.test"), rows.map { it.text(R.id.tv_login_account) })
        assertEquals(listOf("第二个用户", "演示用户"), rows.map { it.text(R.id.tv_nick_name) })
        // The current account's card uses the light theme background and the other uses the white
        // one, as read back from the resource id each drawable was created from.
        assertEquals(R.drawable.basic_side_theme_light_10, rows[0].marked())
        assertEquals(R.drawable.basic_bg_white_10, rows[1].marked())

        muchLater()
        // Tapping the account already in use does not switch; it only shows a toast.
        rows[0].performClick()
        assertEquals("当前账号已登录", ShadowToast.getTextOfLatestToast())

        // The old refresh token is kept to show that switching refreshed the tokens instead of
        // reusing the stored ones.
        val oldRefresh = DbDataManager.queryUserInfoFromDatabase(app).first { it.userId == 10001L }.refreshToken
        rows[1].performClick()
        assertEquals("com.talbera.app.activity.MainActivity", startedBy(activity).component?.className)
        assertTrue(activity.isFinishing)
        assertEquals(10001L, MMKVUtil.decodeLong(KvKeys.USER_ID_TAG, 0L))
        val demo = DbDataManager.queryUserInfoFromDatabase(app).first { it.userId == 10001L }
        // After the switch, the token in MMKV matches the database row, and the server logged a
        // refresh request that returned code 0.
        assertEquals(MMKVUtil.decodeString(KvKeys.TOKEN_TAG, ""), demo.token)
        assertNotEquals(oldRefresh, demo.refreshToken)
        assertTrue(server.log().contains("POST /cpCgw/sub/token/refresh -> 0"))
    }

    @Test
    fun failingExpiryCheckAfterASwitchStaysOnTheList() {
        DbDataManager.insertNewUserIntoDataBase(app, UserEntity(10001L, "demo@talbera.test", "", "t1", "seed-refresh-10001", "", 1L))
        server.route("GET /cpCgw/sub/user/exp_status") { BackendServer.fail(500, "服务繁忙") }
        val activity = Robolectric.buildActivity(AccountManageActivity::class.java).setup().get()
        // later than the other tests' taps, so the tap guard lets theirs through after this one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))

        activity.rows()[0].performClick()
        AppTestSupport.waitUntil { server.log().contains("GET /cpCgw/sub/user/exp_status -> 500") }
        // The sleep gives the failed request time to post its handling to the main thread; the
        // idle then runs it before the assertions check that nothing started.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun accountWithoutRefreshTokenLeadsToLoginAndDeleteRemovesItsRow() {
        // The first account has a null refresh token and is listed first.
        DbDataManager.insertNewUserIntoDataBase(app, UserEntity(10001L, "demo@talbera.test", "", "t1", null, "", 2L))
        DbDataManager.insertNewUserIntoDataBase(app, UserEntity(10002L, "second@talbera.test", "", "t2", "r2", "", 1L))
        val activity = Robolectric.buildActivity(AccountManageActivity::class.java).setup().get()
        muchLater()

        activity.rows()[0].performClick()
        val login = startedBy(activity)
        assertEquals("com.talbera.user.activity.LoginActivity", login.component?.className)
        assertEquals("accountManage", login.getStringExtra("from"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("登录状态已过期，请重新登录", ShadowToast.getTextOfLatestToast())
        // Without a refresh token, no refresh request is sent; the page goes to login instead.
        assertTrue(server.log().none { it.startsWith("POST /cpCgw/sub/token/refresh") })

        muchLater()
        // right_view on the second row deletes that account from both the database and the list.
        activity.rows()[1].findViewById<View>(R.id.right_view).performClick()
        assertEquals(listOf("demo@talbera.test"), DbDataManager.queryUserInfoFromDatabase(app).map { it.username })
        assertEquals(listOf("demo@talbera.test"), activity.rows().map { it.text(R.id.tv_login_account) })
    }
}
