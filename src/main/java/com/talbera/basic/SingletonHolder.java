/*
 * A static, writable slot for the Application; it reads null until assigned.
 */
package com.talbera.basic;

import android.app.Application;

/**
 * The running Application, set first thing at start by LibModuleIniter.initAppContext.
 */
public class SingletonHolder {
    public static Application APPLICATION;
}
