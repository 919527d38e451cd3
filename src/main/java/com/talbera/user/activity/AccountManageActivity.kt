/*
 * Lists the accounts stored in the local database as swipeable rows and lets the user switch to an
 * account, delete one, or add another through login. onCreate wires LiveData observers on
 * AccountManageModel. onResume rebuilds the rows from the database each time, so the list is fresh
 * after returning from login. A row click hands the chosen user to the view model's switchAccount.
 * The view model's user event then saves refreshed data, its expStatus event leads to the main
 * page, and its error event shows a toast and, for some codes, reopens login.
 */
package com.talbera.user.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.talbera.basic.SingletonHolder
import com.talbera.basic.data.db.DbDataManager
import com.talbera.basic.data.db.room.entity.UserEntity
import com.talbera.basic.data.network.error.API_ERROR
import com.talbera.basic.global.GlobalJumpUtil
import com.talbera.basic.helper.LogWrite
import com.talbera.basic.helper.report.EventTrackingHelper
import com.talbera.basic.service.UploadingService
import com.talbera.bizlibrary.uibase.activity.BaseTitleActivity
import com.talbera.bizlibrary.utils.DialogSortUtil
import com.talbera.bizlibrary.utils.EventObserver
import com.talbera.bizlibrary.widget.setOnFilterFastClickListener
import com.talbera.libutil.commonutil.ClickUtil
import com.talbera.libutil.commonutil.Clog
import com.talbera.libutil.commonutil.MMKVUtil
import com.talbera.libutil.uiutil.ActivityStackMgr
import com.talbera.libutil.uiutil.widget.SwipeMenuLayout
import com.talbera.libutil.uiutil.widget.ToastHelper
import com.talbera.user.R
import com.talbera.user.databinding.UserActivityAccountManageBinding
import com.talbera.user.viewmodel.AccountManageModel
import com.talbera.user.viewmodel.UserViewModelFactory
import com.facebook.drawee.view.SimpleDraweeView

class AccountManageActivity : BaseTitleActivity() {
    private lateinit var binding: UserActivityAccountManageBinding

    private val accountManageModel: AccountManageModel by lazy {
        ViewModelProvider(this, UserViewModelFactory(this))[AccountManageModel::class.java]
    }

    private fun getViewModel(): AccountManageModel {
        return accountManageModel
    }

    /**
     * This is a snapshot that is replaced on each loadAccountList call. Row listeners read this
     * field, not a copy, and index it by view tag when clicked.
     */
    private var userList: List<UserEntity> = ArrayList()

    override fun getContentLayout(): View {
        return binding.root
    }

    override fun onCreate(bundle: Bundle?) {
        // getContentLayout dereferences the lateinit binding, so binding is assigned before
        // super.onCreate runs.
        binding = UserActivityAccountManageBinding.inflate(layoutInflater)
        super.onCreate(bundle)
        setTitleBar(R.string.user_account_manage)
        EventTrackingHelper.reportInfo("accountmgmtpage_show", null)
        setupAddButton()
        // This always logs 0 here, because the list is only filled in onResume.
        Clog.d("AccountManage", "initData size:" + userList.size)
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        loadAccountList()
    }

    private fun updateUser(user: UserEntity) {
        DbDataManager.updateRefreshUserData(this, user)
    }

    private fun observeViewModel() {
        val viewModel = getViewModel()
        viewModel.user.observe(this, EventObserver { user -> updateUser(user) })
        viewModel.expStatus.observe(this, EventObserver {
            jumpToMainPage()
        })
        // The event carries a Pair of code and message. For the listed codes, login is launched.
        // In every case, the message is toasted 100 ms later through a post on the account
        // container.
        viewModel.error.observe(this, EventObserver { msg ->
            if (msg.first == 100025 ||
                msg.first == 101001 ||
                msg.first == 100019 ||
                msg.first == API_ERROR.UNLAWFUL_LOGIN.code
            ) {
                GlobalJumpUtil.launchLogin2(this, "accountManage", 0)
            }
            binding.llAccount.postDelayed({
                showToast(msg)
            }, 100)
        })
        viewModel.loadingLiveData.observe(this, EventObserver { loading ->
            if (loading) {
                startLoad()
            } else {
                endLoad()
            }
        })
    }

    private fun showToast(msg: Pair<Int, String>) {
        ToastHelper.show(msg.second)
    }

    private fun setupAddButton() {
        binding.llAdd.setOnFilterFastClickListener {
            EventTrackingHelper.reportInfo("accountmgmtpage_addbtn_click", null)
            GlobalJumpUtil.launchLogin2(this, "accountManage", 0)
        }
    }

    /**
     * 跳转首页实例
     */
    private fun jumpToMainPage() {
        // These activities are closed by name before the main page opens, and then this activity
        // finishes itself.
        ActivityStackMgr.getInstance().finishActivityByName("CustomerServiceActivity")
        ActivityStackMgr.getInstance().finishActivityByName("LoginActivity")
        LogWrite.i("Login", "Jump MainActivity")
        GlobalJumpUtil.launchMainInstancePage(this)
        this.finish()
    }

