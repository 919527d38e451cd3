/*
 * The composite key of userId and instanceId lets one phone appear once per user. Every field is
 * mutable, with a 0 or null default.
 */
package com.talbera.basic.data.db.room.entity

import androidx.room.Entity

/**
 * 有上传任务的云手机，每个用户每台一行
 */
@Entity(tableName = "table_upload_instance", primaryKeys = ["userId", "instanceId"])
class UploadInstanceEntity {
    var userId: Long = 0

    var instanceId: Long = 0

    var instanceName: String? = null

    var instanceCode: String? = null

    // 上传地址
    var url: String? = null
}
