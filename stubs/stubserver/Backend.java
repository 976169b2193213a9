/*
 * Stand-in for the logic behind the app's back-end hosts and the payment SDK's hosts: users, SMS
 * and e-mail codes, tokens, and the rest, kept in memory. BackendServer hands it every request;
 * the host is ignored, the path picks the endpoint.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class Backend {
    private final SecureRandom random = new SecureRandom();
    private final String pin;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> emailCodes = new HashMap<>();
    private int nextId = 1;

    Backend(String pin) {
        this.pin = pin;
    }

    /** A user of the app back end; lists hold the JSON entries User/Info reports. */
    static final class User {
        String id;
        String token;
        String phone = "";
        String email = "";
        String name = "";
        String picture = "";
        boolean phoneVerified;
        boolean emailVerified;
    }

    synchronized String code(String phone, String email) {
        return phone != null ? smsCodes.get(phone) : email != null ? emailCodes.get(email) : null;
    }

    synchronized BackendServer.Reply handle(BackendServer.Request request) {
        String path = request.path.replaceFirst("^/(api/v1|api|app|v2)/", "/");
        JsonObject body = parse(request.body);
        User user = tokens.get(request.headers.getOrDefault("authorization", "").replaceFirst("^Bearer ", ""));
        switch (request.method + " " + path) {
            case "POST /User/SendSMSConfirmCode":
                return sendSms(body.has("phone") ? str(body, "phone") : str(body, "mobile_phone"));
            case "POST /User/ConfirmMobilePhoneNumber":
                return confirmPhone(user, str(body, "phone"), str(body, "code"));
            default:
                return error(404, "404", "No such endpoint: " + request.method + " " + request.path);
        }
    }

    private BackendServer.Reply sendSms(String phone) {
        if (!phone.matches("\\+?[0-9]{8,15}")) return error(400, "PhoneInvalid", "手機號碼格式錯誤");
        smsCodes.put(phone, digits(6));
        JsonObject result = new JsonObject();
        result.addProperty("Message", "驗證碼已發送");
        return ok(result);
    }

    /** A valid token makes this a phone change; otherwise it signs in a known phone. */
    private BackendServer.Reply confirmPhone(User user, String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) return error(400, "CodeInvalid", "驗證碼錯誤");
        smsCodes.remove(phone);
        if (user == null) user = find(phone, null);
        else if (find(phone, null) == null) user.phone = phone;
        JsonObject result = new JsonObject();
        result.addProperty("Registered", user != null);
        if (user != null) {
            user.phoneVerified = true;
            user.token = issueToken(user);
        } else {
            verifiedPhones.add(phone);
        }
        result.addProperty("Token", user == null ? "" : user.token);
        return ok(result);
    }

    private final List<String> verifiedPhones = new ArrayList<>();

    private User find(String phone, String email) {
        for (User u : users) {
            if (phone != null && phone.equals(u.phone) || email != null && email.equalsIgnoreCase(u.email)) return u;
        }
        return null;
    }

    private String issueToken(User user) {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) token.append(Integer.toHexString(random.nextInt(16)));
        tokens.put(token.toString(), user);
        return token.toString();
    }

    private String digits(int n) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < n; i++) code.append(random.nextInt(10));
        return code.toString();
    }

    private static JsonObject parse(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The api/v1 envelope: HTTP 200 with Result and a null Error. */
    static BackendServer.Reply ok(JsonElement result) {
        JsonObject o = new JsonObject();
        o.add("Result", result);
        o.add("Error", JsonNull.INSTANCE);
        return new BackendServer.Reply(200, "application/json", o.toString());
    }

    static BackendServer.Reply error(int status, String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("ErrorCode", code);
        error.addProperty("Message", message);
        JsonObject o = new JsonObject();
        o.add("Error", error);
        return new BackendServer.Reply(status, "application/json", o.toString());
    }
}
