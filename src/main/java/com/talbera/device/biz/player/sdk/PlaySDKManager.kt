/*
 * controlInstance and playState are the shared state. connect stops any previous instance before
 * building a new one and sets playState to 1; disconnect stops and clears it and sets playState to
 * 0. Every forwarding call does nothing while no instance exists. The play view is found once by
 * id and reused until attachPlayView supplies another. resolutionLevel is remembered, so a
 * reconnect keeps the last level chosen. The line speed test runs on its own IO coroutine, apart
 * from the connection.
 */
package com.talbera.device.biz.player.sdk

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.talbera.basic.bean.LineSwitchBean
import com.talbera.basic.global.Constants
import com.talbera.device.R
import com.talbera.device.activity.PlayerActivity
import com.talbera.libutil.commonutil.MMKVUtil
import com.sdk.cphone.coresdk.CPhoneControlCallBack
import com.sdk.cphone.coresdk.CPhoneControlInstance
import com.sdk.cphone.coresdk.LoginAuthParams
import com.sdk.cphone.coresdk.PlayParams
import com.sdk.cphone.coresdk.enums.ResolutionLevel
import com.sdk.cphone.coresdk.enums.ScanCode
import com.sdk.cphone.view.SdkView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI

/**
 * The player's connection to one cloud phone through the SDK: connect builds the SDK's control
 * instance on the play view (SdkView.Builder) with the activity's PlayerBean, and every control
 * (keys, text, clipboard, audio, clarity, frame rate, permission answers) goes to that instance.
 * The SDK's statistics come out as network delay and fps LiveData; the line speed test measures
 * each line's gateway while it runs.
 */
class PlaySDKManager(private val activity: PlayerActivity) {
    /** 1 from connect until disconnect, 0 otherwise. */
    @Volatile
    var playState = 0
        private set

    /** The clarity model chosen (Constants.QUALITY_*). */
    var clarityModel = Constants.QUALITY_FLUENCY

    /**
     * Both are set in the stats listener installed by connect. The round trip is truncated to Int
     * milliseconds.
     */
    val fpsLiveData = MutableLiveData<Int>()
    val networkDelayLiveData = MutableLiveData<Int>()

    /** Delay (ms, -1 when unreachable) of each line, by LineTag name. */
    val lineDelayLiveData = MutableLiveData<Map<String, Long>>()

    @Volatile
    private var controlInstance: CPhoneControlInstance? = null
    private var playView: SdkView? = null
    private var callback: CPhoneControlCallBack? = null
    /**
     * This is only a flag; autoAdjustClarity doesn't read it, so the caller checks isAutoClarity
     * first.
     */
    private var autoClarity = false
    /**
     * This level starts at smooth and is copied into PlayParams on every connect.
     */
    private var resolutionLevel = ResolutionLevel.LEVEL_SMOOTH
    private var lineSpeedJob: Job? = null

    fun initCallback(activity: PlayerActivity) {
        callback = activity.getPlaySdkCallBack()
    }

    /** Drops any connection and connects anew on the current play view and gateway. */
    fun connect() {
        // If either bean is missing, this returns without touching the current instance or
        // playState.
        val playerBean = activity.getPlayerBean() ?: return
        val instanceBean = activity.getInstanceBean() ?: return
        // The old instance is stopped before a new one is built, so two never stream at once.
        controlInstance?.stop()
        // The first connect finds the view by id in the activity and caches it; attachPlayView
        // replaces the cache.
        val view = playView ?: activity.findViewById<SdkView>(R.id.play_view).also { playView = it }
        val params = PlayParams().apply {
            audioEnabled = activity.isSoundEnabled()
            resolutionLevel = this@PlaySDKManager.resolutionLevel
        }
        // currentGateway is used when set, else gateway. The userId falls back to 0 when none is
        // stored.
        val authParams = LoginAuthParams(
            playerBean.deviceToken,
            playerBean.currentGateway ?: playerBean.gateway,
            instanceBean.instanceId,
            MMKVUtil.decodeLong("userId", 0L)
        )
        // The callback from initCallback is used if it was called; otherwise the activity is asked
        // for one here.
        controlInstance = view.Builder()
            .setAuthParam(authParams)
            .setPlayParams(params)
            .setPlayerCallback(callback ?: activity.getPlaySdkCallBack())
            .build()
            .apply {
                setStatsListener { rttMs, fps ->
                    networkDelayLiveData.value = rttMs.toInt()
                    fpsLiveData.value = fps
                }
            }
        // playState is set only after build returns, so a failure while building leaves it
        // unchanged.
        playState = 1
    }

    /** Ends the connection; paused (the connection is to stay down) is kept by the page. */
    fun disconnect(@Suppress("UNUSED_PARAMETER") paused: Boolean) {
        controlInstance?.stop()
        // Clearing the instance makes every later forwarding call a no-op until the next connect.
        controlInstance = null
        playState = 0
    }

