/*
 * Runs a sign-up screen: text watchers on the four inputs keep the register button enabled or
 * disabled, and checkInput gates both the captcha request and registration before
 * RegisterViewModel is called. Results come back through LiveData observed in observeViewModel. A
 * sent captcha starts a countdown on the get-captcha button, and errors show a toast. An
 * image-captcha error opens ImageVerifyCodeDialog, whose confirm handler repeats the same request
 * with the typed code as the last argument. Each register call is preceded by startLoad, and the
 * register error, image-error and expStatus handlers each call endLoad.
 */
package com.talbera.user.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.talbera.basic.dialog.ImageVerifyCodeDialog
import com.talbera.basic.global.GlobalJumpUtil
import com.talbera.basic.global.WebURL
import com.talbera.basic.helper.LogWrite
import com.talbera.basic.helper.report.EventTrackingHelper
import com.talbera.bizlibrary.uibase.activity.BaseActivity2
import com.talbera.bizlibrary.utils.EventObserver
import com.talbera.bizlibrary.utils.KeyboardUtils
import com.talbera.bizlibrary.utils.RegExUtil
import com.talbera.bizlibrary.widget.setOnFilterFastClickListener
import com.talbera.libutil.commonutil.AbstractNetworkHelper
import com.talbera.libutil.commonutil.Clog
import com.talbera.libutil.commonutil.MMKVUtil
import com.talbera.libutil.sys.InputMethodUtil
import com.talbera.libutil.uiutil.ActivityStackMgr
import com.talbera.libutil.uiutil.BaseTimeCountUtil
import com.talbera.libutil.uiutil.widget.ToastHelper
import com.talbera.user.R
import com.talbera.user.databinding.UserActivityRegisterBinding
import com.talbera.user.helper.LoginHelper
import com.talbera.user.viewmodel.RegisterViewModel
import com.talbera.user.viewmodel.UserViewModelFactory

/**
 * Reads every input straight from binding at the moment of use, so the field contents, not cached
 * copies, are the single source for validation and requests.
 */
class RegisterActivity : BaseActivity2() {
    /**
     * Deferred until first getViewModel call; UserViewModelFactory receives this activity, and
     * ViewModelProvider returns the same RegisterViewModel instance on later calls for this owner.
     */
    private val viewModelLazy: Lazy<RegisterViewModel> = lazy {
        ViewModelProvider(this, UserViewModelFactory(this)).get(RegisterViewModel::class.java)
    }

