/*
 * Calls the data sources directly against the BackendServer, blocking on each suspend call with
 * runBlocking. Each test first signs in the user whose backend answers it checks, since the
 * answers differ per user.
 */
package com.talbera.basic.datasource

import com.talbera.app.AppTestSupport
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.BackendServer

@RunWith(RobolectricTestRunner::class)
class DataSourcesTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
    }

    private fun signIn(userId: Long) {
        // The server must already be running, which setUp ensures.
        AppTestSupport.signIn(server, userId)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun adQualificationAndWebLink() = runBlocking {
        signIn(10002)
        val source = AdDataSource()
        val qualification = source.getQualification().data!!
        assertFalse(qualification.qualified)
        assertEquals("暂无广告资格", qualification.reason)
        assertEquals("/web/privacy", source.getWebLink("privacy").data!!.url)
        // An unknown link key comes back as a response with error code 803001 rather than an
        // exception; its data is not read.
        assertEquals(803001, source.getWebLink("nothing").code)
    }

    @Test
    fun instanceCountInfoAndScreenshot() = runBlocking {
        signIn(10001)
        val source = InstanceDataSourceIml()
        assertEquals(2, source.getInstanceCount(2, "").data!!.count)
        assertEquals("游戏机", source.getInstanceInfo(500003).data!!.instanceName)
        // Instance ids go in as one comma-separated string, and the screenshots come back in the
        // same order.
        val shots = source.getScreenshot("500001,500002", 1).data!!
        assertEquals(listOf(500001L, 500002L), shots.map { it.instanceId })
    }

    @Test
    fun checkBindMobileAnswersTheUsersMobile() = runBlocking {
        // User 10002 has a bound mobile, so hasBind is true and the number is returned with it.
        signIn(10002)
        val bound = LoginDataSource().checkBindMobile().data!!
        assertTrue(bound.hasBind)
        assertEquals("13800000002", bound.mobile)
    }
}