    /** Connects again, on the play view attached last. */
    fun reset() {
        connect()
    }

    /** Moves the picture into the container: a new play view there is used from the next connect. */
    fun attachPlayView(container: ViewGroup) {
        // The new view gets the play_view id, and removeAllViews drops whatever the container held
        // before.
        val view = SdkView(container.context).apply { id = R.id.play_view }
        container.removeAllViews()
        container.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        playView = view
    }

    /** Stops sending the local microphone, camera and sensors after control is lost. */
    fun stopPlayer() {
        controlInstance?.stopCapture()
    }

    /**
     * Returns false when there is no instance.
     */
    fun hasControl(): Boolean = controlInstance?.hasControl() == true

    fun requestControl() {
        controlInstance?.requestControl()
    }

    fun sendKeyCode(scanCode: ScanCode) {
        controlInstance?.sendKeyCode(scanCode)
    }

    fun sendText(text: String) {
        controlInstance?.sendText(text)
    }

    fun sendClipboardText(text: String) {
        controlInstance?.sendClipboardText(text)
    }

    fun volumeUp() {
        sendKeyCode(ScanCode.VOLUME_UP)
    }

    fun volumeDown() {
        sendKeyCode(ScanCode.VOLUME_DOWN)
    }

    fun setAudioEnabled(enabled: Boolean) {
        controlInstance?.setAudioEnabled(enabled)
    }

    fun setRecordEnabled(enabled: Boolean) {
        controlInstance?.setRecordEnabled(enabled)
    }

    fun setFps(fpsLimit: Int) {
        controlInstance?.setFps(fpsLimit)
    }

    /** 1 landscape, 2 portrait. */
    fun setResolution(resolution: Int) {
        controlInstance?.setResolution(resolution)
    }

    fun setResolutionLevel(level: ResolutionLevel) {
        // The level is stored even without an instance, so the next connect applies it.
        resolutionLevel = level
        controlInstance?.setResolutionLevel(level)
    }

    fun isAutoClarity() = autoClarity

    fun setAutoClarity(auto: Boolean) {
        autoClarity = auto
    }

    /** In auto clarity: high definition under 60 ms of delay, standard under 150 ms, else smooth. */
    fun autoAdjustClarity(delayMs: Int) {
        // Boundaries are exclusive: 59 ms gives HD, 60 gives SD, 149 gives SD, 150 gives smooth.
        val level = when {
            delayMs < 60 -> ResolutionLevel.LEVEL_HD
            delayMs < 150 -> ResolutionLevel.LEVEL_SD
            else -> ResolutionLevel.LEVEL_SMOOTH
        }
        // The SDK is called only on a change, not on every stats sample.
        if (level != resolutionLevel) {
            setResolutionLevel(level)
        }
    }

    fun onRecordAudioPermissionResult(result: Int, uniqueID: String) {
        controlInstance?.sendPermissionResult("microphone", result, uniqueID)
    }

    fun onCameraPermissionResult(result: Int, uniqueID: String) {
        controlInstance?.sendPermissionResult("camera", result, uniqueID)
    }

    fun onActivityRecognitionPermissionResult(result: Int, uniqueID: String) {
        controlInstance?.sendPermissionResult("sensor", result, uniqueID)
    }

    /** Measures each line's gateway every 2 s until stopLineSpeedTest. */
    fun startLineSpeedTest(lines: List<LineSwitchBean>) {
        // Any earlier loop is cancelled, so only one test runs at a time.
        lineSpeedJob?.cancel()
        // This scope is held only through lineSpeedJob, so stopLineSpeedTest is the only way the
        // loop ends.
        lineSpeedJob = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                val delays = LinkedHashMap<String, Long>()
                // Lines are measured one after another, each taking up to the 2 s timeout. A
                // duplicate tag keeps the later line's result.
                lines.forEach { delays[it.tag] = measureDelay(it.gateway) }
                // postValue is used because this runs on an IO thread.
                lineDelayLiveData.postValue(delays)
                delay(2000L)
            }
        }
    }

    fun stopLineSpeedTest() {
        lineSpeedJob?.cancel()
        lineSpeedJob = null
    }

    /** The time (ms) to open a connection to the gateway, -1 when it can't be reached. */
    private fun measureDelay(gateway: String): Long {
        return try {
            val uri = URI(gateway)
            val port = if (uri.port > 0) uri.port else if (uri.scheme == "https") 443 else 80
            val start = System.currentTimeMillis()
            // The timeout is 2000 ms, and use closes the socket afterwards. Only the TCP connect
            // is timed.
            Socket().use { it.connect(InetSocketAddress(uri.host, port), 2000) }
            System.currentTimeMillis() - start
        } catch (e: Exception) {
            -1L
        }
    }
}
