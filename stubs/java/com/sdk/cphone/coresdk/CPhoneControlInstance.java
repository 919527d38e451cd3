/*
 * Stand-in for the cloud-phone SDK's control instance (the SDK is not served by any reachable
 * registry): a plain device. login2Cloud registers at the gateway of the auth params (the backend
 * stand-in checks the device token it issued) and reports MsgCode's progress to the callback on
 * the main thread: 500000, 500002, then 500004 with the first-frame time, drawing one frame on the
 * bound renderer; a refused token or an unreachable gateway is reported through onError. The keys
 * and text sent are recorded; a clarity change is answered with 500005, a control
 * request with 500010, and a second client on the same phone makes it send 10100 to this one.
 * The connection ends with stop() or when the callback's lifecycle is destroyed.
 */
package com.sdk.cphone.coresdk;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sdk.cphone.coresdk.enums.ResolutionLevel;
import com.sdk.cphone.coresdk.enums.ScanCode;
import com.sdk.cphone.play.MsgCode;
import com.sdk.cphone.videorender.webrtc.widget.WebRtcViewRender;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CPhoneControlInstance {
    /** Network delay and frame rate, reported once the first frame is shown. */
    public interface StatsListener {
        void onStats(long rttMs, int fps);
    }

    /** The frame rate the stand-in streams at. */
    public static final int FRAME_RATE = 30;

    private final CPhoneControlCallBack callBack;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<ScanCode> sentKeys = Collections.synchronizedList(new ArrayList<>());
    private final List<String> sentTexts = Collections.synchronizedList(new ArrayList<>());
    private final List<Integer> reported = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean stopped;
    private volatile boolean connected;
    private volatile boolean control;
    private LoginAuthParams loginParams;
    private ResolutionLevel resolutionLevel = ResolutionLevel.LEVEL_SMOOTH;
    private WebRtcViewRender render;
    private StatsListener statsListener;
    private int resolution = 2;
    private boolean audioEnabled = true;

    CPhoneControlInstance(CPhoneControlCallBack callBack) {
        this.callBack = callBack;
        // the connection lives as long as the callback's owner
        callBack.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                stop();
            }
        });
    }

    public void login2Cloud(LoginAuthParams params) {
        loginParams = params;
        Thread thread = new Thread(() -> register(params), "cphone-register");
        thread.setDaemon(true);
        thread.start();
    }

    private void register(LoginAuthParams params) {
        long start = System.currentTimeMillis();
        int code;
        String msg;
        try {
            URL url = new URL(params.gateway + "?deviceToken="
                    + URLEncoder.encode(String.valueOf(params.deviceToken), "UTF-8")
                    + "&instanceId=" + params.instanceId);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            JsonObject answer = JsonParser.parseString(read(conn.getInputStream())).getAsJsonObject();
            conn.disconnect();
            code = answer.get("code").getAsInt();
            msg = answer.get("msg").getAsString();
        } catch (Exception e) {
            code = MsgCode.CODE_CONNECT_FAIL;
            msg = String.valueOf(e.getMessage());
        }
        long rtt = System.currentTimeMillis() - start;
        final int result = code;
        final String message = msg;
        main.post(() -> {
            if (stopped) {
                return;
            }
            if (result != 0) {
                report(result);
                callBack.onError(result, message);
                return;
            }
            CPhoneControlInstance previous = CPhoneSDK.takeOver(params.instanceId, this);
            if (previous != null) {
                previous.kick();
            }
            connected = true;
            control = true;
            report(MsgCode.CODE_CONNECT_SUCCESS);
            callBack.onConnect(MsgCode.CODE_CONNECT_SUCCESS, "{}");
            report(MsgCode.CODE_CONNECT_REGISTER_SUCCESS);
            callBack.onConnect(MsgCode.CODE_CONNECT_REGISTER_SUCCESS, "{}");
            if (stopped) {
                return;
            }
            if (render != null) {
                render.renderFrame();
            }
            report(MsgCode.CODE_FIRST_FRAME_TIME);
            callBack.onConnect(MsgCode.CODE_FIRST_FRAME_TIME,
                    "{\"endTimeFirstFrame\":" + System.currentTimeMillis() + "}");
            if (statsListener != null && !stopped) {
                statsListener.onStats(rtt, FRAME_RATE);
            }
        });
    }

    private void kick() {
        main.post(() -> {
            if (stopped || !connected) {
                return;
            }
            connected = false;
            control = false;
            report(MsgCode.CODE_STREAM_BUMP_OFFLINE);
            callBack.onFunction(MsgCode.CODE_STREAM_BUMP_OFFLINE, "{}");
        });
    }

    private void report(int code) {
        reported.add(code);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toString(StandardCharsets.UTF_8.name());
    }

    public void setPlayParams(PlayParams params) {
        resolutionLevel = params.resolutionLevel;
        audioEnabled = params.audioEnabled;
    }

    public void bindSurface(WebRtcViewRender render) {
        this.render = render;
    }

    public void setStatsListener(StatsListener listener) {
        statsListener = listener;
    }

    /** Ends the connection; nothing more is reported. */
    public void stop() {
        stopped = true;
        connected = false;
        control = false;
        if (loginParams != null) {
            CPhoneSDK.release(loginParams.instanceId, this);
        }
    }

    public void sendKeyCode(ScanCode code) {
        if (connected) {
            sentKeys.add(code);
        }
    }

    public void sendText(String text) {
        if (connected) {
            sentTexts.add(text);
        }
    }

    public void sendClipboardText(String text) {
    }

    public void setResolutionLevel(ResolutionLevel level) {
        resolutionLevel = level;
        if (connected) {
            main.post(() -> {
                if (connected) {
                    report(MsgCode.CODE_ON_SET_DISPLAY_PARAM);
                    callBack.onFunction(MsgCode.CODE_ON_SET_DISPLAY_PARAM, "{\"level\":" + level.level + "}");
                }
            });
        }
    }

    public void requestControl() {
        if (!connected) {
            return;
        }
        control = true;
        main.post(() -> {
            report(MsgCode.CODE_PERMISSION_STATUS);
            callBack.onFunction(MsgCode.CODE_PERMISSION_STATUS, "{\"data\":\"{\\\"status\\\":4}\"}");
        });
    }

    public boolean hasControl() {
        return connected && control;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setFps(int fpsLimit) {
    }

    /** 1 landscape, 2 portrait. */
    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    public void setRecordEnabled(boolean enabled) {
    }

    /** The answer to the phone's request for a local permission (0 granted). */
    public void sendPermissionResult(String type, int result, String uniqueId) {
    }

    /** Stops sending the local microphone, camera and sensors. */
    public void stopCapture() {
    }

    public LoginAuthParams getLoginParams() {
        return loginParams;
    }

    public ResolutionLevel getResolutionLevel() {
        return resolutionLevel;
    }

    public int getResolution() {
        return resolution;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public boolean isStopped() {
        return stopped;
    }

    public List<ScanCode> getSentKeys() {
        return new ArrayList<>(sentKeys);
    }

    public List<String> getSentTexts() {
        return new ArrayList<>(sentTexts);
    }

    /** The MsgCode codes reported to the callback, in order. */
    public List<Integer> getReportedCodes() {
        return new ArrayList<>(reported);
    }
}
