// Stand-in for the help server: answers HTTP on a free loopback port and writes its host and
// port to <folder>/.connection (the file the update installer reads to reach the server).
// Run from source: java HelpServer.java <folder>
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Properties;

public class HelpServer {
    public static void main(String[] args) throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "Help server stand-in\n".getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Properties connection = new Properties();
        connection.setProperty("host", loopback.getHostAddress());
        connection.setProperty("port", String.valueOf(server.getAddress().getPort()));
        File tmp = new File(args[0], ".connection.tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            connection.store(out, "help server stand-in");
        }
        tmp.renameTo(new File(args[0], ".connection"));
    }
}
