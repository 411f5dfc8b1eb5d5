/*
 * Stand-in for the app maker's menu API server, for local runs only.
 * Run with the JDK alone: java stubs/menuapi/MenuApiServer.java <port>
 * Listens on 127.0.0.1, on any path (the app posts to /api/parsejson). It reads the form field
 * packetname, looks the package up in menu.txt (beside this file) and answers
 *   [{"code":"200","results":{"feedback":[{"email":..,"fanpage":..,"video_demo":..,"web_demo":..}],
 *     "menu":[{"name":..,"thumb":..,"packet":..}]}}]
 * with every value Base64 (UTF-8). A package not in menu.txt gets [{"code":"403"}].
 *
 * menu.txt: one entry a line, fields split by '|'; blank lines and lines starting with '#' are skipped.
 *   <package>|feedback|<email>|<fanpage>|<video_demo>|<web_demo>
 *   <package>|menu|<name>|<thumb>|<packet>
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.List;

public class MenuApiServer {

	private static Path dataFile;

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		// In single-file launch the code source is this .java file.
		dataFile = Paths.get(MenuApiServer.class.getProtectionDomain().getCodeSource().getLocation().toURI())
				.resolveSibling("menu.txt");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", MenuApiServer::handle);
		server.start();
		System.out.println("Menu API stand-in on http://127.0.0.1:" + port + "/api/parsejson, data " + dataFile);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String packetname = "";
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals("packetname")) {
				packetname = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			}
		}
		byte[] answer = answer(packetname).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	/** Builds the JSON answer for one package from the lines of menu.txt (read on each request). */
	private static String answer(String packetname) throws IOException {
		List<String> lines = Files.readAllLines(dataFile, StandardCharsets.UTF_8);
		StringBuilder feedback = new StringBuilder();
		StringBuilder menu = new StringBuilder();
		boolean known = false;
		for (String line : lines) {
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\\|", -1);
			if (!f[0].equals(packetname)) {
				continue;
			}
			known = true;
			if (f[1].equals("feedback")) {
				append(feedback, new String[] { "email", "fanpage", "video_demo", "web_demo" }, f);
			} else if (f[1].equals("menu")) {
				append(menu, new String[] { "name", "thumb", "packet" }, f);
			}
		}
		if (!known) {
			return "[{\"code\":\"403\"}]";
		}
		return "[{\"code\":\"200\",\"results\":{\"feedback\":[" + feedback + "],\"menu\":[" + menu + "]}}]";
	}

	/** Appends one JSON object whose values are fields 2.. of the line, Base64-encoded (no escaping needed). */
	private static void append(StringBuilder array, String[] keys, String[] fields) {
		if (array.length() > 0) {
			array.append(',');
		}
		array.append('{');
		for (int i = 0; i < keys.length; i++) {
			String value = Base64.getEncoder().encodeToString(fields[i + 2].getBytes(StandardCharsets.UTF_8));
			array.append(i > 0 ? "," : "").append('"').append(keys[i]).append("\":\"").append(value).append('"');
		}
		array.append('}');
	}
}
