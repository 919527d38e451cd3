package com.talbera.basic.bean

import java.io.Serializable

/**
 * Times of one connection to a cloud phone, from the tap that opened it (ms).
 */
class ConnectTimeBean : Serializable {
    var instanceId: Long? = null
    var instanceName: String? = null
    var startClickTime: Long = 0
    var endReqAuthTime: Long = 0
}
