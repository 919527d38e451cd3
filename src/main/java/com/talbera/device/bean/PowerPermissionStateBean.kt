package com.talbera.device.bean

/**
 * A change of control: status 2 lost, 4 gained.
 */
class PowerPermissionStateBean(var status: Int = 0)
