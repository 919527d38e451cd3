/*
 * Redeems codes to renew the instances passed in the intent under "instance_list". The user types
 * or pastes codes one per line; a text watcher breaks lines longer than 16 characters into
 * 16-character chunks, then re-parses the text into codeList, codeCount and codeText and updates
 * the count label. On confirm, the input is checked for being non-empty and for holding at most
 * 200 codes, the codes and instance ids are cut to the same length, and the view model is asked to
 * exchange them. The view model's LiveData streams drive the loading state and the success or
 * failure handling, and a layout listener lifts the bottom bar above the soft keyboard.
 */
package com.talbera.transaction.activity

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.talbera.basic.bean.ExchangeCPhoneResultBean
import com.talbera.basic.bean.InstanceBean
import com.talbera.basic.global.GlobalJumpUtil
import com.talbera.basic.helper.InsDataHelper
import com.talbera.bizlibrary.dialog.DialogStyleModel
import com.talbera.bizlibrary.dialog.GeneralNotImgDialog
import com.talbera.bizlibrary.uibase.activity.BaseTitleActivity
import com.talbera.bizlibrary.utils.EventObserver
import com.talbera.bizlibrary.widget.setOnFilterFastClickListener
import com.talbera.libutil.commonutil.Clog
import com.talbera.libutil.uiutil.widget.ToastHelper
import com.talbera.transaction.R
import com.talbera.transaction.databinding.TransactionActivityRedeemCodeRenewalBinding
import com.talbera.transaction.dialog.RedeemResultDialog
import com.talbera.transaction.viewmodel.RedeemCodeRenewalModel
import com.talbera.transaction.viewmodel.TransactionViewModelFactory

class RedeemCodeRenewalActivity : BaseTitleActivity() {
    /**
     * Whether the instance list is shown. It starts collapsed and is flipped only by
     * toggleInstanceList.
     */
    private var expanded = false
    private lateinit var binding: TransactionActivityRedeemCodeRenewalBinding
    /**
     * Equals codeList.size after each parse, and the confirm handler reads it.
     */
    private var codeCount: Int = 0
    /**
     * Re-entry guard: splitLongLines rewrites the Editable, which fires afterTextChanged again,
     * and this flag makes that nested call return at once.
     */
    private var isTextUpdating = false
    private var instanceList: MutableList<InstanceBean> = mutableListOf()

    /**
     * Created on first use, in observeData or on confirm, through a factory that is given this
     * activity.
     */
    private val viewModel: RedeemCodeRenewalModel by lazy {
        ViewModelProvider(
            this,
            TransactionViewModelFactory(this)
        ).get(RedeemCodeRenewalModel::class.java)
    }

    /**
     * Comma-joined codes from the last parse. The confirm handler may shorten it to the number of
     * instances.
     */
    private var codeText: String = ""
    /**
     * Splits on newlines, trims each line and drops blank ones, keeping duplicates. For example,
     * "ab \n\n cd" gives [ab, cd], a label count of 2 and codeText "ab,cd".
     */
    private fun parseCodes(s: String) {
        codeList.clear()
        val codes = s.split("\n")
        codes.forEach { code ->
            val c = code.trim()
            if (c.isNotEmpty()) {
                codeList.add(c)
            }
        }
        binding.codeTag.text =
            resources.getString(R.string.basic_redeem_code) + "（${codeList.size}）"
        codeCount = codeList.size

        codeText = codeList.joinToString(",")
    }

    /**
     * Any line over 16 characters is replaced by its chunks. The Editable is rewritten only when
     * something changed, so text that is already valid triggers no extra change events.
     */
    private fun splitLongLines(editable: Editable) {
        val lines = editable.toString().split("\n").toMutableList()
        var modified = false

        // Walk backwards so that inserted chunks don't shift lines not yet checked
        for (i in lines.indices.reversed()) {
            if (lines[i].length > 16) {
                modified = true
                val parts = chunkCode(lines[i])
                lines.removeAt(i)
                lines.addAll(i, parts)
            }
        }

        if (modified) {
            val newText = lines.joinToString("\n")
            // This replace fires the TextWatcher again, and isTextUpdating stops that nested call.
            editable.replace(0, editable.length, newText)
        }
    }

    /**
     * Cuts the code into 16-character pieces, with any remainder last. A 40-character code gives
     * chunks of 16, 16 and 8 characters, and a code of exactly 16 characters stays whole.
     */
    private fun chunkCode(code: String): List<String> {
        val chunks = mutableListOf<String>()
        var chunk = code
        while (chunk.length > 16) {
            chunks.add(chunk.substring(0, 16))
            chunk = chunk.substring(16)
        }
        if (chunk.isNotEmpty()) {
            chunks.add(chunk)
        }
        return chunks
    }

