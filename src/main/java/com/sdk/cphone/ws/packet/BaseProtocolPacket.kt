package com.sdk.cphone.ws.packet

/**
 * A signalling message to the cloud phone. Every packet carries its command name under the field
 * PacketConstants.CMD_KEY ("cmdCode"), which the peer reads to dispatch it.
 */
open class BaseProtocolPacket(val cmdCode: String)
