package c.e.b.a.i1;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Stand-in for ExoPlayer (see README): a media source read from a URL. */
public class UrlSource {
    public final String url;

    public UrlSource(String url) {
        this.url = url;
    }

    /** Whether the URL answers with media. */
    public boolean opens() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                return connection.getResponseCode() == HttpURLConnection.HTTP_OK && connection.getInputStream().read() >= 0;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
