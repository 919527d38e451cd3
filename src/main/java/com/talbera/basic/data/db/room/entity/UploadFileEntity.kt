/*
 * filePath is the primary key, so each path holds one row. apkIcon and packageName are outside the
 * constructor and stay null unless set.
 */
package com.talbera.basic.data.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 文件管理中的一个条目（文件或文件夹）；本地文件库按路径存一行。
 * fileType 取 UploadManageConstant 的类型。
 */
@Entity(tableName = "table_local_file")
class UploadFileEntity(
    var fileName: String,
    @PrimaryKey
    var filePath: String,
    var fileSize: Long,
    var fileType: Int,
    var isChecked: Boolean
) : Serializable {
    var apkIcon: String? = null

    var packageName: String? = null
}
