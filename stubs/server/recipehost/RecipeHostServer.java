// Replacement for the servers that can't be had here: the recipe host (one recipe JSON a
// recipe id), the suggestions endpoint (the suggested-apps JSON) and the image host (one
// placeholder image for any photo name). It serves the data files of stubs/server/data on
// 127.0.0.1. Start it alone with:  java stubs/server/recipehost/RecipeHostServer.java [port]
package recipehost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

public class RecipeHostServer {

    public static final String RECIPES = "/allRecipesData/recipes/";
    public static final String PHOTOS = "/userphotos/";
    public static final String SUGGESTIONS = "/AppsRelated/android/get_suggestions_in_json.php";

    private final HttpServer server;
    private final Path data;

    /** Port 0 takes any free port. */
    public RecipeHostServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(RECIPES, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                send(exchange, "recipes/" + path.substring(path.lastIndexOf('/') + 1), "application/json");
            }
        });
        server.createContext(PHOTOS, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                send(exchange, "placeholder.png", "image/png");
            }
        });
        server.createContext(SUGGESTIONS, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                send(exchange, "suggestions.json", "application/json");
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** The address the app's MyConstants settings are pointed at, as http://127.0.0.1:port. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** JSON files may name this server's own address as {base}. */
    private void send(HttpExchange exchange, String file, String type) throws IOException {
        Path path = data.resolve(file);
        byte[] body;
        int status = 200;
        if (Files.isRegularFile(path)) {
            body = Files.readAllBytes(path);
            if (type.endsWith("json")) {
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", base()).getBytes(StandardCharsets.UTF_8);
            }
        } else {
            status = 404;
            body = ("no " + file).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        RecipeHostServer host = new RecipeHostServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get("stubs/server/data"));
        System.out.println("recipe host:      " + host.base() + RECIPES + "%d.json");
        System.out.println("image host:       " + host.base() + PHOTOS + "%s?h=256");
        System.out.println("suggestions:      " + host.base() + SUGGESTIONS);
    }
}
