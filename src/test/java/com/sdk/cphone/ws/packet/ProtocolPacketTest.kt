/*
 * Checks that packets serialised with Gson carry their command name under PacketConstants.CMD_KEY
 * along with their fields, including nested params objects.
 */
package com.sdk.cphone.ws.packet

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sdk.cphone.ws.vo.ClarityLevel
import org.junit.Assert.assertEquals
import org.junit.Test

class ProtocolPacketTest {

    @Test
    fun packetsSerialiseWithTheirCommand() {
        val register = RegisterPacket().apply { token = "t1"; insId = 7L }
        val json = JsonParser.parseString(Gson().toJson(register)).asJsonObject
        assertEquals("register", json.get(PacketConstants.CMD_KEY).asString)
        // The test never sets channel or sdpCompress, so these two asserts check the packet's
        // defaults.
        assertEquals("android", json.get("channel").asString)
        assertEquals(1, json.get("sdpCompress").asInt)
        assertEquals(7L, json.get("insId").asLong)

        val resolution = ResolutionPacket().apply { params = ClarityLevel(720, 1280, 30, 2000) }
        val res = JsonParser.parseString(Gson().toJson(resolution)).asJsonObject
        assertEquals("setPlayParams", res.get(PacketConstants.CMD_KEY).asString)
        // The second ClarityLevel argument is read back as params.height, for example 1280.
        assertEquals(1280, res.getAsJsonObject("params").get("height").asInt)
    }
}
