/*
 * Runs the sign-in screen. It prefills the account and password from the first saved record in the
 * local user database. The login button is enabled only while the account is non-empty and the
 * password has at least eight characters. Sign-in requests go through LoginViewModel, and its
 * one-shot LiveData events drive the toasts, the loading indicator, the image captcha dialog,
 * storing of the logged-in user and the jump to the main page. The binding must exist before
 * super.onCreate, and the listeners are wired before the observers and LoginViewBinder are
 * attached.
 */
package com.talbera.user.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talbera.basic.data.db.DbDataManager
import com.talbera.basic.dialog.ImageVerifyCodeDialog
import com.talbera.basic.global.GlobalJumpUtil
import com.talbera.basic.global.UserGlobalDataHolder
import com.talbera.basic.global.WebURL
import com.talbera.basic.helper.LogWrite
import com.talbera.basic.helper.report.EventTrackingHelper
import com.talbera.bizlibrary.uibase.activity.BaseActivity2
import com.talbera.bizlibrary.utils.EventObserver
import com.talbera.bizlibrary.utils.GlobalUtil
import com.talbera.bizlibrary.utils.KeyboardUtils
import com.talbera.bizlibrary.widget.setOnFilterFastClickListener
import com.talbera.libutil.commonutil.AbstractNetworkHelper
import com.talbera.libutil.commonutil.Clog
import com.talbera.libutil.commonutil.MMKVUtil
import com.talbera.libutil.commonutil.StringHelper
import com.talbera.libutil.sys.InputMethodUtil
import com.talbera.libutil.uiutil.ActivityStackMgr
import com.talbera.libutil.uiutil.widget.ToastHelper
import com.talbera.user.R
import com.talbera.user.adapter.AccountListAdapter
import com.talbera.user.databinding.UserActivityLoginBinding
import com.talbera.user.helper.LoginHelper
import com.talbera.user.login.binding.LoginViewBinder
import com.talbera.user.viewmodel.LoginViewModel
import com.talbera.user.viewmodel.UserViewModelFactory

class LoginActivity : BaseActivity2() {

    companion object {
        // 重置密码的请求码
        const val REQUEST_CODE_RESTORE_PASSWORD = 0x2
    }

