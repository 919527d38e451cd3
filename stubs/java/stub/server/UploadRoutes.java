/*
 * Part of the backend stand-in (see BackendServer): file upload to cloud phones. Each phone has an
 * upload address, /upload/INSTANCE_ID on this server, answering: speed (the instant-upload check:
 * a file whose MD5 the phone already holds is done at once, else the id of the upload to send
 * chunks to, the same id again for a file still on its way), chunk (one chunk of an upload; the
 * file is put together when every chunk has come, and kept if its MD5 matches) and delete (drops
 * an upload). Every call answers for the bearer token's user and that user's phones only.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds every upload in memory: pending uploads by id, and each phone's finished files keyed by
 * MD5, with a parallel map from MD5 to file name that file() scans to find a file by name. Speed,
 * chunk and delete routes are registered only for phones in the seed at construction. Chunks are
 * kept in a TreeMap by index and joined in index order once their count reaches the announced
 * total. The upload is removed before the MD5 check, so after a mismatch a new speed call is
 * needed.
 */
public class UploadRoutes {
    /** The file put together does not have the MD5 announced. */
    public static final int MD5_MISMATCH = 804003;
    /** No such upload. */
    public static final int NO_UPLOAD = 804004;

    private static final class Upload {
        final long instanceId;
        final String fileName;
        final String md5;
        final Map<Integer, byte[]> chunks = new TreeMap<>();

        Upload(long instanceId, String fileName, String md5) {
            this.instanceId = instanceId;
            this.fileName = fileName;
            this.md5 = md5;
        }
    }

    private final BackendServer server;
    private final AtomicLong nextId = new AtomicLong(70001);
    private final Map<Long, Upload> uploads = new ConcurrentHashMap<>();
    /** The files each phone holds, by MD5. */
    private final Map<Long, Map<String, byte[]>> held = new ConcurrentHashMap<>();
    private final Map<Long, Map<String, String>> heldNames = new ConcurrentHashMap<>();

    UploadRoutes(BackendServer server) {
        this.server = server;
        server.route("GET /cpCgw/upload/url", this::uploadUrl);
        for (JsonElement e : server.seed().getAsJsonArray("instances")) {
            long instanceId = e.getAsJsonObject().get("instanceId").getAsLong();
            server.route("POST /upload/" + instanceId + "/speed", r -> speed(r, instanceId));
            server.route("POST /upload/" + instanceId + "/chunk", r -> chunk(r, instanceId));
            server.route("POST /upload/" + instanceId + "/delete", r -> delete(r, instanceId));
        }
    }

    /** The file of that name a phone holds, whole, or null. */
    public byte[] file(long instanceId, String fileName) {
        Map<String, String> names = heldNames.getOrDefault(instanceId, Map.of());
        for (Map.Entry<String, String> e : names.entrySet()) {
            if (e.getValue().equals(fileName)) {
                return held.get(instanceId).get(e.getKey());
            }
        }
        return null;
    }

    private JsonObject owned(BackendServer.Request r, long instanceId) {
        for (JsonObject ins : server.instances.instancesOf(r.userId)) {
            if (ins.get("instanceId").getAsLong() == instanceId) {
                return ins;
            }
        }
        return null;
    }

    private Object[] uploadUrl(BackendServer.Request r) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        JsonArray list = new JsonArray();
        for (String id : r.param("instanceIds").split(",")) {
            JsonObject ins = id.trim().isEmpty() ? null : owned(r, Long.parseLong(id.trim()));
            if (ins != null) {
                JsonObject out = ins.deepCopy();
                out.addProperty("url", server.url() + "/upload/" + id.trim());
                list.add(out);
            }
        }
        return BackendServer.ok(list);
    }

    private Object[] speed(BackendServer.Request r, long instanceId) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        if (owned(r, instanceId) == null) {
            return BackendServer.fail(PlayerRoutes.INSTANCE_NOT_FOUND, "云手机不存在");
        }
        String md5 = r.param("fileMd5");
        JsonObject data = new JsonObject();
        if (held.getOrDefault(instanceId, Map.of()).containsKey(md5)) {
            data.addProperty("uploadSuccess", true);
            data.addProperty("id", 0);
            return BackendServer.ok(data);
        }
        long id = 0;
        synchronized (uploads) {
            for (Map.Entry<Long, Upload> e : uploads.entrySet()) {
                if (e.getValue().instanceId == instanceId && e.getValue().md5.equals(md5)) {
                    id = e.getKey();
                }
            }
            if (id == 0) {
                id = nextId.getAndIncrement();
                uploads.put(id, new Upload(instanceId, r.param("fileName"), md5));
            }
        }
        data.addProperty("uploadSuccess", false);
        data.addProperty("id", id);
        return BackendServer.ok(data);
    }

    private Object[] chunk(BackendServer.Request r, long instanceId) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        Map<String, Multipart.Part> parts = Multipart.parse(r);
        Upload upload = parts.containsKey("uploadId")
                ? uploads.get(Long.parseLong(parts.get("uploadId").text())) : null;
        if (upload == null || upload.instanceId != instanceId || !parts.containsKey("file")) {
            return BackendServer.fail(NO_UPLOAD, "上传任务不存在");
        }
        int chunks = Integer.parseInt(parts.get("chunks").text());
        JsonObject data = new JsonObject();
        synchronized (upload) {
            upload.chunks.put(Integer.parseInt(parts.get("chunkIndex").text()), parts.get("file").bytes);
            if (upload.chunks.size() < chunks) {
                data.addProperty("complete", false);
                return BackendServer.ok(data);
            }
            uploads.remove(Long.parseLong(parts.get("uploadId").text()));
            ByteArrayOutputStream whole = new ByteArrayOutputStream();
            for (byte[] bytes : upload.chunks.values()) {
                whole.writeBytes(bytes);
            }
            if (!md5(whole.toByteArray()).equals(upload.md5)) {
                return BackendServer.fail(MD5_MISMATCH, "文件校验失败，请重新上传");
            }
            held.computeIfAbsent(instanceId, k -> new ConcurrentHashMap<>()).put(upload.md5, whole.toByteArray());
            heldNames.computeIfAbsent(instanceId, k -> new ConcurrentHashMap<>()).put(upload.md5, upload.fileName);
        }
        data.addProperty("complete", true);
        return BackendServer.ok(data);
    }

    private Object[] delete(BackendServer.Request r, long instanceId) {
        if (r.userId == null) {
            return BackendServer.unlawfulLogin();
        }
        Upload upload = uploads.get(Long.parseLong(r.param("uploadId")));
        if (upload == null || upload.instanceId != instanceId) {
            return BackendServer.fail(NO_UPLOAD, "上传任务不存在");
        }
        uploads.remove(Long.parseLong(r.param("uploadId")));
        return BackendServer.ok(null);
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
