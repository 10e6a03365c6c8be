// Stand-in for the app's backend, which is neither known nor served. It answers
// GET /locations?username=<name> with a JSON array of that user's lines of the data file
// (username,name,regionId,uuid,major,minor), [] for a user with none.
// Run as: java stubs/backend/Backend.java stubs/backend/locations.csv 8089
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class Backend {

	public static HttpServer start(String dataFile, int port) throws IOException {
		final List<String[]> rows = new ArrayList<String[]>();
		for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
			if (!line.trim().isEmpty() && !line.startsWith("#")) {
				rows.add(line.split(","));
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/locations", new HttpHandler() {

			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String query = String.valueOf(exchange.getRequestURI().getQuery());
				String username = query.startsWith("username=") ? query.substring(9) : null;
				StringBuilder json = new StringBuilder("[");
				for (String[] row : rows) {
					if (row[0].equals(username)) {
						json.append(json.length() > 1 ? "," : "").append(String.format(
								"{\"name\":\"%s\",\"regionId\":\"%s\",\"uuid\":\"%s\",\"major\":%s,\"minor\":%s}",
								row[1], row[2], row[3], row[4], row[5]));
					}
				}
				byte[] body = json.append("]").toString().getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(args[0], Integer.parseInt(args[1]));
	}
}
