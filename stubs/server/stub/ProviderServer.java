package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stand-in for the live-TV provider's server (see README): a small Xtream-style server on a free
 * loopback port that answers from the catalogue file stubs/server/catalogue.json: the player API
 * (categories and live streams), the XMLTV guide laid out from the current hour, stream and
 * timeshift bytes, and the app's update. A wrong user or password is refused with 401.
 */
public class ProviderServer {
    private final JSONObject catalogue;
    private final HttpServer server;

    public ProviderServer() throws IOException, JSONException {
        catalogue = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/catalogue.json")), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            switch (path[0]) {
                case "player_api.php":
                    if (signedIn(query.get("username"), query.get("password"), exchange)) {
                        send(exchange, 200, playerApi(query));
                    }
                    break;
                case "xmltv.php":
                    if (signedIn(query.get("username"), query.get("password"), exchange)) {
                        send(exchange, 200, guide());
                    }
                    break;
                case "live": // live/USER/PASS/ID.EXT
                    if (path.length != 4) {
                        send(exchange, 404, "Not found");
                    } else if (signedIn(path[1], path[2], exchange)) {
                        sendStream(exchange, stream(path[3]) != null);
                    }
                    break;
                case "timeshift": // timeshift/USER/PASS/MINUTES/START/ID.EXT
                    if (path.length != 6) {
                        send(exchange, 404, "Not found");
                    } else if (signedIn(path[1], path[2], exchange)) {
                        JSONObject stream = stream(path[5]);
                        // Timeshift checks only tv_archive and ignores the minutes and the start,
                        // which a real provider uses to choose the recording.
                        sendStream(exchange, stream != null && stream.optInt("tv_archive") == 1);
                    }
                    break;
                case "direct": // direct/ID.EXT, a stream's direct_source
                    sendStream(exchange, path.length == 2 && stream(path[1]) != null);
                    break;
                case "update.apk":
                    send(exchange, 200, catalogue.getString("update"));
                    break;
                default:
                    send(exchange, 404, "Not found");
            }
        } catch (JSONException e) {
            send(exchange, 500, e.getMessage());
        }
    }

    private boolean signedIn(String username, String password, HttpExchange exchange) throws IOException, JSONException {
        String known = username == null ? null : catalogue.getJSONObject("users").optString(username, null);
        if (known != null && known.equals(password)) {
            return true;
        }
        send(exchange, 401, "Invalid username or password");
        return false;
    }

    private String playerApi(Map<String, String> query) throws JSONException {
        String action = String.valueOf(query.get("action"));
        if (action.matches("get_(live|vod|series)_categories")) {
            return catalogue.getJSONArray(action.substring(4)).toString();
        }
        if (!action.equals("get_live_streams")) {
            return "[]";
        }
        JSONArray all = catalogue.getJSONArray("live_streams");
        JSONArray streams = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject stream = new JSONObject(all.getJSONObject(i).toString());
            if (query.get("category_id") == null || query.get("category_id").equals(stream.getString("category_id"))) {
                stream.put("direct_source", stream.getString("direct_source").replace("{server}", url()));
                streams.put(stream);
            }
        }
        return streams.toString();
    }

    /** The catalogue's programmes of each channel, one after the other from the current hour. */
    private String guide() throws JSONException {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n");
        JSONObject programmes = catalogue.getJSONObject("programmes");
        for (Iterator<String> channels = programmes.keys(); channels.hasNext(); ) {
            String channel = channels.next();
            // Every channel's guide starts at the top of the current UTC hour, not at real
            // broadcast times.
            Calendar time = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            time.set(Calendar.MINUTE, 0);
            time.set(Calendar.SECOND, 0);
            JSONArray list = programmes.getJSONArray(channel);
            for (int i = 0; i < list.length(); i++) {
                JSONObject programme = list.getJSONObject(i);
                String start = format.format(time.getTime());
                time.add(Calendar.MINUTE, programme.getInt("minutes"));
                xml.append("<programme start=\"").append(start).append("\" stop=\"").append(format.format(time.getTime()))
                        .append("\" channel=\"").append(channel).append("\"><title>").append(programme.getString("title"))
                        .append("</title><desc>").append(programme.getString("desc")).append("</desc></programme>\n");
            }
        }
        return xml.append("</tv>\n").toString();
    }

    /** The catalogue's stream of a file name such as "101.ts", or null. */
    private JSONObject stream(String file) throws JSONException {
        String id = file.replaceFirst("\\..*$", "");
        JSONArray all = catalogue.getJSONArray("live_streams");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("stream_id").equals(id)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    /** A second of silence as 8 kHz 16-bit mono WAV for a known stream, else 404. */
    private void sendStream(HttpExchange exchange, boolean known) throws IOException {
        if (!known) {
            send(exchange, 404, "Not found");
            return;
        }
        // Every known stream, whether live, timeshift or direct, gets this same second of silent
        // WAV whatever its extension, rather than the channel's media.
        int sampleRate = 8000;
        int bytesPerSecond = sampleRate * 2;
        ByteBuffer wav = ByteBuffer.allocate(44 + bytesPerSecond).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + bytesPerSecond).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(sampleRate).putInt(bytesPerSecond)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(bytesPerSecond);
        send(exchange, 200, wav.array());
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }
}
