package com.talbera.basic.bean

import java.io.Serializable

/**
 * A product on sale (LITE, PLUS, PRO, ...). customProduct is 1 for a customized product, shown
 * under the CUSTOMIZED tab.
 */
class ProductBean(
    var productCode: String = "",
    var productName: String = "",
    var customProduct: Int = 0
) : Serializable
