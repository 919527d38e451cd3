/*
 * Maps order-related string codes to Android string resource IDs for display. Deal type, order
 * status and payment method each go through a when-expression with an else branch, so any
 * unmatched code still yields a usable resource.
 */
package com.talbera.transaction.helper

import com.talbera.basic.global.PayConstant
import com.talbera.transaction.R

object OrderUtils {
    /**
     * 转换订单类型
     */
    fun getDealType(dealType: String): Int {
        // An unknown deal type falls back to the same purchase label as an explicit purchase.
        return when (dealType) {
            PayConstant.BUSINESS_PURCHASE -> R.string.basic_function_purchase //购买
            PayConstant.BUSINESS_RENEWAL -> R.string.basic_renew //续费
            PayConstant.BUSINESS_UPGRADE -> R.string.basic_upgrade //升级
            else -> R.string.basic_function_purchase
        }
    }

    /**
     * 转换订单状态
     */
    fun getOrderStatus(orderStatus: String): Int {
        // Any status not listed here, including an empty string, shows the order-exception text.
        return when (orderStatus) {
            PayConstant.ORDER_STATUS_PAY_DONE -> R.string.transaction_cloud_phone_distribution
            PayConstant.ORDER_STATUS_ALLOCATION_DONE -> R.string.transaction_order_completed
            PayConstant.ORDER_STATUS_ALLOCATION_PART -> R.string.transaction_partial_distribution_success
            PayConstant.ORDER_STATUS_ALLOCATION_FAIL -> R.string.transaction_assignment_failure
            PayConstant.ORDER_STATUS_REFUND -> R.string.transaction_already_refund
            else -> R.string.transaction_order_exception // 该订单存在异常
        }
    }

    /**
     * 支付方式
     */
    fun getPayMode(payCode: String?): Int {
        // payCode is nullable. A null code matches neither literal and takes the unknown-method
        // branch.
        return when (payCode) {
            "P02" -> R.string.transaction_alipay
            "P01" -> R.string.transaction_wechat
            else -> R.string.transaction_unknown_method
        }
    }
}
