/*
 * A plain holder with no synchronization. Sound starts enabled, and clipboardList is exposed
 * directly so callers edit it; clearClipboard empties it in place, which holders of the same
 * reference also see.
 */
package com.talbera.device.biz.player.state

import com.talbera.basic.data.db.room.entity.ClipboardEntity
import com.talbera.device.activity.PlayerActivity

/**
 * What the player's controls hold: the clipboard entries and whether sound is on.
 */
class PlayerControlState(private val activity: PlayerActivity) {
    val clipboardList = ArrayList<ClipboardEntity>()
    private var soundEnabled = true

    fun isSoundEnabled() = soundEnabled

    fun setSoundEnabled(enabled: Boolean) {
        soundEnabled = enabled
    }

    fun clearClipboard() {
        clipboardList.clear()
    }
}
