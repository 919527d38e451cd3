/*
 * Each element of getInstanceList, and the answer of getInstanceInfo. Every field is a var with a
 * 0, false or null default, so a partial answer still maps. isSelect, url and severTime can be set
 * by the client after the fetch.
 */
package com.talbera.basic.bean

import java.io.Serializable

/**
 * One cloud phone of the user, as the instance list gives it. The marks are 1 when set: free
 * (a free trial phone), custom product, and the states disabled, in maintenance, offline and
 * faulty.
 */
class InstanceBean : Serializable {
    var instanceId: Long = 0
    var instanceName: String? = null
    var instanceCode: String? = null
    var groupId: Long = 0
    var productCode: String? = null
    var productName: String? = null
    /** The upload address of this phone, when the upload call gave one. */
    var url: String? = null
    /** Expiry time (ms). */
    var expireTime: Long = 0
    var freeMark: Int = 0
    var customProduct: Int = 0
    var enableMark: Int = 0
    var maintainMark: Int = 0
    var offlineMark: Int = 0
    var faultMark: Int = 0
    /** Ticked in a multiple choice. */
    var isSelect: Boolean = false
    /** The server's time when the list was fetched (ms). */
    var severTime: Long = 0
}
