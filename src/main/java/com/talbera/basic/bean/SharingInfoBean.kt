/*
 * Mutable and Serializable, with a zero id and a null account until filled.
 */
package com.talbera.basic.bean

import java.io.Serializable

/**
 * One record of a cloud phone shared with or by the user.
 */
class SharingInfoBean : Serializable {
    var instanceId: Long = 0
    var account: String? = null
}
