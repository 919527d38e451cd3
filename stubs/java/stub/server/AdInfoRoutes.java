/*
 * Part of the backend stand-in (see BackendServer): whether the user may be shown adverts, and
 * the web links by type, seeded from the "adQualifications" and "webLinks" of
 * stubs/data/backend-seed.json.
 */
package stub.server;

import com.google.gson.JsonObject;

public class AdInfoRoutes {
    private final BackendServer server;

    AdInfoRoutes(BackendServer server) {
        this.server = server;
        server.route("GET /cpCgw/ad/qualification", this::qualification);
        server.route("GET /cpCgw/ad/web_link", this::webLink);
    }

    private Object[] qualification(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        JsonObject all = server.seed().getAsJsonObject("adQualifications");
        JsonObject data = all.has(String.valueOf(r.userId))
                ? all.getAsJsonObject(String.valueOf(r.userId))
                : all.getAsJsonObject("default");
        return BackendServer.ok(data);
    }

    private Object[] webLink(BackendServer.Request r) {
        JsonObject links = server.seed().getAsJsonObject("webLinks");
        if (!links.has(r.param("type"))) {
            return BackendServer.fail(803001, "链接类型不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("type", r.param("type"));
        data.add("url", links.get(r.param("type")));
        return BackendServer.ok(data);
    }
}
