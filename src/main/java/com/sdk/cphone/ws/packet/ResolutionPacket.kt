/*
 * Packet tagged setPlayParams whose ClarityLevel params stay null until assigned.
 */
package com.sdk.cphone.ws.packet

import com.sdk.cphone.ws.vo.ClarityLevel

class ResolutionPacket : BaseProtocolPacket(PacketConstants.CMD_SET_PLAY_PARAMS) {
    var params: ClarityLevel? = null
}
