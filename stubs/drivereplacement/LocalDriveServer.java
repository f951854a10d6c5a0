// Replacement for Google's Drive server, which can't be reached from this machine: a small HTTP
// server on this machine that answers the Drive v3 calls that the app's Drive client makes, with
// files kept in memory. It creates a file (resumable upload), updates one in place, lists files by
// name and mime type, newest first, and downloads one. Requests need an OAuth bearer token, as
// Drive's do. Start it with `java stubs/drivereplacement/LocalDriveServer.java [port]` (default
// 8765) and point the app's "drive_root_url" setting at it.
package drivereplacement;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * All state lives in the two maps and the counter, so it ends with the process. The counter feeds
 * file ids, upload session ids and modification stamps from one sequence, so each value it hands
 * out is unique and later calls get larger numbers.
 */
public class LocalDriveServer {
    private static final String UPLOAD = "/upload/drive/v3/files";
    private static final String FILES = "/drive/v3/files";

    private static final class StoredFile {
        final String id;
        String name;
        String mimeType;
        byte[] content = new byte[0];
        /**
         * Not a clock time but the counter value taken when an upload finishes, so "newest" means
         * the latest finished upload.
         */
        long modified;

        StoredFile(String id) {
            this.id = id;
        }
    }

    private final HttpServer server;
    /**
     * A new file enters this map only in finishUpload, so it can't be listed or downloaded while
     * its session is still open.
     */
    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    /** Upload session id to the file that the session writes. */
    private final Map<String, StoredFile> uploads = new ConcurrentHashMap<>();
    private final AtomicLong counter = new AtomicLong();

