/*
 * Builds the comma-separated id string for a list of instances, from one shared helper created
 * eagerly.
 */
package com.talbera.basic.helper;

import com.talbera.basic.bean.InstanceBean;

import java.util.List;

/**
 * Helpers over lists of cloud phones.
 */
public class InsDataHelper {
    private static final InsDataHelper INSTANCE = new InsDataHelper();

    public static InsDataHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The instance ids joined by commas, in list order ("" for an empty list).
     */
    public String getInsIds(List<InstanceBean> instanceList) {
        StringBuilder ids = new StringBuilder();
        for (InstanceBean bean : instanceList) {
            // A comma goes only between ids: ids 7 and 12 give "7,12", and a single id gives no
            // comma.
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(bean.getInstanceId());
        }
        return ids.toString();
    }

    private InsDataHelper() {
    }
}
