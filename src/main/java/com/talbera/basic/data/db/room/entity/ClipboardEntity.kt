package com.talbera.basic.data.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 投屏剪切板的一条内容
 */
@Entity(tableName = "table_clipboard")
class ClipboardEntity(
    var content: String,
    // 查看状态
    var isLook: Int = 0,
    // 最近使用时间（毫秒）
    var time: Long = System.currentTimeMillis(),
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
)