    private LocalDriveServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // One context for "/" sends every path to handle, which routes by itself.
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the port, or on a free one for 0. */
    public static LocalDriveServer start(int port) throws IOException {
        return new LocalDriveServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        LocalDriveServer drive = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Drive replacement on http://127.0.0.1:" + drive.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // The override header wins over the request line, so a client that sends PATCH as POST
            // with this header is treated as PATCH.
            String method = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            if (method == null) {
                method = exchange.getRequestMethod();
            }
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            // A missing header, or one with another scheme, gets 401 before any routing.
            if (auth == null || !auth.startsWith("Bearer ")) {
                send(exchange, 401, json("error", "no token"));
            } else if (path.startsWith(UPLOAD) && query.containsKey("upload_id")) {
                finishUpload(exchange, query.get("upload_id"));
            } else if (path.startsWith(UPLOAD)) {
                // The rest of the path is "" for a create and "/{id}" for an update.
                startUpload(exchange, method, path.substring(UPLOAD.length()), query);
            } else if (path.equals(FILES) && method.equals("GET")) {
                list(exchange, query.getOrDefault("q", ""));
            } else if (path.startsWith(FILES + "/") && method.equals("GET") && "media".equals(query.get("alt"))) {
                // A GET of /files/{id} without alt=media falls through to the 404.
                download(exchange, path.substring(FILES.length() + 1));
            } else {
                send(exchange, 404, json("error", "unknown call " + method + " " + path));
            }
        } finally {
            // Closing in finally ends the exchange even when a handler throws.
            exchange.close();
        }
    }

    /** POST creates a file, PATCH (or an override) updates /{id}: the answer names the upload session. */
    private void startUpload(HttpExchange exchange, String method, String fileId, Map<String, String> query)
            throws IOException {
        String metadata = new String(body(exchange), StandardCharsets.UTF_8);
        StoredFile file;
        // Only a POST with no id creates. A POST or PATCH to /{id} takes the update branch and
        // needs a stored file.
        if (method.equals("POST") && fileId.isEmpty()) {
            // With a fresh counter the first create gets "file1". It is not put in files until its
            // upload finishes.
            file = new StoredFile("file" + counter.incrementAndGet());
        } else {
            // substring(1) drops the slash, so "/file1" looks up "file1".
            file = files.get(fileId.substring(1));
            if (file == null) {
                send(exchange, 404, json("error", "no file " + fileId));
                return;
            }
        }
        String name = field(metadata, "name");
        String mimeType = field(metadata, "mimeType");
        // Only fields present in the metadata change. For an update they land on the stored object
        // at once, so a new name shows in lists before the upload finishes.
        if (name != null) {
            file.name = name;
        }
        if (mimeType != null) {
            file.mimeType = mimeType;
        }
        // Continuing the example, the first create gets file1 and then session u2.
        String session = "u" + counter.incrementAndGet();
        uploads.put(session, file);
        String host = exchange.getRequestHeaders().getFirst("Host");
        exchange.getResponseHeaders().add("Location",
                "http://" + host + UPLOAD + fileId + "?uploadType=resumable&upload_id=" + session);
        send(exchange, 200, "");
    }

    private void finishUpload(HttpExchange exchange, String session) throws IOException {
        // remove makes each session good for one use, so a second upload to u2 gets 404.
        StoredFile file = uploads.remove(session);
        if (file == null) {
            send(exchange, 404, json("error", "no upload " + session));
            return;
        }
        // The whole body replaces the content. No Content-Range header is read, so the file must
        // arrive in one request.
        file.content = body(exchange);
        // In the example, file1 is stamped 3. A later update of it gets a higher stamp and moves
        // to the top of lists.
        file.modified = counter.incrementAndGet();
        files.put(file.id, file);
        send(exchange, 200, describe(file));
    }

    private void list(HttpExchange exchange, String q) throws IOException {
        // Only the name and mimeType terms filter, and any other term in q is ignored. An absent
        // term matches every file, so an empty q lists all files.
        String name = quoted(q, "name");
        String mimeType = quoted(q, "mimeType");
        List<StoredFile> found = new ArrayList<>();
        for (StoredFile file : files.values()) {
            if ((name == null || name.equals(file.name)) && (mimeType == null || mimeType.equals(file.mimeType))) {
                found.add(file);
            }
        }
        // Stamps never tie because the counter never repeats a value.
        found.sort(Comparator.comparingLong((StoredFile file) -> file.modified).reversed());
        StringBuilder body = new StringBuilder("{\"files\":[");
        for (int i = 0; i < found.size(); i++) {
            // All matches go out in one response, with no paging.
            body.append(i == 0 ? "" : ",").append(describe(found.get(i)));
        }
        send(exchange, 200, body.append("]}").toString());
    }

    private void download(HttpExchange exchange, String fileId) throws IOException {
        StoredFile file = files.get(fileId);
        if (file == null) {
            send(exchange, 404, json("error", "no file " + fileId));
            return;
        }
        exchange.getResponseHeaders().add("Content-Type", file.mimeType == null ? "application/octet-stream" : file.mimeType);
        // For HttpServer, -1 means no body and 0 would mean a chunked body of unknown length, so
        // empty content gets -1.
        exchange.sendResponseHeaders(200, file.content.length == 0 ? -1 : file.content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file.content);
        }
    }

    private static String describe(StoredFile file) {
        // Only id, name and mimeType are sent, and a null field is written as "".
        return "{\"id\":\"" + escape(file.id) + "\",\"name\":\"" + escape(file.name == null ? "" : file.name)
                + "\",\"mimeType\":\"" + escape(file.mimeType == null ? "" : file.mimeType) + "\"}";
    }

    private static String json(String key, String value) {
        return "{\"" + key + "\":\"" + escape(value) + "\"}";
    }

    private static String escape(String text) {
        // Backslashes are doubled first so those added before quotes aren't doubled again: a"b
        // becomes a\"b.
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /** A string field of a flat JSON object. */
    private static String field(String json, String key) {
        // The first match of the key anywhere in the text wins, even inside a nested object. The
        // capture keeps escape pairs, and the replaces then undo only \" and \\, so "name":"a\"b"
        // gives a"b.
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"((?:\\\\.|[^\"\\\\])*)\"").matcher(json);
        return m.find() ? m.group(1).replace("\\\"", "\"").replace("\\\\", "\\") : null;
    }

    /** The value of a term such as name = 'x' in a Drive search query. */
    private static String quoted(String q, String key) {
        // \b stops a key matching inside a longer word, so "name" won't match in filename = 'x'. A
        // query term name = 'it\'s' yields it's.
        Matcher m = Pattern.compile("\\b" + key + "\\s*=\\s*'((?:\\\\'|[^'])*)'").matcher(q);
        return m.find() ? m.group(1).replace("\\'", "'") : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                // Pairs with no "=", or with an empty key, are skipped. A repeated key keeps its
                // last value, and URLDecoder turns "+" into a space.
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    /** The request's body, unzipped when the client sent it gzip-encoded. */
    private static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        return read(in);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Reads to the end of the stream, so the whole body is held in memory.
        in.transferTo(bytes);
        return bytes.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        // An empty body, such as the session answer "", is sent as -1 and nothing is written. The
        // error body {"error":"no token"} has a length of 20.
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
