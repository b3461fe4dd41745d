// Stand-in for the hashtag generator server and the connectivity-check page, which can't be reached
// here. It listens on loopback only. A GET answers a small HTML page; a POST to the generator's path
// answers, in the element with id "copy-hashtags", the tags of a small table that contain the form's
// keyword, most used first for filter "top". When none matches, the page has no such element.
// Run: java stubs/server/stub/GeneratorServer.java [port] [table]
package stub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class GeneratorServer {

    public static final String GENERATOR_PATH = "/library/contents/ajax_generator.php";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = start(port, Paths.get(args.length > 1 ? args[1] : "stubs/server/tags.txt"));
        System.out.println("generator stand-in: http://127.0.0.1:" + server.getAddress().getPort() + GENERATOR_PATH);
    }

    /** Starts the server on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, Path table) throws IOException {
        List<String[]> tags = new ArrayList<>();
        for (String line : Files.readAllLines(table, StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) {
                tags.add(line.trim().split("\\s+"));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String content = "<p>hashtag generator stand-in</p>";
            if (exchange.getRequestMethod().equals("POST") && exchange.getRequestURI().getPath().equals(GENERATOR_PATH)) {
                Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String found = generate(tags, form.getOrDefault("keyword", ""), form.get("filter"));
                content = found.isEmpty() ? "<p>no hashtags</p>" : "<div id=\"copy-hashtags\">" + found + "</div>";
            }
            byte[] body = ("<html><body>" + content + "</body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** Each row of the table is a tag and its number of uses. */
    private static String generate(List<String[]> tags, String keyword, String filter) {
        String wanted = keyword.toLowerCase();
        List<String[]> matches = tags.stream()
                .filter(row -> !wanted.isEmpty() && row[0].toLowerCase().contains(wanted))
                .collect(Collectors.toList());
        if ("top".equals(filter)) {
            matches.sort(Comparator.comparingLong((String[] row) -> Long.parseLong(row[1])).reversed());
        }
        return matches.stream().map(row -> "#" + row[0]).collect(Collectors.joining(" "));
    }
}
