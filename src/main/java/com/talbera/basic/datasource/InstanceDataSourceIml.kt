/*
 * Wraps instance and group queries by turning an InstanceReqBean filter into the named parameters
 * the API expects. getGroupList and getInstanceList copy the same filter fields, so a field added
 * to InstanceReqBean must be passed in both places to reach the server. Only getInstanceList also
 * forwards sortType, sortWay and keyword together with paging. Each call fetches the API object
 * through BasicApiManager.getApi() and keeps no state between calls.
 */
package com.talbera.basic.datasource

import com.talbera.basic.api.BasicApiManager
import com.talbera.basic.bean.ApiBaseResult
import com.talbera.basic.bean.GroupBean
import com.talbera.basic.bean.InsCountBean
import com.talbera.basic.bean.InstanceBean
import com.talbera.basic.bean.InstanceReqBean
import com.talbera.basic.bean.ScreenshotBean

class InstanceDataSourceIml {

    suspend fun getGroupList(bean: InstanceReqBean): ApiBaseResult<List<GroupBean>> {
        // version is fixed at 2 here, in getInstanceList and in getInstanceCount, so the three
        // requests stay on the same value; it is never taken from the bean.
        return BasicApiManager.getApi().getGroupList(
            online = bean.online,
            offline = bean.offline,
            maintain = bean.maintain,
            fault = bean.fault,
            disable = bean.disable,
            expiringSoon = bean.expiringSoon,
            productCodes = bean.productCodes,
            beGrantShow = bean.beGrantShow,
            beGrantControl = bean.beGrantControl,
            leftTimeGet = bean.leftTimeGet,
            freeMark = bean.freeMark,
            transfer = bean.transfer,
            upgrades = bean.upgrades,
            version = 2
        )
    }

    suspend fun getInstanceCount(groupId: Long, productCode: String): ApiBaseResult<InsCountBean> {
        return BasicApiManager.getApi().getInstanceCount(groupId, 2, productCode)
    }

    suspend fun getInstanceInfo(instanceId: Long): ApiBaseResult<InstanceBean> {
        return BasicApiManager.getApi().getInstanceInfo(instanceId)
    }

    suspend fun getInstanceList(
        pageNum: Int,
        pageSize: Int,
        groupId: Long,
        bean: InstanceReqBean,
        productCode: String
    ): ApiBaseResult<List<InstanceBean>> {
        // pageNum, pageSize, groupId and productCode are passed through exactly as given, with no
        // default, range or empty check.
        return BasicApiManager.getApi().getInstanceList(
            pageNum = pageNum,
            pageSize = pageSize,
            groupId = groupId,
            productCode = productCode,
            online = bean.online,
            offline = bean.offline,
            maintain = bean.maintain,
            fault = bean.fault,
            disable = bean.disable,
            expiringSoon = bean.expiringSoon,
            productCodes = bean.productCodes,
            beGrantShow = bean.beGrantShow,
            beGrantControl = bean.beGrantControl,
            leftTimeGet = bean.leftTimeGet,
            freeMark = bean.freeMark,
            transfer = bean.transfer,
            sortType = bean.sortType,
            sortWay = bean.sortWay,
            upgrades = bean.upgrades,
            version = 2,
            keyword = bean.keyword
        )
    }

    suspend fun getScreenshot(
        instanceId: String,
        type: Int
    ): ApiBaseResult<List<ScreenshotBean>> {
        // Both trailing numbers are fixed arguments, so callers choose only instanceId and type.
        return BasicApiManager.getApi().getScreenshot(instanceId, type, 720, 1280)
    }
}
