/*
 * Stand-in endpoint: the device register call (POST GetKeyboard, form field Package_name),
 * answering the ThemeStatus JSON whose back_image holds the GIF (index 0) and sticker (index 1)
 * categories, from data/register.json.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class RegisterHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            StandInServer.send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String packageName = null;
        for (String pair : readBody(exchange).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals("Package_name")) {
                packageName = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        if (packageName == null || packageName.isEmpty()) {
            StandInServer.sendJson(exchange, "{\"flag\":\"0\",\"message\":\"Package_name missing\"}");
            return;
        }
        StandInServer.sendJson(exchange, StandInServer.data("register.json"));
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
