/*
 * Supplies the discover tab through IDiscoverFragmentService. Each createDiscoverService call
 * returns a new anonymous service, and each getDiscoverFragment call on it builds a new
 * DiscoverFragment.
 */
package com.talbera.user.provider

import androidx.fragment.app.Fragment
import com.talbera.basic.serviceprovider.IDiscoverFragmentService
import com.talbera.message.fragment.DiscoverFragment

/**
 *     desc   : 发现页面服务的实现类
 */
object DiscoverServiceProvider {
    /**
     * 创建发现的页面
     */
    fun createDiscoverService(): IDiscoverFragmentService {
        return object : IDiscoverFragmentService {
            override fun getDiscoverFragment(): Fragment {
                return DiscoverFragment()
            }
        }
    }
}