    private fun loadAccountList() {
        userList = DbDataManager.queryUserInfoFromDatabase(this)
        // Clearing the container first keeps repeated loads (each onResume or delete) from
        // stacking duplicate rows.
        binding.llAccount.removeAllViews()
        // A logged-in id of 0 is the MMKV default, meaning no user id was stored.
        var currentUserId: Long? = 0L
        val loginUserId: Long? = MMKVUtil.decodeLong("userId", 0L)
        if (userList.isEmpty()) {
            return
        } else {
            for (i in userList.indices) {
                currentUserId = loginUserId
                val item =
                    LayoutInflater.from(this).inflate(R.layout.user_item_switch, null)
                val sml = item as SwipeMenuLayout
                val clContent = sml.findViewById<ConstraintLayout>(R.id.cl_content)
                val tvNickName = sml.findViewById<TextView>(R.id.tv_nick_name)
                val tvLoginAccount = sml.findViewById<TextView>(R.id.tv_login_account)
                val rel = sml.findViewById<RelativeLayout>(R.id.right_view)
                val sdvUserIcon = sml.findViewById<SimpleDraweeView>(R.id.sdv_user_icon)
                val user = userList[i]
                // Highlight rule: with a login id of 0, only row 0 gets the light theme
                // background. For example, three users give row 0 light and rows 1 and 2 white.
                // Otherwise the row whose userId equals the login id is highlighted. For example,
                // a login id of 42 with users [7, 42] highlights row 1.
                if (currentUserId == 0L) {
                    if (i == 0) {
                        clContent.setBackgroundResource(R.drawable.basic_side_theme_light_10)
                    } else {
                        clContent.setBackgroundResource(R.drawable.basic_bg_white_10)
                    }
                } else {
                    if (user.userId == currentUserId) {
                        clContent.setBackgroundResource(R.drawable.basic_side_theme_light_10)
                    } else {
                        clContent.setBackgroundResource(R.drawable.basic_bg_white_10)
                    }
                }

                // 昵称
                var nickName = userList[i].nickname
                // A null nickname becomes the no-name text, so the empty check below catches only
                // an empty nickname. In that case both text views show the username.
                if (nickName == null) {
                    nickName = resources.getString(R.string.user_no_name)
                }
                if (TextUtils.isEmpty(nickName)) {
                    tvLoginAccount.text = userList[i].username ?: ""
                    // 如果没有昵称就显示账号
                    tvNickName.text = userList[i].username ?: ""
                } else {
                    tvLoginAccount.text = userList[i].username ?: ""
                    tvNickName.text = nickName
                }

                // 头像
                val imageUrl = userList[i].iconUrl ?: ""
                Clog.d("accountManage", "accountList ：" + i + " name:" + userList[i].username)
                Clog.d("accountManage", "iconUrl ：$imageUrl")
                // A null iconUrl was turned into an empty string above, so both null and empty
                // fall back to the bundled avatar.
                if (!TextUtils.isEmpty(imageUrl)) {
                    sdvUserIcon.setImageURI(Uri.parse(imageUrl))
                } else {
                    sdvUserIcon.setImageURI(Uri.parse("res://com.talbera.app/" + R.mipmap.var_ic_avatar_login))
                }
                // The login id is captured per row for the click lambda below.
                val currentUserIdForClick: Long? = currentUserId
                binding.llAccount.addView(sml)
                // 添加tag
                sml.tag = i
                // Both the row and its delete area carry the row index. The listeners read it back
                // to look up userList. The index stays valid because every delete rebuilds all
                // rows.
                rel.tag = i
                // 条目点击事件
                sml.setOnClickListener {
                    val tag = it.tag as Int
                    // Tapping the account that is already logged in only shows a toast. This check
                    // runs before the fast-click filter.
                    if (userList[tag].userId == currentUserIdForClick) {
                        ToastHelper.show(resources.getString(R.string.user_account_is_login))
                        return@setOnClickListener
                    }
                    // Repeat taps within 500 ms are ignored. After that, pending dialogs are
                    // dropped and the upload service is stopped before the switch request goes to
                    // the view model.
                    if (ClickUtil.isFastDoubleClick(500)) return@setOnClickListener
                    EventTrackingHelper.reportInfo("accountmgmtpage_actlist_click", null)
                    // 取消队列中的弹框
                    DialogSortUtil.recycle()
                    // 停止上传服务
                    SingletonHolder.APPLICATION.stopService(
                        Intent(
                            SingletonHolder.APPLICATION,
                            UploadingService::class.java
                        )
                    )
                    Clog.d("okhttp", "switchAccount:" + userList[tag].userId)
                    // 切换账号
                    getViewModel().switchAccount(userList[tag])
                }
                // 第一个抽屉mSwipeMenuLayout不可侧滑
                if (i == 0) {
                    // Row 0 cannot be swiped, so its delete area is not exposed. Row 0 is the
                    // database's first entry, which is not necessarily the logged-in account.
                    sml.setSwipeEnable(false)
                    // 其他设置为可侧滑
                } else {
                    sml.setSwipeEnable(true)
                }
                rel.setOnClickListener {
                    if (ClickUtil.isFastDoubleClick())
                        return@setOnClickListener
                    val tag = it.tag as Int
                    // 关闭抽屉
                    sml.smoothCloseMenu()
                    val deleteUserId = userList[tag].userId
                    // A null or 0 userId is not deleted.
                    if (deleteUserId != null && deleteUserId != 0L) {
                        // Only the matching database row is removed. userList is not touched here;
                        // it is refreshed by the reload below.
                        DbDataManager.deleteUserInfoFromDatabase(this, deleteUserId)
                    }
                    // The list is reloaded even when nothing was deleted, which rebuilds every row
                    // and resets the tags.
                    loadAccountList()
                }
            }

        }
    }
}
