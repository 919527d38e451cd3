/*
 * Stand-in for EasyFloat's overlay-permission callback (EasyFloat is not served).
 */
package com.lzf.easyfloat.interfaces;

public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
