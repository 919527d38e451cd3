/*
 * Calls the user remote classes directly against a stub backend, signed in as user 10001 in setUp,
 * inside runBlocking. Each test checks the result code and data, and often what the stub server
 * then holds: its request log, the stored user record, the uploaded avatar bytes or the profile
 * read back.
 */
package com.talbera.user.remote

import com.talbera.app.AppTestSupport
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.server.BackendServer
import stub.server.ProfileRoutes
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserRemotesTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
        // Every call below runs as user 10001, which is why the avatar path and the stored record
        // use that id.
        AppTestSupport.signIn(server, 10001)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun checkAccountAnswersWhetherTaken() = runBlocking {
        val taken = AccountCheckRemote().checkAccount("demo@talbera.test")
        assertEquals(ProfileRoutes.ACCOUNT_EXISTS, taken.code)
        assertEquals("该账号已注册", taken.msg)
    }

    @Test
    fun registerByTypeTwoIsEmailElsePhone() = runBlocking {
        val remote = AccountRegisterRemote()
        assertEquals(0, remote.registerByType(2, "mail@talbera.test", "Pass1234", "1234", "").code)
        assertEquals(0, remote.registerByType(7, "13900000001", "Pass1234", "1234", "").code)
        // The whole log must equal these two entries, so type 2 went to the email route, type 7
        // went to the phone route, and nothing else was logged.
        assertEquals(listOf("POST /cpCgw/sub/user/register_email -> 0",
            "POST /cpCgw/sub/user/register_phone -> 0"), server.log())
    }

    @Test
    fun changePasswordSetsTheUsersPassword() = runBlocking {
        assertEquals(0, PasswordRemote().changePassword("demo@talbera.test", "Changed99").code)
        // The stub stores the new password just as it was sent.
        assertEquals("Changed99", server.user(10001).get("password").asString)
    }

    @Test
    fun userInfoRemoteCalls() = runBlocking {
        val remote = UserInfoRemote()
        val avatar = File(RuntimeEnvironment.getApplication().cacheDir, "me.png")
        // Writes 3000 bytes; toByte wraps, so the values run 0 to 127, then -128 to -1, and repeat
        // from index 256.
        avatar.writeBytes(ByteArray(3000) { it.toByte() })
        val uploaded = remote.uploadAvatar(avatar)
        assertEquals("/static/avatar/10001/me.png", uploaded.data)
        assertArrayEquals(avatar.readBytes(), server.profiles.avatar(10001))

        val info = remote.getUserInfo().data!!
        assertEquals("demo@talbera.test", info.userName)
        assertEquals("你好", info.signature)
        assertEquals("/static/avatar/10001/me.png", info.avatar)

        // The last two arguments are millisecond times 100000 ms (100 s) apart; both counts come
        // back as 2.
        assertEquals(2, remote.getMessageCounts("10001", "1700000000000", "1700000100000").data)
        assertEquals(2, remote.getMessageCountBySession("10001").data)
    }

    @Test
    fun updateUserProfileIsReadBack() = runBlocking {
        assertEquals(0, UserProfileRemote()
            .updateUserProfile("demo@talbera.test", "新昵称", "男", "签名").code)
        val info = UserInfoRemote().getUserInfo().data!!
        // Reading the profile back shows that all three fields were stored.
        assertEquals(listOf("新昵称", "男", "签名"), listOf(info.nickname, info.gender, info.signature))
        assertTrue(server.log().contains("POST /cpCgw/sub/user/profile -> 0"))
    }
}