    /**
     * Shows the redeem rules in a single-button dialog whose confirm button only dismisses it. The
     * rule template takes five arguments: the redeem function name four times and the app tag
     * once.
     */
    override fun clickFunction() {
        val dialog = GeneralNotImgDialog()
        val title = String.format(
            resources.getString(R.string.transaction_redeem_code_instructions_use),
            resources.getString(R.string.basic_function_redeem)
        )

        dialog.setTitle(title)
        val description = String.format(
            resources.getString(R.string.transaction_redeem_code_rule),
            resources.getString(R.string.basic_function_redeem),
            resources.getString(R.string.basic_function_redeem),
            resources.getString(R.string.basic_function_redeem),
            resources.getString(R.string.var_app_tag),
            resources.getString(R.string.basic_function_redeem)
        )

        dialog.setDescription(description)
        dialog.dialogStyleModel = DialogStyleModel.SINGLE_BUTTON
        dialog.setConfirmText(resources.getString(R.string.basic_i_known))
        dialog.setDialogConfirmListener {
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * When expanded, the arrow points down and the list and its divider are shown. When collapsed,
     * both are set to GONE so they take no space.
     */
    private fun toggleInstanceList() {
        expanded = !expanded
        if (expanded) {
            binding.imgSelectTag.setImageResource(R.mipmap.basic_ic_unfold_down)
            binding.selectList.visibility = View.VISIBLE
            binding.lineInstanceList.visibility = View.VISIBLE
        } else {
            binding.imgSelectTag.setImageResource(R.mipmap.basic_ic_unfold_up)
            binding.selectList.visibility = View.GONE
            binding.lineInstanceList.visibility = View.GONE
        }
    }


    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.codeTag.text = resources.getString(R.string.basic_redeem_code) + "（0）"
        // The hint from the layout is a format template that is filled with the redeem function
        // name.
        binding.editCode.hint = String.format(
            binding.editCode.hint.toString(),
            resources.getString(R.string.basic_function_redeem)
        )
        binding.editCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // The text is split first and parsed second, so the count and codeText reflect the
            // chunked codes.
            override fun afterTextChanged(s: Editable?) {
                if (isTextUpdating) {
                    return
                }
                s?.let {
                    isTextUpdating = true
                    splitLongLines(it)
                    parseCodes(it.toString())
                    isTextUpdating = false
                }
            }
        })

        binding.tvSelectTag.text =
            resources.getString(R.string.basic_selected_cloud_phone).format(instanceList.size)
        // Sets the initial arrow to match expanded, which is false at this point, so the up icon
        // is shown.
        if (expanded) {
            binding.imgSelectTag.setImageResource(R.mipmap.basic_ic_unfold_down)
        } else {
            binding.imgSelectTag.setImageResource(R.mipmap.basic_ic_unfold_up)
        }
        binding.tvSelectTag.setOnClickListener {
            toggleInstanceList()
        }
        binding.imgSelectTag.setOnClickListener {
            toggleInstanceList()
        }
        // Input is checked in this order: blank text first, then more than 200 codes, and only
        // then are the lengths matched.
        binding.confirmed.setOnFilterFastClickListener {
            if (binding.editCode.text.toString().isBlank()) {
                ToastHelper.show(
                    String.format(
                        resources.getString(R.string.transaction_code_cannot_empty),
                        resources.getString(R.string.basic_function_redeem)
                    )
                )
                return@setOnFilterFastClickListener
            }
            if (codeCount > 200) {
                ToastHelper.show(
                    String.format(
                        resources.getString(R.string.transaction_code_code_exceed_num_tip),
                        "200"
                    )
                )
                return@setOnFilterFastClickListener
            }
            // Makes the code count and the instance count equal. With 5 codes and 3 instances,
            // only the first 3 codes are sent. With 2 codes and 3 instances, only the first 2
            // instance ids are sent. Equal counts pass unchanged.
            var instanceIds = InsDataHelper.getInstance().getInsIds(instanceList)
            if (codeCount > instanceList.size) {
                codeText = codeText.split(",").subList(0, instanceList.size).joinToString(",")
            } else if (codeCount < instanceList.size) {
                instanceIds = InsDataHelper.getInstance().getInsIds(instanceList.subList(0, codeCount))
            }
            viewModel.exchangeCodes(codeText.trim(), "S02", instanceIds)
        }
        // Runs on every layout pass of rlContent. The bottom margin is changed only when it
        // differs, which stops a relayout loop.
        binding.rlContent.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.rlContent.getWindowVisibleDisplayFrame(r)
            val screenHeight = this.resources.displayMetrics.heightPixels
            val height = binding.llBottomBar.height
            // This is the screen height minus the bottom of the visible frame. On a 2000 px screen
            // with the visible area ending at 1200 px, it is 800, which is above the 300 px
            // threshold, so the keyboard counts as open.
            val keypadHeight = screenHeight - r.bottom

