package com.talbera.basic.data.db.room.constant

/**
 * 文件管理中条目的类型（UploadFileEntity.fileType）
 */
object UploadManageConstant {
    // 文件夹
    const val TYPE_FOLDER = 1

    // 文件
    const val TYPE_FILE = 2

    // 近期上传过的文件，存在本地文件库中
    const val TYPE_FILE_RECENT = 3
}
