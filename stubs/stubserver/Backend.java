/*
 * Stand-in for the logic behind the app's back-end hosts (the api/v1 hosts, the .asp billing and
 * coupon hosts, the map8 place search) and the payment SDK's hosts (prime, device, certificate
 * pins), kept in memory. BackendServer hands it every request; the host is ignored and the path
 * picks the endpoint.
 */
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.BackendServer.Reply;
import stubserver.BackendServer.Request;

/**
 * Answers every back-end and payment-SDK request from state held in memory. handle() strips the
 * /api/v1, /api, /app or /v2 prefix and routes the endpoints that need no sign-in first; for the
 * rest it resolves the bearer token to a User. Unlike a real back end, nothing outlives the
 * process, no SMS or e-mail is sent, no card is charged, and a rescue case moves forward only when
 * the app polls it. handle() and code() are synchronized on this object, and they are the only
 * non-static entry points that reach its maps and lists.
 */
final class Backend {
    static final String[] SERVICES = {"拖吊", "送油", "接電", "吊離坑洞或沙堆", "送水", "更換備胎"};
    static final int[] BASE_FEES = {1500, 800, 800, 2000, 600, 800};
    static final String[] STATUS_TITLES = {"", "媒合中", "已派遣救援人員", "救援人員前往中", "救援人員已抵達",
            "服務確認", "服務完成", "結案"};
    static final String[] DRIVERS = {"王大明", "陳志豪", "林建宏"};
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final SecureRandom random = new SecureRandom();
    private final String pin;
    /** False while a test has the certificate host serve a pin that matches no key of this server. */
    volatile boolean ownPin = true;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> emailCodes = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();
    private final Map<String, JsonObject> primes = new HashMap<>();
    private final Map<String, JsonObject> quotes = new HashMap<>();
    private final Map<String, JsonObject> estimates = new HashMap<>();
    private final Set<String> devices = new HashSet<>();
    private final List<String[]> places = new ArrayList<>();
    private final List<byte[]> files = new ArrayList<>();
    private final List<String> fileTypes = new ArrayList<>();
    private final JsonArray categories = new JsonArray();
    private final JsonArray brands = new JsonArray();
    private final JsonArray news = new JsonArray();
    private int nextId = 1;

    /** A user of the app back end; the JSON lists hold entries as User/Info reports them. */
    static final class User {
        String id;
        String token;
        String phone = "";
        String email = "";
        String name = "";
        String birthday = "";
        String gender = "";
        String fbId = "";
        String picture = "";
        String appId = "";
        boolean phoneVerified;
        boolean emailVerified;
        int defaultPay = 4;
        String defaultCardId = "";
        final JsonArray cars = new JsonArray();
        final JsonArray cards = new JsonArray();
        final JsonArray offers = new JsonArray();
        final JsonArray locations = new JsonArray();
        final JsonArray quickSets = new JsonArray();
        final JsonArray orders = new JsonArray();
        final JsonArray reports = new JsonArray();
        final JsonArray calls = new JsonArray();
        final JsonObject invoice = obj("default_type", 1, "invoic_individual", new JsonObject(),
                "invoic_company", new JsonObject(), "invoic_donation", new JsonObject());
    }

