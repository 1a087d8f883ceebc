/*
 * Stand-in endpoint: the Firebase Realtime Database config node, read the REST way
 * (GET /<firebase_database_name>.json). Every key the app reads, each as a string; the
 * addresses in it (url, translate_url, Customize_Theme, ...) point at this server.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

public class ConfigHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        StandInServer.sendJson(exchange, StandInServer.data("config.json"));
    }
}
