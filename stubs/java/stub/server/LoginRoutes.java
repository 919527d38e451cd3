/*
 * Part of the backend stand-in (see BackendServer): sign-in with an account and its password, sent
 * encrypted with the app's RSA public key (EncryptUtil) and decrypted here with the private key;
 * after WRONG_PASSWORDS_BEFORE_CAPTCHA wrong passwords for an account, sign-in asks for an image
 * captcha. Each captcha image drawn makes a new code for the device (its cuid) and type; the next
 * call of that type checks it and uses it up. Register by e-mail: a sent code is remembered per
 * e-mail and scene (printed, and readable through mailCode, not mailed); after FREE_CODE_SENDS
 * sends from a device, sending asks for an image captcha; register creates a user who can sign in.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

public class LoginRoutes {
    /** The account is unknown or its password is wrong. */
    public static final int ACCOUNT_OR_PASSWORD_WRONG = 100012;
    /** An image captcha is needed (API_ERROR.IMAGE_CAPTCHA_1 in the app). */
    public static final int IMAGE_CAPTCHA_REQUIRED = 801101;
    /** The image captcha typed is not the one drawn (API_ERROR.IMAGE_CAPTCHA_2). */
    public static final int IMAGE_CAPTCHA_WRONG = 801102;
    public static final int WRONG_PASSWORDS_BEFORE_CAPTCHA = 3;
    /** The e-mail already belongs to a user. */
    public static final int ACCOUNT_TAKEN = 100013;
    /** The code typed is not the one sent. */
    public static final int CODE_WRONG = 100014;
    public static final int FREE_CODE_SENDS = 2;

    /** Pairs with the public key in the app's EncryptUtil (PKCS#8, Base64). */
    private static final String PRIVATE_KEY = "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQDP9zXx6XK4sPJo8DK3ynJppZisxDrvOER22kCwnd"
            + "4aFPnFXcNanA085hCGzUbAao7q8yGCckZpft1IOFGepKBEVKBKyOZWVsNdMM302jVR4hHC320el9rD05KejTVsuDjR"
            + "m6TAieJkKxcu961YkWSDdU7aS+uWdWJIwZPJwVWPRb0kr0yFjgliNNy4s1nOSF2PbBRqIjlAK5dQmHfVt5OCxeVU8T"
            + "Z2ZxAjk3e9CFRSwXJCe0VQtCRoWFFzzKkPE9kgMXGnb7+d+7/9ctSC7NdIkSjELzacWYVM4RYuhQ6zkZIvxL+RaHty"
            + "r9ah80qDgSy43NPI1pwmqFgEumT1HfkvAgMBAAECggEAQdrFoVpMcsHNsX9GgD7CZkQDCcqF4xTNUVmhnIwRNe8ofO"
            + "BJKVs7MeqklxtP6USVBz+Af/9R3rxGtETpS7RT7+9gZu4hSnvlF5CJ15x1v/03pJ79ve9WXiaUSlLq9QeNLor76+B9"
            + "6Txf9gaGRQKdcqdmFehurNF1ExcBhqULQ/e+Kgd4F0qGjzI+8F3AHXnyfndnGpnFi6ROUMnGFmukvODaYq3oDpfTUj"
            + "c8lNWgGAml1elwAciVJjEkrX3BTFObj3DuBMjWNn19KbcfPp2HYVLtpfqLUMWPpyhsOocOP8auTBheyEIF7t9rTk1S"
            + "1MTD6SBmgiX33Z5LN1tdpcn8oQKBgQDzh4OgRIGeMOZmjbHJ38xrw7ASc2536A8sXiWCSfxzroj19+h9FDIwMf/dK5"
            + "Wo5Q3vBS5fBf0iKATE3XAhpABc0j51SCJh95edyUMXFA58fWFWY6fbWj3ij/DkYgK7+ywcZ1b/HiKSwQ/9tYOcHEll"
            + "9B5Ekv54HkKO8/FId1CS3wKBgQDanXvHTxdTQLD77WTO6ge+bOmE1Od9Ir/KX7Q9kh/ErNS4jMgNUiv4NQuU/dmvUY"
            + "FbmS9FQrn7hNJ4rqg8JUhbcSLw2ripHWuzGErRKTAQxRCG3CD0j41aHz1MpERW9BbIbxlBMFe7Q2OyalZtwFjp6fT5"
            + "4axAKbnw0Kh70ZozsQKBgAhqoZDzbStjc0MOGJvqgS0kSTyKAsJgIc4dvtwe5Hu3B4LAu6c/AHEL+VTSgcyhhfbBzh"
            + "V4poP8sBWBtbNj8KNEnOX+xTlvjizk3M26YrnIt4l9zjpVhxgCc4fhH0kR6DdfFvGgP/+kboINOOw3Sg4c/sLN9b9/"
            + "BDvekHM5tG4vAoGBALD8KBZueILE78O1KBS/sO9Aezk3qAVN2Zl8K45hO2jdRwX1q4vlR4WVZEAF13Mw+BnxBSz8XV"
            + "c7660aMUcoI9Er4c6+NBttnyCJ/SAiSTB6aevUULXNdfFNMzJWFqGS0NMJ5pc5DP2lDBSINFp8Cz+sUdDvG6WCYm+M"
            + "bap4QW+xAoGASPbLjkb46Uo55qIVST3UGJldOao3LY6dGsLWsDONWRfSjSaz/xMphx9KOm06Hhk7S2xRCt/D76y8O3"
            + "BoYBlj7Iukif91nZyEmg7Lz9QoUSQn+xPGqiQB/AI/IogOxdGOL9C6TSP+//bH57BvmNwcJfvt0RB0UFRFgkIXQjaz"
            + "RJk=";

    private final BackendServer server;
    private final Map<String, Integer> wrongPasswords = new ConcurrentHashMap<>();
    private final Map<String, String> captchaCodes = new ConcurrentHashMap<>();
    private final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    private final Map<String, Integer> codeSends = new ConcurrentHashMap<>();
    private final Random random = new Random();

    LoginRoutes(BackendServer server) {
        this.server = server;
        server.route("POST /cpCgw/sub/user/sign_in", this::signIn);
        server.route("GET /cpCgw/sub/captcha/image", this::captchaImage);
        server.route("POST /cpCgw/sub/captcha/send", this::sendCode);
        server.route("POST /cpCgw/sub/user/register", this::register);
    }

    /** The code last sent to an e-mail for a scene (REGISTER_ACCTNO, ...), not yet used; else null. */
    public String mailCode(String mail, String scene) {
        return sentCodes.get(mail + "/" + scene);
    }

    /** The code of the captcha image last drawn for a device and type, not yet used; else null. */
    public String captchaCode(String cuid, String type) {
        return captchaCodes.get(cuid + "/" + type);
    }

    /** The seeded or registered user with this account, or null. */
    public JsonObject userByAccount(String account) {
        for (JsonObject user : server.users().values()) {
            if (user.get("account").getAsString().equalsIgnoreCase(account)) {
                return user;
            }
        }
        return null;
    }

    private Object[] signIn(BackendServer.Request r) {
        String account = r.param("key");
        if (wrongPasswords.getOrDefault(account, 0) >= WRONG_PASSWORDS_BEFORE_CAPTCHA) {
            Object[] refused = checkCaptcha(r, "SIGN_IN", "密码错误次数过多，请输入图形验证码");
            if (refused != null) {
                return refused;
            }
        }
        JsonObject user = userByAccount(account);
        if (user == null || !user.get("password").getAsString().equals(decrypt(r.param("password")))) {
            wrongPasswords.merge(account, 1, Integer::sum);
            return BackendServer.fail(ACCOUNT_OR_PASSWORD_WRONG, "账号或密码错误");
        }
        wrongPasswords.remove(account);
        return BackendServer.ok(server.issueTokens(user.get("userId").getAsLong()));
    }

    private Object[] sendCode(BackendServer.Request r) {
        String mail = r.param("key");
        String scene = r.param("scene");
        if (scene.equals("REGISTER_ACCTNO") && userByAccount(mail) != null) {
            return BackendServer.fail(ACCOUNT_TAKEN, "该邮箱已注册");
        }
        String device = r.param("cuid");
        if (codeSends.getOrDefault(device, 0) >= FREE_CODE_SENDS) {
            String type = r.param("type").equals("1") ? "SMS" : "MAIL";
            Object[] refused = checkCaptcha(r, type, "发送过于频繁，请输入图形验证码");
            if (refused != null) {
                return refused;
            }
        }
        codeSends.merge(device, 1, Integer::sum);
        String code = String.format("%06d", random.nextInt(1000000));
        sentCodes.put(mail + "/" + scene, code);
        System.out.println("code for " + mail + " (" + scene + "): " + code);
        return BackendServer.ok(null);
    }

    private Object[] register(BackendServer.Request r) {
        String mail = r.param("key");
        if (userByAccount(mail) != null) {
            return BackendServer.fail(ACCOUNT_TAKEN, "该邮箱已注册");
        }
        String key = mail + "/REGISTER_ACCTNO";
        if (!r.param("verifyCode").equals(sentCodes.get(key))) {
            return BackendServer.fail(CODE_WRONG, "验证码错误或已过期");
        }
        sentCodes.remove(key);
        long userId = 10001;
        for (long id : server.users().keySet()) {
            userId = Math.max(userId, id + 1);
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("account", mail);
        user.addProperty("password", decrypt(r.param("password")));
        user.addProperty("nickname", "");
        user.addProperty("canApplyExp", 1);
        user.addProperty("experienceDuration", 7200);
        user.addProperty("trialProductName", "体验云手机");
        server.users().put(userId, user);
        return BackendServer.ok(server.issueTokens(userId));
    }

    /**
     * Null when the call carries the code last drawn for its device and type, which is used up;
     * else the refusal (asking with askMessage when no code was typed).
     */
    Object[] checkCaptcha(BackendServer.Request r, String type, String askMessage) {
        String code = r.param("captchaCode");
        if (code.isEmpty()) {
            return BackendServer.fail(IMAGE_CAPTCHA_REQUIRED, askMessage);
        }
        String drawn = captchaCodes.remove(r.param("cuid") + "/" + type);
        if (!code.equalsIgnoreCase(drawn)) {
            return BackendServer.fail(IMAGE_CAPTCHA_WRONG, "图形验证码错误");
        }
        return null;
    }

    /** The password as typed, or null when the text is not one the public key encrypted. */
    String decrypt(String encrypted) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** A new four-digit code for the device and type, drawn as seven-segment digits in a PNG. */
    private Object[] captchaImage(BackendServer.Request r) {
        String code = String.format("%04d", random.nextInt(10000));
        captchaCodes.put(r.param("cuid") + "/" + r.param("type"), code);
        return BackendServer.ok(drawDigits(code));
    }

    /** Segments a to g of each digit, as bits 0 to 6. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private static byte[] drawDigits(String code) {
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xE8ECF2));
        g.fillRect(0, 0, 120, 48);
        g.setColor(new Color(0x2F6BFF));
        for (int i = 0; i < code.length(); i++) {
            int on = SEGMENTS[code.charAt(i) - '0'];
            int x = 12 + i * 27;
            int[][] bars = {{x, 6, 18, 4}, {x + 16, 6, 4, 18}, {x + 16, 24, 4, 18}, {x, 38, 18, 4},
                    {x, 24, 4, 18}, {x, 6, 4, 18}, {x, 22, 18, 4}};
            for (int s = 0; s < 7; s++) {
                if ((on & (1 << s)) != 0) {
                    g.fillRect(bars[s][0], bars[s][1], bars[s][2], bars[s][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
