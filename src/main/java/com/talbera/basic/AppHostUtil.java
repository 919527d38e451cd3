/*
 * Switches server environments by an integer code: 0 to 3 each pick fixed hosts, and 4 uses a host
 * supplied by the caller. setManualHost first sets the request salt and the payment environment
 * flag. It then fills the six host fields of AppBuildConfig, and last hands COMMON_HOST to
 * NetworkInitor and HttpManager as their base URL. For any other code no field is changed, yet the
 * current COMMON_HOST is still re-applied to both clients.
 */
package com.talbera.basic;

import android.content.Context;

import com.talbera.basic.data.http.NetworkInitor;
import com.talbera.basic.data.network.HttpManager;
import com.talbera.pay.PayUtils;

public class AppHostUtil {

    /**
     * Only code 1 passes false to setAliPayEnv; codes 0, 2, 3 and 4 pass true, and other values
     * leave the setting untouched.
     */
    private static void setAliPayEnv(int env) {
        switch (env) {
            case 2:
            case 4:
            case 3:
            case 0:
                PayUtils.INSTANCE.setAliPayEnv(true);
                break;
            case 1:
                PayUtils.INSTANCE.setAliPayEnv(false);
                break;
            default:
                break;
        }
    }

    /**
     * Code 3 gets the online salt and codes 0, 1, 2 and 4 get the default one; any other code
     * keeps the HTTP_SALT already set, for example by LibModuleIniter.initBuildConfigs.
     */
    private static void setEncryptSalt(int env) {
        switch (env) {
            case 4:
            case 2:
            case 1:
            case 0:
                AppBuildConfig.HTTP_SALT = "YOUR_HTTP_SALT_DEFAULT";
                break;
            case 3:
                AppBuildConfig.HTTP_SALT = "YOUR_HTTP_SALT_ONLINE";
                break;
            default:
                break;
        }
    }

    /**
     * 设置手动切换域名
     */
    public static void setManualHost(Context context, int env, String manualHost) {
        setEncryptSalt(env);
        setAliPayEnv(env);
        switch (env) {
            case 0:
                //开发
                AppBuildConfig.COMMON_HOST = "https://dev-api.example";
                AppBuildConfig.CORE_HOST = "https://dev-api.example";
                // PAY_HOST and the hosts below copy COMMON_HOST, so they must come after it is
                // assigned or they would keep the previous environment's value.
                AppBuildConfig.PAY_HOST = AppBuildConfig.COMMON_HOST;
                AppBuildConfig.COMMAND_HOST = AppBuildConfig.COMMON_HOST;
                AppBuildConfig.REPORT_HOST = AppBuildConfig.COMMON_HOST;
                AppBuildConfig.WEB_HOST = AppBuildConfig.COMMON_HOST;
                break;
            case 1:
                //测试
                AppBuildConfig.COMMON_HOST = "http://192.168.168.114";
                AppBuildConfig.CORE_HOST = "http://192.168.168.114";
                AppBuildConfig.PAY_HOST = AppBuildConfig.COMMON_HOST;
                AppBuildConfig.COMMAND_HOST = AppBuildConfig.COMMON_HOST;
                AppBuildConfig.REPORT_HOST = AppBuildConfig.COMMON_HOST;
                AppBuildConfig.WEB_HOST = "http://test-web.example";
                break;
            case 2:
                //沙盒
                AppBuildConfig.COMMON_HOST = "http://sandbox-gw.example";
                AppBuildConfig.CORE_HOST = "http://sandbox-gw.example";
                AppBuildConfig.PAY_HOST = AppBuildConfig.COMMON_HOST;
                AppBuildConfig.COMMAND_HOST = AppBuildConfig.COMMON_HOST;
                AppBuildConfig.REPORT_HOST = AppBuildConfig.COMMON_HOST;
                AppBuildConfig.WEB_HOST = AppBuildConfig.COMMON_HOST;
                break;
            case 3:
                //线上
                AppBuildConfig.COMMON_HOST = "https://api.prod.example";
                AppBuildConfig.CORE_HOST = "https://core.prod.example";
                AppBuildConfig.PAY_HOST = "https://pay.prod.example";
                AppBuildConfig.COMMAND_HOST = "https://command.prod.example";
                AppBuildConfig.REPORT_HOST = "https://report.prod.example";
                AppBuildConfig.WEB_HOST = "https://www.prod.example";
                break;
            case 4:
                //手动输入域名
                AppBuildConfig.COMMON_HOST = manualHost;
                AppBuildConfig.CORE_HOST = manualHost;
                AppBuildConfig.PAY_HOST = AppBuildConfig.COMMON_HOST;
                AppBuildConfig.COMMAND_HOST = AppBuildConfig.COMMON_HOST;
                AppBuildConfig.REPORT_HOST = AppBuildConfig.COMMON_HOST;
                AppBuildConfig.WEB_HOST = AppBuildConfig.COMMON_HOST;
                break;
            default:
                break;
        }

        // Only COMMON_HOST reaches the network layers here; CORE_HOST and the other hosts stay in
        // AppBuildConfig.
        NetworkInitor.setBaseUrl(context, AppBuildConfig.COMMON_HOST);
        HttpManager.INSTANCE.setBaseUrl(AppBuildConfig.COMMON_HOST);
        AppBuildConfig.setHOST(AppBuildConfig.COMMON_HOST);
    }
}
