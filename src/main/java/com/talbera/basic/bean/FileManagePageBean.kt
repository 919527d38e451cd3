/*
 * instanceList stays null until set; Serializable lets it travel in intent extras.
 */
package com.talbera.basic.bean

import java.io.Serializable

/**
 * What the file-management page hands to the file browser: the cloud phones to upload to.
 */
class FileManagePageBean : Serializable {
    var instanceList: List<InstanceBean>? = null
}