    private lateinit var binding: UserActivityLoginBinding
    /**
     * Created lazily with UserViewModelFactory(this) on first access, which happens in
     * observeViewModel during onCreate.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            UserViewModelFactory(this)
        ).get(LoginViewModel::class.java)
    }
    private val loginViewBinder = LoginViewBinder()

    override fun initMainLayout(): View {
        return binding.root
    }

    /**
     * Sets the three GlobalUtil refresh flags before the default back handling runs. Screens
     * opened with a "from" extra of "autologin" or "token_out" then also relaunch the main page,
     * so leaving login does not leave the user without a main screen.
     */
    override fun onBackPressed() {
        Clog.d("splash logic", "onBackPressed")
        if (!isFinishing) {
            GlobalUtil.needRefreshMainItem = true
            GlobalUtil.needRefreshDevice = true
            GlobalUtil.needRefreshPersonalInfo = true
            super.onBackPressed()
            val from = intent.getStringExtra("from")
            // For example, from = "token_out" launches the main instance page, while a null or any
            // other value only performs the default back behaviour.
            if (null != from && (from == "autologin" || from == "token_out")) {
                GlobalJumpUtil.launchMainInstancePage(this@LoginActivity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate because initMainLayout returns binding.root, and reading
        // the lateinit field earlier would throw UninitializedPropertyAccessException.
        binding = UserActivityLoginBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        EventTrackingHelper.reportInfo("login_page", null)
        initViews()

        observeViewModel()
        loginViewBinder.bind(this, binding)
    }

    override fun onResume() {
        super.onResume()
        Clog.d("LoginPage", "onResume")
        // Re-evaluated on every resume, so the button reflects field contents changed while
        // another screen was in front.
        updateLoginButtonState()
        LogWrite.i("Login", "LoginActivity onResume")
        refreshCustomerBadge()
    }

    override fun onDestroy() {
        super.onDestroy()
        endLoad()
    }

    /**
     * 初始化UI控件
     */
    private fun initViews() {
        initPrivateAgreement()
        // Defaults to true when nothing is stored yet. The !! assumes decodeBoolean returns
        // non-null whenever a default is supplied.
        val rememberPassWord =
            MMKVUtil.decodeBoolean("check_remember_password", true)
        binding.cbRememberPassword.isChecked = rememberPassWord!!
        Clog.d("LoginActivity", "页面初始化 是否记住密码:" + binding.cbRememberPassword.isChecked)
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Both watchers re-run the login button check on every edit and show the clear icon
            // only while the field has text.
            override fun afterTextChanged(p0: Editable?) {
                updateLoginButtonState()
                val accountTextIsEmpty = binding.etAccount.text.toString().isEmpty()
                binding.ivClearAccount.visibility = if (accountTextIsEmpty) View.GONE else View.VISIBLE
            }

        })

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            // The clear and show-password icons are both hidden while the password is empty and
            // both shown once it has text.
            override fun afterTextChanged(p0: Editable?) {
                updateLoginButtonState()
                val passwordTextIsEmpty = binding.etPassword.text.toString().isEmpty()
                binding.ivClearPassword.visibility = if (passwordTextIsEmpty) GONE else VISIBLE
                binding.ivVisiblePassword.visibility = if (passwordTextIsEmpty) GONE else VISIBLE
            }

        })
        binding.tvTitle.setOnFilterFastClickListener { }
        binding.ivBack.setOnFilterFastClickListener {
            if (!isFinishing) onBackPressed()
        }
        binding.ivFunction.setOnFilterFastClickListener {
            GlobalJumpUtil.launchSettingsSwitchForResult(this, "language","login", 6688)
        }
        binding.ivFunctionTwo.setOnFilterFastClickListener { openCustomerService() }
        // Clearing the account also clears the password and hides the show-password icon. Because
        // the text is now empty, setSelection places the cursor at position 0.
        binding.ivClearAccount.setOnFilterFastClickListener {
            binding.etAccount.setText("")
            binding.etPassword.setText("")
            binding.etAccount.setSelection(binding.etAccount.length())
            binding.ivVisiblePassword.visibility = View.GONE
        }
        // Queries the database on each tap, so the popup opens only while at least one saved
        // account exists.
        binding.ivRecordAccount.setOnFilterFastClickListener {
            val recordUserList = DbDataManager.queryUserInfoFromDatabase(this)
            if (recordUserList.isEmpty()) {
                return@setOnFilterFastClickListener
            }
            showAccountListPopup()
        }
        binding.ivClearPassword.setOnFilterFastClickListener {
            binding.ivVisiblePassword.visibility = View.VISIBLE
            binding.etPassword.setText("")
        }
        binding.ivVisiblePassword.setOnFilterFastClickListener {
            val inputType: Int
            // Toggles by exact comparison with TYPE_TEXT_VARIATION_VISIBLE_PASSWORD. Any other
            // current type, including the layout's initial one, switches to visible. Visible
            // switches back to TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD with the matching
            // icon.
            if (binding.etPassword.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding.ivVisiblePassword.setImageResource(R.mipmap.user_ic_password_gone)
            } else {
                inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.ivVisiblePassword.setImageResource(R.mipmap.user_ic_password_visible)
            }
            binding.etPassword.inputType = inputType
            // Moves the cursor to the end of the text after the input type is replaced.
            binding.etPassword.setSelection(binding.etPassword.text.toString().length)
        }
        binding.llRegister.setOnFilterFastClickListener {
            GlobalJumpUtil.launchRegister(this)
        }
        // Reachable only when updateLoginButtonState has enabled the button. doLogin still checks
        // the agreement box and the network before sending.
        binding.tvLogin.setOnFilterFastClickListener {
            doLogin()
            EventTrackingHelper.reportInfo("loginpage_loginbtn_click", null)
        }
        binding.tvForgetPassword.setOnFilterFastClickListener {
            GlobalJumpUtil.launchForgetPassword(
                this,
                binding.etAccount.text.toString(),
                REQUEST_CODE_RESTORE_PASSWORD
            )
            EventTrackingHelper.reportInfo("loginpage_forgetpswbtn_click", null)
        }

