/*
 * Checks what AppHostUtil.setManualHost writes into AppBuildConfig and PayUtils. Env 4 with a URL
 * points both HTTP stacks at that URL: the coroutine data sources and DataManager's Rx calls. The
 * other envs set fixed hosts, a salt and the Alipay mode, and ignore the URL argument. The Alipay
 * mode is a private static field, so it is read by reflection.
 */
package com.talbera.basic

import com.talbera.app.AppTestSupport
import com.talbera.basic.data.DataManager
import com.talbera.basic.datasource.AdDataSource
import com.talbera.pay.PayUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.server.BackendServer

@RunWith(RobolectricTestRunner::class)
class AppHostUtilTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The field is static, so getBoolean takes null as its receiver.
     */
    private fun aliPayEnv(): Boolean =
        PayUtils::class.java.getDeclaredField("aliPayEnv").apply { isAccessible = true }.getBoolean(null)

    @Test
    fun manualHostSendsBothStacksToIt() {
        val server = AppTestSupport.startBackend()
        try {
            // Env 1 comes first so that the hosts asserted next are those written by the env 4
            // call, since env 1's hosts differ from the server URL.
            AppHostUtil.setManualHost(app, 1, "")
            AppHostUtil.setManualHost(app, 4, server.url())
            assertEquals(server.url(), AppBuildConfig.WEB_HOST)
            assertEquals("/web/agreement", runBlocking { AdDataSource().getWebLink("agreement") }.data!!.url)
            // blockingFirst waits for the Rx result; with no session the backend refuses the
            // refresh, but the log shows the call still went to the manual host.
            DataManager.instance().tokenRefresh().blockingFirst()
            assertEquals(listOf("GET /cpCgw/ad/web_link -> 0",
                "POST /cpCgw/sub/token/refresh -> ${BackendServer.REFRESH_TOKEN_INVALID}"), server.log())
        } finally {
            server.stop()
        }
    }

    @Test
    fun otherEnvsSetHostsSaltAndAlipayMode() {
        // env to COMMON, CORE, PAY, WEB, salt, Alipay mode
        val expected = mapOf(
            0 to listOf("https://dev-api.example", "https://dev-api.example", "https://dev-api.example",
                "https://dev-api.example", "YOUR_HTTP_SALT_DEFAULT", true),
            1 to listOf("http://192.168.168.114", "http://192.168.168.114", "http://192.168.168.114",
                "http://test-web.example", "YOUR_HTTP_SALT_DEFAULT", false),
            2 to listOf("http://sandbox-gw.example", "http://sandbox-gw.example",
                "http://sandbox-gw.example", "http://sandbox-gw.example", "YOUR_HTTP_SALT_DEFAULT", true),
            3 to listOf("https://api.prod.example", "https://core.prod.example", "https://pay.prod.example",
                "https://www.prod.example", "YOUR_HTTP_SALT_ONLINE", true),
            // an unknown env changes nothing
            9 to listOf("https://api.prod.example", "https://core.prod.example", "https://pay.prod.example",
                "https://www.prod.example", "YOUR_HTTP_SALT_ONLINE", true),
        )
        // mapOf keeps insertion order, so env 9 runs right after env 3, and its expected values
        // are env 3's.
        for ((env, values) in expected) {
            AppHostUtil.setManualHost(app, env, "http://ignored.example")
            assertEquals("env $env", values, listOf(AppBuildConfig.COMMON_HOST, AppBuildConfig.CORE_HOST,
                AppBuildConfig.PAY_HOST, AppBuildConfig.WEB_HOST, AppBuildConfig.HTTP_SALT, aliPayEnv()))
        }
        // After the loop, the command and report hosts hold the production values.
        assertEquals("https://command.prod.example", AppBuildConfig.COMMAND_HOST)
        assertEquals("https://report.prod.example", AppBuildConfig.REPORT_HOST)
    }
}
