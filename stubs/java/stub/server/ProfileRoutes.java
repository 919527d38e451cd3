/*
 * Part of the backend stand-in (see BackendServer): accounts (check and register by e-mail or
 * phone), password, profile, avatar, bound mobile and message counts. Profiles and messages are
 * seeded from the "profiles" and "messages" of stubs/data/backend-seed.json; accounts are the
 * server's users. Calls other than check and register answer for the bearer token's user only.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProfileRoutes {
    /** The account is already registered. */
    public static final int ACCOUNT_EXISTS = 801010;

    private final BackendServer server;
    private final Map<Long, byte[]> avatars = new ConcurrentHashMap<>();

    ProfileRoutes(BackendServer server) {
        this.server = server;
        server.route("GET /cpCgw/sub/user/check_account", this::checkAccount);
        server.route("POST /cpCgw/sub/user/register_email", r -> register(r, r.param("email"), false));
        server.route("POST /cpCgw/sub/user/register_phone", r -> register(r, r.param("phone"), true));
        server.route("POST /cpCgw/sub/user/password", this::changePassword);
        server.route("GET /cpCgw/sub/user/info", this::userInfo);
        server.route("POST /cpCgw/sub/user/profile", this::updateProfile);
        server.route("POST /cpCgw/sub/user/avatar", this::uploadAvatar);
        server.route("GET /cpCgw/sub/user/bind_mobile", this::bindMobile);
        server.route("GET /cpCgw/message/count", this::messageCount);
        server.route("GET /cpCgw/message/session_count", this::unreadCount);
    }

    /** The avatar a user uploaded last, as it arrived; null when none. */
    public byte[] avatar(long userId) {
        return avatars.get(userId);
    }

    /** A user's profile (gender, signature, avatar, mobile), made empty on first use. */
    private JsonObject profile(long userId) {
        JsonObject profiles = server.seed().getAsJsonObject("profiles");
        if (!profiles.has(String.valueOf(userId))) {
            profiles.add(String.valueOf(userId), new JsonObject());
        }
        return profiles.getAsJsonObject(String.valueOf(userId));
    }

    private Long userOf(String account) {
        for (Map.Entry<Long, JsonObject> e : server.users().entrySet()) {
            if (e.getValue().get("account").getAsString().equals(account)) {
                return e.getKey();
            }
        }
        return null;
    }

    private Object[] checkAccount(BackendServer.Request r) {
        return userOf(r.param("account")) != null
                ? BackendServer.fail(ACCOUNT_EXISTS, "该账号已注册")
                : BackendServer.ok(null);
    }

    private synchronized Object[] register(BackendServer.Request r, String account, boolean phone) {
        if (account.isEmpty() || r.param("password").isEmpty()) {
            return BackendServer.fail(801011, "账号或密码为空");
        }
        if (userOf(account) != null) {
            return BackendServer.fail(ACCOUNT_EXISTS, "该账号已注册");
        }
        long userId = 10001;
        for (long id : server.users().keySet()) {
            userId = Math.max(userId, id + 1);
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("account", account);
        user.addProperty("password", r.param("password"));
        user.addProperty("nickname", account);
        server.users().put(userId, user);
        if (phone) {
            profile(userId).addProperty("mobile", account);
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", userId);
        return BackendServer.ok(data);
    }

    private Object[] changePassword(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        server.user(r.userId).addProperty("password", r.param("password"));
        return BackendServer.ok(null);
    }

    private Object[] userInfo(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        JsonObject user = server.user(r.userId);
        JsonObject profile = profile(r.userId);
        JsonObject data = new JsonObject();
        data.addProperty("userId", r.userId);
        data.add("userName", user.get("account"));
        data.add("nickname", user.get("nickname"));
        data.add("gender", profile.get("gender"));
        data.add("signature", profile.get("signature"));
        data.add("avatar", profile.get("avatar"));
        return BackendServer.ok(data);
    }

    private Object[] updateProfile(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        server.user(r.userId).addProperty("nickname", r.param("nickname"));
        profile(r.userId).addProperty("gender", r.param("gender"));
        profile(r.userId).addProperty("signature", r.param("signature"));
        return BackendServer.ok(null);
    }

    private Object[] uploadAvatar(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        Multipart.Part file = Multipart.parse(r).get("file");
        if (file == null || file.bytes.length == 0) {
            return BackendServer.fail(801012, "未收到头像文件");
        }
        avatars.put(r.userId, file.bytes);
        String url = "/static/avatar/" + r.userId + "/" + file.fileName;
        profile(r.userId).addProperty("avatar", url);
        return BackendServer.ok(url);
    }

    private Object[] bindMobile(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        JsonElement mobile = profile(r.userId).get("mobile");
        JsonObject data = new JsonObject();
        data.addProperty("hasBind", mobile != null);
        data.add("mobile", mobile);
        return BackendServer.ok(data);
    }

    private Object[] messageCount(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        long start = Long.parseLong(r.param("startTime"));
        long end = Long.parseLong(r.param("endTime"));
        int count = 0;
        for (JsonObject message : messagesOf(r.userId)) {
            long time = message.get("time").getAsLong();
            if (time >= start && time <= end) {
                count++;
            }
        }
        return BackendServer.ok(count);
    }

    private Object[] unreadCount(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        int count = 0;
        for (JsonObject message : messagesOf(r.userId)) {
            if (!message.get("read").getAsBoolean()) {
                count++;
            }
        }
        return BackendServer.ok(count);
    }

    private List<JsonObject> messagesOf(long userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.seed().getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == userId) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }
}
