package com.tms.tada.service;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import session.AppSession;
import stubserver.BackendServer;

/** Puts a past case of the signed-in user on the stand-in server, as a finished booking leaves it. */
public final class Cases {
    private Cases() {
    }

    /** Sends one request as the signed-in user and returns the reply's Result. */
    public static JsonObject call(BackendServer server, String method, String path, String json) {
        return call(server, method, path, "application/json", json);
    }

    /** The first of the signed-in user's records that a GET lists (GET Order, GET Insurance). */
    public static JsonObject first(BackendServer server, String path) {
        return call(server, "GET", path, null).getAsJsonArray("Result").get(0).getAsJsonObject();
    }

    /** Lets the open case run to "service done" (6) as the status polls do, and the session know it. */
    public static void finish(BackendServer server) {
        for (int i = 0; i < 5; i++) call(server, "GET", "OrderStatus/Last", null);
        AppSession.getInstance().getServiceInfo().status = 6;
    }

    /** An accident report without photos on a case, as the report screens upload it. */
    public static void report(BackendServer server, String orderId) {
        String b = "--x\r\nContent-Disposition: form-data; name=\"";
        call(server, "POST", "Insurance", "multipart/form-data; boundary=x", b + "order_id\"\r\n\r\n" + orderId + "\r\n"
                + b + "accident_location\"\r\n\r\n台北車站\r\n" + b + "our_accident_car\"\r\n\r\n7\r\n--x--\r\n");
    }

    private static JsonObject call(BackendServer server, String method, String path, String type, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/v1/" + path)
                    .openConnection(Proxy.NO_PROXY);
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer " + AppSession.getInstance().token);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", type);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            JsonObject reply = JsonParser.parseString(body.toString(StandardCharsets.UTF_8)).getAsJsonObject();
            if (c.getResponseCode() >= 400) throw new AssertionError(path + ": " + reply);
            return reply.get("Result").isJsonObject() ? reply.getAsJsonObject("Result") : reply;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A car and a water-delivery case at 台北車站 for the signed-in user; returns the order id. */
    public static String open(BackendServer server) {
        call(server, "POST", "UserCarInfo", "{\"type\":\"Car\",\"plate_num\":\"ABC-1234\",\"model_id\":\"101\"}");
        return call(server, "POST", "Order", "{\"service\":{\"name\":\"送水\"},\"location\":{\"name\":\"台北車站\","
                + "\"latitude\":25.047675,\"longitude\":121.517055}}").get("order_id").getAsString();
    }
}
