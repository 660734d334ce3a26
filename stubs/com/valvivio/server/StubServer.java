/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server on 127.0.0.1 at a
 * port of the run's choosing, holding its data in memory. Each part of the API registers its
 * paths from its own class (see the fields below); a call's parameters come from the query and
 * the form body, and "sessionid" names the signed-in user. Answers use the app's two JSON
 * envelopes: lotus ({"error_code", "error_msg", "data"}) and retinfo ({"retval", "reterr",
 * "retinfo"}); the web pages it serves are HTML.
 */
package com.valvivio.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {

    /** Answers one call to a path. */
    public interface Endpoint {
        String answer(Call call);
    }

    /** One call: its parameters and the user whose session it carries, if any. */
    public static class Call {
        public final String path;
        public final Map<String, String> params;
        public final Users.Account user;

        Call(String path, Map<String, String> params, Users.Account user) {
            this.path = path;
            this.params = params;
            this.user = user;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int defValue) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return defValue;
            }
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Lotus error code for a call that needs a session and has none. */
    public static final int E_SESSION = 19001;

    private final Map<String, Endpoint> mEndpoints = new HashMap<>();
    private HttpServer mHttp;

    public final Users users = new Users();
    public final FanGroups fanGroups = new FanGroups(this);
    public final Ranks ranks = new Ranks(this);
    public final Profiles profiles = new Profiles(this);
    public final Search search = new Search(this);
    public final Tools tools = new Tools(this);
    public final Sms sms = new Sms(this);
    public final Accounts accounts = new Accounts(this);
    public final Payments payments = new Payments(this);
    public final CashOut cashOut = new CashOut(this);
    public final Center center = new Center(this);
    public final Params params = new Params(this);

    /** Serves the path with the endpoint; returns the one it served before, if any. */
    public Endpoint on(String path, Endpoint endpoint) {
        return mEndpoints.put(path, endpoint);
    }

    /** Starts on a free port of 127.0.0.1 and returns the base url, ending in "/". */
    public String start() throws IOException {
        return start(0);
    }

    public String start(int port) throws IOException {
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mHttp.createContext("/", this::handle);
        mHttp.start();
        return baseUrl();
    }

    /** The url that the server answers at, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + mHttp.getAddress().getPort() + "/";
    }

    public void stop() {
        if (mHttp != null) {
            mHttp.stop(0);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(readAll(exchange.getRequestBody()), params);
        Endpoint endpoint = mEndpoints.get(path);
        int status = 200;
        String body;
        if (endpoint == null) {
            status = 404;
            body = "{}";
        } else {
            synchronized (this) {
                body = endpoint.answer(new Call(path, params, users.bySession(params.get("sessionid"))));
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (body.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString("UTF-8");
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    public static String lotus(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error_code", 0);
        answer.put("error_msg", "");
        answer.put("data", data);
        return GSON.toJson(answer);
    }

    public static String lotusError(int code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error_code", code);
        answer.put("error_msg", message);
        return GSON.toJson(answer);
    }

    public static String retInfo(Object retinfo) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("retval", "ok");
        answer.put("reterr", "");
        if (retinfo != null) {
            answer.put("retinfo", retinfo);
        }
        return GSON.toJson(answer);
    }

    public static String retError(String code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("retval", code);
        answer.put("reterr", message);
        return GSON.toJson(answer);
    }

    public static String noSession() {
        return lotusError(E_SESSION, "Please sign in");
    }
}
