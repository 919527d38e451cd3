/*
 * Room row for one task that uploads a local file to a cloud phone; the constructor values and the
 * body properties are all stored as columns, except upFile.
 */
package com.talbera.basic.data.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.File

/**
 * 上传任务：一个文件上传到一台云手机。uploadId、fileUploadType、preinstallGroupId 由迁移 1->2、3->4
 * 加入，所以可为空。
 */
@Entity(tableName = "table_uploading")
class UploadingEntity(
    var userId: Long,
    var instanceId: Long,
    // 上传地址
    var url: String?,
    // 文件类型
    var fileType: Int,
    var filePath: String,
    var fileName: String,
    var apkIcon: String?,
    // 已上传的字节数
    var finishSize: Long,
    // 上传后自动安装
    var autoInstall: Boolean,
    var packageName: String?,
    var fileUploadType: String?,
    var preinstallGroupId: String?
) {
    /**
     * 0 until Room inserts the row and assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    var _id: Int = 0

    // 文件总字节数，建任务时取文件大小
    var totalSize: Long = File(filePath).length()

    // 上传状态（UpLoadUtil 写入）：9 上传中，8 暂停，传完为 0
    var upLoadState: Int = 0

    var fileMd5: String? = null

    // 服务端的上传 id，0 表示尚未开始分片上传
    var uploadId: Long? = 0L

    /**
     * A getter without a backing field, so Room stores nothing for it, and each read makes a new
     * File.
     */
    val upFile: File
        get() = File(filePath)
}
