/*
 * Moves a live player session from PlayerActivity into an app-wide EasyFloat overlay and back
 * again. playFloatWindow shows a confirm dialog that leads to checkAndShowFloat. It either sends
 * the task to the background and calls showFloat, or requests the overlay permission and lets
 * FloatPermissionCallback do the same once it is granted. showFloat restarts the KeepRunnable
 * timer, picks a saved or centered position and builds the window, whose layout callback captures
 * floatLayout and reattaches the play view through connectFloat and reConnectFloat. As the
 * FloatWindowLayout listener, the manager handles direction, sound and reconnect events, then
 * either returns to the player (floatBackToPlay) or ends play (onFloatWinClose); both save the
 * window position.
 */
package com.talbera.device.biz.player.floatwindown

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.talbera.basic.bean.ConnectTimeBean
import com.talbera.basic.global.GlobalJumpUtil
import com.talbera.basic.helper.LogWrite
import com.talbera.bizlibrary.dialog.DialogStyleModel
import com.talbera.bizlibrary.dialog.GeneralNotImgDialog
import com.talbera.bizlibrary.utils.SystemPrintUtil
import com.talbera.bizlibrary.widget.UIUtils
import com.talbera.device.R
import com.talbera.device.activity.PlayerActivity
import com.talbera.device.widget.FloatWindowLayout
import com.talbera.libutil.commonutil.Clog
import com.talbera.libutil.commonutil.MMKVUtil
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.anim.AppFloatDefaultAnimator
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnFloatCallbacks
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.sdk.cphone.view.SdkView
import java.lang.ref.WeakReference

class FloatWindowManager(private val playerActivity: PlayerActivity) : FloatWindowLayout.FloatWindowListener {
    /**
     * Set to true only by showFloat, cleared by floatBackToPlay and onFloatWinClose; it guards
     * floatBackToPlay against running twice and gates onPlayerConnected.
     */
    private var floatShowing = false
    /**
     * Created on the first permission request in checkAndShowFloat and reused for later requests.
     */
    var floatPermissionResult: FloatPermissionCallback? = null
    private var handler: Handler? = null
    private var keepRunnable: KeepRunnable? = null
    /**
     * Null until EasyFloat inflates the layout and its callback assigns the rlContent view.
     */
    private var floatLayout: FloatWindowLayout? = null
    val isShowFloatWindow: Boolean
        get() = floatShowing

