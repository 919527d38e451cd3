/*
 * Part of the backend stand-in (see BackendServer): the user's groups and cloud phones, seeded
 * from the "groups" and "instances" of stubs/data/backend-seed.json. Each call answers for the
 * bearer token's user only.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class InstanceRoutes {
    private final BackendServer server;

    InstanceRoutes(BackendServer server) {
        this.server = server;
        server.route("GET /cpCgw/instance/group/list", this::groupList);
        server.route("GET /cpCgw/instance/list", this::instanceList);
        server.route("GET /cpCgw/instance/count", this::instanceCount);
        server.route("GET /cpCgw/instance/info", this::instanceInfo);
        server.route("GET /cpCgw/instance/screenshot", this::screenshot);
    }

    /** The cloud phones of a user, in seed order. */
    public List<JsonObject> instancesOf(long userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.seed().getAsJsonArray("instances")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == userId) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private Object[] groupList(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : server.seed().getAsJsonArray("groups")) {
            JsonObject group = e.getAsJsonObject();
            if (group.get("userId").getAsLong() == r.userId) {
                JsonObject out = group.deepCopy();
                out.remove("userId");
                out.addProperty("instanceCount", inGroup(r.userId, group.get("groupId").getAsLong()).size());
                list.add(out);
            }
        }
        return BackendServer.ok(list);
    }

    private List<JsonObject> inGroup(long userId, long groupId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject ins : instancesOf(userId)) {
            if (groupId == 0 || ins.get("groupId").getAsLong() == groupId) {
                list.add(ins);
            }
        }
        return list;
    }

    private Object[] instanceList(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        List<JsonObject> all = inGroup(r.userId, Long.parseLong(r.param("groupId")));
        int pageNum = Math.max(1, Integer.parseInt(r.param("pageNum")));
        int pageSize = Integer.parseInt(r.param("pageSize"));
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            page.add(all.get(i));
        }
        return BackendServer.ok(page);
    }

    private Object[] instanceCount(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", inGroup(r.userId, Long.parseLong(r.param("groupId"))).size());
        return BackendServer.ok(data);
    }

    private Object[] instanceInfo(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        for (JsonObject ins : instancesOf(r.userId)) {
            if (ins.get("instanceId").getAsString().equals(r.param("instanceId"))) {
                return BackendServer.ok(ins);
            }
        }
        return BackendServer.fail(PlayerRoutes.INSTANCE_NOT_FOUND, "云手机不存在");
    }

    private Object[] screenshot(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        JsonArray list = new JsonArray();
        for (String id : r.param("instanceIds").split(",")) {
            for (JsonObject ins : instancesOf(r.userId)) {
                if (ins.get("instanceId").getAsString().equals(id.trim())) {
                    JsonObject shot = new JsonObject();
                    shot.addProperty("instanceId", ins.get("instanceId").getAsLong());
                    shot.addProperty("url", "/static/screenshot/" + id.trim() + ".png");
                    list.add(shot);
                }
            }
        }
        return BackendServer.ok(list);
    }
}