            if (keypadHeight > screenHeight * 0.15) { // 输入法高度超0.15屏幕高认为键盘打开了
                // 根据软键盘的高度调整底部视图的位置
                val marginLayoutParams = binding.llBottomBar.layoutParams as RelativeLayout.LayoutParams
                // The bar is lifted by the keyboard height plus half its own height. An 800 px
                // keyboard and a 100 px bar give a 850 px margin. Set only when it changes: setting
                // the layout params asks for another layout, which would call this listener again.
                if (marginLayoutParams.bottomMargin == keypadHeight + height / 2) return@addOnGlobalLayoutListener
                marginLayoutParams.setMargins(0, 0, 0, keypadHeight + height / 2) // 设置margin
                binding.llBottomBar.layoutParams = marginLayoutParams
            } else {
                // 如果键盘高度小于阈值，恢复原始margin
                val marginLayoutParams = binding.llBottomBar.layoutParams as RelativeLayout.LayoutParams
                // The margin is already reset, so setting the layout params again would only cause
                // another layout pass.
                if (marginLayoutParams.bottomMargin == 0) return@addOnGlobalLayoutListener
                marginLayoutParams.setMargins(0, 0, 0, 0) // 设置margin
                binding.llBottomBar.layoutParams = marginLayoutParams
            }
        }
        // The adapter is given the instanceList that onCreate loaded from the intent.
        binding.selectList.adapter = RedeemInstanceAdapter(instanceList)
    }

    override fun getContentLayout(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate so that getContentLayout can return
        // binding.root if it is called during super.onCreate. Otherwise the lateinit property
        // would still be unset.
        binding = TransactionActivityRedeemCodeRenewalBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setTitleBar(
            null,
            resources.getString(R.string.basic_cloud_phone) + resources.getString(R.string.basic_renew),
            null,
            null,
            R.drawable.basic_ic_reminder
        )

        // This replaces the empty default list. It must happen before initView, which builds the
        // selected-count text and the adapter from this list.
        instanceList = intent.getSerializableExtra("instance_list") as MutableList<InstanceBean>
        Clog.d(
            "InsSharingActivity",
            "onCreate mInstanceList：${instanceList.size}"
        )
        // The views and the confirm handler are set up before the view model's results are
        // observed.
        initView()
        observeData()
    }

    /**
     * Each stream is wrapped in EventObserver: exchange results go to handleResult, failures go to
     * ExchangeFailHandler, and the loading flag starts or ends the loading indicator.
     */
    private fun observeData() {
        viewModel.run {
            this.exchangeResult().observe(this@RedeemCodeRenewalActivity, EventObserver {
                it.handleResult()
            })
            this.exchangeFail().observe(this@RedeemCodeRenewalActivity, EventObserver(ExchangeFailHandler))
            this.loadingLiveData.observe(this@RedeemCodeRenewalActivity, EventObserver {
                if (it) {
                    startLoad()
                } else {
                    endLoad()
                }
            })
        }

    }

    /**
     * There are three outcomes. With no successes, a result dialog offers a retry. With no
     * failures, a toast shows the success count, the record screen opens with the success list,
     * and this activity finishes. With a mix, a result dialog is shown with a fail listener. An
     * empty success list takes the first branch even if failList is empty too.
     */
    private fun ExchangeCPhoneResultBean.handleResult() {
        //全部失败弹框
        if (this.successList.isNullOrEmpty()) {
            RedeemResultDialog(this, ResultRetryListener(this@RedeemCodeRenewalActivity)).show(
                this@RedeemCodeRenewalActivity.supportFragmentManager
            )
        } else if (this.failList.isNullOrEmpty()) {
            //全部成功toast
            ToastHelper.show("成功激活" + this.successList!!.size + "个")
            GlobalJumpUtil.launchRedeemCodeRecordActivity(
                this@RedeemCodeRenewalActivity,
                this.successList!!
            )
            this@RedeemCodeRenewalActivity.finish()
        } else {
            //部分弹框
            RedeemResultDialog(this, ResultFailListener(this@RedeemCodeRenewalActivity, this)).show(
                this@RedeemCodeRenewalActivity.supportFragmentManager
            )
        }
    }

    /**
     * Holds the trimmed, non-blank codes from the last parse. It is cleared at the start of every
     * parseCodes call.
     */
    private val codeList: MutableList<String> = mutableListOf()
}
