/*
 * A FrameLayout that fills itself with a centered WebRTC render view, plus an inner Builder that
 * creates a control instance. Build logs it in, applies play params, sets the global H.265 flag
 * and binds the render view. Every constructor runs initView, which also fills
 * CommonUtils.sApplication when it is still null. Detaching drops the render view, so a later
 * build or setOrientation finds nothing to act on.
 */
package com.sdk.cphone.view

import android.app.Application
import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import com.sdk.cphone.base.utils.CommonUtils
import com.sdk.cphone.coresdk.CPhoneControlCallBack
import com.sdk.cphone.coresdk.CPhoneControlInstance
import com.sdk.cphone.coresdk.CPhoneSDK
import com.sdk.cphone.coresdk.LoginAuthParams
import com.sdk.cphone.coresdk.PlayParams
import com.sdk.cphone.videorender.webrtc.widget.WebRtcViewRender
import org.webrtc.custom.Config

class SdkView : FrameLayout {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(context)
    }

    var mWebRtcViewRender: WebRtcViewRender? = null
    /**
     * Assigned only by Builder.build. Because Builder is an inner class it writes this outer field
     * directly.
     */
    private lateinit var pControl: CPhoneControlInstance

    private fun initView(context: Context) {
        //hack application
        if (CommonUtils.sApplication == null) {
            val application = context.applicationContext
            // If applicationContext is not an Application, sApplication stays null, and the next
            // SdkView created retries this step.
            CommonUtils.sApplication = if (application is Application) application else null
            Log.w("SDKView", "纠正SDK application为: $context")
        }
        // Built on the application context rather than the view's own context.
        mWebRtcViewRender = WebRtcViewRender(context.applicationContext)
        val params =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        mWebRtcViewRender?.layoutParams = params
        addView(mWebRtcViewRender)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeAllViews()
        // After this, setOrientation is a no-op and build skips bindSurface, because both go
        // through the nullable reference.
        mWebRtcViewRender = null
    }

    fun setOrientation(orientation: Int) {
        mWebRtcViewRender?.setOrientation(orientation)
    }


    /**
     * Being inner, it is created from an existing view, as sdkView.Builder(), and binds to that
     * view's render child.
     */
    inner class Builder {
        private lateinit var callBack: CPhoneControlCallBack
        private lateinit var loginAuthParams: LoginAuthParams
        private lateinit var playParams: PlayParams

        fun setAuthParam(loginAuthParams: LoginAuthParams): Builder {
            this.loginAuthParams = loginAuthParams
            return this
        }

        fun setPlayParams(params: PlayParams): Builder {
            playParams = params
            return this
        }

        fun setPlayerCallback(callBack: CPhoneControlCallBack): Builder {
            this.callBack = callBack
            return this
        }

        /**
         * All three setters must run first, since reading an unset lateinit field throws
         * UninitializedPropertyAccessException. Steps run in order: create, login, play params,
         * H.265 flag, then surface binding.
         */
        fun build(): CPhoneControlInstance {
            pControl = CPhoneSDK.createControlInstance(callBack)
            pControl.login2Cloud(loginAuthParams)
            pControl.setPlayParams(playParams)

            // Written on Config itself rather than on the instance, so it applies to every later
            // session, not just this one.
            Config.openH265 = playParams.h265

            mWebRtcViewRender?.let {
                pControl.bindSurface(it)
            }
            return pControl
        }

        /**
         * Scans every codec name for both "decoder" and "hevc", case-sensitively, and returns true
         * on the first match. For example, "c2.android.hevc.decoder" matches, while a name with
         * "HEVC" in capitals does not.
         */
        private fun isH265DecoderSupport(): Boolean {
            val codecCount = MediaCodecList.getCodecCount()
            for (i in 0 until codecCount) {
                val mediaCodecInfo: MediaCodecInfo = MediaCodecList.getCodecInfoAt(i)
                val canonicalName = mediaCodecInfo.name
                if (canonicalName.contains("decoder")
                    && canonicalName.contains("hevc")
                ) { //HEVC = H265 AVC = H264
                    return true
                }
            }
            return false
        }
    }
}
