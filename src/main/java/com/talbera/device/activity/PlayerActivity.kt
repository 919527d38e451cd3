/*
 * Runs the full-screen player for one remote instance. onCreate takes the instance from the intent
 * or saved state, wires listeners and observers, and ends in checkNetworkTip. Its connectInstance
 * call shows the preview, posts float-view setup and layout, and requests auth from
 * PlayerManagerViewModel. The playAuthLiveData observer then restarts PlaySDKManager or hands off
 * to FloatWindowManager. instanceBean, playerBean, playWidth/playHeight and the loading, switching
 * and background flags are shared by these paths. onPause starts a 30-second countdown that pauses
 * the connection, and onResume reconnects after that pause or after an error held back while in
 * the background.
 */
package com.talbera.device.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.talbera.basic.bean.ConnectTimeBean
import com.talbera.basic.bean.GroupBean
import com.talbera.basic.bean.InstanceBean
import com.talbera.basic.bean.LineSwitchBean
import com.talbera.basic.bean.LineTag
import com.talbera.basic.bean.PlayerBean
import com.talbera.basic.data.db.room.entity.ClipboardEntity
import com.talbera.basic.data.network.error.API_ERROR
import com.talbera.basic.global.Constants
import com.talbera.basic.helper.LogWrite
import com.talbera.basic.helper.report.EventTrackingHelper
import com.talbera.basic.service.ReportFileWorker
import com.talbera.basic.utils.ScreenUtils
import com.talbera.bizlibrary.dialog.DialogStyleModel
import com.talbera.bizlibrary.dialog.GeneralDialogFactory
import com.talbera.bizlibrary.dialog.GeneralNotImgDialog
import com.talbera.bizlibrary.uibase.activity.BaseActivity2
import com.talbera.bizlibrary.utils.EventObserver
import com.talbera.bizlibrary.utils.permission.PermissionMgr
import com.talbera.bizlibrary.widget.setOnFilterFastClickListener
import com.talbera.device.R
import com.talbera.device.adapter.LineSwitchAdapter
import com.talbera.device.bean.ClipboardInfoOfUser
import com.talbera.device.bean.DeviceLocalInfo
import com.talbera.device.bean.HoverBtnInfo
import com.talbera.device.bean.toJson
import com.talbera.device.biz.player.floatwindown.FloatWindowManager
import com.talbera.device.biz.player.sdk.PlaySDKCallbackManager
import com.talbera.device.biz.player.sdk.PlaySDKManager
import com.talbera.device.biz.player.state.PlayerControlState
import com.talbera.device.databinding.DeviceActivityPlayerBinding
import com.talbera.device.dialog.ClipboardDialog
import com.talbera.device.dialog.ControlInstanceListDialog
import com.talbera.device.dialog.DeviceControlMenuDialog
import com.talbera.device.viewmodel.DeviceViewModelFactory
import com.talbera.device.viewmodel.PlayerManagerViewModel
import com.talbera.device.widget.PlayerFloatView
import com.talbera.libutil.commonutil.AbstractNetworkHelper
import com.talbera.libutil.commonutil.Clog
import com.talbera.libutil.commonutil.DpToPxUtil
import com.talbera.libutil.commonutil.DpiHelper
import com.talbera.libutil.commonutil.MMKVUtil
import com.talbera.libutil.listener.AccelerometerListener
import com.talbera.libutil.uiutil.widget.ToastHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sdk.cphone.coresdk.CPhoneControlCallBack
import com.sdk.cphone.coresdk.SDKLogUtil
import com.sdk.cphone.coresdk.enums.ResolutionLevel
import com.sdk.cphone.coresdk.enums.ScanCode
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PlayerActivity : BaseActivity2() {
    //region 字段定义
    private var orientation = 0F
    private var orientationListener: OrientationEventListener? = null
    private var instanceListDialog: ControlInstanceListDialog? = null

    /**
     * True from any updateConnectProgress below 100 until one with exactly 100. While set, the
     * line popup and control menu refuse to open and refreshPlayLayout keeps the float view
     * hidden.
     */
    private var isLoading = false
    /**
     * Set on the main thread when the background countdown reaches zero, and cleared by onResume
     * once it has called connectInstance. While set, onResume skips its audio restore and
     * reconnects instead.
     */
    private var isPauseConnect = false
    /**
     * Set by handlePlayerError when an error arrives while isToBackRound is true, in place of a
     * dialog. onResume then reconnects and clears it.
     */
    private var isBackgroundError = false
    /**
     * True between an onPause that saw playState equal to 1 and the next onResume.
     * handlePlayerError reads it to hold errors back until the page returns.
     */
    private var isToBackRound = false
    private var connectCountdownJob: Job? = null      //后台后断开

    /**
     * Line picked in the popup. Its title replaces networkName in the delay labels, and it stays
     * null until a row is picked.
     */
    private var selectedLine: LineSwitchBean? = null
    private var lineSwitchAdapter: LineSwitchAdapter? = null
    /**
     * Set when a switch starts from the arrow buttons or requestSwitchInstance. The auth observer
     * then hides the preview, shows the switch toast and clears it.
     */
    private var isSwitching: Boolean = false
    private var showFps = false

    //输入法是否已唤起
    private var isInputShowing = false

    /**
     * Instance being shown. connectInstance does not set it: only the auth observer (or
     * setInstanceBean) does, so during a switch it still holds the previous instance until auth
     * succeeds.
     */
    private var instanceBean: InstanceBean? = null
    /**
     * Timing record for a connect attempt. Switch paths write the target id, name and click time,
     * and the auth observer stamps endReqAuthTime. When the intent carried none, all of these
     * writes are skipped through the null-safe calls.
     */
    private var connectTimeBean: ConnectTimeBean? = null
    /**
     * First entry of the auth result. Its gateways fill the line popup, and currentGateway is the
     * line in use.
     */
    private var playerBean: PlayerBean? = null

    /**
     * Created once inside runAfterLayout. Until then onStart returns early and onStop saves
     * nothing.
     */
    private var floatView: PlayerFloatView? = null

    private lateinit var binding: DeviceActivityPlayerBinding

    //剪切板弹窗
    private var clipboardDialog: ClipboardDialog? = null

    private var isShowModel = false
    private var isShowNavigationToolbar = false

    /**
     * Each dialog field also serves as a showing guard: a new dialog is built only while the field
     * is null, and the confirm handlers set it back to null.
     */
    private var networkErrorDialog: GeneralNotImgDialog? = null
    private var occupiedDialog: GeneralNotImgDialog? = null
    private var loseControlDialog: GeneralNotImgDialog? = null
    /**
     * Rebuilt on every showControlMenuFor. While it exists it also receives fps and network delay
     * updates.
     */
    private var controlMenuDialog: DeviceControlMenuDialog? = null
    /**
     * Set when the menu is shown and cleared by the menu's dismiss callback.
     */
    private var isMenuShowing = false

    private val logTag = "PlayerActivity"
    //endregion

    //region 核心管理器
    private val playSdkManager = PlaySDKManager(this)
    /**
     * Every manager receives this activity at construction. playCallbackManager is the object
     * getPlaySdkCallBack hands to the SDK. Its isClarityChanged and isInstanceSwitched flags steer
     * restoreClarity.
     */
    private val playCallbackManager = PlaySDKCallbackManager(this)
    private val floatWindowManager = FloatWindowManager(this)
    private val playerStateManager = PlayerControlState(this)
    //endregion

    //region 内部变量
    private val playerViewModel: PlayerManagerViewModel by lazy {
        // Created on first use through DeviceViewModelFactory; observeViewModel touches it first
        // during onCreate.
        ViewModelProvider(
            this,
            DeviceViewModelFactory(this)
        )[PlayerManagerViewModel::class.java]
    }
    /**
     * Starts at 720x1280 as the aspect source. fitPlayViewSize and refreshPlayLayout overwrite
     * both with fitted pixel sizes, and each later fit starts from the stored values. The pair is
     * therefore both the current size and the ratio carried into the next layout.
     */
    private var playWidth = 720
    private var playHeight = 1280
    /**
     * Shown at most once: applyPreview loads it into ivPreview and then empties it, so later
     * connects in the same activity hide the preview instead.
     */
    private var previewUrl = ""
    /**
     * Ordered list the previous and next arrows walk through. It is filled from the intent and
     * replaced by the group chosen in the instance dialog.
     */
    private val instanceList = ArrayList<InstanceBean>()
    private val switchTimeout = 10000L
    /**
     * Queue read by the arrow buttons, whose last entry, when present, is the starting point for
     * the next step. It is also exposed through getSwitchTaskList.
     */
    private val switchTaskList = ArrayList<InstanceBean>()

    /**
     * Built with 10 * 1000 ms. runAfterLayout and the float view's timer callback start it; that
     * callback and onDestroy cancel it.
     */
    private val connectTimer = CountdownTimer(this, 10 * 1000L)

    /**
     * 未选择线路时显示的名称
     * */
    private var networkName = "网络"
    //endregion

    //region 生命周期
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreate(savedInstanceState: Bundle?) {
        // binding must be assigned before super.onCreate, because initMainLayout returns
        // binding.root. If the base class asks for the layout during its own onCreate, the
        // lateinit is already set.
        binding = DeviceActivityPlayerBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)

        // A fresh launch reads the intent. A recreation reads the bundle from onSaveInstanceState,
        // so an instance reached by switching survives recreation instead of falling back to the
        // launch extra.
        if (savedInstanceState == null) {
            previewUrl = intent.getStringExtra("preview_url") ?: ""
            instanceBean = intent.getSerializableExtra("instance_bean") as InstanceBean?
            connectTimeBean = intent.getSerializableExtra("connect_time_bean") as ConnectTimeBean?
        } else {
            previewUrl = savedInstanceState.getString("preview_url") ?: ""
            instanceBean = savedInstanceState.getSerializable("instance_bean") as InstanceBean?
            connectTimeBean =
                savedInstanceState.getSerializable("connect_time_bean") as ConnectTimeBean?
        }
        Clog.d("playerBug", "PlayerActivity onCreate:${instanceBean?.instanceName}")
        (intent.getSerializableExtra("instance_list") as? List<InstanceBean>)?.let {
            // The list is always taken from the intent, even on recreation, because it is not
            // saved. A list replaced through the instance dialog therefore goes back to the launch
            // list after recreation.
            instanceList.clear()
            instanceList.addAll(it)
        }
        window.decorView.systemUiVisibility = 0
        window.statusBarColor = resources.getColor(R.color.basic_black)
        // Saved per-app preference. initFpsDisplay reads it to show or hide the fps row, and
        // isFpsVisible exposes it.
        showFps = MMKVUtil.decodeBoolean("key_player_fps", false)
        val params = JsonObject().apply {
            addProperty("instanceId", instanceBean?.instanceId)
        }
        EventTrackingHelper.reportInfo("play_page", params)
        // Listeners and observers must exist before checkNetworkTip, which may call
        // connectInstance at once; the auth reply needs the observer already registered.
        initClickListeners()
        observeViewModel()
        initOrientationListener()
        initScreenAndData()
        // Made visible here; applyPreview hides it again when there is no preview URL.
        binding.ivPreview.visibility = View.VISIBLE
        restoreSoundState()
        checkNetworkTip()
    }

    override fun onStart() {
        super.onStart()
        // Does nothing until runAfterLayout has created the float view. Otherwise it repositions
        // the float view from the saved hover location, since the play area may have changed size
        // while stopped. A saved margin beyond the current width or height resets it to 0,0:
        // marginTop 2000 in a 1080-high area gives the top-left corner.
        if (floatView?.layoutParams == null) return
        val screenHeight = binding.playViewLayout.height
        val screenWidth = binding.playViewLayout.width
        Clog.d("hoverBtn", "onStart screenWidth=$screenWidth screenHeight=$screenHeight")
        val logPoint = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        val hoverBtnInfo = loadHoverBtnInfo()
        if (null == hoverBtnInfo) {
            logPoint.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            logPoint.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            floatView?.setAlignWindow(3)
            floatView?.layoutParams = logPoint
        } else {
            if (hoverBtnInfo.marginTop > screenHeight || hoverBtnInfo.marginLeft > screenWidth
            ) {
                logPoint.leftMargin = 0
                logPoint.topMargin = 0
            } else {
                logPoint.leftMargin = hoverBtnInfo.marginLeft
                logPoint.topMargin = hoverBtnInfo.marginTop
            }
            floatView?.layoutParams = logPoint
        }
    }

    override fun onPause() {
        super.onPause()
        // Only a session with playState equal to 1 starts the countdown, gets muted and sets
        // isToBackRound.
        if (playSdkManager.playState == 1) {
            LogWrite.i("clientPlayer", "activity onPause, connect Countdown start")
            Clog.d("playerBug", "开启协程计时器")
            startConnectCountdown()

            // Per-instance sound key. A value of 1 mutes on pause, and -1 (no per-instance choice)
            // mutes only if the global voice setting is on. Any other value changes nothing.
            val userId = MMKVUtil.decodeLong("userId", 0L)
            val isMuted =
                MMKVUtil.decodeInt(
                    "switch_instance_sound_key$userId${instanceBean?.instanceId ?: 0}",
                    -1
                )
            when {
                isMuted == 1 -> playSdkManager.setAudioEnabled(false)
                isMuted == -1 -> {
                    val openVoice = MMKVUtil.decodeBoolean("key_player_voice", true)
                    if (openVoice) {
                        playSdkManager.setAudioEnabled(false)
                    }
                }
            }
            isToBackRound = true
        }
        // Paired with the start call in onResume, so the accelerometer runs only while the page is
        // in the foreground.
        AccelerometerListener.newInstance().stop()
    }

    override fun onResume() {
        super.onResume()
        //取消后台断开连接协程计时器
        LogWrite.i("clientPlayer", "activity onResume, connect Countdown cancel")
        Clog.d("playerBug", "回来 isPauseConnect：$isPauseConnect isToBackRound:$isToBackRound")
        // Cancelling stops the 30-second countdown when the user returns in time. If it already
        // reached zero, isPauseConnect is set and the reconnect below runs.
        connectCountdownJob?.cancel()

        // Mirror of onPause: 1 re-enables audio, -1 follows the global voice setting, and other
        // values leave audio unchanged. This is skipped when the countdown paused the connection.
        if (!isPauseConnect) {
            val userId = MMKVUtil.decodeLong("userId", 0L)
            val isMuted =
                MMKVUtil.decodeInt(
                    "switch_instance_sound_key$userId${instanceBean?.instanceId ?: 0}",
                    -1
                )
            when {
                isMuted == 1 -> playSdkManager.setAudioEnabled(true)
                isMuted == -1 -> {
                    val openVoice = MMKVUtil.decodeBoolean("key_player_voice", true)
                    playSdkManager.setAudioEnabled(openVoice)
                }
            }
        }
        isToBackRound = false
        // A countdown pause and an error held back in the background both lead to a full reconnect
        // through connectInstance. Both flags are cleared right after, so one resume triggers one
        // reconnect.
        if (isPauseConnect || isBackgroundError) {
            LogWrite.i("clientPlayer", "activity onResume， to reconnect Device")
            connectInstance(instanceBean)
            isPauseConnect = false
            isBackgroundError = false
            Clog.d("playerBug", "executeConnect isPauseConnect = false")
            Clog.d("playerBug", "executeConnect isBackgroundError = false")
        }
        try {
            floatWindowManager.floatBackToPlay()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AccelerometerListener.newInstance().start(this)
    }

    override fun onStop() {
        super.onStop()
        // Saves only once the float view exists. The display flags and clarity go under the
        // per-instance key with an empty clipboard list. The clipboard is stored once per user
        // under its own key, and loadDeviceLocalInfo joins the two again.
        floatView?.let {
            it.close()
            val deviceLocalInfo = DeviceLocalInfo(
                isShowModel,
                isShowNavigationToolbar,
                ArrayList<ClipboardEntity>(),
                playSdkManager.clarityModel
            )
            val userId = MMKVUtil.decodeString("userId", "")
            MMKVUtil.encode(
                "device_local_info_prefix$userId${instanceBean?.instanceId ?: 0}",
                deviceLocalInfo.toJson()
            )
            MMKVUtil.encode(
                "device_local_clipboard_info$userId",
                ClipboardInfoOfUser(playerStateManager.clipboardList).toJson()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also drops the references held by the float-window permission result and turns off the
        // orientation sensor, so neither keeps working after destroy.
        connectCountdownJob?.cancel()
        connectTimer.cancel()
        floatWindowManager.floatPermissionResult?.clearRefs()
        orientationListener?.disable()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keys match the ones onCreate reads back. previewUrl is usually empty by now because
        // applyPreview clears it.
        outState.putSerializable("preview_url", previewUrl)
        outState.putSerializable("instance_bean", instanceBean)
        outState.putSerializable("connect_time_bean", connectTimeBean)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 8704 is the request code given to the refuse-tip dialog in createPermissionMgr. Any
        // result for it reconnects the current instance, whatever resultCode says.
        if (requestCode == 8704) {
            LogWrite.i("clientPlayer", "activity onActivityResult connect，InstanceName${instanceBean?.instanceName}")
            connectInstance(instanceBean)
        }
    }

    override fun initMainLayout(): View {
        return binding.root
    }
    //endregion

    //region 初始化
    private fun initClickListeners() {
        binding.llNetwork.setOnFilterFastClickListener {
            // Line switching is refused while a connect is in progress.
            if (isLoading) {
                return@setOnFilterFastClickListener
            }
            showLineSwitchPopup()
        }

        binding.tvExitPlayerTop.setOnFilterFastClickListener { showExitDialog() }
        binding.tvExitPlayerRight.setOnFilterFastClickListener { showExitDialog() }

        binding.tvMoreRight.setOnFilterFastClickListener {
            showControlMenuFor(orientation)
        }
        binding.tvMoreTop.setOnFilterFastClickListener {
            showControlMenuFor(orientation)
        }

        binding.rlSwitchInstance.setOnFilterFastClickListener { requestSwitchInstance() }

        // 触摸拦截：无控制权时吞掉触摸事件
        binding.playView.setOnTouchListener { _, _ -> !playSdkManager.hasControl() }

        // 导航键
        binding.ivBack.setOnFilterFastClickListener {
            // Each navigation key checks control first; without control a toast is shown and
            // nothing is sent.
            if (!playSdkManager.hasControl()) {
                ToastHelper.show(resources.getString(R.string.device_no_control))
                return@setOnFilterFastClickListener
            }
            playSdkManager.sendKeyCode(ScanCode.BACK)
        }
        binding.ivHome.setOnFilterFastClickListener {
            if (!playSdkManager.hasControl()) {
                ToastHelper.show(resources.getString(R.string.device_no_control))
                return@setOnFilterFastClickListener
            }
            playSdkManager.sendKeyCode(ScanCode.HOME)
        }
        binding.ivRecent.setOnFilterFastClickListener {
            if (!playSdkManager.hasControl()) {
                ToastHelper.show(resources.getString(R.string.device_no_control))
                return@setOnFilterFastClickListener
            }
            playSdkManager.sendKeyCode(ScanCode.RECENT)
        }

        // 实例切换
        binding.ivPreInstance.setOnFilterFastClickListener {
            // Starts from the last queued target if there is one, else from the current instance.
            // One neighbour is appended and the head removed, so with an empty queue the neighbour
            // comes straight back out: current at index 2 gives target index 1. An instance
            // missing from the list shows a toast, and index 0 does nothing.
            val instanceBean = if (switchTaskList.size == 0) {
                this@PlayerActivity.instanceBean
            } else {
                switchTaskList[switchTaskList.size - 1]
            }
            val currentIndex = instanceList.indexOfFirst { it.instanceId == instanceBean?.instanceId }
            if (currentIndex < 0) {
                ToastHelper.show(resources.getString(R.string.device_toggle_error))
                return@setOnFilterFastClickListener
            }
            if (currentIndex == 0) return@setOnFilterFastClickListener
            switchTaskList.add(instanceList[currentIndex - 1])
            val tempInstanceBean: InstanceBean = switchTaskList.removeAt(0)
            // Compared with the field, not the local, so a step that lands on the instance already
            // connected starts nothing.
            if (tempInstanceBean.instanceId == this@PlayerActivity.instanceBean?.instanceId) {
                return@setOnFilterFastClickListener
            }
            // Only an empty queue after the removal starts a connection. connectTimeBean records
            // the target and click time before it.
            if (switchTaskList.size == 0) {
                isSwitching = true
                startLoad()
                Clog.d("playerBug", "点击切换为:${tempInstanceBean.instanceName}")
                connectTimeBean?.apply {
                    instanceId = tempInstanceBean.instanceId
                    instanceName = tempInstanceBean.instanceName
                    startClickTime = System.currentTimeMillis()
                }
                LogWrite.i("clientPlayer", "click pre instance connect，InstanceName${tempInstanceBean.instanceName}")
                connectInstance(tempInstanceBean)
            }
        }
        // Mirror of the previous-instance handler: it steps to index + 1 and stops at the last
        // entry.
        binding.ivNextInstance.setOnFilterFastClickListener {
            Clog.d("player", "switchTaskList.size:${switchTaskList.size}")
            Clog.d("player", "mInstanceBean:${instanceBean?.instanceId}")
            val instanceBean = if (switchTaskList.size == 0) {
                this@PlayerActivity.instanceBean
            } else {
                switchTaskList[switchTaskList.size - 1]
            }
            Clog.d("player", "=instanceBean:${instanceBean?.instanceId}")
            Clog.d("player", "instanceBeanList:${instanceList.size}")
            val currentIndex = instanceList.indexOfFirst { it.instanceId == instanceBean?.instanceId }
            if (currentIndex < 0) {
                ToastHelper.show(resources.getString(R.string.device_toggle_error))
                return@setOnFilterFastClickListener
            }
            if (currentIndex == instanceList.size - 1) return@setOnFilterFastClickListener
            switchTaskList.add(instanceList[currentIndex + 1])
            val tempInstanceBean: InstanceBean = switchTaskList.removeAt(0)
            if (tempInstanceBean.instanceId == this@PlayerActivity.instanceBean?.instanceId) {
                return@setOnFilterFastClickListener
            }
            if (switchTaskList.size == 0) {
                isSwitching = true
                startLoad()
                Clog.d("playerBug", "点击切换为:${tempInstanceBean.instanceName}")
                connectTimeBean?.apply {
                    instanceId = tempInstanceBean.instanceId
                    instanceName = tempInstanceBean.instanceName
                    startClickTime = System.currentTimeMillis()
                }
                LogWrite.i("clientPlayer", "click next instance connect，InstanceName${tempInstanceBean.instanceName}")
                connectInstance(tempInstanceBean)
            }
        }
    }

    private fun initScreenAndData() {
        // networkName is taken from resources here, before the signal observer below can first use
        // it in labels.
        networkName = resources.getString(R.string.device_network)
        observeSignalAndNetwork()
        initFpsDisplay()
        val screenSize = ScreenUtils.getScreenSize(this)
        // First fit against the full screen from the 720x1280 defaults. A 1080x1920 screen gives
        // 1080x1920, and a 1080x2000 screen gives 1080x1920 centred vertically.
        fitPlayViewSize(screenSize.first, screenSize.second)
        // Saved clipboard history replaces the state manager's list. loadDeviceLocalInfo returns
        // null when no per-instance entry exists, and then the list is left as it is.
        loadDeviceLocalInfo()?.let { tempData ->
            val clipboardList = playerStateManager.clipboardList
            clipboardList.clear()
            clipboardList.addAll(tempData.listClipboardInfo)
        }
        initInputField()
    }

    private fun initInputField() {
        // ed1px takes soft-keyboard input meant for the remote device; losing focus hides the
        // keyboard.
        binding.ed1px.let { ed1px ->
            ed1px.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    val inputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            ed1px.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {}

                // Each non-empty edit is sent whole. sendText then clears the field, which fires
                // this callback again with empty text, and the isNotEmpty check keeps that from
                // sending anything.
                override fun afterTextChanged(editable: Editable?) {
                    editable?.let {
                        if (it.toString().isNotEmpty()) {
                            sendText(it.toString())
                        }
                    }
                }
            })
        }
    }

    private fun initFpsDisplay() {
        binding.llFps.visibility = if (showFps) View.VISIBLE else View.GONE
        val str: String = resources.getString(R.string.device_fps)
        // Placeholder of 50 until the first value arrives from fpsLiveData. Later values also
        // reach an open control menu.
        binding.tvFps.text = String.format(str, "50")
        playSdkManager.fpsLiveData.observe(this) {
            binding.tvFps.text = String.format(resources.getString(R.string.device_fps), it)
            controlMenuDialog?.updateFps(it)
        }
    }

    private fun initOrientationListener() {
        orientationListener = object : OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(rotation: Int) {
                // Sensor degrees map to quarter turns centred on each axis: 100 gives 270 and 200
                // gives 180. OrientationEventListener reports -1 when the device lies flat, which
                // falls to else and gives 0.
                val currentOrientation = when (rotation) {
                    in 0..44, in 316..360 -> 0F
                    in 45..134 -> 270F
                    in 135..224 -> 180F
                    in 225..314 -> 90F
                    else -> 0F
                }
                // Work is done only when the quarter turn changes, so the float view and menu are
                // not redrawn on every sensor event. An open control menu is rebuilt with the new
                // rotation.
                if (currentOrientation == orientation) return
                orientation = currentOrientation
                Clog.d("currentOrientation", "orientationListener currentOrientation:$orientation")
                floatView?.setFloatViewOrientation(orientation)
                val isShowControlDialog = controlMenuDialog?.isVisible == true
                Clog.d(
                    "currentOrientation",
                    "orientationListener isShowControlDialog:$isShowControlDialog"
                )
                if (isShowControlDialog) {
                    showControlMenuFor(orientation)
                }
            }
        }.apply {
            enable()
        }
    }
    //endregion

    //region ViewModel 观察
    private fun observeViewModel() {
        with(playerViewModel) {
            // first is the auth list, second the instance it belongs to, third the text sent with
            // the error report. An empty list counts as RESULT_DATA_EMPTY, which makes
            // reportErrorToWorker attach that text.
            playAuthLiveData.observe(this@PlayerActivity, EventObserver { data ->
                if (data.first.isEmpty()) {
                    val error = API_ERROR.RESULT_DATA_EMPTY
                    handlePlayerError(
                        error.code,
                        804002,
                        getString(error.errMsg),
                        data.third
                    )
                    return@EventObserver
                }
                // instanceBean and playerBean change to the newly authorised instance here, in the
                // auth observer.
                playerBean = data.first[0]
                instanceBean = data.second
                Clog.d("playerBug", "更新全局为:${instanceBean?.instanceName}")

                // Without idc info the line popup has nothing to list, so its arrow is hidden.
                if (playerBean?.idcInfo == null) {
                    binding.ivSignalArrow.visibility = View.GONE
                }
                // currentGateway falls back to the default gateway, so the line popup marks the
                // default row as selected.
                if (playerBean?.currentGateway == null) {
                    playerBean?.currentGateway = playerBean?.gateway
                }
                connectTimeBean?.endReqAuthTime = System.currentTimeMillis()
                LogWrite.i("clientPlayer", "获取鉴权信息成功，拿到新token${playerBean?.deviceToken} " + "InstanceName:${instanceBean?.instanceName}")
                Clog.d("playerBug", "getPlayAuthInfoSuccess deviceToken:${playerBean?.deviceToken}")
                // Calls disconnect(false) before connecting with the new token. When the float
                // window is up, that window reconnects instead of the in-page player.
                setConnectionPaused(false)
                if (isFloatWindowShowing()) {
                    floatWindowManager.reConnectFloat()
                } else {
                    endLoad()
                    updateConnectProgress(
                        20, getString(R.string.device_connecting_server)
                    )
                    // Sound state, instance name and arrows are refreshed for the new instance
                    // before connect is called.
                    restoreSoundState()
                    playSdkManager.connect()
                    // Only a switch hides the preview and makes the play view invisible until
                    // frames arrive, then announces the new instance.
                    if (isSwitching) {
                        binding.ivPreview.visibility = View.GONE
                        binding.playView.visibility = View.INVISIBLE
                        ToastHelper.show(
                            resources.getString(R.string.device_toggle_to_instance) + "：" + instanceBean?.instanceName
                        )
                        isSwitching = false
                    }
                }
            })

            playAuthErrorLiveData.observe(this@PlayerActivity, EventObserver { error ->
                handlePlayerError(
                    error.first,
                    804002,
                    error.second
                )
            })

            groupListLiveData.observe(this@PlayerActivity, EventObserver { groups ->
                showInstanceDialog(groups)
            })

            instanceListLiveData.observe(this@PlayerActivity, EventObserver { result ->
                updateInstanceListDialog(result.first, result.second)
            })

            errorLiveData.observe(this@PlayerActivity, EventObserver {
            })
        }
    }
    //endregion

    //region SDK 回调配置
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    private fun observeSignalAndNetwork() {
        // Each delay sample in ms updates the float view, drives auto clarity when it is on, and
        // recolours every signal widget. There are three bands: 0–59, 60–149, and anything else,
        // including negative values. For example, 80 ms picks the middle colour and background.
        playSdkManager.networkDelayLiveData.observe(this) { rt ->
            floatView?.setNetworkSpeed(rt)
            if (playSdkManager.isAutoClarity()) {
                playSdkManager.autoAdjustClarity(rt)
            }
            val (color, bgRes) = when (rt) {
                in 0..59 -> R.color.basic_color_3FC281 to R.drawable.basic_side_theme_translucent_16
                in 60..149 -> R.color.basic_color_FFBF3A to R.drawable.basic_side_ffbf3a_translucent_16
                else -> R.color.basic_color_FF7E75 to R.drawable.basic_side_ff7e75_translucent_16
            }
            controlMenuDialog?.updateNetworkDelay(color, rt, selectedLine?.title ?: networkName)
            binding.tvSignalRight.run {
                setTextColor(this.resources.getColor(color))
                text = "${rt}ms"
                // Wi-Fi state is checked on every sample, so the icons follow a network change
                // while playing.
                val drawable = resources.getDrawable(if (isWifiConnected()) R.drawable.device_icon_wf_signal_11 else R.drawable.device_icon_phone_signal_11)
                drawable.setTint(ContextCompat.getColor(this@PlayerActivity, color))
                setCompoundDrawables(null, drawable, null, null)
            }
            binding.ivSignal.run {
                setImageResource(if (isWifiConnected()) R.drawable.device_icon_wf_signal else R.drawable.device_icon_phone_signal)
                setColorFilter(this@PlayerActivity.resources.getColor(color))
            }
            binding.tvSignal.run {
                setTextColor(this.resources.getColor(color))
                text = "${selectedLine?.title ?: networkName} $rt" + "ms"
            }
            binding.ivSignalArrow.setColorFilter(resources.getColor(color))
            binding.llNetwork.setBackgroundResource(bgRes)
        }

        playSdkManager.lineDelayLiveData.observe(this) { data ->
            Clog.d("LineNetwork", "data:$data")
            // Each tag name becomes the same label showLineSwitchPopup uses as that line's title.
            // Unknown names fall back to the default label.
            data.forEach { (t, time) ->
                val tag = when (t) {
                    LineTag.DEFAULT.name -> "默认"
                    LineTag.CTCC.name -> "电信"
                    LineTag.CMCC.name -> "移动"
                    LineTag.CUCC.name -> "联通"
                    else -> "默认"
                }
                lineSwitchAdapter?.updateDelay(tag, time.toInt())
            }
        }
    }
    //endregion

    //region UI 操作
    fun updateConnectProgress(progress: Int, tip: String) {
        Clog.d("player", "更新连接进度：$progress")
        // Every progress update closes the control menu. Exactly 100 ends loading and hides the
        // overlay; any other value, including the 0 from applyPreview, marks loading and shows it.
        controlMenuDialog?.dismiss()
        if (progress == 100) {
            binding.flMountLoading.visibility = View.GONE
            isLoading = false
        } else {
            isLoading = true
            binding.flMountLoading.visibility = View.VISIBLE
        }
        binding.progress.progress = progress
        binding.tvLoadingTip.text = tip
    }

    private fun updateInstanceArrows() {
        // One instance disables both arrows, the first disables previous, and the last disables
        // next. An instance not in the list gives index -1 and falls to the last branch, so both
        // arrows look enabled while the click handlers answer with a toast.
        val currentIndex = instanceList.indexOfFirst { it.instanceId == instanceBean?.instanceId }
        when {
            instanceList.size == 1 -> {
                binding.ivPreInstance.setImageResource(R.mipmap.device_in_icon_un_pre)
                binding.ivNextInstance.setImageResource(R.mipmap.device_in_icon_un_next)
            }
            currentIndex == 0 -> {
                binding.ivPreInstance.setImageResource(R.mipmap.device_in_icon_un_pre)
                binding.ivNextInstance.setImageResource(R.mipmap.device_in_icon_next)
            }
            currentIndex == instanceList.size - 1 -> {
                binding.ivNextInstance.setImageResource(R.mipmap.device_in_icon_un_next)
                binding.ivPreInstance.setImageResource(R.mipmap.device_in_icon_pre)
            }
            else -> {
                binding.ivPreInstance.setImageResource(R.mipmap.device_in_icon_pre)
                binding.ivNextInstance.setImageResource(R.mipmap.device_in_icon_next)
            }
        }
    }

    fun updateUIState() {
        // 从本地存储恢复显示模式和导航栏状态
        val deviceLocalInfo = loadDeviceLocalInfo()
        // Display mode defaults to off when nothing is saved.
        isShowModel = deviceLocalInfo?.isShowModel ?: false
        Clog.d(
            "hoverBtn",
            "${instanceBean?.instanceId}updateUIState isShowModel：${isShowModel}"
        )
        // The saved navigation-bar value, defaulting to shown, applies only when
        // var_virtual_navigation is true; otherwise the bar is always hidden.
        isShowNavigationToolbar =
            if (resources.getBoolean(R.bool.var_virtual_navigation)) {
                deviceLocalInfo?.isShowNavigationToolbar ?: true
            } else {
                false
            }
        Clog.d(
            "hoverBtn",
            "${instanceBean?.instanceId}updateUIState isShowNavigationToolbar：${isShowNavigationToolbar}"
        )

        // Layout waits for runAfterLayout so view sizes are known and the float view exists before
        // refreshPlayLayout measures around it.
        runAfterLayout {
            Clog.d("player", "初始完悬浮窗后就初始化显示模式及控制bar")
            refreshPlayLayout()
        }
    }

    private fun updateInstanceListDialog(instanceList: List<InstanceBean>, targetId: Long) {
        instanceListDialog?.updateInstanceList(instanceList, targetId)
    }

    private fun createLineSwitchBean(title: String, tag: String, gateway: String, line: String): LineSwitchBean {
        // LineSwitchBean takes title, gateway, tag, line in that order, unlike this function's
        // parameters. The row whose gateway equals currentGateway starts selected.
        val bean = LineSwitchBean(title, gateway, tag, line)
        if (playerBean?.currentGateway == gateway) {
            bean.isSelect = true
        }
        return bean
    }

    private fun showLineSwitchPopup() {
        binding.ivSignalArrow.setImageResource(R.mipmap.device_ic_line_up_arrow)
        val list = ArrayList<LineSwitchBean>()
        // Needs both auth info and idc info; without either it returns after setting the up arrow.
        val playerBean = playerBean ?: return
        val idcInfo = playerBean.idcInfo ?: return

        // Four fixed rows, each pairing a gateway from playerBean with its line from idcInfo.
        list.add(
            createLineSwitchBean(
                "默认",
                LineTag.DEFAULT.name,
                playerBean.gateway,
                idcInfo.defaultLine
            )
        )
        list.add(
            createLineSwitchBean(
                "电信",
                LineTag.CTCC.name,
                playerBean.ctccGateway,
                idcInfo.ctccLine
            )
        )
        list.add(
            createLineSwitchBean(
                "移动",
                LineTag.CMCC.name,
                playerBean.cmccGateway,
                idcInfo.cmccLine
            )
        )
        list.add(
            createLineSwitchBean(
                "联通",
                LineTag.CUCC.name,
                playerBean.cuccGateway,
                idcInfo.cuccLine
            )
        )

        // Speed tests run exactly while the popup is open: they start here and stop in the dismiss
        // listener. Results come back through lineDelayLiveData into lineSwitchAdapter.
        playSdkManager.startLineSpeedTest(list)

        val popupWindowView = LayoutInflater.from(this)
            .inflate(R.layout.device_popupwindow_line_switch, null)

        // 创建PopupWindow
        val popupWindow = PopupWindow(
            popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        )

        val recyclerView = popupWindowView.findViewById<RecyclerView>(R.id.rv_line)

        // 设置适配器和布局管理器
        lineSwitchAdapter = LineSwitchAdapter(list) {
            // Picking a row makes its gateway current and restarts the session on it. The label
            // reads title plus "0ms" until the next delay sample.
            selectedLine = it
            this@PlayerActivity.playerBean?.currentGateway = it.gateway
            LogWrite.i("clientPlayer", "switch line stop play instanceName:${instanceBean?.instanceName}")
            setConnectionPaused(false)
            LogWrite.i("clientPlayer", "switch line start play execute connect instanceName:${instanceBean?.instanceName}")
            playSdkManager.connect()
            binding.tvSignal.text = it.title + "0ms"
            popupWindow.dismiss()
        }.also { recyclerView.adapter = it }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(LineSwitchItemDecoration(recyclerView))

        popupWindow.apply {
            // 显示在线路按钮下方
            showAsDropDown(
                binding.llNetwork,
                DpToPxUtil.dip2px(this@PlayerActivity, 0F),
                0
            )
            setOnDismissListener {
                playSdkManager.stopLineSpeedTest()
                binding.ivSignalArrow.setImageResource(R.drawable.device_ic_line_down_arrow)
            }
        }
    }

    private fun checkNetworkTip() {
        binding.layoutNetworkTip.run {
            // On Wi-Fi the connect starts at once. On mobile data the tip is shown unless it was
            // turned off earlier. Both buttons store the negated checkbox, so ticking it turns the
            // tip off for later launches. Only the connect button goes on to connect.
            if (isWifiConnected()) {
                root.visibility = View.GONE
                LogWrite.i("clientPlayer", "onCreate wifi connect，InstanceName${instanceBean?.instanceName}")
                connectInstance(instanceBean)
                return
            }
            if (MMKVUtil.decodeBoolean("key_player_network_tip", true)) {
                root.visibility = View.VISIBLE
                llNetworkSelect.setOnFilterFastClickListener {
                    cbNetworkSelect.isChecked = !cbNetworkSelect.isChecked
                }
                tvConnect.setOnFilterFastClickListener {
                    MMKVUtil.encode("key_player_network_tip", !cbNetworkSelect.isChecked)
                    root.visibility = View.GONE
                    LogWrite.i("clientPlayer", "connect Button , no tip connect，InstanceName${instanceBean?.instanceName}")
                    connectInstance(this@PlayerActivity.instanceBean)
                }
                tvQuit.setOnFilterFastClickListener {
                    MMKVUtil.encode("key_player_network_tip", !cbNetworkSelect.isChecked)
                    finish()
                }
            } else {
                root.visibility = View.GONE
                LogWrite.i("clientPlayer", "onCreate flow no tip connect，InstanceName${instanceBean?.instanceName}")
                connectInstance(instanceBean)
            }
        }
    }
    //endregion

    //region 按钮事件
    fun requestSwitchInstance() {
        // The group list comes back through groupListLiveData, which opens showInstanceDialog.
        // isSwitching makes the later auth reply hide the preview and show the switch toast.
        playerViewModel.loadDeviceGroups()
        isSwitching = true
    }
    //endregion

    //region 对话框
    private fun showInstanceDialog(instanceList: List<GroupBean>) {
        // A visible dialog is kept instead of stacking a second one.
        instanceListDialog?.let {
            if (it.isVisible) return
        }

        instanceListDialog = ControlInstanceListDialog(instanceList,
            instanceBean!!, { groupId ->
                playerViewModel.loadInstancesByGroupId(groupId)
            }, { selectedInstance, groupBeans ->
                LogWrite.i("clientPlayer", "dialog select instance click item。instanceId：${selectedInstance.instanceName}")
                // isInstanceSwitched makes restoreClarity reload the saved clarity for the new
                // instance instead of keeping the current one. The arrow list becomes the selected
                // group's instances.
                playCallbackManager.isInstanceSwitched = true
                this@PlayerActivity.instanceList.clear()
                this@PlayerActivity.instanceList.addAll(groupBeans)
                startLoad()
                connectTimeBean?.apply {
                    instanceId = selectedInstance.instanceId
                    instanceName = selectedInstance.instanceName
                    startClickTime = System.currentTimeMillis()
                }
                connectInstance(selectedInstance)
                saveLocalInfo()
            }).apply {
            show(supportFragmentManager)
        }
    }

    fun showSoftInput() {
        Clog.d("Robin", "唤起输入法")
        val ed1px = binding.ed1px
        ed1px.requestFocus()
        // The keyboard is requested 100 ms after focus, giving the field time to take focus.
        // SHOW_IMPLICIT asks for it without forcing it.
        ed1px.postDelayed({
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(ed1px, InputMethodManager.SHOW_IMPLICIT)
        }, 100L)
        isInputShowing = true
    }

    private fun showControlMenuFor(rotation: Float) {
        // Refused while loading. The old menu is dismissed and a new one built each time, because
        // control, sound, rotation and display mode are passed in at construction.
        if (isLoading) return
        controlMenuDialog?.dismiss()
        controlMenuDialog = DeviceControlMenuDialog(
            this@PlayerActivity,
            playSdkManager.hasControl(),
            playerStateManager.isSoundEnabled(),
            rotation,
            isShowModel
        ) {
            isMenuShowing = false
        }
        isMenuShowing = true
        controlMenuDialog?.show(supportFragmentManager)
    }

    fun showExitDialog() {
        GeneralNotImgDialog().apply {
            setTitle(this@PlayerActivity.resources.getString(R.string.base_note))
            setDescription(this@PlayerActivity.resources.getString(R.string.device_exit_cloud_phone_tip))
            setCancelText(this@PlayerActivity.resources.getString(R.string.base_cancel))
            setConfirmText(this@PlayerActivity.resources.getString(R.string.base_confirm))
            configSelectTip("key_player_quit_dialog_show")
            setDialogConfirmListener {
                finish()
            }
        }.show(supportFragmentManager)
    }

    fun showClipboardDialog() {
        // Built once and reused. Texts over 3000 characters are refused with a toast: 3000 is
        // sent, 3001 is not.
        if (clipboardDialog == null) {
            clipboardDialog = ClipboardDialog(playerStateManager.clipboardList) {
                if (it.length > 3000) {
                    ToastHelper.show(resources.getString(R.string.device_restriction_character_tip))
                } else {
                    playSdkManager.sendClipboardText(it)
                }
            }
        }
        clipboardDialog?.show(supportFragmentManager)
    }

    fun handlePlayerError(code: Int, errCode: Int, msg: String, uploadMsg: String = "normal data") {
        LogWrite.i("clientPlayer", "InstanceName:${instanceBean?.instanceName} player error !!!!!!! code:$code msg:$msg")
        // Reporting and calling disconnect(false) come first, whatever the UI state. Then the
        // float window, when shown, takes the error and the page shows nothing. A finishing page
        // shows nothing, and a backgrounded page only sets isBackgroundError so onResume
        // reconnects. Otherwise one dialog is shown at a time.
        reportErrorToWorker(code, uploadMsg)
        setConnectionPaused(false)
        if (isFloatWindowShowing()) {
            showFloatTip(code, errCode, msg)
            return
        }
        if (isFinishing) return
        if (isToBackRound) {
            isBackgroundError = true
            return
        }
        if (networkErrorDialog == null) {
            networkErrorDialog = GeneralNotImgDialog().apply {
                setTitle(this@PlayerActivity.resources.getString(R.string.base_note))
                setDescription("$msg($code)")
                setCancelable(false)
                // 804002 gives a single acknowledge button, and every call in this class passes
                // it. Any other code offers exit or reconnect.
                if (errCode == 804002) {
                    setConfirmText(this@PlayerActivity.resources.getString(R.string.basic_i_known))
                    setCancelText(this@PlayerActivity.resources.getString(R.string.base_cancel))
                    dialogStyleModel = DialogStyleModel.SINGLE_BUTTON
                    setDialogConfirmListener {
                        dismiss()
                        networkErrorDialog = null
                    }
                } else {
                    setCancelText(this@PlayerActivity.resources.getString(R.string.device_exit_cloud_phone))
                    setDialogCancelListener { finish() }
                    setConfirmText(this@PlayerActivity.resources.getString(R.string.device_reconnection))
                    setDialogConfirmListener {
                        dismiss()
                        networkErrorDialog = null
                        connectInstance(instanceBean)
                    }
                }
                show(supportFragmentManager)
            }
        }
    }

    private fun reportErrorToWorker(code: Int, errorMessage: String) {
        // The SDK log path goes with the instance id and code to ReportFileWorker through
        // WorkManager, so the upload can run apart from the activity. Only RESULT_DATA_EMPTY adds
        // errorMessage as upload_log, so the default text is never attached.
        val filePath: String = SDKLogUtil.getPath(this@PlayerActivity)
        Clog.d("ReportFileWorker", "showErrorDialog filePath:$filePath")
        // 无实例 id 时无法上报
        if (instanceBean?.instanceId == null) return
        val data = Data.Builder().putString("file_path", filePath).putLong(
            "instance_id",
            instanceBean?.instanceId!!
        ).putInt("error_code", code).apply {
            if (code == API_ERROR.RESULT_DATA_EMPTY.code) {
                putString("upload_log", errorMessage)
            }
        }.build()
        val request = OneTimeWorkRequest.Builder(ReportFileWorker::class.java).setInputData(data).build()
        WorkManager.getInstance(this).enqueue(request)
    }

    fun showLoseControlDialog() {
        // A dialog is created only when none is open and the activity is not finishing; either
        // button clears the field, so a later loss of control shows it again.
        if (loseControlDialog == null && !isFinishing) {
            loseControlDialog = GeneralNotImgDialog().apply {
                setTitle(this@PlayerActivity.resources.getString(R.string.base_note))
                setDescription(this@PlayerActivity.resources.getString(R.string.device_control_taken_away_tip))
                setCancelText(this@PlayerActivity.resources.getString(R.string.device_exit_cloud_phone))
                setConfirmText(this@PlayerActivity.resources.getString(R.string.device_continue_watch))
                setDialogConfirmListener {
                    dismiss()
                    loseControlDialog = null
                }
                setDialogCancelListener {
                    loseControlDialog = null
                    LogWrite.i("clientPlayer", "dialog lose Power, click cancel stop play，InstanceName：${instanceBean?.instanceName}")
                    setConnectionPaused(true)
                }
                setCancelable(false)
                show(supportFragmentManager)
            }
        }
    }

    fun showOccupiedDialog() {
        // Same null-field guard as showLoseControlDialog. Confirm asks the SDK for control back,
        // and cancel only clears the field.
        if (occupiedDialog == null && !isFinishing) {
            occupiedDialog = GeneralNotImgDialog().apply {
                setTitle(this@PlayerActivity.resources.getString(R.string.base_note))
                setDescription(this@PlayerActivity.resources.getString(R.string.device_being_occupied_shared_tip))
                setCancelText(this@PlayerActivity.resources.getString(R.string.device_hold_off))
                setConfirmText(this@PlayerActivity.resources.getString(R.string.device_take_back_control))
                setCancelable(false)
                setDialogConfirmListener {
                    dismiss()
                    occupiedDialog = null
                    this@PlayerActivity.requestControl()
                }
                setDialogCancelListener { occupiedDialog = null }
                show(supportFragmentManager)
            }
        }
    }
    //endregion

    //region 存储(SP)
    private fun loadDeviceLocalInfo(): DeviceLocalInfo? {
        val userId = MMKVUtil.decodeString("userId", "")
        // The key joins user id and instance id. A missing entry returns null, and callers then
        // use their defaults.
        val key =
            "device_local_info_prefix$userId${instanceBean?.instanceId}"
        val json = MMKVUtil.decodeString(key, null) ?: return null
        Clog.d("hoverBtn", "${instanceBean?.instanceId}getDeviceLocalInfo：${json}")

        // Clipboard history is stored per user, not per instance, and is attached here. A missing
        // clipboard entry gives an empty list.
        val deviceLocalInfo = Gson().fromJson(json, DeviceLocalInfo::class.java)
        val clipboardJson =
            MMKVUtil.decodeString("device_local_clipboard_info$userId", null)
        if (null != clipboardJson) {
            deviceLocalInfo.listClipboardInfo =
                Gson().fromJson(clipboardJson, ClipboardInfoOfUser::class.java)?.listClipboardInfo
                    ?: arrayListOf()
        } else {
            deviceLocalInfo.listClipboardInfo = arrayListOf()
        }
        return deviceLocalInfo
    }

    private fun loadHoverBtnInfo(): HoverBtnInfo? {
        val userId = MMKVUtil.decodeString("userId", "")
        // Hover-button margins are saved per user and instance. Null means never saved, which
        // sends callers to the top-left default.
        val json = MMKVUtil.decodeString(
            "key_instance_hover_location$userId${instanceBean?.instanceId}",
            null
        )
        Clog.d("hoverBtn", "getHoverBtnInfo:$json")
        if (null == json) return null
        return Gson().fromJson(json, HoverBtnInfo::class.java)
    }

    private fun saveLocalInfo() {
        // Read-modify-write: fields not set here keep their stored values, and when nothing is
        // stored a new record starts from the current flags. The clipboard is written to its
        // per-user key separately.
        val deviceLocalInfo = loadDeviceLocalInfo() ?: DeviceLocalInfo(
            isShowModel, isShowNavigationToolbar
        )

        deviceLocalInfo.clarityModel = playSdkManager.clarityModel
        deviceLocalInfo.isShowModel = isShowModel
        deviceLocalInfo.isShowNavigationToolbar = isShowNavigationToolbar
        val userId = MMKVUtil.decodeString("userId", "")
        MMKVUtil.encode(
            "device_local_info_prefix$userId${instanceBean?.instanceId ?: 0}",
            deviceLocalInfo.toJson()
        )
        MMKVUtil.encode(
            "device_local_clipboard_info$userId",
            ClipboardInfoOfUser(playerStateManager.clipboardList).toJson()
        )
    }
    //endregion

    //region 外部方法
    fun sendKeyCode(scanCode: ScanCode) {
        playSdkManager.sendKeyCode(scanCode)
    }

    fun sendText(text: String) {
        // Clear first; afterTextChanged explains why the callback this triggers sends nothing.
        binding.ed1px.setText("")
        Clog.d("robin", "发送的文本为${text}")
        playSdkManager.sendText(text)
    }

    fun setClarity(level: Int) {
        // 0 turns on automatic clarity; any other level is fixed through ResolutionLevel.valueOf.
        // isClarityChanged stops restoreClarity from replacing this choice with the saved one.
        playSdkManager.clarityModel = level
        playCallbackManager.isClarityChanged = true
        if (level == 0) {
            playSdkManager.setAutoClarity(true)
        } else {
            playSdkManager.setAutoClarity(false)
            playSdkManager.setResolutionLevel(ResolutionLevel.valueOf(level))
        }
    }

    fun toggleShowModel() {
        // Persisted at once, so the next connect and updateUIState read the new mode.
        isShowModel = !isShowModel
        saveLocalInfo()
    }

    fun refreshPlayLayout() {
        // Both views are hidden while sizes change and shown again at the end, so no frame is
        // drawn at an in-between size.
        binding.playViewParent.visibility = View.INVISIBLE
        binding.playView.visibility = View.INVISIBLE
        Clog.d("player", "计算宽高前先隐藏")
        // While loading, the float view stays hidden; otherwise it shows only outside display
        // mode.
        if (isLoading) {
            Clog.d("hoverBtn", "${instanceBean?.instanceId}togglePlayerFloatViewVisible(false)----------------------------")
            togglePlayerFloatViewVisible(false)
        } else {
            Clog.d("hoverBtn", "${instanceBean?.instanceId}togglePlayerFloatViewVisible():${!isShowModel}------------------------")
            togglePlayerFloatViewVisible(!isShowModel)
        }
        val (screenWidth, screenHeight) = ScreenUtils.getScreenSize(this)
        // Re-fits from the stored playWidth/playHeight, so the ratio carries over from the
        // previous layout.
        fitPlayViewSize(screenWidth, screenHeight)
        if (isShowModel) {
            // 显示模式下为顶部/底部或右侧控制栏留出空间
            var bgHeight = screenHeight - ScreenUtils.dp2px(this, 88)
            val bgWidth = screenWidth - ScreenUtils.dp2px(this, 44)
            var fitWidth = playWidth
            val layoutWidth: Int
            val layoutHeight: Int
            var isHorizontalCenter = true
            // Width fills the screen. If the fitted height leaves room for 88 dp of bars, the
            // video keeps its height; otherwise it is scaled to bgHeight. For a 1080x1920 screen
            // with 88 dp = 264 px, bgHeight is 1656 and the width is 1656 / 1920 * 1080 = 931,
            // giving a 931x1920 layout with top and bottom bars.
            if (fitWidth == screenWidth) {
                if (playHeight != screenHeight && playHeight < bgHeight) {
                    bgHeight = playHeight
                } else {
                    fitWidth = (bgHeight * 1.0f / playHeight * fitWidth).toInt()
                }
                layoutHeight = ScreenUtils.dp2px(this, 88) + bgHeight
                setTopLayoutVisible(true)
                setBottomLayoutVisible(true)
                setRightLayoutVisible(false)
                layoutWidth = fitWidth
            } else if (playHeight != screenHeight) {
                // fitPlayViewSize leaves either the width or the height equal to the screen, so
                // this case is reached only when neither matches; every size is then zero.
                layoutHeight = 0
                layoutWidth = 0
                isHorizontalCenter = false
                bgHeight = 0
                fitWidth = 0
            } else if (fitWidth <= bgWidth) {
                // Height fills the screen and a 44 dp side bar fits. A 2400x1080 screen fits to
                // 607x1080; with 44 dp = 132 px, 607 <= 2268, so the layout is 739x1080 with only
                // the right bar.
                layoutWidth = ScreenUtils.dp2px(this, 44) + fitWidth
                setTopLayoutVisible(false)
                setBottomLayoutVisible(false)
                setRightLayoutVisible(true)
                layoutHeight = playHeight
                bgHeight = playHeight
                isHorizontalCenter = false
            } else {
                // Height fills but the side bar would not fit beside the video, so the video is
                // scaled to bgHeight and uses top and bottom bars instead.
                fitWidth = (bgHeight * 1.0f / playHeight * fitWidth).toInt()
                layoutHeight = ScreenUtils.dp2px(this, 88) + bgHeight
                setTopLayoutVisible(true)
                setBottomLayoutVisible(true)
                setRightLayoutVisible(false)
                layoutWidth = fitWidth
            }
            // The results become the play size for this layout and the starting point for later
            // fits.
            playWidth = fitWidth
            playHeight = bgHeight
            setPlayViewLayoutParams(layoutWidth, layoutHeight, isHorizontalCenter)
            applyPlayViewSize()
        } else {
            // Normal mode shows only the optional bottom navigation bar, which adds 44 dp under
            // the video.
            setTopLayoutVisible(false)
            setBottomLayoutVisible(isShowNavigationToolbar)
            setRightLayoutVisible(false)
            val layoutHeight = if (isShowNavigationToolbar) {
                playHeight + ScreenUtils.dp2px(this, 44)
            } else {
                playHeight
            }
            setPlayViewLayoutParams(playWidth, layoutHeight, false)
            applyPlayViewSize()
        }
        Clog.d("player", "计算后的宽高，再显示")
        binding.playViewParent.visibility = View.VISIBLE
        binding.playView.visibility = View.VISIBLE
    }

    fun setFpsLimit(fpsLimit: Int) {
        playSdkManager.setFps(fpsLimit)
    }

    fun setResolution(resolution: Int) {
        playSdkManager.setResolution(resolution)
    }

    fun setSoundMuted(isMute: Boolean) {
        // Keeps SDK audio and the state flag in step; isSoundEnabled and the control menu read the
        // flag.
        playSdkManager.setAudioEnabled(!isMute)
        playerStateManager.setSoundEnabled(!isMute)
    }

    fun initSdkCallback() {
        playSdkManager.initCallback(this)
    }

    fun setPlayerBean(playerBean: PlayerBean?) {
        this.playerBean = playerBean
    }

    fun setInstanceBean(instanceBean: InstanceBean?) {
        this.instanceBean = instanceBean
    }

    fun getInstanceBean() = this.instanceBean

    fun showPreviewLoading() {
        updateConnectProgress(100, getString(R.string.device_get_user_information))
        binding.ivPreview.visibility = View.GONE
    }

    fun connectInstance(instanceBean: InstanceBean?) {
        // A null instance reports REQUEST_DATA_EMPTY through handlePlayerError and stops.
        // Otherwise the preview and loading overlay come first, then layout is scheduled, then
        // auth is requested; the auth observer finishes the connect.
        if (null == instanceBean) {
            val error = API_ERROR.REQUEST_DATA_EMPTY
            handlePlayerError(
                error.code,
                804002,
                getString(error.errMsg)
            )
            return
        }
        applyPreview()
        updateUIState()
        playerViewModel.getPlayAuthInfo(instanceBean)
    }

    private fun applyPreview() {
        // Progress 0 shows the loading overlay. The preview is loaded once, and clearing
        // previewUrl makes later connects hide it.
        updateConnectProgress(0, getString(R.string.device_get_user_information))
        if (previewUrl.isEmpty()) {
            binding.ivPreview.visibility = View.GONE
            return
        }
        Glide.with(this).load(previewUrl).into(binding.ivPreview)
        previewUrl = ""
    }

    fun clearClipboardList() {
        playerStateManager.clearClipboard()
    }

    fun stopPlayer() {
        playSdkManager.stopPlayer()
    }

    fun requestControl() {
        playSdkManager.requestControl()
    }

    /**
     * Returns a bound reference, so callers can clear the state manager's list without holding the
     * manager.
     */
    fun getClearClipboardFunction(): KFunction<Unit> = playerStateManager::clearClipboard

    fun toggleNavigationBar() {
        // 切换底部导航栏可见性
        if (resources.getBoolean(R.bool.var_virtual_navigation)) {
            // The flag flips only when var_virtual_navigation is true; otherwise the bar stays
            // hidden.
            isShowNavigationToolbar = !isShowNavigationToolbar
        }
        refreshPlayLayout()
        // Applied after refreshPlayLayout so it overrides the bottom-bar state chosen there in
        // display mode.
        setBottomLayoutVisible(isShowNavigationToolbar)
    }

    /**
     * Callbacks the SDK delivers for this player are received by playCallbackManager.
     */
    fun getPlaySdkCallBack(): CPhoneControlCallBack = playCallbackManager

    fun setRecordEnabled(enabled: Boolean) {
        playSdkManager.setRecordEnabled(enabled)
    }

    fun getClarityModel(): Int {
        return playSdkManager.clarityModel
    }

    fun showQualityChangedToast() {
        // No toast in auto mode. Known quality constants get a named message and other values a
        // generic one; the current settings are then saved.
        if (playSdkManager.isAutoClarity()) {
            return
        }
        val successText = resources.getString(R.string.device_quality_changed_successfully)
        val notice = when (playSdkManager.clarityModel) {
            Constants.QUALITY_HIGH_DEFINITION -> {
                String.format(
                    resources.getString(R.string.device_quality_changed_to_successfully),
                    resources.getString(R.string.device_hd)
                )
            }

            Constants.QUALITY_STANDARD_DEFINITION -> {
                String.format(
                    resources.getString(R.string.device_quality_changed_to_successfully),
                    resources.getString(R.string.device_sd)
                )
            }

            Constants.QUALITY_FLUENCY -> {
                String.format(
                    resources.getString(R.string.device_quality_changed_to_successfully),
                    resources.getString(R.string.device_smooth)
                )
            }

            Constants.QUALITY_TOP_SPEED -> {
                String.format(
                    resources.getString(R.string.device_quality_changed_to_successfully),
                    resources.getString(R.string.device_extreme)
                )
            }

            else -> {
                successText
            }
        }
        ToastHelper.show(notice)
        saveLocalInfo()
    }

    /**
     * 返回
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Volume keys are forwarded to the remote device and still passed to super, so they are
        // not consumed here.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            playSdkManager.volumeUp()
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            playSdkManager.volumeDown()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Delete is sent on every event that is not a key-up, so a held key deletes repeatedly.
        // Enter is sent only on key-down, so one press sends once. The event still goes on to
        // super.
        if (event.keyCode == KeyEvent.KEYCODE_DEL && event.action != KeyEvent.ACTION_UP) {
            playSdkManager.sendKeyCode(ScanCode.BACKSPACE)
        } else if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            playSdkManager.sendKeyCode(ScanCode.ENTER)
        }
        return super.dispatchKeyEvent(event)
    }

    private fun setPlayViewLayoutParams(
        width: Int,
        height: Int,
        isHorizontalCenter: Boolean,
    ) {
        binding.playViewLayout.apply {
            val params = layoutParams
            params.width = width
            params.height = height
            (params as? RelativeLayout.LayoutParams)?.let {
                // Both branches centre horizontally, and the second also centres vertically.
                // addRule adds to the rules already on these params.
                if (isHorizontalCenter) {
                    it.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                } else {
                    it.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                    it.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                }
            }
            layoutParams = params
        }
    }

    private fun runAfterLayout(callback: () -> Unit) {
        with(window.decorView) {
            // Posted to the decor view so it runs after the pending layout pass, when
            // playViewParent has real sizes. A finished or destroyed activity is skipped because
            // the post can run after it ends.
            post {
                if (this@PlayerActivity.isFinishing) return@post
                if (this@PlayerActivity.isDestroyed) return@post
                val screenHeight = binding.playViewParent.height
                val screenWidth = binding.playViewParent.width
                Clog.d("hoverBtn", "screenWidth=$screenWidth screenHeight=$screenHeight")
                // The float view is created once, sized to the current play area. Its timer
                // callbacks start and cancel connectTimer, and its onStop callback also reconnects
                // the SDK.
                if (null == floatView) {
                    val floatViewSize = IntArray(2)
                    DpiHelper.getScreenDimension(this@PlayerActivity, floatViewSize)
                    floatView = PlayerFloatView(this@PlayerActivity, screenWidth, screenHeight).apply {
                        setTimerCallBack(object : PlayerFloatView.TimerCallBack {
                            override fun onStart() {
                                connectTimer.start()
                            }

                            override fun onStop() {
                                connectTimer.cancel()
                                LogWrite.i("clientPlayer", "connect Timer onFinish, player connect")
                                playSdkManager.connect()
                            }

                            override fun onTimerStop(time: Long) {
                                connectTimer.cancel()
                            }
                        })
                    }
                    if (floatView?.parent == null) {
                        binding.playViewLayout.addView(floatView)
                    }
                }

                // The hover image follows the network type at the time of each layout.
                if (isWifiConnected()) {
                    floatView?.setViewImage(R.mipmap.device_hover_wf_better)
                } else {
                    floatView?.setViewImage(R.mipmap.device_hover_signal_better)
                }
                val logPoint = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                // Same placement as onStart: saved margins when they fit the play area, 0,0 when
                // they do not, and top-left alignment when none are saved.
                val hoverBtnInfo = loadHoverBtnInfo()
                if (null == hoverBtnInfo) {
                    logPoint.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    logPoint.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    floatView?.setAlignWindow(3)
                    floatView?.layoutParams = logPoint
                } else {
                    if (hoverBtnInfo.marginTop > screenHeight || hoverBtnInfo.marginLeft > screenWidth
                    ) {
                        logPoint.leftMargin = 0
                        logPoint.topMargin = 0
                    } else {
                        logPoint.leftMargin = hoverBtnInfo.marginLeft
                        logPoint.topMargin = hoverBtnInfo.marginTop
                    }
                    floatView?.layoutParams = logPoint
                }
                floatView?.visibility = View.VISIBLE
                // connectTimer starts on every call. The callback, refreshPlayLayout from
                // updateUIState, runs last, once the float view exists.
                connectTimer.start()
                callback()
            }
        }
    }

    private fun setRightLayoutVisible(visible: Boolean) {
        binding.rightLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setBottomLayoutVisible(visible: Boolean) {
        binding.bottomLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setTopLayoutVisible(visible: Boolean) {
        binding.topLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun togglePlayerFloatViewVisible(visible: Boolean) {
        floatView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 根据目标宽度和高度拟合播放视图。
     *
     * @param targetWidth 目标宽度。
     * @param targetHeight 目标高度。
     */
    private fun fitPlayViewSize(targetWidth: Int, targetHeight: Int) {
        // Width is filled first. 720x1280 into 1200x1920 gives a ratio of 1.667 and a height of
        // 2133, which is too tall.
        val ratio = targetWidth * 1.0f / playWidth
        var fitWidth = targetWidth
        val fitHeight = (ratio * playHeight).toInt()
        if (fitHeight > targetHeight) {
            // 拟合高度超过目标高度，根据目标高度重新计算宽度
            val ratio2 = targetHeight.toFloat() / fitHeight.toFloat()
            fitWidth =
                (ratio2 * targetWidth).toInt() // 使用比例计算新的宽度以保持图像的宽高比
            // In that example the width is scaled by 1920 / 2133 to 1080, and the height is set to
            // 1920.
            playWidth = fitWidth
            playHeight = targetHeight
        } else {
            // 拟合高度未超过目标高度，宽度铺满
            playWidth = fitWidth
            playHeight = fitHeight
        }
        // The result goes to the parent view at once, and playWidth/playHeight keep it for the
        // next call.
        binding.playViewParent.apply {
            val params = layoutParams
            params.width = playWidth
            params.height = playHeight
            layoutParams = params
        }
        // 未铺满的方向上居中显示
        if (playWidth < targetWidth) {
            (binding.playViewLayout.layoutParams as? RelativeLayout.LayoutParams)?.addRule(
                RelativeLayout.CENTER_HORIZONTAL,
                RelativeLayout.TRUE
            )
        } else if (playHeight < targetHeight) {
            (binding.playViewLayout.layoutParams as? RelativeLayout.LayoutParams)?.addRule(
                RelativeLayout.CENTER_VERTICAL,
                RelativeLayout.TRUE
            )
        }
    }

    private fun applyPlayViewSize() {
        binding.playViewParent.apply {
            val params = layoutParams
            params.width = playWidth
            params.height = playHeight
            layoutParams = params
        }
    }

    fun setConnectionPaused(isConnectionPaused: Boolean) {
        // Passes the flag to disconnect. This class uses false before each reconnect and true when
        // the session is left paused: on countdown expiry or when cancel is chosen after control
        // is lost.
        playSdkManager.disconnect(isConnectionPaused)
    }

    fun closeFloatView() {
        floatView?.close()
    }

    private fun showFloatTip(code: Int, errCode: Int, msg: String) {
        floatWindowManager.showFloatTip(code, errCode, msg)
    }

    fun isFpsVisible() = showFps

    fun isSoundEnabled() = playerStateManager.isSoundEnabled()

    fun isFloatWindowShowing() = floatWindowManager.isShowFloatWindow

    fun isNavigationToolbarShown() = isShowNavigationToolbar

    fun restoreClarity() {
        // 恢复清晰度设置
        val deviceLocalInfo = loadDeviceLocalInfo()
        // Saved clarity, or QUALITY_FLUENCY when none is saved, is loaded unless the user changed
        // clarity this session on the same instance; a switch always reloads it. QUALITY_AUTO
        // turns on auto clarity, and any other value is applied as a fixed level.
        if (!playCallbackManager.isClarityChanged || playCallbackManager.isInstanceSwitched) {
            val qualityModel = deviceLocalInfo?.clarityModel ?: Constants.QUALITY_FLUENCY
            playSdkManager.clarityModel = qualityModel
        }
        if (playSdkManager.clarityModel == Constants.QUALITY_AUTO) {
            playSdkManager.setAutoClarity(true)
        } else {
            playSdkManager.setResolutionLevel(ResolutionLevel.valueOf(playSdkManager.clarityModel))
        }
    }

    fun playFloatWindow() {
        floatWindowManager.playFloatWindow()
    }

    private fun restoreSoundState() {
        // The key joins user id and instance id, using 0 when there is no instance.
        val userId = MMKVUtil.decodeLong("userId", 0L)
        val soundState = MMKVUtil.decodeInt(
            "switch_instance_sound_key$userId${instanceBean?.instanceId ?: 0}",
            -1
        )
        // 1：开启，0：关闭，其余跟随全局声音设置
        playerStateManager.setSoundEnabled(
            when (soundState) {
                1 -> true
                0 -> false
                else -> MMKVUtil.decodeBoolean("key_player_voice", true)
            }
        )
        // Also refreshes the instance name and arrows, which is why the auth observer calls it on
        // each switch.
        binding.tvInstanceName.text = instanceBean?.instanceName
        updateInstanceArrows()
    }

    private suspend fun countdownFlow(
        durationSeconds: Long, intervalMillis: Long = 1000L
    ): Flow<Long> = flow {
        // Emits the remaining ms once per interval: 30 seconds gives 30000, 29000 … 1000 and then
        // a final 0, 31 values over about 30 s. A duration of 0 or less emits only 0.
        val totalDurationMillis = durationSeconds * 1000
        var remainingTimeMillis = totalDurationMillis
        while (remainingTimeMillis > 0) {
            emit(remainingTimeMillis)
            delay(intervalMillis)
            remainingTimeMillis -= intervalMillis
        }
        emit(0L)
    }

    private fun startConnectCountdown() {
        // This scope is not tied to the activity lifecycle; onResume and onDestroy cancel the job
        // explicitly. Only the final 0 acts: on the main thread, so a cancel from onResume is never
        // overtaken, it marks the pause so onResume reconnects, then disconnects.
        connectCountdownJob = CoroutineScope(Dispatchers.IO).launch {
            val countdownFlow = countdownFlow(30)
            countdownFlow.collect { remainingTime ->
                if (remainingTime == 0L) {
                    Clog.d("playerBug", "协程计时器到时间")
                    withContext(Dispatchers.Main) {
                        isPauseConnect = true
                        setConnectionPaused(true)
                    }
                }
            }
        }
    }

    private fun isWifiConnected(): Boolean {
        return AbstractNetworkHelper.isWifi(this@PlayerActivity)
    }
    //endregion

    //region 内部方法
    private fun createPermissionMgr(
        tip: String,
        uniqueID: String,
        callback: (Int, String) -> Unit,
    ): PermissionMgr {
        // Shows the permission overlay, then builds the manager with the caller's result callback
        // and id. The refuse dialog carries 8704, which onActivityResult answers by reconnecting.
        binding.flPermission.visibility = View.VISIBLE
        return PermissionMgr.getInstance(
            PermissionResultCallback(callback, uniqueID, this)
        ).setRefuseTipDialog(
            GeneralDialogFactory.getRefuseTipDialog(
                tip,
                this,
                8704
            )
        )
    }

    private fun isControlMessage(json: String): Boolean {
        // Expects a JSON object with data.type; org.json throws JSONException if either is
        // missing. Types 4 and 5 count as control messages.
        val op = JSONObject(json).getJSONObject("data").getInt("type")
        return op == 4 || op == 5
    }

    fun requestRecordAudioPermission(uniqueID: String) {
        // If permission is already granted, 0 is reported for uniqueID at once. Otherwise
        // PermissionMgr asks and reports through onRecordAudioPermissionResult.
        if (!PermissionMgr.checkRecordAudio(this)) {
            val tip = resources.getString(R.string.device_apply_microphone_permissions)
            createPermissionMgr(tip, uniqueID, playSdkManager::onRecordAudioPermissionResult)
                .checkAndGetRecordAudioPermission(this)
        } else {
            playSdkManager.onRecordAudioPermissionResult(0, uniqueID)
        }
    }

    fun requestCameraPermission(uniqueID: String) {
        // Same pattern as the microphone request, reporting through onCameraPermissionResult.
        if (!PermissionMgr.checkCamera(this)) {
            val tip = resources.getString(R.string.device_apply_camera_permissions)
            createPermissionMgr(tip, uniqueID, playSdkManager::onCameraPermissionResult)
                .checkAndGetCameraPermission(this)
        } else {
            playSdkManager.onCameraPermissionResult(0, uniqueID)
        }
    }

    fun requestActivityRecognitionPermission(json: String) {
        // Unlike the other two, no granted check is made here. Only a control message leads to a
        // request; any other message gets result 0 at once, with the json string itself as the id.
        if (isControlMessage(json)) {
            val tip = resources.getString(R.string.device_apply_step_permissions)
            createPermissionMgr(tip, json, playSdkManager::onActivityRecognitionPermissionResult)
                .checkAndGetActivityRecognitionPermission(this)
        } else {
            playSdkManager.onActivityRecognitionPermissionResult(0, json)
        }
    }

    fun attachPlayView(container: ViewGroup) {
        playSdkManager.attachPlayView(container)
    }

    fun onPlayerReset() {
        playSdkManager.reset()
    }

    fun getConnectTimeBean() = connectTimeBean
    fun getInstanceList() = instanceList
    fun getPlayerBean() = playerBean
    fun getSwitchTaskList() = switchTaskList
    fun hideKeyboard() {
        // Hides the keyboard using ed1px's window token, the same field showSoftInput focuses.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.ed1px.windowToken, 0)
    }
    //endregion
}
