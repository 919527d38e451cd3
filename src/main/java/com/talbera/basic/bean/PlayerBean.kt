/*
 * One element of the getPlayAuthInfo answer. The four gateway strings pair with the four IdcInfo
 * line names and the four LineTag values. currentGateway and idcInfo may be null.
 */
package com.talbera.basic.bean

import java.io.Serializable

/**
 * The play authorisation of one cloud phone: the device token the SDK logs in with and the
 * gateways it can connect through (the default one and one per carrier line); currentGateway is
 * the one chosen, null until a line is picked.
 */
class PlayerBean : Serializable {
    var instanceId: Long = 0
    var deviceToken: String? = null
    var gateway: String = ""
    var ctccGateway: String = ""
    var cmccGateway: String = ""
    var cuccGateway: String = ""
    var currentGateway: String? = null
    var idcInfo: IdcInfo? = null
}

/**
 * The names of the data centre's lines: default, telecom (CTCC), mobile (CMCC) and unicom (CUCC).
 */
class IdcInfo : Serializable {
    var defaultLine: String = ""
    var ctccLine: String = ""
    var cmccLine: String = ""
    var cuccLine: String = ""
}
