/*
 * One element of the getGroupList answer; the fields default to 0 or null.
 */
package com.talbera.basic.bean

import java.io.Serializable

/**
 * A group of the user's cloud phones.
 */
class GroupBean : Serializable {
    var groupId: Long = 0
    var groupName: String? = null
    var instanceCount: Int = 0
}
