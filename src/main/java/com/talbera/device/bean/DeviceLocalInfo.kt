package com.talbera.device.bean

import com.talbera.basic.data.db.room.entity.ClipboardEntity

/**
 * What the player keeps per cloud phone: show model, the navigation bar, the clipboard list and the
 * clarity chosen (null when none was).
 */
class DeviceLocalInfo(
    var isShowModel: Boolean = false,
    var isShowNavigationToolbar: Boolean = true,
    var listClipboardInfo: ArrayList<ClipboardEntity> = arrayListOf(),
    var clarityModel: Int? = null
)
