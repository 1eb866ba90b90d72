// Stand-in for the ad config server: GET /valid?adplatform=NAME answers the file's entry NAME, else 404.
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONObject;

public class ConfigServer {
	public static HttpServer start(int port, String file) throws Exception {
		JSONObject config = new JSONObject(Files.readString(Path.of(file)));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/valid", exchange -> {
			JSONObject entry = config.optJSONObject(exchange.getRequestURI().getQuery().split("adplatform=")[1]);
			exchange.sendResponseHeaders(entry == null ? 404 : 200, 0);
			exchange.getResponseBody().write(String.valueOf(entry).getBytes());
			exchange.close();
		});
		server.start();
		return server;
	}
}