    private fun showFloat() {
        try {
            // Dismissing by the same tag before building keeps at most one window with this tag;
            // any exception is only printed.
            EasyFloat.dismissAppFloat("play_float_tag")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        floatShowing = true
        // The old runnable must be removed from the old handler before the handler field is
        // replaced, or it would keep reposting itself there.
        keepRunnable?.let { handler?.removeCallbacks(it) }
        handler = Handler()
        // The runnable first fires 60 * 1000 = 60000 ms after the float window opens, then reposts
        // itself on the same handler. floatBackToPlay and onFloatWinClose cancel it through the
        // same handler field, as does a later showFloat before it replaces them.
        keepRunnable = KeepRunnable(handler!!, playerActivity)
        handler!!.postDelayed(keepRunnable!!, (60 * 1000).toLong())
        // With the flag at its default of false, the window is centered and the saved coordinates
        // are ignored.
        val setLocal = MMKVUtil.decodeBoolean("float_win_set", false)
        val localX = MMKVUtil.decodeInt("float_win_local_x", 0)
        val localY = MMKVUtil.decodeInt("float_win_local_Y", 0)
        // For example, a true flag with saved values 120 and 300 leads to setLocation(120, 300);
        // otherwise Gravity.CENTER is used.
        if (setLocal!!) {
            showFloatView(false, localX!!, localY!!)
        } else {
            showFloatView(true, 0, 0)
        }
    }

    private fun connectFloat() {
        // If rlContent was not found in the inflated layout, the window is dismissed instead of
        // attaching the stream.
        if (floatLayout == null) {
            dismissFloat()
            return
        }
        LogWrite.i("clientPlayer", playerActivity.getInstanceBean()?.instanceName + " float window connectFloat stop play")
        playerActivity.setConnectionPaused(false)
        // The listener is registered before the play view is reattached, so layout events reach
        // this manager from then on.
        floatLayout?.setListener(this)
        reConnectFloat()
    }

    private fun dismissFloat() {
        try {
            EasyFloat.dismissAppFloat("play_float_tag")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun checkAndShowFloat() {
        // The task is moved to the background before the window is shown, in both the granted path
        // and the callback path.
        if (PermissionUtils.checkPermission(playerActivity)) {
            playerActivity.moveTaskToBack(true)
            showFloat()
        } else {
            if (floatPermissionResult == null) {
                floatPermissionResult = FloatPermissionCallback(this, playerActivity)
            }
            PermissionUtils.requestPermission(playerActivity, floatPermissionResult!!)
        }
    }

    private fun exitPlay() {
        LogWrite.i("clientPlayer", playerActivity.getInstanceBean()?.instanceName + "  float window onExit stop play")
        // The connection is paused first, then the activity is finished; an exception from finish
        // is caught and printed.
        playerActivity.setConnectionPaused(true)
        try {
            playerActivity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showFloatView(setGravity: Boolean, x: Int, y: Int) {
        // The frame rate limit is set to 0 before the window is built; ALL_TIME keeps it visible
        // while the task is in the background.
        playerActivity.setFpsLimit(0)
        val builder = EasyFloat.with(playerActivity)
                .setTag("play_float_tag")
                .setShowPattern(ShowPattern.ALL_TIME)
                .setSidePattern(SidePattern.DEFAULT)
                .setAnimator(DefaultAnimator())
                .setAppFloatAnimator(AppFloatDefaultAnimator())
                .setLayout(R.layout.device_dialog_float_custom) {
                    // floatLayout has to be assigned before connectFloat runs, because
                    // connectFloat dismisses the window when it is null.
                    floatLayout = it.findViewById(R.id.rlContent)
                    connectFloat()
                }
                .registerCallbacks(object : OnFloatCallbacks {
                    override fun createdResult(isCreated: Boolean, msg: String?, view: View?) {

                    }

                    override fun dragEnd(view: View) {

                    }

                    override fun hide(view: View) {

                    }

                    override fun show(view: View) {

                    }

                    override fun touchEvent(view: View, motionEvent: MotionEvent) {
                        // Any touch on the window reveals its controls; the other callbacks do
                        // nothing.
                        floatLayout?.showControls()
                    }

                    override fun drag(view: View, motionEvent: MotionEvent) {

                    }

                    override fun dismiss() {

                    }

                })
        // When setGravity is true, x and y are ignored.
        if (setGravity) {
            builder.setGravity(Gravity.CENTER)
        } else {
            builder.setLocation(x, y)
        }
        builder.show()
    }

    fun floatBackToPlay() {
        // A second call after the window is gone returns here, without saving a position or
        // relaunching.
        if (!floatShowing) {
            return
        }
        floatShowing = false
        keepRunnable?.let { handler?.removeCallbacks(it) }
        val floatView = EasyFloat.getAppFloatView("play_float_tag")
        if (floatView != null) {
            val location = IntArray(2)
            // Screen coordinates include the status bar, so its height is subtracted: a view at
            // screen y 400 with a 60 px status bar is stored as 340.
            floatView.getLocationOnScreen(location)
            val lastFloatX = location[0]
            val lastFloatY = location[1] - UIUtils.getStatusBarHeight(playerActivity)
            MMKVUtil.encode("float_win_local_x", lastFloatX)
            MMKVUtil.encode("float_win_local_Y", lastFloatY)
            Clog.d("FloatWindowPresenter", "悬浮窗位置2：$lastFloatX    $lastFloatY")
        }
        // The overlay is dismissed before the player activity is relaunched.
        dismissFloat()
        LogWrite.i("clientPlayer", playerActivity.getInstanceBean()?.instanceName + " float window floatBackToPlay stop play")
        playerActivity.setConnectionPaused(false)
        // The relaunch happens only when the float view existed. It uses that view's context, the
        // same instance bean and instance list, and a startClickTime of now, then finishes this
        // activity.
        if (floatView != null) {
            try {
                val context: Context? = floatView.context
                context?.run {
                    val connectTimeBean = ConnectTimeBean().apply {
                        instanceId = playerActivity.getInstanceBean()?.instanceId
                        instanceName = playerActivity.getInstanceBean()?.instanceName
                        startClickTime = System.currentTimeMillis()
                    }
                    GlobalJumpUtil.launchDevicePlayActivity(context, playerActivity.getInstanceBean(), connectTimeBean, "", playerActivity.getInstanceList())
                    playerActivity.finish()
                }

            } catch (e: Exception) {
                // A failure here is only printed; by this point the overlay is already dismissed.
                SystemPrintUtil.out(e.message)
            }
        }
    }

    fun reConnectFloat() {
        // If the playview frame or floatLayout is missing, the !! below throws, and the catch
        // dismisses the window.
        val floatView = floatLayout?.findViewById<FrameLayout>(R.id.playview)
        try {
            playerActivity.attachPlayView(floatView!!)
            // The player is reset only after the view is attached.
            playerActivity.onPlayerReset()
        } catch (e: Exception) {
            dismissFloat()
            e.printStackTrace()
        }
    }

    fun showFloatTip(type: Int, ret: Int, message: String) {
        // Does nothing when floatLayout is null.
        floatLayout?.showTip(type, ret, message)
    }

    override fun onDirect(isVertical: Boolean) {
        val playView: SdkView? = floatLayout?.findViewById(R.id.play_view)
        // Vertical passes 2 to both the view orientation and the resolution; horizontal passes 1
        // to both.
        if (isVertical) {
            playView?.setOrientation(2)
            playerActivity.setResolution(2)
        } else {
            playView?.setOrientation(1)
            playerActivity.setResolution(1)
        }
    }

    override fun onFloatSound(isPlay: Boolean) {
        // isPlay true unmutes the sound, and false mutes it.
        if (isPlay) {
            playerActivity.setSoundMuted(false)
        } else {
            playerActivity.setSoundMuted(true)
        }
    }

    override fun onRestartConnect() {
        LogWrite.i("clientPlayer", "float window on Restart to reconnect Device")
        // Reconnects using the same instance bean the activity already holds.
        playerActivity.connectInstance(playerActivity.getInstanceBean())
    }

    override fun onFloatWinClose() {
        // Unlike floatBackToPlay, there is no floatShowing guard, and after the position is saved,
        // play ends through exitPlay with no relaunch.
        floatShowing = false
        keepRunnable?.let { handler?.removeCallbacks(it) }
        val floatView = EasyFloat.getAppFloatView("play_float_tag")
        if (floatView != null) {
            val location = IntArray(2)
            floatView.getLocationOnScreen(location)
            val lastFloatX = location[0]
            val lastFloatY = location[1] - UIUtils.getStatusBarHeight(playerActivity)
            MMKVUtil.encode("float_win_local_x", lastFloatX)
            MMKVUtil.encode("float_win_local_Y", lastFloatY)
            Clog.d("FloatWindowPresenter", "悬浮窗位置2：$lastFloatX    $lastFloatY")
        }
        try {
            EasyFloat.dismissAppFloat("play_float_tag")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        exitPlay()
    }

    override fun onFloatWinBack() {
        // Going back from the window follows the same path as an external floatBackToPlay call.
        floatBackToPlay()
    }

    fun playFloatWindow() {
        val dialog = GeneralNotImgDialog()
        dialog.isShowTitle(true)
        // The single-button style is used even though a cancel text is also set below.
        dialog.dialogStyleModel = DialogStyleModel.SINGLE_BUTTON
        // Confirming opens the float window (requesting the overlay permission if needed)
        dialog.setDialogConfirmListener {
            dialog.dismiss()
            checkAndShowFloat()
        }

        val title = playerActivity.resources.getString(R.string.base_note)
        dialog.setTitle(title)
        val description =
                playerActivity.resources?.getString(R.string.device_pip_show_tip)
                        ?: ""
        dialog.setDescription(description)
        val cancelText = playerActivity.resources.getString(R.string.base_cancel)
        dialog.setCancelText(cancelText)
        val confirmText = playerActivity.resources.getString(R.string.basic_i_known)
        dialog.setConfirmText(confirmText)
        // The dialog is shown only while the activity is not finishing.
        if (!playerActivity.isFinishing) {
            val supportFragmentManager = playerActivity.supportFragmentManager
            dialog.show(supportFragmentManager)
        }
    }

    fun onPlayerConnected() {
        // Connection events reach the layout only while the window is shown.
        if (floatShowing) floatLayout?.onConnected()
    }

    class FloatPermissionCallback(presenter: FloatWindowManager, mHostActivity: PlayerActivity) : OnPermissionResult {
        /**
         * Weak references stop the permission callback from keeping the manager or activity
         * reachable on its own.
         */
        private val presenterRef: WeakReference<FloatWindowManager> = WeakReference(presenter)
        private val activityRef: WeakReference<PlayerActivity> = WeakReference(mHostActivity)

        /**
         * Only a granted permission sends the player to the background and shows the float window.
         */
        override fun permissionResult(isOpen: Boolean) {
            if (!isOpen) return
            val activity: PlayerActivity? = activityRef.get()
            activity?.moveTaskToBack(true)
            val manager: FloatWindowManager? = presenterRef.get()
            manager?.showFloat()
        }

        /**
         * After clearing, permissionResult does nothing, since both references return null.
         */
        fun clearRefs() {
            presenterRef.clear()
            activityRef.clear()
        }

    }

    // Runs every minute while the float window is shown
    class KeepRunnable(mHandler: Handler, mHostActivity: PlayerActivity) : Runnable {
        private val handlerRef: WeakReference<Handler>
        private val activityRef: WeakReference<PlayerActivity>

        /**
         * Each run passes true to setConnectionPaused if the activity is still alive, then reposts
         * itself after 60000 ms while the handler is alive. It stops once removeCallbacks is
         * called on that handler or the handler is collected.
         */
        override fun run() {
            if (activityRef.get() != null) {
                activityRef.get()!!.setConnectionPaused(true)
            }
            if (handlerRef.get() != null) {
                handlerRef.get()!!.postDelayed(this, (60 * 1000).toLong())
            }
        }

        init {
            handlerRef = WeakReference(mHandler)
            activityRef = WeakReference(mHostActivity)
        }
    }
}
