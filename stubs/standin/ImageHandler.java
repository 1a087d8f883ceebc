/*
 * Stand-in endpoint: the images the app's server names (GET /<path>, relative to `url`: GIF icons are
 * bare file names, as the keyboard saves each under its path's first segment), served from data/images.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ImageHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File root = new File(StandInServer.DATA, "images").getCanonicalFile();
        File file = new File(root, path.substring(1)).getCanonicalFile();
        if (!file.toPath().startsWith(root.toPath()) || !file.isFile()) {
            StandInServer.send(exchange, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getName();
        String type = name.endsWith(".gif") ? "image/gif" : name.endsWith(".png") ? "image/png" : "image/jpeg";
        StandInServer.send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }
}
