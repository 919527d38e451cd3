package com.talbera.device.bean

/**
 * The control state the cloud phone reports: isControl 1 when this client has control, isRevoke 1
 * when another client has taken it.
 */
class PowerStateBean(var isControl: Int = 0, var isRevoke: Int = 0)
