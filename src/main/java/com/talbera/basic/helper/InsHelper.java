/*
 * Maps an instance's product code to a mipmap icon resource id, and tells whether an instance has
 * none of its four problem marks set. Both getInsIcon overloads share the same switch: a known
 * code picks its own icon, an unknown code gives the custom icon when the custom flag equals 1,
 * and otherwise the lite icon set at the start is kept. Only the bean overload checks for a null
 * bean, an empty code or the free mark before the switch.
 */
package com.talbera.basic.helper;

import android.text.TextUtils;

import com.talbera.basic.R;
import com.talbera.basic.bean.InstanceBean;
import com.talbera.basic.global.InsConstant;

public class InsHelper {

    /**
     * The free mark is checked before the product code, so a free instance gets the free icon
     * whatever its code; a null bean or an empty code returns the lite icon without reaching the
     * switch.
     */
    public static int getInsIcon(InstanceBean instanceBean) {
        // 默认限定版
        int objectId = R.mipmap.basic_ic_instance_lite;
        if (instanceBean == null || TextUtils.isEmpty(instanceBean.getProductCode())) {
            return objectId;
        }

        if (instanceBean.getFreeMark() == InsConstant.FREE) {
            objectId = R.mipmap.basic_ic_instance_free;
            return objectId;
        }

        switch (instanceBean.getProductCode()) {
            case "LITE":
                // 限定版
                objectId = R.mipmap.basic_ic_instance_lite;
                break;
            case "HAPPY":
                // 欢乐版
                objectId = R.mipmap.basic_ic_instance_happy;
                break;
            case "ENJOY":
                // 畅玩版
                objectId = R.mipmap.basic_ic_instance_enjoy;
                break;
            case "PLUS":
                // 超值版
                objectId = R.mipmap.basic_ic_instance_plus;
                break;
            case "PRO":
                // 专业版
                objectId = R.mipmap.basic_ic_instance_pro;
                break;
            case "ULTRA":
                //尊享版
                objectId = R.mipmap.basic_ic_instance_ultra;
                break;
            // An unmatched code with customProduct 0 keeps the lite default assigned at the top.
            default:
                if (instanceBean.getCustomProduct() == 1) {
                    //定制版
                    objectId = R.mipmap.basic_ic_instance_custom;
                }
                break;
        }

        return objectId;

    }

    /**
     * 判断设备状态是否正常（未禁用、未维护、未离线、无故障）
     */
    public static boolean isInsStatusNormal(InstanceBean bean) {
        boolean isNormalStatus = false;
        //设备异常状态
        boolean enableMark = 1 == bean.getEnableMark();
        //设备维护状态
        boolean maintainMark = 1 == bean.getMaintainMark();

        boolean OfflineMark = 1 == bean.getOfflineMark();

        //设备故障状态
        boolean FaultMark = 1 == bean.getFaultMark();

        // The result is true only when all four marks differ from 1; a bean with offlineMark 1 and
        // the other marks 0 returns false, and a value such as 2 counts as not set.
        if (enableMark || maintainMark || OfflineMark || FaultMark) {
            isNormalStatus = false;
        } else {
            isNormalStatus = true;
        }
        return isNormalStatus;
    }

    /**
     * Same mapping as the bean overload but without the free-mark and empty-code checks, so a free
     * instance passed here gets its product icon rather than the free one.
     */
    public static int getInsIcon(String insProductCode, int customProduct) {
        // 默认限定版
        int objectId = R.mipmap.basic_ic_instance_lite;

        switch (insProductCode) {
            case "LITE":
                // 限定版
                objectId = R.mipmap.basic_ic_instance_lite;
                break;
            case "HAPPY":
                // 欢乐版
                objectId = R.mipmap.basic_ic_instance_happy;
                break;
            case "ENJOY":
                // 畅玩版
                objectId = R.mipmap.basic_ic_instance_enjoy;
                break;
            case "PLUS":
                // 超值版
                objectId = R.mipmap.basic_ic_instance_plus;
                break;
            case "PRO":
                // 专业版
                objectId = R.mipmap.basic_ic_instance_pro;
                break;
            case "ULTRA":
                //尊享版
                objectId = R.mipmap.basic_ic_instance_ultra;
                break;
            default:
                if (customProduct == 1) {
                    //定制版
                    objectId = R.mipmap.basic_ic_instance_custom;
                }
                break;
        }

        return objectId;
    }

}
