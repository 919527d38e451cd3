/*
 * Drives RegisterActivity under Robolectric against a stub backend that setUp starts fresh for
 * each test, covering the mail code, registration and the cases the app refuses. The click helper
 * moves the main-looper clock 1 s before every tap so that the tap filters accept it. The toast
 * helper waits when the answer comes from the server, while local checks are asserted at once. The
 * stub's login routes give back the codes they issued, so a test can type the real code, or one
 * that surely differs from it.
 */
package com.talbera.user

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.talbera.app.AppTestSupport
import com.talbera.basic.AppBuildConfig
import com.talbera.basic.data.db.DbDataManager
import com.talbera.basic.data.db.room.database.ClientDatabase
import com.talbera.basic.data.http.encrypt.EncryptUtil
import com.talbera.basic.data.mmkv.KvKeys
import com.talbera.basic.datasource.LoginDataSource
import com.talbera.basic.dialog.ImageVerifyCodeDialog
import com.talbera.libutil.commonutil.MMKVUtil
import com.talbera.user.activity.RegisterActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class RegisterActivityTest {
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun tearDown() {
        server.stop()
        // The client database is closed before clearInstance so that no test inherits the previous
        // test's open database.
        ClientDatabase.getInstance(app).close()
        ClientDatabase.clearInstance()
    }

    private fun start(): RegisterActivity =
        Robolectric.buildActivity(RegisterActivity::class.java).setup().get()

    private fun RegisterActivity.text(id: Int): TextView = findViewById(id)

    /**
     * Every activity tap goes through this helper; the captcha dialog's button is tapped directly
     * instead.
     */
    private fun RegisterActivity.click(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<View>(id).performClick()
    }

    private fun RegisterActivity.fill(mail: String, password: String, confirm: String) {
        text(R.id.et_account).text = mail
        text(R.id.et_password).text = password
        text(R.id.et_password_confirm).text = confirm
    }

    private fun toast(text: String) = AppTestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Only exact matches with result code 0 count, so refused or failed sends are left out.
     */
    private fun sends() = server.log().count { it == "POST /cpCgw/sub/captcha/send -> 0" }

    @Test
    fun newMailRegistersWithTheSentCodeLogsInAndGoesOn() {
        val activity = start()
        activity.fill("new@talbera.test", "Newpass123", "Newpass123")
        activity.click(R.id.tv_get_captcha)
        // The countdown is checked only after the success toast, once the server has answered.
        toast("验证码已发送")
        val getCode = activity.text(R.id.tv_get_captcha)
        assertFalse(getCode.isEnabled)
        assertEquals("60秒后重新获取", getCode.text.toString())

        // The stub gives back the code it mailed for this address and the REGISTER_ACCTNO scene.
        activity.text(R.id.et_captcha).text = server.login.mailCode("new@talbera.test", "REGISTER_ACCTNO")
        activity.click(R.id.fl_private_agree)
        activity.click(R.id.tv_register)
        var next: android.content.Intent? = null
        // The intent is kept inside also because reading nextStartedActivity takes it off the
        // queue.
        AppTestSupport.waitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }

        assertEquals("com.talbera.app.activity.MainActivity", next!!.component?.className)
        val user = DbDataManager.queryUserInfoFromDatabase(app).single()
        assertEquals("new@talbera.test", user.username)
        assertEquals(MMKVUtil.decodeString(KvKeys.TOKEN_TAG, ""), user.token)
        // After registration the stub no longer holds the mail code.
        assertNull(server.login.mailCode("new@talbera.test", "REGISTER_ACCTNO"))
        // the new account signs in with its password
        val signIn = runBlocking {
            LoginDataSource().signIn("new@talbera.test", EncryptUtil.instance().publicEncrypt("Newpass123")!!, "")
        }
        assertEquals(0, signIn.code)
        assertEquals(user.userId, signIn.data!!.userId)
    }

    @Test
    fun mismatchedConfirmationTakenMailAndWrongCodeAreRefused() {
        val activity = start()
        activity.fill("new@talbera.test", "Newpass123", "Newpass124")
        activity.click(R.id.tv_get_captcha)
        // A mismatched confirmation is refused locally and synchronously, so the toast is read
        // without waiting.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast())
        activity.fill("new@talbera.test", "newpassword", "newpassword")
        activity.click(R.id.tv_get_captcha)
        // "newpassword" has letters but no digit, so the password rule refuses it before any
        // request is sent.
        assertEquals("请设置8-20位、同时包含字母和数字的密码", ShadowToast.getTextOfLatestToast())

        activity.fill("demo@talbera.test", "Newpass123", "Newpass123")
        activity.click(R.id.tv_get_captcha)
        toast("该邮箱已注册")
        // The button stays enabled because a taken mail starts no countdown.
        assertTrue(activity.text(R.id.tv_get_captcha).isEnabled)

        activity.fill("new@talbera.test", "Newpass123", "Newpass123")
        activity.click(R.id.tv_get_captcha)
        toast("验证码已发送")
        val sent = server.login.mailCode("new@talbera.test", "REGISTER_ACCTNO")
        // Chooses a code that always differs from the one sent: "111111" if the sent code is
        // "000000", otherwise "000000".
        activity.text(R.id.et_captcha).text = if (sent == "000000") "111111" else "000000"
        activity.click(R.id.fl_private_agree)
        activity.click(R.id.tv_register)
        toast("验证码错误或已过期")
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(DbDataManager.queryUserInfoFromDatabase(app).isEmpty())
    }

    @Test
    fun repeatedSendsAskForAnImageCaptchaAfterTheCountdown() {
        val activity = start()
        activity.fill("new@talbera.test", "Newpass123", "Newpass123")
        val getCode = activity.text(R.id.tv_get_captcha)
        for (i in 1..2) {
            activity.click(R.id.tv_get_captcha)
            // the app has the answer once its countdown shows
            AppTestSupport.waitUntil { !getCode.isEnabled && getCode.text.toString() == "60秒后重新获取" }
            assertEquals(i, sends())
            // Moving the clock 61 s runs past the 60-second countdown, so the button's text is
            // back to its starting label.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
            assertEquals("获取验证码", getCode.text.toString())
        }
        // The third request brings up the image-captcha dialog instead of sending a code.
        activity.click(R.id.tv_get_captcha)
        var dialog: ImageVerifyCodeDialog? = null
        AppTestSupport.waitUntil {
            dialog = activity.supportFragmentManager
                .findFragmentByTag("ImageVerifyCodeDialog") as ImageVerifyCodeDialog?
            dialog?.view?.findViewById<ImageView>(R.id.iv_verify_code)?.drawable != null
        }
        val view = dialog!!.requireView()
        assertEquals("获取验证码", view.findViewById<TextView>(R.id.tv_send).text.toString())
        // The stub gives the image code for this client and the MAIL scene.
        view.findViewById<EditText>(R.id.et_image_code).setText(server.login.captchaCode(AppBuildConfig.CU_ID, "MAIL"))
        view.findViewById<View>(R.id.tv_send).performClick()
        // Entering the image code lets the third send go through.
        AppTestSupport.waitUntil { sends() == 3 }
        toast("验证码已发送")
    }
}
