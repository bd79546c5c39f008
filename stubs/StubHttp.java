// Stand-in LMS backend (test support, not app code): the HTTP plumbing of the stand-in server —
// request and response values, the JSON error body the app's ApiClient reads ({code, message,
// error}), multipart form parsing (discussion images, profile photo), byte serving with Range,
// If-Range and ETag (media files, book PDFs, the APK), the TLS context of the media host (its
// certificate is stubs/media-tls.p12) and the CONNECT tunnel that carries a client's connection
// for that host to the TLS listener.
package stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class StubHttp {
  private StubHttp() {}

  /** An API failure; becomes {"code", "message", "error"} with the status. */
  public static final class Fail extends RuntimeException {
    public final int status;
    public final String code;

    public Fail(int status, String code, String message) {
      super(message);
      this.status = status;
      this.code = code;
    }
  }

  public static final class Req {
    public final String method, path, base;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final byte[] body;
    private Json.Obj json;

    public Req(String method, String rawPath, String rawQuery, Map<String, String> headers, byte[] body) {
      this.method = method.toUpperCase(Locale.ROOT);
      this.path = rawPath;
      this.body = body;
      headers.forEach((k, v) -> this.headers.put(k.toLowerCase(Locale.ROOT), v));
      if (rawQuery != null) {
        for (String pair : rawQuery.split("&")) {
          if (pair.isEmpty()) continue;
          int eq = pair.indexOf('=');
          this.query.put(dec(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : dec(pair.substring(eq + 1)));
        }
      }
      this.base = "http://" + header("host", "127.0.0.1");
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    public String header(String name, String def) { String v = headers.get(name.toLowerCase(Locale.ROOT)); return v == null ? def : v; }

    public String q(String name) { return query.getOrDefault(name, ""); }

    /** The JSON body; an invalid one is a 400 invalid_json. */
    public Json.Obj json() {
      if (json == null) {
        try {
          json = Json.parseObj(new String(body, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
          throw new Fail(400, "invalid_json", "Request body is not valid JSON.");
        }
      }
      return json;
    }

    public String bearer() {
      String h = header("authorization", "").trim();
      return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : "";
    }
  }

  public static final class Resp {
    public int status;
    public String type;
    public byte[] body;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Resp(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }

    public static Resp json(int status, Object value) {
      return new Resp(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    public static Resp error(Fail f) {
      String msg = f.getMessage();
      return json(f.status, Json.obj("code", f.code, "message", msg, "error", msg));
    }

    public Resp header(String k, String v) { headers.put(k, v); return this; }
  }

  public static final class Part {
    public final String name, type;
    public final byte[] data;

    Part(String name, String type, byte[] data) { this.name = name; this.type = type; this.data = data; }

    public String text() { return new String(data, StandardCharsets.UTF_8); }
  }

  private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
  private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
  private static final Pattern TYPE = Pattern.compile("(?im)^content-type:\\s*(.+)$");

  /** Parses a multipart/form-data body (OkHttp's MultipartBody layout); no boundary is a 400. */
  public static List<Part> multipart(Req r) {
    Matcher m = BOUNDARY.matcher(r.header("content-type", ""));
    if (!r.header("content-type", "").toLowerCase(Locale.ROOT).startsWith("multipart/") || !m.find()) {
      throw new Fail(400, "multipart_required", "A multipart form body is required.");
    }
    byte[] b = r.body, delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
    List<Part> parts = new ArrayList<>();
    for (int pos = indexOf(b, delim, 0), next; pos >= 0; pos = next) {
      int start = pos + delim.length + 2; // the delimiter's CRLF, or "--" after the last one
      int headerEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
      next = indexOf(b, delim, start);
      if (b[start - 2] == '-' || headerEnd < 0 || next < 0) break;
      String head = new String(b, start, headerEnd - start, StandardCharsets.UTF_8);
      Matcher name = NAME.matcher(head), type = TYPE.matcher(head);
      parts.add(new Part(name.find() ? name.group(1) : "", type.find() ? type.group(1).trim() : "text/plain",
          Arrays.copyOfRange(b, headerEnd + 4, Math.max(headerEnd + 4, next - 2)))); // CRLF before the next delimiter
    }
    return parts;
  }

  private static int indexOf(byte[] hay, byte[] needle, int from) {
    outer:
    for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
      for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
      return i;
    }
    return -1;
  }

  private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
  private static final String LAST_MODIFIED = "Sat, 01 Jan 2000 00:00:00 GMT";

  /**
   * Serves bytes with ETag/Last-Modified and single-range support: "bytes=a-b", "bytes=a-",
   * "bytes=-n" give 206 with Content-Range; an If-Range that matches neither validator gives the
   * full 200; an unsatisfiable range gives 416 with "bytes star/len".
   */
  public static Resp bytes(Req r, byte[] data, String type) {
    String etag = "\"" + StubMedia.sha256(data).substring(0, 16) + "\"";
    Resp full = new Resp(200, type, data).header("ETag", etag).header("Last-Modified", LAST_MODIFIED).header("Accept-Ranges", "bytes");
    String range = r.header("range", "").trim();
    String ifRange = r.header("if-range", "").trim();
    if (range.isEmpty() || (!ifRange.isEmpty() && !ifRange.equals(etag) && !ifRange.equals(LAST_MODIFIED))) return full;
    Matcher m = RANGE.matcher(range);
    long len = data.length, from, to;
    if (!m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) return full;
    if (m.group(1).isEmpty()) {
      from = Math.max(0, len - Long.parseLong(m.group(2)));
      to = len - 1;
    } else {
      from = Long.parseLong(m.group(1));
      to = m.group(2).isEmpty() ? len - 1 : Math.min(len - 1, Long.parseLong(m.group(2)));
    }
    if (from >= len || from > to) {
      return new Resp(416, type, new byte[0]).header("Content-Range", "bytes */" + len).header("ETag", etag);
    }
    Resp part = new Resp(206, type, Arrays.copyOfRange(data, (int) from, (int) to + 1));
    part.headers.putAll(full.headers);
    return part.header("Content-Range", "bytes " + from + "-" + to + "/" + len);
  }

  /** The media host's key and certificate (PKCS12, password "stand-in-tls"). */
  public static KeyStore mediaKeys() {
    try (InputStream in = Files.newInputStream(Path.of("stubs/media-tls.p12"))) {
      KeyStore keys = KeyStore.getInstance("PKCS12");
      keys.load(in, "stand-in-tls".toCharArray());
      return keys;
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** A TLS context that presents the media host's certificate (server) or trusts it (client). */
  public static SSLContext tls(boolean server) {
    try {
      KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      keys.init(mediaKeys(), "stand-in-tls".toCharArray());
      TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      trust.init(mediaKeys());
      SSLContext tls = SSLContext.getInstance("TLS");
      tls.init(server ? keys.getKeyManagers() : null, server ? null : trust.getTrustManagers(), null);
      return tls;
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Accepts proxy connections: "CONNECT host:443" for the one host given is answered 200 and tunnelled to the TLS
   * listener's port, byte for byte both ways; any other request is answered 403 and closed.
   */
  public static void tunnel(ServerSocket proxy, String host, int tlsPort, ExecutorService pool) {
    pool.execute(() -> {
      while (!proxy.isClosed()) {
        try {
          Socket client = proxy.accept();
          pool.execute(() -> connect(client, host, tlsPort, pool));
        } catch (IOException e) {
          return;
        }
      }
    });
  }

  private static void connect(Socket client, String host, int tlsPort, ExecutorService pool) {
    try {
      InputStream in = client.getInputStream();
      StringBuilder head = new StringBuilder();
      while (!head.toString().endsWith("\r\n\r\n")) {
        int b = in.read();
        if (b < 0) throw new IOException("closed before the request ended");
        head.append((char) b);
      }
      OutputStream out = client.getOutputStream();
      if (!head.toString().startsWith("CONNECT " + host + ":443 ")) {
        out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
        client.close();
        return;
      }
      Socket server = new Socket(client.getLocalAddress(), tlsPort);
      out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
      out.flush();
      pool.execute(() -> pipe(server, client));
      pipe(client, server);
    } catch (IOException e) {
      try { client.close(); } catch (IOException ignored) { }
    }
  }

  private static void pipe(Socket from, Socket to) {
    try (from; to) {
      from.getInputStream().transferTo(to.getOutputStream());
    } catch (IOException ignored) {
      // either side closed
    }
  }
}
