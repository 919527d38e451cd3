/*
 * Builds the menu from values given at creation and from live state read through the
 * PlayerActivity. Every entry runs through choose, which closes the menu before the action starts.
 * updateFps and updateNetworkDelay always store their value but repaint only once view is
 * non-null. inflateView paints whatever is stored, so the last reading shows whether it came
 * before or after the view existed. Any close runs the onDismiss callback after the base class has
 * handled it.
 */
package com.talbera.device.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talbera.basic.global.Constants
import com.talbera.bizlibrary.uibase.dialog.BaseDialog
import com.talbera.device.R
import com.talbera.device.activity.PlayerActivity
import com.talbera.libutil.commonutil.MMKVUtil

/**
 * The player's control menu, turned to the screen's rotation: the network delay and fps, the
 * clarity models, and sound, show model, navigation bar, clipboard, keyboard, floating window,
 * taking control (when not held), switching cloud phone and exit. Each choice closes the menu and
 * goes to the player; onDismiss runs when the menu closes.
 */
class DeviceControlMenuDialog(
    private val activity: PlayerActivity,
    private val hasControl: Boolean,
    private val soundEnabled: Boolean,
    private val menuRotation: Float,
    private val isShowModel: Boolean,
    private val onDismiss: () -> Unit
) : BaseDialog() {

    /**
     * fps is null until the first updateFps, and the fps label stays hidden until then.
     */
    private var fps: Int? = null
    private var delayColor = 0
    /**
     * delay is null until the first updateNetworkDelay. Until then showDelay leaves the delay text
     * untouched.
     */
    private var delay: Int? = null
    private var lineTitle = ""

    override val contentLayoutId: Int = R.layout.device_dialog_control_menu

    override fun initBefore() {
    }

    override fun initOrRestoreState(savedInstanceState: Bundle) {
    }

    fun updateFps(fps: Int) {
        this.fps = fps
        if (view != null) showFps()
    }

    fun updateNetworkDelay(color: Int, delay: Int, title: String) {
        delayColor = color
        this.delay = delay
        lineTitle = title
        if (view != null) showDelay()
    }

    private fun showFps() {
        val tvFps = mRootView.findViewById<TextView>(R.id.tv_menu_fps)
        // The label shows only when the player has fps display on and a value has arrived.
        tvFps.visibility = if (activity.isFpsVisible() && fps != null) View.VISIBLE else View.GONE
        tvFps.text = String.format(activity.resources.getString(R.string.device_fps), fps)
    }

    private fun showDelay() {
        val tvDelay = mRootView.findViewById<TextView>(R.id.tv_menu_delay)
        val rt = delay ?: return
        // With a lineTitle of X and a delay of 45, this reads "X 45ms".
        tvDelay.text = "$lineTitle ${rt}ms"
        // delayColor is a colour resource id, not a colour value, since it is resolved here
        // through getColor.
        tvDelay.setTextColor(activity.resources.getColor(delayColor))
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        mRootView.rotation = menuRotation
        showFps()
        showDelay()
        val clarities = listOf(
            R.id.tv_clarity_auto to Constants.QUALITY_AUTO,
            R.id.tv_clarity_hd to Constants.QUALITY_HIGH_DEFINITION,
            R.id.tv_clarity_sd to Constants.QUALITY_STANDARD_DEFINITION,
            R.id.tv_clarity_smooth to Constants.QUALITY_FLUENCY,
            R.id.tv_clarity_extreme to Constants.QUALITY_TOP_SPEED
        )
        // Only the text whose quality constant equals getClarityModel is marked selected. Tapping
        // any of the five sets its level.
        clarities.forEach { (id, level) ->
            mRootView.findViewById<TextView>(id).apply {
                isSelected = activity.getClarityModel() == level
                setOnClickListener { choose { activity.setClarity(level) } }
            }
        }
        mRootView.findViewById<TextView>(R.id.tv_menu_sound).apply {
            isSelected = soundEnabled
            setOnClickListener {
                choose {
                    // The sound choice is kept per user and cloud phone. The key joins the stored
                    // user id and the instance id, with 0 for either when unknown; user 12 and
                    // instance 345 give switch_instance_sound_key12345.
                    val userId = MMKVUtil.decodeLong("userId", 0L)
                    val instanceId = activity.getInstanceBean()?.instanceId ?: 0
                    // It stores 0 when sound was on and is now turning off, and 1 when it was off.
                    // setSoundMuted(soundEnabled) then mutes exactly when sound was on.
                    MMKVUtil.encode("switch_instance_sound_key$userId$instanceId", if (soundEnabled) 0 else 1)
                    activity.setSoundMuted(soundEnabled)
                }
            }
        }
        mRootView.findViewById<TextView>(R.id.tv_menu_show_model).apply {
            isSelected = isShowModel
            setOnClickListener {
                choose {
                    activity.toggleShowModel()
                    activity.refreshPlayLayout()
                }
            }
        }
        mRootView.findViewById<TextView>(R.id.tv_menu_navigation).apply {
            isSelected = activity.isNavigationToolbarShown()
            setOnClickListener { choose { activity.toggleNavigationBar() } }
        }
        mRootView.findViewById<View>(R.id.tv_menu_clipboard).setOnClickListener { choose { activity.showClipboardDialog() } }
        mRootView.findViewById<View>(R.id.tv_menu_keyboard).setOnClickListener { choose { activity.showSoftInput() } }
        mRootView.findViewById<View>(R.id.tv_menu_float).setOnClickListener { choose { activity.playFloatWindow() } }
        mRootView.findViewById<View>(R.id.tv_menu_control).apply {
            visibility = if (hasControl) View.GONE else View.VISIBLE
            setOnClickListener { choose { activity.requestControl() } }
        }
        mRootView.findViewById<View>(R.id.tv_menu_switch).setOnClickListener { choose { activity.requestSwitchInstance() } }
        mRootView.findViewById<View>(R.id.tv_menu_exit).setOnClickListener { choose { activity.showExitDialog() } }
    }

    private fun choose(action: () -> Unit) {
        // Dismissing first means that an action which opens another dialog, such as the clipboard
        // or exit dialog, does not show it over this menu.
        dismissAllowingStateLoss()
        action()
    }

    override fun setWindow() {
        dialog?.window?.apply {
            // The menu sits at the end side at full height, as a side panel as wide as its
            // content.
            setGravity(Gravity.END)
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // super runs first, so the dialog's own dismissal is handled before the player's callback.
        super.onDismiss(dialog)
        onDismiss()
    }
}
