/*
 * Runs LoginActivity under Robolectric against a stub backend that setUp starts fresh for each
 * test. It then checks what the app did through the backend's request log, the stored token, the
 * client database and the activities it started. Each log entry reads as method, path, an arrow
 * and the result code, so a prefix with or without the code picks out either one outcome or every
 * call to a route. Taps go through logIn and later(), which advance the main-looper clock so that
 * a tap soon after another is not dropped. Results that come back over the network are polled with
 * AppTestSupport.waitUntil rather than read at once.
 */
package com.talbera.user

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talbera.app.AppTestSupport
import com.talbera.basic.AppBuildConfig
import com.talbera.basic.data.db.DbDataManager
import com.talbera.basic.data.db.room.database.ClientDatabase
import com.talbera.basic.data.db.room.entity.UserEntity
import com.talbera.basic.data.mmkv.KvKeys
import com.talbera.basic.dialog.ImageVerifyCodeDialog
import com.talbera.libutil.commonutil.MMKVUtil
import com.talbera.libutil.commonutil.StringHelper
import com.talbera.user.activity.LoginActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stub.server.BackendServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * Assigned anew in every setUp, so each test has its own backend and its own request log.
     */
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun tearDown() {
        // JUnit runs this after every test, including a failed one. It stops the backend and
        // closes the client database before clearInstance, so the next test does not start with
        // this test's server or open database handle.
        server.stop()
        ClientDatabase.getInstance(app).close()
        ClientDatabase.clearInstance()
    }

    /**
     * Robolectric's setup() drives create, start, resume and visible, so the views exist and their
     * listeners are attached before a test touches them.
     */
    private fun start(): LoginActivity =
        Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * Every view looked up this way is a TextView or a subclass; EditText is one, so the input
     * fields can be set through it.
     */
    private fun Activity.text(id: Int): TextView = findViewById(id)

    /** Lets the tap filters see a new tap. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * The text goes in before the clock moves, so the login tap comes at least 2 s after any
     * earlier tap and is not filtered.
     */
    private fun LoginActivity.logIn(account: String, password: String) {
        text(R.id.et_account).text = account
        text(R.id.et_password).text = password
        later()
        findViewById<View>(R.id.tv_login).performClick()
    }

    private fun LoginActivity.agree() = findViewById<View>(R.id.fl_private_agree).performClick()

    private fun calls(path: String) = server.log().filter { it.startsWith(path) }

    /**
     * Reading nextStartedActivity takes the intent off Robolectric's queue, so the also block
     * keeps it; a second read would give null.
     */
    private fun mainStarted(activity: Activity): Intent {
        var intent: Intent? = null
        AppTestSupport.waitUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    @Test
    fun typedAccountLogsInRecordsUserAndGoesToMain() {
        val activity = start()
        activity.agree()
        activity.logIn("demo@talbera.test", "Demo1234")

        assertEquals("com.talbera.app.activity.MainActivity", mainStarted(activity).component?.className)
        assertTrue(activity.isFinishing)
        // The empty default means an unsaved token gives an empty string, which fails the prefix
        // check below.
        val token = MMKVUtil.decodeString(KvKeys.TOKEN_TAG, "")
        assertTrue(token.startsWith("tk-"))
        // single() fails on zero or on several rows, so exactly one user must have been recorded.
        val user = DbDataManager.queryUserInfoFromDatabase(app).single()
        assertEquals(10001L, user.userId)
        assertEquals("demo@talbera.test", user.username)
        assertEquals(token, user.token)
        // remembered password: stored through convertMD5, which gives it back when applied again
        assertEquals("Demo1234", StringHelper.convertMD5(user.password))
        assertTrue(server.log().contains("GET /cpCgw/sub/user/exp_status -> 0"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun repeatedWrongPasswordsAskForImageCaptchaThenSignInWithTypedCode() {
        val activity = start()
        activity.agree()
        for (i in 1..3) {
            // Every wrong try shows the same text, so the last toast is reset first; otherwise the
            // wait would pass at once on the previous try's toast.
            ShadowToast.reset()
            activity.logIn("demo@talbera.test", "Wrong12345")
            // A wrong password shows the server's message and leads nowhere.
            AppTestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
            // The count of failed sign-ins equals the try number (1, 2, 3), so each tap sent
            // exactly one request.
            assertEquals(i, calls("POST /cpCgw/sub/user/sign_in -> 100012").size)
            assertNull(shadowOf(activity).nextStartedActivity)
        }
        assertTrue(DbDataManager.queryUserInfoFromDatabase(app).isEmpty())
        // After three failures the right password alone does not reach the main screen; the
        // activity shows the image-captcha dialog instead.
        activity.logIn("demo@talbera.test", "Demo1234")
        var dialog: ImageVerifyCodeDialog? = null
        // The dialog is found by its tag and counts as ready only once its image has a drawable,
        // that is, once the captcha picture has loaded.
        AppTestSupport.waitUntil {
            dialog = activity.supportFragmentManager
                .findFragmentByTag("ImageVerifyCodeDialog") as ImageVerifyCodeDialog?
            dialog?.view?.findViewById<ImageView>(R.id.iv_verify_code)?.drawable != null
        }
        val view = dialog!!.requireView()
        assertEquals("密码错误次数过多，请输入图形验证码", (view.findViewById<TextView>(R.id.tv_request_msg)).text)
        assertEquals(View.GONE, view.findViewById<View>(R.id.progress).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_obtain_again).visibility)
        // the dialog keeps its layout's 300 dp less 20 dp padding; the code field shares its row
        // with the 100 dp image and its 10 dp margin
        val dp = view.resources.displayMetrics.density
        // At density 3, the 260 dp button is 780 px and the 150 dp field (260 − 100 − 10) is 450
        // px.
        assertEquals((260 * dp).toInt(), view.findViewById<View>(R.id.tv_send).width)
        assertEquals((150 * dp).toInt(), view.findViewById<View>(R.id.et_image_code).width)

        // an empty entry is refused and the dialog stays
        view.findViewById<View>(R.id.tv_send).performClick()
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog!!.isAdded)

        // The stub gives the code it issued for this client and the SIGN_IN scene, so the test
        // types the code the server expects.
        val code = server.login.captchaCode(AppBuildConfig.CU_ID, "SIGN_IN")
        view.findViewById<EditText>(R.id.et_image_code).setText(code)
        // Moves the clock so this send tap is not filtered after the empty-entry tap just before
        // it.
        later()
        view.findViewById<View>(R.id.tv_send).performClick()
        assertEquals("com.talbera.app.activity.MainActivity", mainStarted(activity).component?.className)
        assertTrue(server.log().contains("POST /cpCgw/sub/user/sign_in -> 0"))
        // Once it has been used, the stub no longer holds the code.
        assertNull(server.login.captchaCode(AppBuildConfig.CU_ID, "SIGN_IN"))
    }

    @Test
    fun savedAccountsFillTheFieldsAndDeleteFromThePopup() {
        // This account is inserted first, yet it is the one filled in below, so insertion order
        // does not choose the account shown.
        DbDataManager.insertNewUserIntoDataBase(app, UserEntity(10001L, "demo@talbera.test",
            StringHelper.convertMD5("Demo1234"), "t1", "r1", "", 2L))
        DbDataManager.insertNewUserIntoDataBase(app, UserEntity(10002L, "second@talbera.test",
            StringHelper.convertMD5("Second1234"), "t2", "r2", "", 1L))
        val activity = start()
        // the latest account is filled in, its password shown as typed
        assertEquals("demo@talbera.test", activity.text(R.id.et_account).text.toString())
        assertEquals("Demo1234", activity.text(R.id.et_password).text.toString())

        // RecyclerView creates its rows only during layout, so the popup's list is measured and
        // laid out by hand at 600 px wide and at most 600 px tall before its children are counted.
        fun openPopup(): RecyclerView {
            later()
            activity.findViewById<View>(R.id.iv_record_account).performClick()
            val list = shadowOf(app).latestPopupWindow.contentView as RecyclerView
            list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 600, list.measuredHeight)
            return list
        }

        val list = openPopup()
        assertEquals(2, list.childCount)
        // The second row holds the account with last value 1L; choosing it fills both fields and
        // closes the popup.
        list.getChildAt(1).performClick()
        assertEquals("second@talbera.test", activity.text(R.id.et_account).text.toString())
        assertEquals("Second1234", activity.text(R.id.et_password).text.toString())
        assertFalse(shadowOf(app).latestPopupWindow.isShowing)

        // deleting the account shown removes its row and clears both fields
        openPopup().getChildAt(1).findViewById<View>(R.id.iv_delete).performClick()
        assertEquals(listOf("demo@talbera.test"),
            DbDataManager.queryUserInfoFromDatabase(app).map { it.username })
        // Both fields clear because the deleted account was the one on screen.
        assertEquals("", activity.text(R.id.et_account).text.toString())
        assertEquals("", activity.text(R.id.et_password).text.toString())
    }

    @Test
    fun loginNeedsEightCharactersTheAgreementAndANetwork() {
        val activity = start()
        val login = activity.findViewById<View>(R.id.tv_login)
        activity.text(R.id.et_account).text = "demo@talbera.test"
        activity.text(R.id.et_password).text = "Demo123"
        // "Demo123" has 7 characters and keeps the button disabled; "Demo1234" has 8 and enables
        // it.
        assertFalse(login.isEnabled)
        activity.text(R.id.et_password).text = "Demo1234"
        assertTrue(login.isEnabled)

        login.performClick()
        // The check that the agreement is accepted runs after the length check, so an enabled
        // button can still refuse the tap.
        assertEquals("请先阅读并同意用户协议、隐私政策和免责声明", ShadowToast.getTextOfLatestToast())

        activity.agree()
        // With no active network, the shadow ConnectivityManager reports the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        later()
        login.performClick()
        assertEquals("网络异常，请检查网络设置", ShadowToast.getTextOfLatestToast())
        // Runs any queued main-looper work, so a request that had been sent would already appear
        // in the log when it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(calls("POST /cpCgw/sub/user/sign_in").isEmpty())
    }
}
