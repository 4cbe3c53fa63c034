/*
 * Stand-in for the clinic portal, which can't be had here. It answers the doctor list
 * (/wap.php?op=test_doctor) from doctors.json beside it and serves the .png files beside it, such
 * as the doctors' photos. The app reaches it through the JVM's proxy setting (http.proxyHost and
 * http.proxyPort set to 127.0.0.1 and its port), with the portal's URLs unchanged.
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PortalServer {
    /** The folder of the data files, from the project's root. */
    public static final File DIR = new File("stubs/portal");

    /** Starts the server on 127.0.0.1 at port, or at a free port when port is 0. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                String query = exchange.getRequestURI().getQuery();
                File file = new File(DIR, new File(path).getName());
                byte[] body = null;
                if ("/wap.php".equals(path) && "op=test_doctor".equals(query)) {
                    String doctors = new String(Files.readAllBytes(new File(DIR, "doctors.json").toPath()), StandardCharsets.UTF_8);
                    body = ("{\"status\":\"1\",\"doc\":" + doctors + "}").getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                } else if (path.endsWith(".png") && file.isFile()) {
                    body = Files.readAllBytes(file.toPath());
                    exchange.getResponseHeaders().set("Content-Type", "image/png");
                }
                if (body == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
                exchange.close();
            }
        });
        server.start();
        return server;
    }
}
