/*
 * Checks that initWxApi on the shared GlobalDataHolder builds an API object and broadcasts one app
 * registration that carries the configured app id. It also checks that a second call builds a new
 * object and broadcasts again, without reusing the first.
 */
package com.talbera.basic.global

import com.talbera.basic.AppBuildConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GlobalDataHolderTest {

    /**
     * Reads every broadcast Robolectric recorded for the application and keeps only app-register
     * intents, returning their content extras; each initWxApi call should add exactly one entry.
     */
    private fun registrations() = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
        .filter { it.action == "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER" }
        .map { it.getStringExtra("_mmessage_content") }

    @Test
    fun initWxApiRegistersTheAppIdAndAgainReplacesTheApi() {
        val holder = GlobalDataHolder.instance()
        holder.initWxApi()
        val first = holder.wxapi
        assertNotNull(first)
        assertEquals(listOf("weixin://registerapp?appid=" + AppBuildConfig.WX_APP_ID), registrations())
        holder.initWxApi()
        assertNotSame(first, holder.wxapi)
        assertEquals(2, registrations().size)
    }
}
