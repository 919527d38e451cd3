/*
 * Each field maps to an optional query of the same name in getGroupList or getInstanceList.
 * sortType, sortWay and keyword are sent only by getInstanceList.
 */
package com.talbera.basic.bean

/**
 * The filters, sort and keyword of an instance or group list request; null sends no filter.
 */
class InstanceReqBean {
    var online: Int? = null
    var offline: Int? = null
    var maintain: Int? = null
    var fault: Int? = null
    var disable: Int? = null
    var expiringSoon: Int? = null
    var productCodes: String? = null
    var beGrantShow: Int? = null
    var beGrantControl: Int? = null
    var leftTimeGet: Int? = null
    var freeMark: Int? = null
    var transfer: Int? = null
    var upgrades: Int? = null
    var sortType: Int? = null
    var sortWay: Int? = null
    var keyword: String? = null
}
