/*
 * Part of the backend stand-in (see BackendServer): the player's calls. Play authorisation issues
 * a device token for a cloud phone of the bearer token's user (refused for another user's phone
 * or an expired one), with the gateways of the default, telecom, mobile and unicom lines and the
 * line names of "playIdc" in stubs/data/backend-seed.json. The gateways are served here too: the
 * SDK stand-in registers at one with the device token, which is accepted only when issued here
 * for that phone. Play-error log reports are kept in reports().
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PlayerRoutes {
    /** The device token is unknown to the gateway. */
    public static final int STREAM_NUM_ERR = 10104;
    public static final int INSTANCE_NOT_FOUND = 802001;
    public static final int INSTANCE_EXPIRED = 802002;
    private static final String[] LINES = {"default", "ctcc", "cmcc", "cucc"};

    private final BackendServer server;
    private final Map<String, Long> deviceTokens = new ConcurrentHashMap<>();
    private final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<>());

    PlayerRoutes(BackendServer server) {
        this.server = server;
        server.route("GET /cpCgw/instance/play/auth", this::playAuth);
        server.route("POST /cpCgw/instance/play/log_report", this::logReport);
        for (String line : LINES) {
            server.route("GET /gw/" + line, this::gateway);
        }
    }

    public List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    private JsonObject instanceOf(long userId, String instanceId) {
        for (JsonObject ins : server.instances.instancesOf(userId)) {
            if (ins.get("instanceId").getAsString().equals(instanceId.trim())) {
                return ins;
            }
        }
        return null;
    }

    private Object[] playAuth(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        JsonArray list = new JsonArray();
        for (String id : r.param("instanceIds").split(",")) {
            JsonObject ins = instanceOf(r.userId, id);
            if (ins == null) {
                return BackendServer.fail(INSTANCE_NOT_FOUND, "云手机不存在");
            }
            if (ins.get("expireTime").getAsLong() < System.currentTimeMillis()) {
                return BackendServer.fail(INSTANCE_EXPIRED, "云手机已到期，请续费后使用");
            }
            String token = "dt-" + UUID.randomUUID();
            long instanceId = ins.get("instanceId").getAsLong();
            deviceTokens.put(token, instanceId);
            JsonObject bean = new JsonObject();
            bean.addProperty("instanceId", instanceId);
            bean.addProperty("deviceToken", token);
            bean.addProperty("gateway", server.url() + "/gw/default");
            bean.addProperty("ctccGateway", server.url() + "/gw/ctcc");
            bean.addProperty("cmccGateway", server.url() + "/gw/cmcc");
            bean.addProperty("cuccGateway", server.url() + "/gw/cucc");
            bean.add("idcInfo", server.seed().getAsJsonObject("playIdc"));
            list.add(bean);
        }
        return BackendServer.ok(list);
    }

    private Object[] gateway(BackendServer.Request r) {
        Long instanceId = deviceTokens.get(r.param("deviceToken"));
        if (instanceId == null || !String.valueOf(instanceId).equals(r.param("instanceId"))) {
            return BackendServer.fail(STREAM_NUM_ERR, "设备令牌无效");
        }
        JsonObject data = new JsonObject();
        data.addProperty("instanceId", instanceId);
        data.addProperty("line", r.path.substring("/gw/".length()));
        return BackendServer.ok(data);
    }

    private Object[] logReport(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        JsonObject report = new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            report.addProperty(e.getKey(), e.getValue());
        }
        reports.add(report);
        return BackendServer.ok(null);
    }
}
