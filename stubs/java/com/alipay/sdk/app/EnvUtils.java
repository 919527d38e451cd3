/*
 * Stand-in for Alipay's SDK environment switch (com.alipay.sdk.app.EnvUtils): the online or the
 * sandbox payment environment. The stand-in PayTask pays nowhere, so this only keeps the choice.
 */
package com.alipay.sdk.app;

public class EnvUtils {
    public enum EnvEnum {
        ONLINE,
        SANDBOX
    }

    private static EnvEnum env = EnvEnum.ONLINE;

    public static void setEnv(EnvEnum value) {
        env = value;
    }
}
