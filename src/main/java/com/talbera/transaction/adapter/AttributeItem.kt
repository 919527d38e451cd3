/*
 * Binds one attribute row: bindViews caches the two text views, then handleData fills them and
 * picks the value colour, so bindViews must run before handleData or the lateinit fields throw.
 */
package com.talbera.transaction.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talbera.bizlibrary.uibase.adapter.AdapterItem
import com.talbera.transaction.R
import com.talbera.transaction.bean.AttributeBean

/**
 * A row of a product's attributes: name and value, the value in the colour of the product's
 * edition (productCode); an attribute the product lacks is shown greyed.
 */
class AttributeItem(private val productCode: String) : AdapterItem<AttributeBean> {
    private lateinit var name: TextView
    private lateinit var value: TextView

    override fun getLayoutResId(): Int = R.layout.transaction_item_attribute

    override fun bindViews(root: View) {
        name = root.findViewById(R.id.tv_attribute_name)
        value = root.findViewById(R.id.tv_attribute_value)
    }

    override fun handleData(t: AttributeBean, position: Int) {
        name.text = t.attributeName
        value.text = t.attributeValue
        // The enable check comes first, so a lacking attribute is grey whatever the edition;
        // otherwise PRO and ULTRA give the svip colour, PLUS gvip, and any code not listed,
        // CUSTOMIZED included, falls to the customize colour.
        val color = when {
            !t.isEnable -> R.color.text_secondary
            productCode == "PRO" || productCode == "ULTRA" -> R.color.transaction_attribute_svip
            productCode == "PLUS" -> R.color.transaction_attribute_gvip
            productCode == "LITE" || productCode == "HAPPY" || productCode == "ENJOY" -> R.color.transaction_attribute_vip
            else -> R.color.transaction_attribute_customize
        }
        value.setTextColor(ContextCompat.getColor(value.context, color))
    }
}
