package com.talbera.basic.bean

import java.io.Serializable

/**
 * One cloud phone of the user, as the instance list gives it.
 */
class InstanceBean : Serializable {
    var instanceId: Long = 0
    var instanceName: String? = null
    var instanceCode: String? = null
    var groupId: Long = 0
    var productCode: String? = null
    /** The server's time when the list was fetched (ms). */
    var severTime: Long = 0
}
