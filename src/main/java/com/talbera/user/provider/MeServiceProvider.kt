/*
 * Supplies the "me" tab through IMeFragmentService. Each createMeService call returns a new
 * anonymous service, and each getMeFragment call on it builds a new MeFragment.
 */
package com.talbera.user.provider

import androidx.fragment.app.Fragment
import com.talbera.basic.serviceprovider.IMeFragmentService
import com.talbera.user.fragment.MeFragment

/**
 *     desc   : 我的页面服务的实现类
 */
object MeServiceProvider {
     /**
      * 创建我的页面
      */
     fun createMeService(): IMeFragmentService {
             return object : IMeFragmentService {
                     override fun getMeFragment(): Fragment {
                             return MeFragment()
                         }
                 }
         }
}
