/*
 * Stand-in for the app's own servers (the `url` API, the transliteration service, the translator
 * endpoint and the Firebase config node), which can't be had here: one small HTTP server on
 * 127.0.0.1 that serves the data files in stubs/standin/data and computes its answers itself.
 * Start it with StandInServer.start(); the port is the system property standin.port (18080).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class StandInServer {

    public static final int PORT = Integer.getInteger("standin.port", 18080);
    public static final String BASE = "http://127.0.0.1:" + PORT + "/";
    public static final File DATA = new File(System.getProperty("standin.data", "stubs/standin/data"));

    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        // one context per endpoint; each handler is a class of its own beside this one
        server.createContext("/translate_a/single", new TranslateHandler());
        server.createContext("/custom_theme", new CustomThemeHandler());
        server.createContext("/EasyKannadaTyping.json", new ConfigHandler());
        server.createContext("/GetKeyboard", new RegisterHandler());
        server.createContext("/", new ImageHandler());
        server.createContext("/transliterate", new TransliterationHandler());
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The data file's text, with {base} replaced by this server's address. */
    public static String data(String name) throws IOException {
        return new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8)
                .replace("{base}", BASE);
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Stand-in server on " + BASE);
    }
}
