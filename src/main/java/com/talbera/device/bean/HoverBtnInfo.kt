package com.talbera.device.bean

/**
 * Where the player's floating button was left, as margins in its layout (px).
 */
class HoverBtnInfo(var marginLeft: Int = 0, var marginTop: Int = 0)
