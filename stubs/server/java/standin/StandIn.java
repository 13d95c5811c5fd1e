/*
 * Stand-in for every server the app talks to (README, "Stand-ins"): the app's backend on all the
 * hosts its URLs name, Google's Directions and Places web services, the payment-intents and
 * call-proxy endpoints, and (through Broker) the AWS IoT MQTT broker. One HTTPS listener on 443
 * answers whatever the host, by path; stubs/hosts points the hosts here. State is in memory
 * (State), seeded from stubs/server/data.json.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Starts the server and the broker (once per JVM through startOnce) and routes each request:
 * /control/... to Control, /maps/api/... to GoogleApis, anything else to Backend by its last path
 * segment.
 */
public final class StandIn {

    public static final int HTTPS_PORT = 443;
    public static final int MQTT_PORT = 8883;
    public static final String PASSWORD = "changeit";

    private static StandIn running;
    private static FileLock portsLock;

    final State state;
    final Broker broker;
    private final Backend backend;
    private final GoogleApis google;
    private final Control control;
    private HttpsServer server;

    private StandIn(State state, Broker broker) {
        this.state = state;
        this.broker = broker;
        this.backend = new Backend(state, broker);
        this.google = new GoogleApis(state);
        this.control = new Control(state, broker, backend);
    }

    /**
     * Starts the stand-ins unless this JVM already runs them. Keys come from the directory in
     * system property standin.dir (made by tools/standin_certs.py), the seed from standin.data.
     */
    public static synchronized StandIn startOnce() throws Exception {
        if (running == null) {
            // The ports are the machine's: a second JVM (another checkout's test run) waits here
            // until the first has ended.
            if (portsLock == null) {
                portsLock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "standin.lock"),
                        StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
            }
            File dir = new File(System.getProperty("standin.dir", "target/standin"));
            File data = new File(System.getProperty("standin.data", "stubs/server/data.json"));
            SSLContext tls = serverTls(new File(dir, "server.p12"));
            State state = State.load(data);
            Broker broker = new Broker(state);
            broker.start(tls, MQTT_PORT);
            StandIn standIn = new StandIn(state, broker);
            standIn.listen(tls, HTTPS_PORT);
            running = standIn;
        }
        return running;
    }

    /** Runs the stand-ins on their own until the process is stopped. */
    public static void main(String[] args) throws Exception {
        startOnce();
        System.out.println("Stand-ins: HTTPS on 127.0.0.1:" + HTTPS_PORT + ", MQTT over TLS on 127.0.0.1:" + MQTT_PORT);
        Thread.currentThread().join();
    }

    /**
     * TLS from the first provider that has it: under Robolectric that is Conscrypt, installed
     * for the whole JVM, beside which the JDK's own TLS fails to initialise.
     */
    static SSLContext serverTls(File keystore) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void listen(SSLContext tls, int port) throws IOException {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        server.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = Request.read(exchange);
            reply = route(request);
        } catch (Reply.Failure failure) {
            reply = failure.reply;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "server error: " + e);
        }
        byte[] body = reply.bytes;
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Routing looks at the path alone and never at the Host, so a backend path sent to the Google
     * host is answered here as well, where the real Google host would not answer it.
     */
    private Reply route(Request request) {
        String path = request.path;
        if (path.startsWith("/control/")) {
            return control.handle(path.substring("/control/".length()), request);
        }
        if (path.startsWith("/maps/api/")) {
            return google.handle(path.substring("/maps/api/".length()), request);
        }
        return backend.handle(request);
    }

    /** One HTTP request: path without a trailing slash, query parameters and JSON body. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final JsonObject body;
        final String host;

        private Request(String method, String path, Map<String, String> query, JsonObject body, String host) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.host = host;
        }

        static Request read(HttpExchange exchange) throws IOException {
            String path = exchange.getRequestURI().getPath();
            while (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(bytes);
            }
            String text = bytes.toString(StandardCharsets.UTF_8).trim();
            JsonObject body = new JsonObject();
            if (!text.isEmpty()) {
                try {
                    JsonElement parsed = new JsonParser().parse(text);
                    if (parsed.isJsonObject()) {
                        body = parsed.getAsJsonObject();
                    }
                } catch (RuntimeException e) {
                    throw new Reply.Failure(Reply.error(400, "body is not JSON"));
                }
            }
            return new Request(exchange.getRequestMethod().toUpperCase(Locale.ROOT), path, query, body,
                    exchange.getRequestHeaders().getFirst("Host"));
        }

        /** The first of the names present in the body or the query, as text; null if none is. */
        String text(String... names) {
            for (String name : names) {
                JsonElement value = body.get(name);
                if (value != null && !value.isJsonNull()) {
                    return value.isJsonPrimitive() ? value.getAsString() : value.toString();
                }
                if (query.containsKey(name)) {
                    return query.get(name);
                }
            }
            return null;
        }

        String required(String... names) {
            String value = text(names);
            if (value == null || value.trim().isEmpty()) {
                throw new Reply.Failure(Reply.error(400, names[0] + " is required"));
            }
            return value.trim();
        }

        int integer(String... names) {
            String value = required(names);
            try {
                return (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new Reply.Failure(Reply.error(400, names[0] + " is not a number"));
            }
        }

        double number(double fallback, String... names) {
            String value = text(names);
            if (value == null || value.trim().isEmpty()) {
                return fallback;
            }
            try {
                return Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                throw new Reply.Failure(Reply.error(400, names[0] + " is not a number"));
            }
        }

        boolean flag(String... names) {
            String value = text(names);
            return value != null && ("true".equalsIgnoreCase(value) || "1".equals(value));
        }

        JsonObject object(String name) {
            JsonElement value = body.get(name);
            return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
        }
    }

    /** An HTTP answer: JSON unless made otherwise. */
    static final class Reply {
        static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

        final int status;
        final byte[] bytes;
        final String contentType;

        Reply(int status, byte[] bytes, String contentType) {
            this.status = status;
            this.bytes = bytes;
            this.contentType = contentType;
        }

        static Reply json(JsonElement body) {
            return json(200, body);
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        /** {"message": text} with an error status. */
        static Reply error(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("message", message);
            return json(status, body);
        }

        /** Thrown by a handler to answer at once, e.g. for a missing field. */
        static final class Failure extends RuntimeException {
            final Reply reply;

            Failure(Reply reply) {
                super(null, null, false, false);
                this.reply = reply;
            }
        }
    }
}
