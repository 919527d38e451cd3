/*
 * Packet tagged with the syncConfig command, carrying an untyped payload that is null by default.
 */
package com.sdk.cphone.ws.packet

class DataProtocolPacket : BaseProtocolPacket(PacketConstants.CMD_SYNC_CONFIG) {
    var data: Any? = null
}
