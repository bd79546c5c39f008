package app.player.compose;

import java.net.URI;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Accepts only https links to YouTube's own hosts (watch, youtu.be, embed, live, shorts) and takes
 * the video id out of them. Anything else gives null, which the player shows as a link that could
 * not be opened safely.
 */
public abstract class LinkParser {
    private static final Pattern VIDEO_ID = Pattern.compile("[A-Za-z0-9_-]{11}");

    public static final ParsedLink parse(String rawUrl) {
        if (rawUrl == null) {
            return null;
        }
        String url = rawUrl.trim();
        if (url.isEmpty() || url.length() > 2048) {
            return null;
        }
        URI uri;
        try {
            uri = new URI(url);
        } catch (Exception e) {
            return null;
        }
        // No other scheme, no user info and no port other than the https default.
        if (!"https".equalsIgnoreCase(uri.getScheme()) || uri.getRawUserInfo() != null
                || (uri.getPort() != -1 && uri.getPort() != 443) || uri.getHost() == null) {
            return null;
        }
        String host = uri.getHost().toLowerCase(Locale.ROOT);
        String path = uri.getPath() == null ? "" : uri.getPath();
        String[] segments = path.startsWith("/") ? path.substring(1).split("/") : path.split("/");
        String videoId = null;
        if (host.equals("youtu.be")) {
            videoId = segments.length > 0 ? segments[0] : null;
        } else if (host.equals("youtube.com") || host.equals("www.youtube.com") || host.equals("m.youtube.com")
                || host.equals("youtube-nocookie.com") || host.equals("www.youtube-nocookie.com")) {
            if (segments.length == 1 && segments[0].equals("watch")) {
                videoId = queryValue(uri.getRawQuery(), "v");
            } else if (segments.length >= 2 && (segments[0].equals("embed") || segments[0].equals("live")
                    || segments[0].equals("shorts") || segments[0].equals("v"))) {
                videoId = segments[1];
            }
        }
        if (videoId == null || !VIDEO_ID.matcher(videoId).matches()) {
            return null;
        }
        return new ParsedLink(url, videoId);
    }

    private static String queryValue(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return null;
    }
}
