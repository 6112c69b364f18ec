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
// http://127.0.0.1:8080/). The app runner starts it with -Danswers=DIR. When that setting is https,
// it answers over TLS with a self-signed certificate for localhost and 127.0.0.1, made once with the
// JDK's keytool into target/backend.p12, and makes that file this process's trust store, so the
// app's platform trust manager accepts it.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    private static final Pattern CALL_NAME = Pattern.compile("\"(?:NSPInterfaceName|svc)\"\\s*:\\s*\"([^\"]+)\"");

    private static final String PASSWORD = "backend";

    private BackendServer() {
    }

    /** Starts answering from the folder on the port of grs.base.url, over TLS when that is https. */
    public static HttpServer start(File answers) throws IOException, GeneralSecurityException, InterruptedException {
        URI server = URI.create(System.getProperty("grs.base.url", "http://127.0.0.1:8080/"));
        InetSocketAddress address = new InetSocketAddress(server.getHost(), server.getPort());
        HttpServer httpServer = server.getScheme().equals("https") ? tls(HttpsServer.create(address, 0))
            : HttpServer.create(address, 0);
        httpServer.createContext("/", exchange -> answer(answers, exchange));
        httpServer.setExecutor(Executors.newCachedThreadPool());
        httpServer.start();
        System.out.println("backend: answering " + server + " from " + answers.getAbsolutePath());
        return httpServer;
    }

    /** Has the server answer over TLS with the certificate of target/backend.p12, which the process trusts. */
    private static HttpsServer tls(HttpsServer httpsServer)
        throws IOException, GeneralSecurityException, InterruptedException {
        File store = new File("target/backend.p12");
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        if (!store.isFile() && new ProcessBuilder(keytool,
            "-genkeypair", "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD,
            "-alias", "localhost", "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=localhost",
            "-ext", "san=dns:localhost,ip:127.0.0.1").inheritIO().start().waitFor() != 0) {
            throw new IOException("keytool made no certificate");
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(KeyStore.getInstance(store, PASSWORD.toCharArray()), PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        httpsServer.setHttpsConfigurator(new HttpsConfigurator(context));
        System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return httpsServer;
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