    private lateinit var binding: UserActivityRegisterBinding
    /**
     * Set only after a captcha is reported sent; stays null until then, so the null-safe cancel in
     * onDestroy covers pages where no code was requested.
     */
    private var countTimer: BaseTimeCountUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // initMainLayout returns binding.root and binding is lateinit, so it is assigned before
        // super.onCreate in case the base class builds its layout from initMainLayout there;
        // reading it earlier would throw.
        binding = UserActivityRegisterBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        // initViews runs before observeViewModel, so listeners exist before any LiveData value can
        // be delivered.
        initViews()
        observeViewModel()
    }

    override fun initMainLayout(): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // A countdown still running would keep ticking on this finished page's views.
        countTimer?.cancel()
    }

    private fun initViews() {
        setupAgreementText()
        // The remember-password choice is shared under the key check_remember_password and
        // defaults to checked when nothing was stored yet.
        val rememberPassword = MMKVUtil.decodeBoolean("check_remember_password", true)
        binding.cbRememberPassword.isChecked = rememberPassword
        Clog.d("RegisterActivity", "页面初始化 是否记住密码:" + binding.cbRememberPassword.isChecked)
        // Each of the four watchers re-runs refreshRegisterButton after every edit, so the button
        // state always reflects all fields, not just the one typed into.
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                refreshRegisterButton()
                val empty = binding.etAccount.text.toString().isEmpty()
                // The clear icon shows only while the account has text, so tapping it never acts
                // on an empty field.
                binding.ivClearAccount.visibility = if (empty) View.GONE else View.VISIBLE
            }
        })
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                refreshRegisterButton()
                val isEmpty = binding.etPassword.text.toString().isEmpty()
                binding.ivClearPassword.visibility = if (isEmpty) View.GONE else View.VISIBLE
                // Both the clear and visibility icons hide together when the password is empty;
                // the visibility icon keeps its last image, so its state can differ from the
                // field's inputType after clearing.
                binding.ivVisiblePassword.visibility = if (isEmpty) View.GONE else View.VISIBLE
            }
        })
        binding.etPasswordConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                refreshRegisterButton()
                val isEmpty = binding.etPasswordConfirm.text.toString().isEmpty()
                binding.ivClearPasswordConfirm.visibility = if (isEmpty) View.GONE else View.VISIBLE
                binding.ivVisiblePasswordConfirm.visibility =
                    if (isEmpty) View.GONE else View.VISIBLE
            }

        })
        binding.etCaptcha.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                refreshRegisterButton()
            }
        })
        binding.ivBack.setOnFilterFastClickListener {
            if (!this.isFinishing) {
                this.onBackPressed()
            }
        }
        // Opens the language switch page with request code 6688.
        binding.ivFunction.setOnFilterFastClickListener {
            GlobalJumpUtil.launchSettingsSwitchForResult(
                this, "language", "register",
                6688
            )
        }
        binding.ivFunctionTwo.setOnFilterFastClickListener {
            openCustomerService()
        }
        binding.ivClearAccount.setOnFilterFastClickListener {
            // setText("") triggers the account watcher, which disables the button and hides this
            // clear icon; setSelection then places the cursor at position 0.
            binding.etAccount.setText("")
            binding.etAccount.requestFocus()
            binding.etAccount.setSelection(binding.etAccount.length())
        }
        binding.ivClearPassword.setOnFilterFastClickListener {
            binding.etPassword.setText("")
            binding.etPassword.requestFocus()
            binding.etPassword.setSelection(binding.etPassword.length())
        }
        binding.ivClearPasswordConfirm.setOnFilterFastClickListener {
            binding.etPasswordConfirm.setText("")
            binding.etPasswordConfirm.requestFocus()
            binding.etPasswordConfirm.setSelection(binding.etPasswordConfirm.length())
        }
        binding.ivVisiblePassword.setOnFilterFastClickListener {
            // The same toggle serves both password fields, each paired with its own icon.
            togglePasswordVisibility(binding.etPassword, binding.ivVisiblePassword)
        }
        binding.ivVisiblePasswordConfirm.setOnFilterFastClickListener {
            togglePasswordVisibility(binding.etPasswordConfirm, binding.ivVisiblePasswordConfirm)
        }
        binding.tvGetCaptcha.setOnFilterFastClickListener {
            // The captcha request goes through the full checkInput, so a matching, rule-compliant
            // password and a network connection are needed even just to get a code.
            if (checkInput()) {
                val mail = binding.etAccount.text.toString()
                // The empty last argument means no image captcha yet; onImageCaptchaConfirmed
                // resends with the typed one.
                getViewModel().sendCaptcha(mail, "")
            }
        }
        // Tapping the row flips the checkbox and persists the new value immediately, so the choice
        // survives even if registration is abandoned.
        binding.llRememberPassword.setOnFilterFastClickListener {
            binding.cbRememberPassword.isChecked = !binding.cbRememberPassword.isChecked
            MMKVUtil.encode("check_remember_password", binding.cbRememberPassword.isChecked)
            Clog.d("RegisterActivity", "点击 是否记住密码:" + binding.cbRememberPassword.isChecked)
        }
        binding.tvRegister.setOnFilterFastClickListener {
            // Order matters: field validation first, then the agreement check, then captcha
            // presence, so only the first failing rule is toasted.
            if (!checkInput()) {
                return@setOnFilterFastClickListener
            }
            if (!binding.cbAgreement.isChecked) {
                ToastHelper.show(resources.getString(R.string.user_agree_agreements_before_login_in))
                return@setOnFilterFastClickListener
            }
            val account = binding.etAccount.text.toString()
            val password = binding.etPassword.text.toString()
            val captcha: String = binding.etCaptcha.text.toString()
            // The button is normally disabled below six captcha characters, so this empty check is
            // a second guard when register is triggered anyway.
            if (captcha.isEmpty()) {
                ToastHelper.show(resources.getString(R.string.basic_enter_captcha))
                return@setOnFilterFastClickListener
            }
            KeyboardUtils.hideSoftInput(this)
            // startLoad must be matched by endLoad; every register outcome handler in
            // observeViewModel ends the load.
            startLoad()
            getViewModel().register(account, password, captcha, "")
        }
        binding.llToLogin.setOnFilterFastClickListener {
            if (!isFinishing) {
                onBackPressed()
            }
        }
    }

    private fun refreshRegisterButton() {
        val account = binding.etAccount.text.toString()
        val password = binding.etPassword.text.toString()
        val passwordConfirm = binding.etPasswordConfirm.text.toString()
        val captcha = binding.etCaptcha.text.toString()
        // Example: account "a", password and confirmation of 8 characters each, captcha "12345"
        // leaves the button disabled; a sixth captcha digit enables it. Only lengths are checked
        // here, not matching or content.
        if (account.isNotEmpty() && password.length >= 8 && passwordConfirm.length >= 8 && captcha.length >= 6) {
            binding.tvRegister.isEnabled = true
            binding.tvRegister.setBackgroundResource(R.drawable.basic_theme_bg_btn_enable)
        } else {
            binding.tvRegister.isEnabled = false
            binding.tvRegister.setBackgroundResource(R.drawable.basic_theme_bg_btn_unable)
        }
    }

    private fun togglePasswordVisibility(
        editText: AppCompatEditText,
        imageView: AppCompatImageView
    ) {
        // Lines below toggle between two inputType values and swap the icon to match.
        Clog.d("Register", "etPassword.inputType:" + editText.inputType)
        // Only TYPE_TEXT_VARIATION_VISIBLE_PASSWORD counts as visible; any other inputType, such
        // as the layout's starting value, is treated as hidden, so the first tap switches to
        // visible.
        if (editText.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            // Combining the password variation with TYPE_CLASS_TEXT restores masked text entry.
            editText.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            imageView.setImageResource(R.mipmap.user_ic_password_gone)
        } else {
            editText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            imageView.setImageResource(R.mipmap.user_ic_password_visible)
        }
        // Changing inputType can move the cursor, so it is put back at the end of the current
        // text.
        editText.setSelection(editText.text.toString().length)
    }

    private fun setupAgreementText() {
        binding.tvAgreePrivate.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the tapped link span from showing a colored selection box.
        binding.tvAgreePrivate.highlightColor = Color.TRANSPARENT
        binding.tvAgreePrivate.text = LoginHelper.setAgreePrivate(this)
        // Tapping anywhere in the agreement row flips the checkbox that the register handler
        // requires.
        binding.flPrivateAgree.setOnFilterFastClickListener {
            binding.cbAgreement.isChecked = !binding.cbAgreement.isChecked
        }
    }

    private fun openCustomerService() {
        // Reports the customer-service tap, then hides the keyboard before the web page opens.
        EventTrackingHelper.reportInfo("loginpage_custbtn_click", null)
        InputMethodUtil.hideActivitySoftInput(this)
        GlobalJumpUtil.launchWeb(
            this,
            resources.getString(R.string.basic_customer_service_center),
            WebURL.WEB_CUSTOMER_SERVICE,
            "RegisterActivity"
        )
    }

    /**
     * Shows one toast for the first failing rule and returns false; true only when the account and
     * password are non-empty, the confirmation matches exactly, RegExUtil.checkPassWordNO accepts
     * the password and the network is connected.
     */
    private fun checkInput(): Boolean {
        val mail = binding.etAccount.text.toString()
        val password = binding.etPassword.text.toString()
        val passwordConfirm = binding.etPasswordConfirm.text.toString()
        if (TextUtils.isEmpty(mail)) {
            ToastHelper.show(resources.getString(R.string.user_must_fill_in_account))
            return false
        }
        if (TextUtils.isEmpty(password)) {
            ToastHelper.show(resources.getString(R.string.user_must_fill_in_password))
            return false
        }
        // The comparison is exact and case-sensitive, so a trailing space in one field fails it.
        if (password != passwordConfirm) {
            ToastHelper.show(resources.getString(R.string.user_password_and_confirm_inconsistent))
            return false
        }
        if (!RegExUtil.checkPassWordNO(password)) {
            ToastHelper.show(resources.getString(R.string.user_please_set_password_rule))
            return false
        }
        // Connectivity is checked last, so input errors are reported even while offline.
        if (!AbstractNetworkHelper.isConnected(this)) {
            ToastHelper.show(resources.getString(R.string.base_network_exception))
            return false
        }
        return true
    }

    private fun observeViewModel() {
        getViewModel().apply {
            // Disables the get-captcha button and starts a countdown with 60000L and 1000L;
            // afFinish re-enables the button and restores its color and label.
            captchaSentLiveData.observe(this@RegisterActivity, EventObserver {
                ToastHelper.show(resources.getString(R.string.basic_captcha_has_sent))
                // 验证码发送成功，设置60s倒计时
                binding.tvGetCaptcha.apply {
                    isEnabled = false
                    setTextColor(resources.getColor(R.color.base_color_999999))
                    // The new timer replaces any earlier reference without cancelling it; the
                    // button stays disabled during the countdown, which keeps a second send from
                    // starting normally.
                    countTimer = object: BaseTimeCountUtil(
                        BaseTimeCountUtil.SECOND, resources.getString(R.string.basic_resent_after),
                        this, this, 60000L, 1000L
                    ){
                        @SuppressLint("SetTextI18n")
                        override fun afFinish() {
                            binding.tvGetCaptcha.apply {
                                setTextColor(resources.getColor(R.color.var_color_theme))
                                isEnabled = true
                                text = resources.getString(R.string.basic_get_captcha)
                            }
                        }
                    }
                    countTimer?.start()
                }
            })
            // Captcha send failures only toast; the countdown is not started, so the user can
            // retry at once.
            captchaErrorLiveData.observe(this@RegisterActivity,
                EventObserver {
                    ToastHelper.show(it)
                })
            // The server asked for an image captcha before sending the mail code; the dialog
            // resends via onImageCaptchaConfirmed.
            imageCaptchaErrorLiveData.observe(this@RegisterActivity,
                EventObserver {
                    showImageCaptchaDialog(it)
                })
            registerErrorLiveData.observe(this@RegisterActivity,
                EventObserver {
                    endLoad()
                    ToastHelper.show(it)
                })
            // Registration needs an image captcha; the dialog repeats register with the typed code
            // via onMailCaptchaConfirmed.
            registerImageErrorLiveData.observe(this@RegisterActivity,
                EventObserver {
                    endLoad()
                    showMailCaptchaDialog(it)
                })
            // Any value here ends loading and leaves for the main page, which also finishes this
            // activity.
            expStatusLiveData.observe(this@RegisterActivity,
                EventObserver {
                    endLoad()
                    jumpToMainPage()
                })
            // Stores the returned user through LoginHelper; it runs independently of the expStatus
            // navigation.
            userLiveData.observe(this@RegisterActivity, EventObserver {
                LoginHelper.recordLoginUserData(this@RegisterActivity, it)
            })
        }
    }

    private fun getViewModel(): RegisterViewModel {
        return viewModelLazy.value
    }

    private fun jumpToMainPage() {
        InputMethodUtil.hideActivitySoftInput(this)
        // Removes the login and customer-service pages from the stack so back from the main page
        // does not return to them.
        ActivityStackMgr.getInstance().finishActivityByName("CustomerServiceActivity")
        ActivityStackMgr.getInstance().finishActivityByName("LoginActivity")
        LogWrite.i("Login", "Jump MainActivity")
        GlobalJumpUtil.launchMainInstancePage(this)
        // Finishes this page too, so after registering only the main page remains.
        finish()
    }


    /**
     * 注册需要图形验证码时的处理
     */
    private fun showMailCaptchaDialog(errorMsg: String) {
        // A new dialog per error; it cannot be cancelled by back or outside taps, so it closes
        // through its confirm path.
        val verifyCodeDialog = ImageVerifyCodeDialog()
        verifyCodeDialog.setOkClickedListener { verifyCode, view ->
            onMailCaptchaConfirmed(verifyCodeDialog, verifyCode, view)
        }
        verifyCodeDialog.isCancelable = false

        // MAIL_REGISTER tags the dialog for the register flow, and errorMsg is passed for display.
        val arguments = verifyCodeDialog.getArgumentsBundle(
            "MAIL_REGISTER", errorMsg
        )
        verifyCodeDialog.arguments = arguments
        verifyCodeDialog.show(supportFragmentManager)
        verifyCodeDialog.showSoftInput()
    }

    private fun onMailCaptchaConfirmed(
        verifyCodeDialog: ImageVerifyCodeDialog,
        verifyCode: String,
        view: View
    ) {
        // An empty code toasts and keeps the dialog open without calling the view model.
        if (verifyCode.isEmpty()) {
            ToastHelper.show(getString(R.string.basic_enter_graphic_captcha))
            return
        }
        // The fields are reread at confirm time, so edits made before the dialog appeared are used
        // as they are now.
        val account = binding.etAccount.text.toString()
        val password = binding.etPassword.text.toString()
        val captcha: String = binding.etCaptcha.text.toString()
        // Loading restarts here because the earlier register attempt already ended it in
        // registerImageErrorLiveData.
        startLoad()
        getViewModel().register(account, password, captcha, verifyCode)
        verifyCodeDialog.dismiss()
    }

    /**
     * 获取验证码需要图形验证码时的处理
     */
    private fun showImageCaptchaDialog(errorMsg: String) {
        // Same dialog setup as showMailCaptchaDialog, but tagged CAPTCHA and tied to the
        // captcha-send flow.
        val verifyCodeDialog = ImageVerifyCodeDialog()
        verifyCodeDialog.setOkClickedListener { verifyCode, view ->
            onImageCaptchaConfirmed(verifyCodeDialog, verifyCode, view)
        }
        verifyCodeDialog.isCancelable = false

        val arguments = verifyCodeDialog.getArgumentsBundle(
           "CAPTCHA", errorMsg
        )
        verifyCodeDialog.arguments = arguments
        verifyCodeDialog.show(supportFragmentManager)
        verifyCodeDialog.showSoftInput()
    }


    private fun onImageCaptchaConfirmed(
        verifyCodeDialog: ImageVerifyCodeDialog,
        verifyCode: String,
        view: View
    ) {
        if (verifyCode.isEmpty()) {
            ToastHelper.show(getString(R.string.basic_enter_graphic_captcha))
            return
        }
        // Resends the mail captcha with the image code; unlike the button path, checkInput is not
        // run again here.
        getViewModel().sendCaptcha(binding.etAccount.text.toString(), verifyCode)
        verifyCodeDialog.dismiss()
    }
}