        // Persists the new state under the same key that initViews reads, so the choice carries
        // over to the next visit.
        binding.llRememberPassword.setOnFilterFastClickListener {
            binding.cbRememberPassword.isChecked = !binding.cbRememberPassword.isChecked
            MMKVUtil.encode("check_remember_password", binding.cbRememberPassword.isChecked)
            Clog.d("LoginActivity", "点击 是否记住密码:" + binding.cbRememberPassword.isChecked)
        }
        // Prefills from the first saved record. Records whose loginType is "SMS_CODE" or
        // "MAIL_CODE" leave the password empty. Any other type fills the field with
        // StringHelper.convertMD5 of the stored password.
        val recordUserList = DbDataManager.queryUserInfoFromDatabase(this)
        if (recordUserList.isEmpty()) {
            Clog.d("loginPage", "数据库内容 空")
            binding.ivRecordAccount.visibility = View.GONE
        } else {
            Clog.d("loginPage", "数据库内容 有")
            Clog.d("loginPage", "loginType :" + recordUserList[0].loginType)
            binding.ivRecordAccount.visibility = View.VISIBLE
            binding.etAccount.setText(recordUserList[0].username)
            binding.etPassword.setText(
                if (recordUserList[0].loginType == "SMS_CODE" || recordUserList[0].loginType == "MAIL_CODE") "" else StringHelper.convertMD5(
                    recordUserList[0].password
                )
            )
        }
        // Sets the clear icons from the final text of both fields after prefilling. The
        // show-password icon is left unchanged here.
        val accountText = binding.etAccount.text.toString()
        binding.ivClearAccount.visibility = if (accountText.isEmpty()) GONE else VISIBLE
        val passwordText = binding.etPassword.text.toString()
        binding.ivClearPassword.visibility = if (passwordText.isEmpty()) GONE else VISIBLE
    }

    /**
     * 更新登录按钮的状态
     */
    private fun updateLoginButtonState() {
        val userName = binding.etAccount.text.toString()
        val password = binding.etPassword.text.toString()
        Clog.d("LoginPage", "setLoginBtnState etAccount:$userName etPassword length:${password.length}")
        // For example, account "abc" with a 7-character password leaves the button disabled, while
        // an 8-character password enables it. An empty account always disables it.
        if (userName.isNotEmpty() && password.length >= 8) {
            binding.tvLogin.isEnabled = true
            binding.tvLogin.setBackgroundResource(R.drawable.basic_theme_bg_btn_enable)
        } else {
            binding.tvLogin.isEnabled = false
            binding.tvLogin.setBackgroundResource(R.drawable.basic_theme_bg_btn_unable)
        }
    }

    /**
     * 用户隐私
     */
    private fun initPrivateAgreement() {
        // LinkMovementMethod lets the spans returned by LoginHelper.setAgreePrivate receive
        // clicks. The transparent highlight removes the tap colour on those links.
        binding.tvAgreePrivate.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreePrivate.highlightColor = Color.TRANSPARENT
        binding.tvAgreePrivate.text = LoginHelper.setAgreePrivate(this)
        // Tapping the surrounding frame toggles cbAgreement, which doLogin requires to be checked.
        binding.flPrivateAgree.setOnFilterFastClickListener {
            binding.cbAgreement.isChecked = !binding.cbAgreement.isChecked
        }
    }

    /**
     *  账号列表
     */
    private fun showAccountListPopup() {
        // 显示账号列表的pop
        val contentView = LayoutInflater.from(this)
            .inflate(R.layout.user_popup_account_list, null)
        val accountRecycleView = contentView.findViewById<RecyclerView>(R.id.rv_list)
        // Copied to a mutable list, which is the list handed to AccountListAdapter along with the
        // delete callback.
        val recordUserList = DbDataManager.queryUserInfoFromDatabase(this).toMutableList()

        // 创建PopupWindow
        val popupWindow = PopupWindow(
            contentView,
            binding.llAccount.width,
            LinearLayout.LayoutParams.WRAP_CONTENT, true
        )

        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //设置背景透明可以使我们看到背景阴影

        popupWindow.isOutsideTouchable = true //设置点击外部退出
        // Once dismissed, focus returns to the password field. This is posted so it runs after the
        // popup has released focus.
        popupWindow.setOnDismissListener {
            binding.etPassword.post(Runnable {
                binding.etPassword.isFocusable = true
                binding.etPassword.isFocusableInTouchMode = true
                binding.etPassword.requestFocus()
            })
        }

        //添加数据
        accountRecycleView.adapter = AccountListAdapter(
            binding.etAccount,
            recordUserList,
            { data ->
                Clog.d("loginPage", "点击记录的 账号：" + data.username)
                // Fills the fields with the same loginType rule used when prefilling in initViews,
                // then moves the password cursor to the end and closes the popup.
                binding.etAccount.setText(data.username)
                binding.etPassword.setText(
                   if (data.loginType == "SMS_CODE" || data.loginType == "MAIL_CODE") "" else StringHelper.convertMD5(
                        data.password
                    )
                )
                binding.etPassword.setSelection(binding.etPassword.text.toString().length)
                popupWindow.dismiss()
            },
            { data, isAll ->
                if (isAll) {
                    popupWindow.dismiss()
                    binding.ivRecordAccount.visibility = View.GONE
                }
                if (binding.etAccount.text.toString() == data.username) {
                    binding.etAccount.setText("")
                    binding.etPassword.setText("")
                }
            })
        binding.llAccount.run {
            popupWindow.showAsDropDown(this)
        }
    }

    /**
     * 观察viewModel
     */
    private fun observeViewModel() {
        // Every observer is wrapped in EventObserver and bound to this activity's lifecycle.
        viewModel.run {
            getErrorMessage().observe(this@LoginActivity, EventObserver {
                ToastHelper.show(it)
            })
            getExpiredStatus().observe(this@LoginActivity, EventObserver {
                // 返回主页面
                jumpToMain()
            })

            // Stores the successful login through LoginHelper.recordLoginUserData. This observer
            // itself does not navigate.
            getLoginSuccess().observe(this@LoginActivity, EventObserver {
                LoginHelper.recordLoginUserData(this@LoginActivity, it)
            })
            // The error message is passed on to the captcha dialog, which is then shown.
            getCaptchaError().observe(this@LoginActivity, EventObserver {
                showImageVerifyCodeDialog(it)
            })

            // Shows the "logging in" indicator on true and hides it on false. onDestroy also calls
            // endLoad, so the indicator does not outlive the screen.
            loadingLiveData.observe(this@LoginActivity, EventObserver {
                if (it) {
                    startLoad(resources.getString(R.string.user_logging_in))
                } else {
                    endLoad()
                }
            })
            getMessages().observe(this@LoginActivity, EventObserver {
                ToastHelper.show(it)
            })
        }
    }

    private fun openCustomerService() {
        EventTrackingHelper.reportInfo("loginpage_custbtn_click", null)
        InputMethodUtil.hideActivitySoftInput(this)
        val customerServiceCenter = resources.getString(R.string.basic_customer_service_center)
        GlobalJumpUtil.launchWeb(
            this,
            customerServiceCenter,
            WebURL.WEB_CUSTOMER_SERVICE,
            "LoginActivity"
        )
    }

    /**
     * Closes CustomerServiceActivity and LoginActivity through ActivityStackMgr, launches the main
     * instance page and finishes this activity.
     */
    private fun jumpToMain() {
        InputMethodUtil.hideActivitySoftInput(this)
        ActivityStackMgr.getInstance().finishActivityByName("CustomerServiceActivity")
        ActivityStackMgr.getInstance().finishActivityByName("LoginActivity")
        LogWrite.i("Login", "Jump MainActivity")
        GlobalJumpUtil.launchMainInstancePage(this)
        finish()
    }

    private fun showImageVerifyCodeDialog(errorMsg: String) {
        // The dialog cannot be cancelled and is configured for "SIGN_IN" with the error text.
        // Confirming it routes to onImageCodeConfirmed.
        with(ImageVerifyCodeDialog()) {
            setOkClickedListener { imageCode, _ ->
                onImageCodeConfirmed(this, imageCode)
            }
            isCancelable = false
            arguments = getArgumentsBundle("SIGN_IN", errorMsg)
            show(supportFragmentManager)
            showSoftInput()
        }
    }

    private fun onImageCodeConfirmed(validCodeDialog: ImageVerifyCodeDialog, imageCode: String) {
        // An empty captcha shows a toast and returns without dismissing, so the dialog stays open
        // for another attempt.
        if (imageCode.isEmpty()) {
            ToastHelper.show(getString(R.string.basic_enter_graphic_captcha))
            return
        }

        val loginInput = binding.etAccount.text.toString()
        val passwordInput = binding.etPassword.text.toString()
        // Retries sign-in with the fields' current text plus the entered captcha, then closes the
        // dialog.
        viewModel.signIn(loginInput, passwordInput, imageCode)
        validCodeDialog.dismiss()
    }

    /**
     * 刷新客服图标
     */
    private fun refreshCustomerBadge() {
        val customerBadge = UserGlobalDataHolder.instance().customerBadge
        if (customerBadge != null && customerBadge.toString() == "0") {
        }
        // Runs on every resume and sets the customer service icon on ivFunctionTwo.
        binding.ivFunctionTwo.setImageResource(R.mipmap.base_ic_custom_service)
    }

    /**
     * 登录
     */
    private fun doLogin() {
        // The checks run in order, agreement first and then network connectivity, and each failure
        // shows its own toast and stops.
        if (!binding.cbAgreement.isChecked) {
            ToastHelper.show(getString(R.string.user_agree_agreements_before_login_in))
            return
        }
        if (!AbstractNetworkHelper.isConnected(this)) {
            ToastHelper.show(resources.getString(R.string.base_network_exception))
            return
        }
        val loginInput = binding.etAccount.text.toString()
        val passwordInput = binding.etPassword.text.toString()
        KeyboardUtils.hideSoftInput(this)
        // The first attempt sends an empty image code. A captcha error from the view model leads
        // to the retry in onImageCodeConfirmed.
        viewModel.signIn(loginInput, passwordInput, "")
    }
}
