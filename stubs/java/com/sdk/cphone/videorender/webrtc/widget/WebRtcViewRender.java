/*
 * Stand-in for the cloud-phone SDK's WebRTC renderer (not served by any reachable registry): a
 * plain View that "draws" a frame as a solid colour when the stand-in device sends one.
 */
package com.sdk.cphone.videorender.webrtc.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class WebRtcViewRender extends View {
    private int framesRendered = 0;

    public WebRtcViewRender(Context context) {
        super(context);
    }

    /** 1 landscape, 2 portrait. */
    public void setOrientation(int orientation) {
    }

    /** Shows one frame of the stream. */
    public void renderFrame() {
        framesRendered++;
        setBackgroundColor(Color.rgb(40, 90, 160));
    }

    public int getFramesRendered() {
        return framesRendered;
    }
}
