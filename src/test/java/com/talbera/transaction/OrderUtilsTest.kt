/*
 * Checks OrderUtils' three lookups from codes to string resources: deal type, order status and pay
 * mode. Each lookup has a fallback. An empty deal type falls back to the purchase text, an unknown
 * status to the order-exception text, and a null pay mode to the unknown-method text, so
 * unexpected codes still render something.
 */
package com.talbera.transaction

import com.talbera.basic.global.PayConstant
import com.talbera.transaction.helper.OrderUtils
import org.junit.Assert.assertEquals
import org.junit.Test

class OrderUtilsTest {

    @Test
    fun dealTypesStatesAndPayModesMapToTheirTexts() {
        assertEquals(R.string.basic_function_purchase, OrderUtils.getDealType(PayConstant.BUSINESS_PURCHASE))
        assertEquals(R.string.basic_renew, OrderUtils.getDealType(PayConstant.BUSINESS_RENEWAL))
        assertEquals(R.string.basic_upgrade, OrderUtils.getDealType(PayConstant.BUSINESS_UPGRADE))
        assertEquals(R.string.basic_function_purchase, OrderUtils.getDealType(""))

        assertEquals(R.string.transaction_cloud_phone_distribution, OrderUtils.getOrderStatus(PayConstant.ORDER_STATUS_PAY_DONE))
        assertEquals(R.string.transaction_order_completed, OrderUtils.getOrderStatus(PayConstant.ORDER_STATUS_ALLOCATION_DONE))
        assertEquals(R.string.transaction_partial_distribution_success, OrderUtils.getOrderStatus(PayConstant.ORDER_STATUS_ALLOCATION_PART))
        assertEquals(R.string.transaction_assignment_failure, OrderUtils.getOrderStatus(PayConstant.ORDER_STATUS_ALLOCATION_FAIL))
        assertEquals(R.string.transaction_already_refund, OrderUtils.getOrderStatus(PayConstant.ORDER_STATUS_REFUND))
        assertEquals(R.string.transaction_order_exception, OrderUtils.getOrderStatus("UNKNOWN"))

        // Pay modes are passed as the plain codes P01 and P02 here, not as constants.
        assertEquals(R.string.transaction_wechat, OrderUtils.getPayMode("P01"))
        assertEquals(R.string.transaction_alipay, OrderUtils.getPayMode("P02"))
        assertEquals(R.string.transaction_unknown_method, OrderUtils.getPayMode(null))
    }
}
