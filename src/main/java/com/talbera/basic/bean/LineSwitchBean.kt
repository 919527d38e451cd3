/*
 * isSelect is not a constructor parameter, so every row starts unselected until it is set.
 */
package com.talbera.basic.bean

/**
 * One row of the line-switch popup: its title, the gateway it connects through, its LineTag name
 * and the line's name; isSelect marks the line in use.
 */
class LineSwitchBean(
    var title: String,
    var gateway: String,
    var tag: String,
    var line: String
) {
    var isSelect: Boolean = false
}
