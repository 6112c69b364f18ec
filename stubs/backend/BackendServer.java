// Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine
// that answers each request from a folder of answer files that the user writes, and logs one line
// a request. It holds no data of its own.
//
// The answer to a request is the file at the request's path inside the folder (the query left
// out), e.g. DIR/partnerfacadeservice/portal/v1/getmainpages. Where that path is a folder, as for
// the gateway paths that many calls share (/partnerfacadeservice/general/nonstandard,
// /codeserver/Common/v1/delegate), the answer is the file in it named after the call: the
// NSPInterfaceName of the Service-Header header, else the svc field of the body. With no call
// name the answer is the file "index" in that folder, so a path that is both a call and a folder
// (project/v1/device-batch beside project/v1/device-batch/...) is answered from
// DIR/project/v1/device-batch/index. A file of the same name plus ".headers" beside an answer
// holds the response headers ("Name: value" a line, e.g. a Set-Cookie). A request without an
// answer file gets 404 and "{}".
//
// It listens on the port of the setting that names the app's server, grs.base.url (default
// http://127.0.0.1:8080/). The app runner starts it with -Danswers=DIR.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    private static final Pattern CALL_NAME = Pattern.compile("\"(?:NSPInterfaceName|svc)\"\\s*:\\s*\"([^\"]+)\"");

    private BackendServer() {
    }

    /** Starts answering from the folder on the port of grs.base.url. */
    public static HttpServer start(File answers) throws IOException {
        URI server = URI.create(System.getProperty("grs.base.url", "http://127.0.0.1:8080/"));
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(server.getHost(), server.getPort()), 0);
        httpServer.createContext("/", exchange -> answer(answers, exchange));
        httpServer.setExecutor(Executors.newCachedThreadPool());
        httpServer.start();
        System.out.println("backend: answering " + server + " from " + answers.getAbsolutePath());
        return httpServer;
    }

    private static void answer(File answers, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        File file = new File(answers, path);
        if (file.isDirectory()) {
            Matcher call = CALL_NAME.matcher(exchange.getRequestHeaders().getOrDefault("Service-Header", List.of())
                + body);
            file = new File(file, call.find() ? call.group(1) : "index");
        }
        byte[] reply = "{}".getBytes(StandardCharsets.UTF_8);
        int status = 404;
        if (file.isFile()) {
            reply = Files.readAllBytes(file.toPath());
            status = 200;
            File headers = new File(file.getPath() + ".headers");
            for (String line : headers.isFile() ? Files.readAllLines(headers.toPath()) : List.<String>of()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    exchange.getResponseHeaders().add(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
        }
        exchange.getResponseHeaders().putIfAbsent("Content-Type", List.of("application/json;charset=UTF-8"));
        System.out.println("backend: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status
            + (status == 200 ? " " : " no file ") + answers.toPath().relativize(file.toPath()));
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
