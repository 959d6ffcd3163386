// Stand-in for the public speed-test directory and its test-file servers: a small local HTTP server
// (JDK com.sun.net.httpserver on a free port of 127.0.0.1) that answers the client-info request and
// the premium and public server lists with the XML the app reads with Jsoup, serves generated
// speedtest/random*.jpg files and takes POSTs to speedtest/upload.php. Tests and the start command
// point the app at it with System.setProperty("speedtest.directory.url", SpeedTestServer.start()).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SpeedTestServer {
    /** Paths that the app's ServersService asks for (relative to the base url). */
    public static final String CLIENT_INFO_PATH = "speedtest-config.php";
    public static final String PREMIUM_LIST_PATH = "speedtest-servers-premium.php";
    public static final String PUBLIC_LIST_PATH = "speedtest-servers-public.php";

    /** Names of the first server in each list, so a test can tell which list was asked. */
    public static final String PREMIUM_SERVER_NAME = "Premium Potsdam";
    public static final String PUBLIC_SERVER_NAME = "Public Potsdam";
    public static final String ISP = "Stand-in ISP";

    /** Bytes served for every random*.jpg: enough to keep a download busy for a moment. */
    public static final int TEST_FILE_BYTES = 4 * 1024 * 1024;

    /** Test switches: the client-info request answers 500; the lists come without any server. */
    public static volatile boolean clientInfoFails = false;
    public static volatile boolean emptyServerList = false;

    private static HttpServer server;
    private static String baseUrl;

    private SpeedTestServer() {
    }

    /** Starts the server once (later calls return the same base url), e.g. http://127.0.0.1:PORT/. */
    public static synchronized String start() {
        if (baseUrl != null) {
            return baseUrl;
        }
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            // Daemon threads: a running server must not keep the test JVM alive.
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "speedtest-standin");
                thread.setDaemon(true);
                return thread;
            });
            http.setExecutor(executor);
            http.createContext("/", SpeedTestServer::handle);
            http.start();
            server = http;
            baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in speed-test server did not start", e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/" + CLIENT_INFO_PATH)) {
                if (clientInfoFails) {
                    sendText(exchange, 500, "client info unavailable");
                } else {
                    sendText(exchange, 200, "<settings>" + clientXml() + "</settings>");
                }
            } else if (path.equals("/" + PREMIUM_LIST_PATH)) {
                // The premium list carries the client element itself; the app reads the provider from it.
                sendText(exchange, 200, "<settings>" + clientXml() + serversXml(PREMIUM_SERVER_NAME, "Premium Munich", "Premium Sponsor") + "</settings>");
            } else if (path.equals("/" + PUBLIC_LIST_PATH)) {
                sendText(exchange, 200, "<settings>" + serversXml(PUBLIC_SERVER_NAME, "Public Munich", "Public Sponsor") + "</settings>");
            } else if (path.startsWith("/speedtest/random") && path.endsWith(".jpg")) {
                sendTestFile(exchange);
            } else if (path.equals("/speedtest/upload.php") && "POST".equals(exchange.getRequestMethod())) {
                long size = drain(exchange.getRequestBody());
                sendText(exchange, 200, "size=" + size);
            } else {
                sendText(exchange, 404, "not found");
            }
        } finally {
            exchange.close();
        }
    }

    private static String clientXml() {
        return "<client ip=\"127.0.0.1\" lat=\"52.5200\" lon=\"13.4050\" isp=\"" + ISP + "\" providerName=\"" + ISP + "\"></client>";
    }

    /** Two servers whose upload urls point back at this server. */
    private static String serversXml(String firstName, String secondName, String sponsor) {
        if (emptyServerList) {
            return "<servers></servers>";
        }
        String host = "127.0.0.1:" + server.getAddress().getPort();
        String url = "http://" + host + "/speedtest/upload.php";
        return "<servers>"
                + "<server url=\"" + url + "\" lat=\"52.3906\" lon=\"13.0645\" name=\"" + firstName + "\" country=\"Germany\" cc=\"DE\" sponsor=\"" + sponsor + "\" id=\"1\" host=\"" + host + "\" distance=\"27\"></server>"
                + "<server url=\"" + url + "\" lat=\"48.1351\" lon=\"11.5820\" name=\"" + secondName + "\" country=\"Germany\" cc=\"DE\" sponsor=\"" + sponsor + "\" id=\"2\" host=\"" + host + "\" distance=\"504\"></server>"
                + "</servers>";
    }

    private static void sendText(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Streams generated bytes in chunks, so no file of that size is held or stored. */
    private static void sendTestFile(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, TEST_FILE_BYTES);
        // Every random*.jpg gets the same bytes of this repeating pattern, whatever size its name
        // asks for, and they form no JPEG image; the public test servers send real images that
        // grow with the size in the name.
        byte[] chunk = new byte[64 * 1024];
        for (int i = 0; i < chunk.length; i++) {
            chunk[i] = (byte) (i * 31 + 7);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            int left = TEST_FILE_BYTES;
            while (left > 0) {
                int n = Math.min(left, chunk.length);
                out.write(chunk, 0, n);
                left -= n;
            }
        } catch (IOException e) {
            // The client may stop reading when its test time is up; that ends this answer only.
        }
    }

    private static long drain(InputStream in) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        long total = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            total += n;
        }
        return total;
    }
}
