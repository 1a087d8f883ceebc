/*
 * Stand-in for the app server's custom theme list (the config's `Customize_Theme` address, which
 * CustomThemeActivity fetches through ApiService.fetchData): answers GET /custom_theme with the
 * ThemeConfig JSON of data/custom_theme.json (a `color` list and a `back_image` list of image
 * paths, relative to the config's `url`), and serves those images, GET /custom_theme/images/<name>,
 * from data/custom_theme/.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class CustomThemeHandler implements HttpHandler {

    private static final String IMAGES = "/custom_theme/images/";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/custom_theme") || path.equals("/custom_theme/")) {
            StandInServer.sendJson(exchange, StandInServer.data("custom_theme.json"));
            return;
        }
        if (path.startsWith(IMAGES)) {
            File image = new File(new File(StandInServer.DATA, "custom_theme"), path.substring(IMAGES.length()));
            if (image.isFile() && !path.contains("..")) {
                StandInServer.send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
                return;
            }
        }
        StandInServer.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }
}