    Backend(String pin) {
        this.pin = pin;
        // Places, shops and roads come from a tab-separated file rather than from a live map or
        // shop service. The file's path can be set with the system property stub.server.places.
        // Each row is split with limit -1, so empty trailing columns are kept. If the file is
        // missing, construction fails; the server does not start with an empty list.
        Path file = Paths.get(System.getProperty("stub.server.places", "stubs/stubserver/places.tsv"));
        try {
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                if (!line.startsWith("#") && !line.isBlank()) places.add(line.split("\t", -1));
            }
        } catch (IOException e) {
            throw new IllegalStateException("place list " + file.toAbsolutePath() + " not readable", e);
        }
        String[][] plans = {
                {"Car dealer", "D01", "原廠道路救援", "S101"}, {"Property insurance", "P01", "車險道路救援", "INS01"},
                {"Property insurance", "P02", "強制險加值救援", "INS02"}, {"Life insurance", "L01", "壽險保戶救援", "LIF01"},
                {"Bank", "B01", "信用卡道路救援", "BNK01"}, {"Customer", "C01", "企業客戶救援", "CUS01"},
                {"Ticket", "T01", "救援票券", "TCK01"}, {"Roadside insurance", "R01", "自有道路救援險", "RSA01"}};
        for (String[] plan : plans) {
            JsonObject category = null;
            for (JsonElement c : categories) if (str(c.getAsJsonObject(), "name").equals(plan[0])) category = c.getAsJsonObject();
            if (category == null) categories.add(category = obj("name", plan[0], "options", new JsonArray()));
            category.getAsJsonArray("options").add(obj("code", plan[1], "name", plan[2], "shop_id", plan[3]));
        }
        String[][] makes = {{"1", "Toyota", "豐田", "Car", "Altis", "Camry", "RAV4"}, {"2", "Honda", "本田", "Car", "Civic", "CR-V"},
                {"3", "Ford", "福特", "Car", "Focus", "Kuga"}, {"4", "Kymco", "光陽", "Scooter", "Many", "Racing"},
                {"5", "SYM", "三陽", "Scooter", "Jet", "Fiddle"}, {"6", "Yamaha", "山葉", "Scooter", "Cygnus", "BWS"}};
        for (String[] make : makes) {
            JsonArray models = new JsonArray();
            for (int i = 4; i < make.length; i++) models.add(obj("id", make[0] + "0" + (i - 3), "name", make[i]));
            brands.add(obj("id", make[0], "name", make[1], "alias", make[2], "car_type", make[3], "models", models));
        }
        news.add(obj("activity_id", "1", "type", "1", "title", "春節期間道路救援服務公告", "subtitle", "2026-01-20",
                "content", "春節期間道路救援服務照常提供，請提前規劃行程。"));
        news.add(obj("activity_id", "2", "type", "2", "title", "新會員首次救援九折", "subtitle", "2026-02-01",
                "content", "新註冊會員首次使用拖吊服務享九折優惠。"));
        news.add(obj("activity_id", "3", "type", "1", "title", "系統維護通知", "subtitle", "2026-03-05",
                "content", "系統將於凌晨二點至四點進行維護。"));
    }

    /**
     * Hands a test the pending code for a phone, or for an e-mail when phone is null, since this
     * stub never delivers the code by SMS or mail. Returns null when no code is pending, including
     * after a successful confirm has removed it.
     */
    synchronized String code(String phone, String email) {
        return phone != null ? smsCodes.get(phone) : email != null ? emailCodes.get(email) : null;
    }

    synchronized Reply handle(Request request) throws IOException {
        String path = request.path.replaceFirst("^/(api/v1|api|app|v2)/", "/");
        Map<String, String> q = request.query;
        String type = request.headers.getOrDefault("content-type", "");
        JsonObject body = type.startsWith("multipart/") ? multipart(request.body, type) : parse(request.body);
        User user = tokens.get(request.headers.getOrDefault("authorization", "").replaceFirst("^Bearer ", ""));
        String route = request.method + " " + path;
        switch (route) {
            case "POST /User/SendSMSConfirmCode": return sendSms(str(body, "phone"));
            case "POST /User/ConfirmMobilePhoneNumber": return confirmPhone(user, str(body, "phone"), str(body, "code"));
            case "POST /User/FacebookCheckAndLogin": return facebook(body);
            case "POST /User/EmailLogin": return emailLogin(str(body, "email"));
            case "POST /User/ConfirmEmailCode": return confirmEmail(str(body, "email"), str(body, "code"));
            case "POST /User/Register": return register(body);
            case "POST /getPreBill.asp": return estimate(body);
            case "POST /getBill.asp": return bill(first(body, "tms_order_id", "order_id"));
            case "POST /getCancel.asp": return cancelFee(first(body, "order_id", "tms_order_id"));
            case "POST /getOfferDetail.asp": return couponQuery(body);
            case "POST /getOfferDetail2.asp": return couponLookup(first(body, "coupon_code", "code"));
            case "GET /place/geocode/json": return geocode(q);
            case "GET /place/autocomplete/json": return autocomplete(q);
            case "GET /place/details/json": return placeDetails(q);
            case "GET /certificate-server/certificate/get":
                JsonArray pins = new JsonArray();
                pins.add(ownPin ? pin : "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=");
                return flat(obj("status", 0, "msg", "Success", "certificate", obj("pkcs8", pins)));
            case "POST /device": return device(body);
            default:
        }
        if (request.method.equals("POST") && path.endsWith("/get-prime")) return prime(request, body);
        if (request.method.equals("GET") && path.startsWith("/files/")) return file(path.substring(7));
        if (user == null) return error(401, "401", "登入逾時，請重新登入");
        switch (route) {
            case "GET /User/Info": user.appId = q.getOrDefault("app_id", ""); return ok(info(user));
            case "POST /User/MobilePhoneNumber": return changePhone(user, str(body, "phone"));
            case "POST /User/SendConfirmEmail": return changeEmail(user, str(body, "email"));
            case "POST /User/Name": return rename(user, str(body, "name"));
            case "POST /User/Picture": return picture(user, body);
            case "POST /MyLocation": return addLocation(user, body);
            case "DELETE /MyLocation": return remove(user.locations, "id", q.get("id"), "地點已刪除");
            case "GET /Vmp": return list("shop" + q.getOrDefault("type_id", ""), q);
            case "GET /Freeway": return list("freeway", q);
            case "GET /Expressway": return list("expressway", q);
            case "GET /CarBrand": return carBrands(q.getOrDefault("car_type", ""));
            case "POST /UserCarInfo": return addCar(user, body);
            case "DELETE /UserCarInfo": return removeCar(user, q.getOrDefault("carCode", ""));
            case "POST /CreditCard": return addCard(user, str(body, "prime"));
            case "DELETE /CreditCard": return removeCard(user, q.getOrDefault("credit_card_id", ""));
            case "POST /User/DefaultPayment": return defaultPayment(user, body);
            case "GET /Client": return ok(categories);
            case "POST /Offer": return addOffer(user, body);
            case "POST /QuickSet": return addQuickSet(user, str(body, "quickset_name"), str(body, "offer_id"));
            case "DELETE /QuickSet": return remove(user.quickSets, "quickset_id", q.get("quickset_id"), "快速設定已刪除");
            case "POST /Invoice": return receipt(user, body);
            case "POST /Event/CallAdd": user.calls.add(body); return ok(text("已記錄"));
            case "GET /Activity/List": return ok(news);
            case "GET /Activity": return newsDetail(q.getOrDefault("activity_id", ""));
            case "POST /Order": return order(user, body);
            case "GET /OrderStatus/Last": return lastStatus(user);
            case "POST /Order/Cancel": return cancel(user, str(body, "order_id"));
            case "POST /Order/Payment": return pay(user, body);
            case "POST /Order/Score": return setOrder(user, body, "score", "[1-5](\\.0)?", "感謝您的評價");
            case "POST /Order/Invoice": return setOrder(user, body, "invoice_type", "[134]", "發票設定已更新");
            case "GET /Order": return history(user);
            case "POST /Insurance": return report(user, body);
            case "GET /Insurance": return ok(user.reports);
            default: return error(404, "404", "No such endpoint: " + request.method + " " + request.path);
        }
    }

    // ---- sign-in, sign-up and profile

    private Reply sendSms(String phone) {
        if (!phone.matches("\\+?[0-9]{8,15}")) return error(400, "PhoneInvalid", "手機號碼格式錯誤");
        // The code is only stored, never texted. A second request for the same phone replaces the
        // first code, and confirmPhone removes it once it is used.
        smsCodes.put(phone, digits(6));
        return ok(obj("Message", "驗證碼已發送"));
    }

    /** A valid token makes this a phone change; otherwise it signs in a known phone. */
    private Reply confirmPhone(User user, String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) return error(400, "CodeInvalid", "驗證碼錯誤");
        smsCodes.remove(phone);
        User owner = find(phone, null);
        if (user != null && owner != null && owner != user) return error(409, "PhoneUsed", "此手機號碼已被使用");
        if (user != null) user.phone = phone;
        else user = owner;
        if (user == null) {
            verifiedPhones.add(phone);
            return ok(obj("Registered", false, "Token", ""));
        }
        user.phoneVerified = true;
        return ok(obj("Registered", true, "Token", issueToken(user)));
    }

    /** Always HTTP 200: a refused login carries an Error beside the Result. */
    private Reply facebook(JsonObject body) {
        String fbId = str(body, "fb_id");
        if (fbId.isEmpty() || str(body, "fb_access_token").isEmpty()) {
            JsonObject reply = obj("Result", JsonNull.INSTANCE, "Error", obj("ErrorCode", "FbInvalid", "Message", "Facebook 登入資料不完整"));
            return new Reply(200, "application/json", reply.toString());
        }
        for (User u : users) {
            if (fbId.equals(u.fbId)) return ok(obj("Registered", true, "Token", issueToken(u)));
        }
        return ok(obj("Registered", false, "Token", ""));
    }

    private Reply emailLogin(String email) {
        if (find(null, email) == null) return error(404, "EmailNotFound", "查無此電子郵件帳號");
        // As with SMS, the e-mail code is only stored here and no mail goes out; a test reads it
        // through code(null, email).
        emailCodes.put(email, digits(6));
        return ok(obj("Message", "驗證碼已寄出"));
    }

    private Reply confirmEmail(String email, String code) {
        User user = find(null, email);
        if (user == null || code.isEmpty() || !code.equals(emailCodes.get(email))) return error(400, "CodeInvalid", "驗證碼錯誤");
        emailCodes.remove(email);
        user.emailVerified = true;
        return ok(obj("Token", issueToken(user)));
    }

    /** Signs up a phone confirmed by SMS, or a Facebook account. */
    private Reply register(JsonObject body) {
        String phone = str(body, "account");
        String fbId = str(body, "fb_id");
        if (!verifiedPhones.contains(phone) && fbId.isEmpty()) return error(400, "PhoneNotVerified", "手機號碼尚未驗證");
        if (str(body, "name").isEmpty()) return error(400, "NameRequired", "請輸入姓名");
        String email = str(body, "email");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(400, "EmailInvalid", "電子郵件格式錯誤");
        if (find(phone.isEmpty() ? null : phone, email.isEmpty() ? null : email) != null) return error(409, "AccountExists", "帳號已存在");
        User user = new User();
        user.id = "U" + nextId++;
        user.phone = phone;
        user.phoneVerified = verifiedPhones.remove(phone);
        user.email = email;
        user.name = str(body, "name");
        user.birthday = str(body, "birthday");
        user.gender = str(body, "gender");
        user.fbId = fbId;
        users.add(user);
        return ok(obj("Token", issueToken(user)));
    }

    private Reply changePhone(User user, String phone) {
        User owner = find(phone, null);
        if (owner != null && owner != user) return error(409, "PhoneUsed", "此手機號碼已被使用");
        Reply sent = sendSms(phone);
        return sent.status == 200 ? ok(text("驗證碼已發送")) : sent;
    }

    private Reply changeEmail(User user, String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(400, "EmailInvalid", "電子郵件格式錯誤");
        User owner = find(null, email);
        if (owner != null && owner != user) return error(409, "EmailUsed", "此電子郵件已被使用");
        user.email = email;
        user.emailVerified = false;
        // The confirmation mail is not sent. The code waits in emailCodes for code() to read, and
        // emailVerified stays false until confirmEmail takes that code.
        emailCodes.put(email, digits(6));
        return ok(obj("Message", "確認信已寄出"));
    }

    private Reply rename(User user, String name) {
        if (name.isBlank() || name.length() > 30) return error(400, "NameInvalid", "姓名需為 1 到 30 個字");
        user.name = name.trim();
        return ok(text("姓名已更新"));
    }

    private Reply picture(User user, JsonObject form) {
        JsonArray pictures = form.getAsJsonObject("_files").getAsJsonArray("picture");
        if (pictures == null || pictures.isEmpty()) return error(400, "PictureRequired", "請選擇照片");
        user.picture = "https://api.service.example/files/" + str(pictures.get(0).getAsJsonObject(), "id");
        return ok(text(user.picture));
    }

    /** The User/Info payload: every key the app reads. */
    private JsonObject info(User user) {
        JsonObject available = new JsonObject();
        JsonObject unavailable = new JsonObject();
        String today = LocalDate.now().toString();
        for (JsonElement e : user.offers) {
            JsonObject offer = e.getAsJsonObject();
            boolean usable = !offer.get("used").getAsBoolean() && str(offer, "expired_date").compareTo(today) >= 0;
            JsonObject group = usable ? available : unavailable;
            String plate = str(offer, "plate_num");
            if (!group.has(plate)) group.add(plate, obj("plate_num", plate, "offer", new JsonArray()));
            group.getAsJsonObject(plate).getAsJsonArray("offer").add(obj("offer_id", str(offer, "offer_id"),
                    "tms_offer_id", str(offer, "tms_offer_id"), "free_info", str(offer, "free_info"),
                    "client_name", str(offer, "client_name"), "expired_date", str(offer, "expired_date")));
        }
        JsonObject info = obj("token", user.token, "user_id", user.id,
                "user_info", obj("name", user.name, "picture", user.picture,
                        "phone", obj("value", user.phone, "verify", user.phoneVerified),
                        "email", obj("value", user.email, "verify", user.emailVerified)),
                "car_info", user.cars, "card_info", user.cards, "default_pay", user.defaultPay,
                "default_credit_card_id", user.defaultCardId,
                "my_offer", obj("available", values(available), "unavailable", values(unavailable)),
                "my_location", user.locations, "user_invoice", user.invoice, "user_quickset", user.quickSets);
        JsonObject open = openOrder(user);
        if (open != null) {
            JsonObject status = status(open);
            status.add("order_info", open.get("info"));
            info.add("order_status", status);
        }
        return info;
    }

    // ---- places

    private Reply addLocation(User user, JsonObject body) {
        String name = str(body, "name");
        if (name.isBlank() || str(body, "address").isBlank()) return error(400, "PlaceInvalid", "請輸入地點名稱與地址");
        for (JsonElement e : user.locations) {
            if (str(e.getAsJsonObject(), "name").equals(name)) return error(409, "PlaceExists", "已有同名的常用地點");
        }
        String id = "L" + nextId++;
        user.locations.add(obj("id", id, "name", name, "address", str(body, "address"),
                "latitude", num(body, "latitude"), "longitude", num(body, "longitude")));
        return ok(obj("message", "地點已新增", "", id, "id", id));
    }

    private static double dist(String[] p, double lat, double lng) {
        return km(lat, lng, Double.parseDouble(p[7]), Double.parseDouble(p[8]));
    }

    /** The place list of one kind, or with an address, nearest first to lat,lng when given. */
    private List<String[]> near(String kind, String at, String input) {
        String[] ll = at.split(",");
        List<String[]> found = new ArrayList<>();
        for (String[] p : places) {
            if ((kind == null ? !p[3].isEmpty() : p[0].equals(kind)) && (p[2].toLowerCase().contains(input) || p[3].contains(input))) found.add(p);
        }
        if (ll.length == 2) found.sort((x, y) -> Double.compare(dist(x, Double.parseDouble(ll[0]), Double.parseDouble(ll[1])),
                dist(y, Double.parseDouble(ll[0]), Double.parseDouble(ll[1]))));
        return found;
    }

    /** The address nearest to latlng, within 5 km. */
    private Reply geocode(Map<String, String> q) {
        // Only the presence of a key is checked, not its value, so any non-empty key passes. A
        // real map service would reject a key it does not know.
        if (q.getOrDefault("key", "").isEmpty()) return flat(obj("status", "REQUEST_DENIED", "results", new JsonArray()));
        String at = q.getOrDefault("latlng", "");
        List<String[]> found = near(null, at, "");
        JsonArray results = new JsonArray();
        String[] p = found.get(0);
        String[] ll = at.split(",");
        if (dist(p, Double.parseDouble(ll[0]), Double.parseDouble(ll[1])) < 5) {
            results.add(obj("formatted_address", p[3], "city", p[4], "town", p[5], "postcode", p[6]));
        }
        return flat(obj("status", results.isEmpty() ? "ZERO_RESULTS" : "OK", "results", results));
    }

    /** Places whose name or address holds the input, nearest first when a location is given. */
    private Reply autocomplete(Map<String, String> q) {
        if (q.getOrDefault("key", "").isEmpty()) return flat(obj("status", "REQUEST_DENIED", "predictions", new JsonArray()));
        String input = q.getOrDefault("input", "").trim().toLowerCase();
        JsonArray predictions = new JsonArray();
        for (String[] p : input.isEmpty() ? new ArrayList<String[]>() : near(null, q.getOrDefault("location", ""), input)) {
            predictions.add(obj("place_id", p[1], "name", p[2], "city", p[4], "town", p[5]));
        }
        return flat(obj("status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK", "predictions", predictions));
    }

    private Reply placeDetails(Map<String, String> q) {
        for (String[] p : places) {
            if (p[1].equals(q.get("placeid"))) {
                return flat(obj("status", "OK", "result", obj("formatted_address", p[3], "city", p[4], "town", p[5],
                        "postcode", p[6], "geometry", obj("location", obj("lat", Double.parseDouble(p[7]), "lng", Double.parseDouble(p[8]))))));
            }
        }
        return flat(obj("status", "NOT_FOUND"));
    }

    /** Repair shops (type 1 brand service centres of brand_id, type 2 certified shops) or roads, nearest first. */
    private Reply list(String kind, Map<String, String> q) {
        String at = q.getOrDefault("lat", "0") + "," + q.getOrDefault("lng", "0");
        String brand = q.getOrDefault("brand_id", "");
        JsonArray found = new JsonArray();
        for (String[] p : near(kind, at, "")) {
            if (kind.equals("shop1") && !brand.isEmpty() && !p[9].equals(brand)) continue;
            found.add(obj("id", p[1], "name", p[2], "address", p[3], "phone", p[10], "latitude", Double.parseDouble(p[7]),
                    "longitude", Double.parseDouble(p[8]), "distance", Math.round(dist(p, Double.parseDouble(at.split(",")[0]),
                            Double.parseDouble(at.split(",")[1])) * 10) / 10.0));
        }
        return ok(found);
    }

    // ---- vehicles

    private Reply carBrands(String carType) {
        JsonArray found = new JsonArray();
        for (JsonElement b : brands) {
            if (carType.isEmpty() || carKind(carType).equals(str(b.getAsJsonObject(), "car_type"))) found.add(b);
        }
        return ok(found);
    }

    private static String carKind(String type) {
        return type.equalsIgnoreCase("Scooter") || type.equals("2") ? "Scooter" : "Car";
    }

    private Reply addCar(User user, JsonObject body) {
        String kind = carKind(str(body, "type"));
        String plate = str(body, "plate_num").trim().toUpperCase();
        if (!plate.matches("[A-Z0-9]{2,4}-[A-Z0-9]{2,4}")) return error(400, "PlateInvalid", "車牌格式錯誤");
        for (JsonElement c : user.cars) {
            if (str(c.getAsJsonObject(), "plate_num").equals(plate)) return error(409, "PlateExists", "此車牌已登錄");
        }
        JsonObject brand = null;
        JsonObject model = null;
        for (JsonElement b : brands) {
            for (JsonElement m : b.getAsJsonObject().getAsJsonArray("models")) {
                if (str(m.getAsJsonObject(), "id").equals(str(body, "model_id"))) {
                    brand = b.getAsJsonObject();
                    model = m.getAsJsonObject();
                }
            }
        }
        if (model == null || !str(brand, "car_type").equals(kind)) return error(400, "ModelInvalid", "請選擇廠牌車型");
        String code = "C" + nextId++;
        JsonObject car = obj("type", kind, "car_code", code, "plate_num", plate, "brand_name", str(brand, "name"),
                "brand_id", str(brand, "id"), "model_name", str(model, "name"), "model_id", str(model, "id"),
                "color", str(body, "color"));
        car.addProperty(kind.equals("Car") ? "wheel_drive" : "cc_value", str(body, kind.equals("Car") ? "wheel_drive" : "cc_value"));
        user.cars.add(car);
        return ok(obj("message", "車輛已新增", "car_code", code));
    }

    /** Removing a car also drops the quick sets made for its plate. */
    private Reply removeCar(User user, String code) {
        JsonObject car = byKey(user.cars, "car_code", code);
        if (car == null) return error(404, "CarNotFound", "查無此車輛");
        user.cars.remove(car);
        for (JsonElement s : user.quickSets.deepCopy()) {
            if (str(s.getAsJsonObject(), "plate_num").equals(str(car, "plate_num"))) user.quickSets.remove(s);
        }
        return ok(text("車輛已刪除"));
    }

    // ---- payment: SDK primes, device ids, cards

    /**
     * Card prime: the app key in the header must match the body's, the number must pass the
     * length for its brand and the Luhn check, the due date must be a month not yet past and the
     * CCV 3 digits (4 for AMEX). Google Pay prime: the token data must be complete.
     */
    private Reply prime(Request request, JsonObject body) {
        boolean google = body.has("pay_token_data");
        String key = str(body, google ? "app_key" : "appkey");
        if (key.isEmpty() || !key.equals(request.headers.get("x-api-key")) || str(body, google ? "app_id" : "appid").isEmpty()) {
            return flat(obj("status", 2, "msg", "Unauthorized app key"));
        }
        JsonObject card = new JsonObject();
        if (google) {
            JsonObject token = body.getAsJsonObject("pay_token_data");
            for (String part : new String[] {"ephemeralPublicKey", "encryptedMessage", "tag"}) {
                if (str(token, part).isEmpty()) return flat(obj("status", 88004, "msg", "Parameter Wrong Format"));
            }
            card = obj("bincode", "", "lastfour", "", "issuer", "Google Pay", "type", -1, "funding", -1, "app_type", 100);
        } else {
            String number = str(body, "cardnumber");
            int brand = number.startsWith("4") ? 2 : number.matches("5[1-5].*|2(22[1-9]|2[3-9]\\d|[3-6]\\d\\d|7[01]\\d|720).*") ? 3
                    : number.matches("3[47].*") ? 4 : number.matches("35(2[89]|[3-8]\\d).*") ? 1 : number.startsWith("62") ? 5 : 0;
            String length = brand == 4 ? "\\d{15}" : brand == 5 ? "\\d{13,19}" : "\\d{16}";
            if (!number.matches(length) || !luhn(number)) return flat(obj("status", 10003, "msg", "Invalid card number"));
            String due = str(body, "cardduedate");
            if (!due.matches("20\\d{2}(0[1-9]|1[0-2])") || due.compareTo(LocalDate.now().toString().replace("-", "").substring(0, 6)) < 0) {
                return flat(obj("status", 10004, "msg", "Invalid expiry date"));
            }
            String ccv = str(body, "cardccv");
            if (body.has("cardccv") && !ccv.matches(brand == 4 ? "\\d{4}" : "\\d{3}")) return flat(obj("status", 10005, "msg", "Invalid CCV"));
            int[] appTypes = {0, 3, 1, 2, 4, 0};
            card = obj("bincode", number.substring(0, 6), "lastfour", number.substring(number.length() - 4),
                    "issuer", "", "type", brand, "funding", 0, "country", "TAIWAN", "countrycode", "TW",
                    "app_type", appTypes[brand], "expiry", due.substring(4) + "/" + due.substring(2, 4));
        }
        // The card is judged only by its format, expiry and Luhn check; no issuer is asked. The
        // prime is just a random key into primes, valid only for this process until addCard or pay
        // removes it.
        String prime = "pr_" + hex(32);
        primes.put(prime, card);
        JsonObject cardInfo = card.deepCopy();
        cardInfo.remove("app_type");
        cardInfo.remove("expiry");
        JsonObject reply = obj("status", 0, "msg", "Success", "prime", prime, "card", obj("prime", prime),
                "card_info", cardInfo, "cardinfo", cardInfo, "merchant_reference_info", obj("affiliate_codes", new JsonArray()));
        if (!google) reply.addProperty("card_identifier", sha(str(body, "cardnumber")).substring(0, 32));
        return flat(reply);
    }

    /** The SDK's device call: a device id (kept when the body names one issued before), the quota in headers qm and qp. */
    private Reply device(JsonObject body) {
        if (body.size() == 0) return flat(obj("status", 0, "message", "Empty request"));
        String id = "VE" + hex(62);
        for (String value : strings(body, new ArrayList<>())) if (devices.contains(value)) id = value;
        devices.add(id);
        Reply reply = flat(obj("status", 1, "message", "Success", "c1", id));
        // The quota is fixed at qm 100 and qp 86400 on every reply. It is never counted down,
        // however many device calls come in.
        reply.extraHeaders = "qm: 100\r\nqp: 86400\r\n";
        return reply;
    }

    /** Stores a card from a card prime the SDK got from this server; each prime is used once. */
    private Reply addCard(User user, String prime) {
        JsonObject card = primes.remove(prime);
        if (card == null || card.get("app_type").getAsInt() == 100) return error(400, "PrimeInvalid", "卡片驗證失敗，請重新輸入");
        String id = "CC" + nextId++;
        user.cards.add(obj("credit_card_id", id, "card_num", "**** **** **** " + str(card, "lastfour"),
                "type", card.get("app_type").getAsInt(), "expiry_date", str(card, "expiry")));
        if (user.defaultCardId.isEmpty()) {
            user.defaultCardId = id;
            user.defaultPay = 1;
        }
        return ok(obj("message", "信用卡已新增", "credit_card_id", id));
    }

    private Reply removeCard(User user, String id) {
        JsonObject card = byKey(user.cards, "credit_card_id", id);
        if (card == null) return error(404, "CardNotFound", "查無此信用卡");
        user.cards.remove(card);
        if (id.equals(user.defaultCardId)) {
            user.defaultCardId = "";
            if (user.defaultPay == 1) user.defaultPay = 4;
        }
        return ok(text("信用卡已刪除"));
    }

    /** 1 card (needs a stored card), 2 Google Pay, 4 cash. */
    private Reply defaultPayment(User user, JsonObject body) {
        int pay = (int) num(body, "default_pay");
        String card = str(body, "credit_card_id");
        if (pay == 1 && byKey(user.cards, "credit_card_id", card) == null) return error(404, "CardNotFound", "查無此信用卡");
        if (pay != 1 && pay != 2 && pay != 4) return error(400, "PayInvalid", "付款方式錯誤");
        user.defaultPay = pay;
        if (pay == 1) user.defaultCardId = card;
        return ok(text("預設付款方式已更新"));
    }

    // ---- coupons and quick sets

    /** Checks the holder data each coupon type asks for and quotes the plan of the option code. */
    private Reply couponQuery(JsonObject body) {
        int type = (int) num(body, "type");
        String code = str(body, "option_code");
        JsonObject option = null;
        for (JsonElement c : categories) {
            JsonObject found = byKey(c.getAsJsonObject().getAsJsonArray("options"), "code", code);
            if (found != null) option = found;
        }
        String problem = option == null ? "查無此優惠方案" : null;
        String id = str(body, "id_card");
        if (problem == null) {
            switch (type) {
                case 0: if (!str(body, "vin").toUpperCase().matches("[A-HJ-NPR-Z0-9]{17}")) problem = "車身號碼需為 17 碼"; break;
                case 1: if (!str(body, "insurance_no").matches("[A-Za-z0-9-]{6,20}")) problem = "保單號碼錯誤"; break;
                case 2: if (!id.matches("[A-Z][12]\\d{8}")) problem = "身分證字號錯誤"; break;
                case 3: if (!id.matches("[A-Z][12]\\d{8}") || !str(body, "credit_card").matches("\\d{16}") || !luhn(str(body, "credit_card"))) problem = "身分證字號或信用卡號錯誤"; break;
                case 5: if (!str(body, "rescue_no").matches("[A-Za-z0-9]{6,20}")) problem = "救援編號錯誤"; break;
                case 6: if (!str(body, "ticket_code").matches("\\d{10}") || !luhn(str(body, "ticket_code"))) problem = "票券代碼錯誤"; break;
                case 7: if (!id.matches("[A-Z][12]\\d{8}") || str(body, "user_name").isBlank() || !str(body, "birthday").matches("\\d{3}/\\d{2}/\\d{2}")) problem = "資料與保單不符"; break;
                default: problem = "不支援的優惠類型";
            }
        }
        if (problem != null) return flat(obj("return_flag", false, "return_msg", problem));
        String uuid = hex(32);
        JsonObject quote = obj("return_flag", true, "return_msg", "", "shop_id", str(option, "shop_id"),
                "expiry_date", LocalDate.now().plusYears(1).toString(),
                "service_phone", "0800-" + (100000 + Math.floorMod(str(option, "shop_id").hashCode(), 900000)),
                "uuid", uuid, "items", planItems(type), "client_name", str(option, "name"), "plate_num", str(body, "plate_num"));
        quotes.put(uuid, quote);
        return flat(quote);
    }

    /** What a plan covers: towing distance by holder type, plus the on-site services. */
    private static JsonArray planItems(int type) {
        JsonArray items = new JsonArray();
        items.add(obj("name", "拖吊", "value", (type == 0 || type == 7 ? 100 : 30) + "公里內免費"));
        for (int i = 1; i < SERVICES.length; i++) items.add(obj("name", SERVICES[i], "value", "免費"));
        return items;
    }

    private Reply couponLookup(String code) {
        for (User u : users) {
            for (JsonElement e : u.offers) {
                JsonObject offer = e.getAsJsonObject();
                if (str(offer, "free_info").equals(code)) {
                    JsonObject quote = quotes.get(str(offer, "uuid")).deepCopy();
                    quote.addProperty("expiry_date", str(offer, "expired_date"));
                    return flat(quote);
                }
            }
        }
        return flat(obj("return_flag", false, "return_msg", "查無此優惠券"));
    }

    /** Stores a quoted plan as an offer on one of the user's cars. */
    private Reply addOffer(User user, JsonObject body) {
        JsonObject quote = quotes.get(str(body, "uuid"));
        if (quote == null || !str(quote, "shop_id").equals(str(body, "shop_id"))) return error(400, "QuoteInvalid", "優惠資料已失效，請重新查詢");
        JsonObject car = byKey(user.cars, "car_code", str(body, "vehicle_id"));
        if (car == null) car = byKey(user.cars, "plate_num", str(body, "vehicle_id"));
        if (car == null) return error(404, "CarNotFound", "查無此車輛");
        for (JsonElement e : user.offers) {
            if (str(e.getAsJsonObject(), "uuid").equals(str(body, "uuid"))) return error(409, "OfferExists", "此優惠已加入");
        }
        // free_info is the plan's towing line, which the app keeps as the coupon's code for lookups.
        String free = "";
        for (JsonElement i : quote.getAsJsonArray("items")) if (str(i.getAsJsonObject(), "name").equals("拖吊")) free = str(i.getAsJsonObject(), "value");
        String id = "OF" + nextId++;
        user.offers.add(obj("offer_id", id, "tms_offer_id", str(quote, "shop_id"), "free_info", free,
                "client_name", str(quote, "client_name"), "expired_date", str(quote, "expiry_date"),
                "plate_num", str(car, "plate_num"), "uuid", str(body, "uuid"), "used", false));
        return ok(obj("offer_id", id, "message", "優惠已加入"));
    }

    private Reply addQuickSet(User user, String name, String offerId) {
        JsonObject offer = byKey(user.offers, "offer_id", offerId);
        if (offer == null) return error(404, "OfferNotFound", "查無此優惠");
        if (name.isBlank()) return error(400, "NameRequired", "請輸入名稱");
        String id = "Q" + nextId++;
        user.quickSets.add(obj("quickset_id", id, "quickset_name", name, "plate_num", str(offer, "plate_num"), "offer_id", offerId));
        return ok(obj("quickset_id", id, "message", "快速設定已新增"));
    }

    // ---- receipts

    /**
     * default_type 1 individual, 3 company (8-digit tax id), 4 donation (3-7 digit code); the
     * details come in invoic_individual, invoic_company or invoic_donation.
     */
    private Reply receipt(User user, JsonObject body) {
        int type = (int) num(body, "default_type");
        String key = type == 1 ? "invoic_individual" : type == 3 ? "invoic_company" : type == 4 ? "invoic_donation" : null;
        if (key == null) return error(400, "TypeInvalid", "發票類型錯誤");
        JsonObject part = body.has(key) && body.get(key).isJsonObject() ? body.getAsJsonObject(key) : body;
        if (type == 3 && !str(part, "tax_id_number").matches("\\d{8}")) return error(400, "TaxIdInvalid", "統一編號需為 8 碼數字");
        if (type == 4 && !str(part, "code").matches("\\d{3,7}")) return error(400, "CodeInvalid", "捐贈碼需為 3 到 7 碼數字");
        JsonObject kept = new JsonObject();
        for (String k : new String[] {"name", "address", "email", "tax_id_number", "code"}) if (part.has(k)) kept.addProperty(k, str(part, k));
        user.invoice.add(key, kept);
        user.invoice.addProperty("default_type", type);
        return ok(text("發票設定已更新"));
    }

    // ---- news

    private Reply newsDetail(String id) {
        JsonObject item = byKey(news, "activity_id", id);
        return item == null ? error(404, "NewsNotFound", "查無此消息") : ok(item);
    }

    // ---- orders

    /**
     * The price of a request: the service's base fee, plus 60 per km from the origin (location)
     * to the destination past 10 km for towing; the coupon the request names, when it is a usable
     * offer of the member (user id or phone), makes the base fee and the covered kilometres free.
     */
    private Reply estimate(JsonObject body) {
        String service = null;
        List<String> texts = strings(body, new ArrayList<>());
        for (String value : texts) {
            for (String s : SERVICES) if (s.equals(value)) service = s;
        }
        if (service == null) return flat(obj("return_flag", false, "return_msg", "請選擇服務項目"));
        List<double[]> points = route(body);
        if (points.isEmpty()) return flat(obj("return_flag", false, "return_msg", "請選擇救援地點"));
        int index = java.util.Arrays.asList(SERVICES).indexOf(service);
        double km = index == 0 && points.size() > 1 ? km(points.get(0)[0], points.get(0)[1], points.get(1)[0], points.get(1)[1]) : 0;
        km = Math.round(km * 10) / 10.0;
        JsonObject offer = null;
        String couponId = str(part(body, "coupon"), "couponId");
        for (User u : users) {
            for (JsonElement e : u.offers) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "offer_id").equals(couponId) && !o.get("used").getAsBoolean()
                        && str(o, "expired_date").compareTo(LocalDate.now().toString()) >= 0
                        && (texts.contains(u.id) || texts.contains(u.phone))) offer = o;
            }
        }
        int freeKm = offer == null ? 0 : Integer.parseInt(str(byKey(quotes.get(str(offer, "uuid")).getAsJsonArray("items"),
                "name", "拖吊"), "value").replaceAll("\\D.*", ""));
        int extraKm = (int) Math.ceil(Math.max(0, km - 10));
        int freeExtra = (int) Math.ceil(Math.max(0, Math.min(km, freeKm) - 10));
        JsonArray items = new JsonArray();
        JsonArray free = new JsonArray();
        items.add(obj("item", service + "基本費", "price", String.valueOf(BASE_FEES[index])));
        if (extraKm > 0) items.add(obj("item", "超出里程 " + extraKm + " 公里", "price", String.valueOf(extraKm * 60)));
        int amount = BASE_FEES[index] + extraKm * 60;
        if (offer != null) {
            free.add(obj("item", service + "基本費", "price", String.valueOf(BASE_FEES[index])));
            if (freeExtra > 0) free.add(obj("item", "免費里程 " + freeExtra + " 公里", "price", String.valueOf(freeExtra * 60)));
            amount -= BASE_FEES[index] + freeExtra * 60;
        }
        String id = "R" + nextId++;
        JsonObject price = obj("return_flag", true, "tms_return_id", id, "right_type", offer == null ? "0" : "1",
                "service_name", service, "free_item_list", free, "item_list", items, "amount", amount,
                "actual_distance", String.valueOf(km));
        JsonObject kept = price.deepCopy();
        kept.add("request", body);
        kept.addProperty("client_name", offer == null ? "" : str(offer, "client_name"));
        kept.addProperty("offer_id", offer == null ? "" : str(offer, "offer_id"));
        estimates.put(id, kept);
        return flat(price);
    }

    /** Places an order from an estimate; one open order per user. */
    private Reply order(User user, JsonObject body) {
        if (openOrder(user) != null) return error(409, "OrderOpen", "尚有進行中的案件");
        JsonObject estimate = estimates.get(str(body, "tms_return_id"));
        if (estimate == null) {
            Reply fresh = estimate(body);
            JsonObject price = JsonParser.parseString(fresh.body).getAsJsonObject();
            if (!price.get("return_flag").getAsBoolean()) return error(400, "OrderInvalid", str(price, "return_msg"));
            estimate = estimates.get(str(price, "tms_return_id"));
        }
        JsonObject request = estimate.getAsJsonObject("request");
        List<double[]> points = route(request);
        List<String> texts = strings(request, new ArrayList<>());
        JsonObject car = null;
        for (JsonElement c : user.cars) if (texts.contains(str(c.getAsJsonObject(), "plate_num"))) car = c.getAsJsonObject();
        if (car == null && user.cars.size() > 0) car = user.cars.get(0).getAsJsonObject();
        if (car == null) return error(400, "CarRequired", "請先新增車輛");
        double km = Double.parseDouble(str(estimate, "actual_distance"));
        int minutes = 20 + (int) Math.round(km * 1.5);
        // The wait is computed, not reported by a crew: 20 minutes plus 1.5 minutes per km of the
        // estimate's distance, rounded. For example, 12.0 km gives 20 + 18 = 38 minutes.
        int n = nextId++;
        double[] to = points.size() > 1 ? points.get(1) : points.get(0);
        JsonObject info = obj("tms_order_id", "T" + n, "tms_return_id", str(estimate, "tms_return_id"),
                "estimated_amount", estimate.get("amount").getAsInt(), "brand_name", str(car, "brand_name"),
                "model_name", str(car, "model_name"), "plate_num", str(car, "plate_num"), "car_type", str(car, "type"),
                "service_name", str(estimate, "service_name"), "location_type", first(request, "location_type", "place_type"),
                "origin_address", str(part(request, "location"), "name"), "origin_lng", points.get(0)[1],
                "origin_lat", points.get(0)[0], "destination_address", str(part(request, "destination"), "name"),
                "destination_lng", to[1], "destination_lat", to[0], "is_accident", bool(request, "is_accident"),
                "is_insurance_declare", bool(request, "is_insurance_declare"),
                "free_item_list", estimate.get("free_item_list"), "item_list", estimate.get("item_list"),
                "client_name", str(estimate, "client_name"));
        JsonObject order = obj("order_id", "O" + n, "status", 1, "minutes", minutes, "info", info,
                "time", LocalDateTime.now().format(TIME), "fee", 0, "paid", "", "invoice_type", String.valueOf(user.invoice.get("default_type")),
                "offer_id", str(estimate, "offer_id"));
        user.orders.add(order);
        return ok(obj("order_id", "O" + n, "tms_order_id", "T" + n, "estimated_time", endTime(minutes)));
    }

    /** When the help is expected, as the app's status bar parses it for its countdown. */
    private static String endTime(int minutes) {
        return LocalDateTime.now().plusMinutes(minutes).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static JsonObject openOrder(User user) {
        for (JsonElement e : user.orders) {
            if (e.getAsJsonObject().get("status").getAsInt() < 7) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject findOrder(String id) {
        for (User u : users) {
            for (JsonElement e : u.orders) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "order_id").equals(id) || str(o.getAsJsonObject("info"), "tms_order_id").equals(id)) return o;
            }
        }
        return null;
    }

    /** The status fields the app reads; a driver is named from status 2 on. */
    private static JsonObject status(JsonObject order) {
        int s = order.get("status").getAsInt();
        boolean driver = s >= 2;
        String content = s == 5 ? "救援人員已完成檢查，請確認是否繼續服務" : s == 6 ? "服務已完成，請完成付款"
                : s == 1 ? "正在為您尋找救援人員" : "預計 " + order.get("minutes").getAsInt() + " 分鐘";
        // No driver is really dispatched. The name comes from DRIVERS and the plate is KLA- plus
        // 1000 to 9999, both picked from the order id's hash. So every poll of one case shows the
        // same driver and plate.
        return obj("order_id", str(order, "order_id"), "driver_name", driver ? DRIVERS[Math.floorMod(str(order, "order_id").hashCode(), 3)] : "", "plate_num", driver ? "KLA-" + (1000 + Math.floorMod(str(order, "order_id").hashCode(), 9000)) : "",
                "estimated_time", endTime(order.get("minutes").getAsInt()), "title", STATUS_TITLES[s], "content", content, "status", s);
    }

    /** The case advances one step each time the app polls, up to "service done" (6). */
    private Reply lastStatus(User user) {
        JsonObject order = openOrder(user);
        if (order == null) return ok(JsonNull.INSTANCE);
        JsonObject reply = status(order);
        int s = order.get("status").getAsInt();
        // The case advances on polls, not when a crew acts. Each call moves it one step and takes
        // 5 minutes off the wait, floored at 0, but the reply shows the state from before that
        // step. From matching (1), five polls reach service done (6); it stays there until pay or
        // cancel sets 7.
        if (s < 6) {
            order.addProperty("status", s + 1);
            order.addProperty("minutes", Math.max(0, order.get("minutes").getAsInt() - 5));
        }
        return ok(reply);
    }

    /** Free while matching; 300 once a driver is on the way; 500 after arrival. */
    private static int fee(JsonObject order) {
        int s = order.get("status").getAsInt();
        return s <= 1 ? 0 : s <= 3 ? 300 : 500;
    }

    private Reply cancelFee(String id) {
        JsonObject order = findOrder(id);
        if (order == null || order.get("status").getAsInt() >= 7) return flat(obj("return_flag", false, "return_msg", "查無進行中的案件"));
        return flat(obj("return_flag", true, "price", fee(order)));
    }

    private Reply cancel(User user, String id) {
        JsonObject order = byKey(user.orders, "order_id", id);
        if (order == null || order.get("status").getAsInt() >= 7) return error(404, "OrderNotFound", "查無進行中的案件");
        int fee = fee(order);
        order.addProperty("fee", fee);
        order.addProperty("cancelled", true);
        order.addProperty("status", 7);
        return ok(text(fee == 0 ? "案件已取消" : "案件已取消，取消費用 " + fee + " 元"));
    }

    /** The final bill: the estimate, or the cancel fee of a cancelled case. */
    private Reply bill(String tmsOrderId) {
        JsonObject order = findOrder(tmsOrderId);
        if (order == null) return flat(obj("return_flag", false, "return_msg", "查無此案件"));
        JsonObject info = order.getAsJsonObject("info");
        JsonObject estimate = estimates.get(str(info, "tms_return_id"));
        boolean cancelled = order.has("cancelled");
        JsonArray items = cancelled ? new JsonArray() : estimate.getAsJsonArray("item_list");
        if (cancelled) items.add(obj("item", "取消費用", "price", String.valueOf(order.get("fee").getAsInt())));
        return flat(obj("return_flag", true, "tms_return_id", str(info, "tms_return_id"), "right_type", str(estimate, "right_type"),
                "service_name", str(info, "service_name"), "free_item_list", cancelled ? new JsonArray() : estimate.get("free_item_list"),
                "item_list", items, "amount", cancelled ? order.get("fee").getAsInt() : estimate.get("amount").getAsInt(),
                "actual_distance", str(estimate, "actual_distance")));
    }

    /** Pays a finished case by stored card, Google Pay prime or cash, and closes it. */
    private Reply pay(User user, JsonObject body) {
        JsonObject order = byKey(user.orders, "order_id", str(body, "order_id"));
        if (order == null) return error(404, "OrderNotFound", "查無此案件");
        if (order.get("status").getAsInt() != 6) return error(409, "OrderNotDone", "服務尚未完成");
        String how = "現金";
        if (!str(body, "prime").isEmpty()) {
            // Any unused prime that prime() issued is accepted, card or Google Pay, and then
            // removed. No amount is charged. The card path only checks that the card id is one of
            // the user's, and cash needs no check at all.
            if (primes.remove(str(body, "prime")) == null) return error(400, "PrimeInvalid", "付款驗證失敗");
            how = "Google Pay";
        } else if (!str(body, "credit_card_id").isEmpty()) {
            if (byKey(user.cards, "credit_card_id", str(body, "credit_card_id")) == null) return error(404, "CardNotFound", "查無此信用卡");
            how = "信用卡";
        }
        order.addProperty("paid", how);
        order.addProperty("status", 7);
        JsonObject offer = byKey(user.offers, "offer_id", str(order, "offer_id"));
        if (offer != null) offer.addProperty("used", true);
        return ok(text("付款完成"));
    }

    /** Sets one checked field of a case: Order/Score a score of 1 to 5, Order/Invoice the receipt type 1, 3 or 4. */
    private Reply setOrder(User user, JsonObject body, String key, String pattern, String done) {
        JsonObject order = byKey(user.orders, "order_id", str(body, "order_id"));
        if (order == null) return error(404, "OrderNotFound", "查無此案件");
        if (!str(body, key).matches(pattern)) return error(400, "ValueInvalid", key + " 格式錯誤");
        order.addProperty(key, str(body, key));
        return ok(text(done));
    }

    private Reply history(User user) {
        JsonArray list = new JsonArray();
        for (JsonElement e : user.orders) {
            JsonObject o = e.getAsJsonObject();
            JsonObject info = o.getAsJsonObject("info");
            JsonObject s = status(o);
            list.add(obj("service_name", str(info, "service_name"), "origin", str(info, "origin_address"),
                    "destination", str(info, "destination_address"), "order_id", str(o, "order_id"),
                    "tms_order_id", str(info, "tms_order_id"), "plate_num", str(info, "plate_num"),
                    "pay", obj("invoice_type", str(o, "invoice_type"), "amount", o.has("cancelled") ? o.get("fee").getAsInt()
                            : info.get("estimated_amount").getAsInt(), "payby", str(o, "paid")),
                    "status", obj("status_time", str(o, "time"), "driver_name", str(s, "driver_name"), "driver_plate_num", str(s, "plate_num"))));
        }
        return ok(list);
    }

    /** The photo type that the insurance history shows for each upload part. */
    private static final Map<String, String> PHOTO_TYPES = Map.of("our_plate_num_pics", "我方車牌",
            "they_plate_num_pics", "對方車牌", "our_accident_car_pics", "我方車損", "they_accident_car_pics", "對方車損",
            "accident_pics", "現場狀況", "other_pics", "其他");

    /** An accident report from the multipart form; photos are kept and served under /files/. */
    private Reply report(User user, JsonObject form) {
        JsonObject order = byKey(user.orders, "order_id", str(form, "order_id"));
        if (order == null) return error(404, "OrderNotFound", "查無此案件");
        if (str(form, "accident_location").isBlank()) return error(400, "LocationRequired", "請輸入事故地點");
        JsonArray photos = new JsonArray();
        JsonObject files = form.getAsJsonObject("_files");
        for (String group : files.keySet()) {
            JsonArray list = new JsonArray();
            for (JsonElement f : files.getAsJsonArray(group)) {
                String url = "https://cloud-two.example/files/" + str(f.getAsJsonObject(), "id");
                list.add(obj("thumbnail", url, "original", url));
            }
            photos.add(obj("photo_type", PHOTO_TYPES.getOrDefault(group, group), "files", list));
        }
        JsonObject info = order.getAsJsonObject("info");
        user.reports.add(obj("order_id", str(form, "order_id"), "client_name", str(info, "client_name"),
                "dateTime", LocalDateTime.now().format(TIME), "accident_location", str(form, "accident_location"),
                "is_self_collision", bool(form, "is_self_collision"), "accident_desc", str(form, "accident_desc"),
                "accident_type", str(form, "accident_type"),
                "car", obj("model_name", str(info, "model_name"), "brand_name", str(info, "brand_name")),
                "our", party(form, "our", str(form, "driver_name"), str(form, "driver_phone"), str(info, "plate_num")),
                "they", party(form, "they", str(form, "they_name"), str(form, "they_phone"), str(form, "they_plate_num")),
                "photo", photos));
        return ok(text("報案資料已送出"));
    }

    private static JsonObject party(JsonObject form, String side, String name, String phone, String plate) {
        JsonArray cars = new JsonArray();
        for (String part : str(form, side + "_accident_car").split(",")) if (part.matches("\\d+")) cars.add(Integer.parseInt(part));
        return obj("driver_name", name, "driver_phone", phone, "plate_num", plate, "hurt", str(form, side + "_hurt"), "accident_car", cars);
    }

    private Reply file(String id) {
        // Uploaded files are kept only in memory, in upload order, and served back by their index
        // with the content type their part declared. The id must be all digits and below the
        // number of files stored so far; anything else gives a 404.
        int n = id.matches("\\d+") ? Integer.parseInt(id) : -1;
        if (n < 0 || n >= files.size()) return error(404, "404", "No such file");
        Reply reply = new Reply(200, fileTypes.get(n), "");
        reply.binary = files.get(n);
        return reply;
    }

    // ---- helpers

    /** Multipart form fields as strings (repeated fields joined by commas); files under "_files". */
    private JsonObject multipart(byte[] body, String type) {
        JsonObject form = new JsonObject();
        JsonObject fileGroups = new JsonObject();
        form.add("_files", fileGroups);
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = head.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                files.add(value.getBytes(StandardCharsets.ISO_8859_1));
                fileTypes.add(head.matches("(?is).*content-type:\\s*([^\\r\\n]+).*") ? head.replaceFirst("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1") : "application/octet-stream");
                if (!fileGroups.has(name)) fileGroups.add(name, new JsonArray());
                fileGroups.getAsJsonArray(name).add(obj("id", String.valueOf(files.size() - 1)));
            } else {
                String text = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                form.addProperty(name, form.has(name) ? str(form, name) + "," + text : text);
            }
        }
        return form;
    }

    private Reply remove(JsonArray list, String key, String id, String message) {
        JsonObject item = byKey(list, key, id);
        if (item == null) return error(404, "NotFound", "查無此資料");
        list.remove(item);
        return ok(text(message));
    }

    /** A request's origin (location), then its destination where it names one. */
    private static List<double[]> route(JsonObject request) {
        return points(part(request, "destination"), points(part(request, "location"), new ArrayList<>()));
    }

    /** The object under a key of a request, or an empty one. */
    private static JsonObject part(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    private static JsonObject byKey(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.isJsonObject() && value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private User find(String phone, String email) {
        for (User u : users) {
            if (phone != null && phone.equals(u.phone) || email != null && email.equalsIgnoreCase(u.email)) return u;
        }
        return null;
    }

    private String issueToken(User user) {
        user.token = hex(32);
        tokens.put(user.token, user);
        return user.token;
    }

    private String hex(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(Integer.toHexString(random.nextInt(16)));
        return s.toString();
    }

    private String digits(int n) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < n; i++) code.append(random.nextInt(10));
        return code.toString();
    }

    private static String sha(String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) s.append(String.format("%02x", b));
            return s.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1 && (d *= 2) > 9) d -= 9;
            sum += d;
        }
        return sum % 10 == 0;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Every string value in a JSON tree, in order. */
    private static List<String> strings(JsonElement e, List<String> out) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) strings(m.getValue(), out);
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) strings(x, out);
        else if (e.isJsonPrimitive()) out.add(e.getAsString());
        return out;
    }

    /** Every latitude/longitude pair in a JSON tree (origin_lat with origin_lng, latitude with longitude), in order. */
    private static List<double[]> points(JsonElement e, List<double[]> out) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) points(x, out);
        if (!e.isJsonObject()) return out;
        JsonObject o = e.getAsJsonObject();
        for (Map.Entry<String, JsonElement> m : o.entrySet()) {
            String k = m.getKey();
            if (!m.getValue().isJsonPrimitive()) points(m.getValue(), out);
            else if (k.contains("lat")) {
                for (String partner : new String[] {k.replace("latitude", "longitude"), k.replace("lat", "lng"), k.replace("lat", "lon")}) {
                    if (!partner.equals(k) && num(o, k) != -1 && o.has(partner) && num(o, partner) != -1) {
                        out.add(new double[] {num(o, k), num(o, partner)});
                        break;
                    }
                }
            }
        }
        return out;
    }

    private static JsonArray values(JsonObject groups) {
        JsonArray list = new JsonArray();
        for (String k : groups.keySet()) list.add(groups.get(k));
        return list;
    }

    private static JsonObject parse(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** A JSON object from alternating keys and values. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            String k = (String) pairs[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? null : v.toString());
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) if (!str(o, k).isEmpty()) return str(o, k);
        return "";
    }

    private static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean bool(JsonObject o, String key) {
        String v = str(o, key);
        return v.equals("true") || v.equals("1");
    }

    private static JsonElement text(String message) {
        return new com.google.gson.JsonPrimitive(message);
    }

    /** A flat JSON reply (the .asp, map and SDK hosts). */
    static Reply flat(JsonObject o) {
        return new Reply(200, "application/json", o.toString());
    }

    /** The api/v1 envelope: HTTP 200 with Result and a null Error. */
    static Reply ok(JsonElement result) {
        return flat(obj("Result", result, "Error", JsonNull.INSTANCE));
    }

    static Reply error(int status, String code, String message) {
        return new Reply(status, "application/json", obj("Error", obj("ErrorCode", code, "Message", message)).toString());
    }
}
