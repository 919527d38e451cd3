/*
 * Register packet with a fixed "android" channel, an optional token, ids and version; sdpCompress
 * starts at 1 unless reassigned.
 */
package com.sdk.cphone.ws.packet

/**
 * 观察者注册信令 发送报文
 */
class RegisterPacket : BaseProtocolPacket(PacketConstants.CMD_REGISTER) {
    val channel = "android"
    var token : String?=null
    var noOpsTime :Int?=null
    var extraParams : String?=null
    var sdpCompress : Int? = 1
    var version : Long?=null
    var insId : Long?=null
    var userId : Long?=null
}
