/*
 * The answer of getWebLink: the link's type and its address.
 */
package com.talbera.basic.bean

data class WebLinkBean(val type: String?, val url: String?)
