/*
 * Every field is nullable, so a record that is only partly filled still holds. Serializable lets
 * it travel in an Intent or Bundle.
 */
package com.talbera.basic.bean

import java.io.Serializable

/**
 * Times of one connection to a cloud phone, from the tap that opened it (ms): the auth answer,
 * the first frame, and the total from tap to first frame.
 */
class ConnectTimeBean : Serializable {
    var instanceId: Long? = null
    var instanceName: String? = null
    var startClickTime: Long? = null
    var endReqAuthTime: Long? = null
    var endTimeFirstFrame: Long? = null
    var totalTime: Long? = null
}
