package com.talbera.device.bean

import com.talbera.basic.data.db.room.entity.ClipboardEntity

/**
 * The player's clipboard entries, kept once per user.
 */
class ClipboardInfoOfUser(var listClipboardInfo: ArrayList<ClipboardEntity>?)
