// Stand-in for the LMS backend the Mitarel app (com.mitarel.lms) talks to; test support, not app
// code. Plain HTTP on 127.0.0.1; the media host of the seed's setting mediaUrl (https, default port)
// over TLS on 127.0.0.1 too, reached through a CONNECT tunnel (mediaProxy()) as a client's proxy does.
// State seeded from stubs/seed.json and kept in memory:
// accounts and passwords, expiring access tokens with rotating refresh tokens, revocable sessions,
// courses/lessons/quizzes (graded from stored answers), assignments, discussions, UGC terms and
// blocks, inbox with popups/campaigns and claims, notification tokens, profiles and photos, live
// sessions and recordings, books (generated PDFs), an app release and its APK.
// Each handler names the app code that parses its reply (paths under src/main/java).
//   Test:    LmsServer s = new LmsServer(Path.of("stubs/seed.json")); int port = s.start(0); ... s.stop();
//   Process: java -cp <test classes> stubs.LmsServer <port> [stubs/seed.json]
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.Json.Obj;
import stubs.StubHttp.*;

public final class LmsServer {
  private static final Object NULL = Json.NULL;
  private static final String EXPIRED = "Session expired. Please sign in again.";
  private static final String UUID_RE = "([0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12})";
  private final Obj settings, release, rollout;
  private final List<Obj> accounts, courses, books, banners, inbox;
  private final Map<String, Obj> sessions = new HashMap<>(), claims = new HashMap<>();
  private final Map<String, String> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
  private final Map<String, byte[]> uploads = new HashMap<>();   // avatars and discussion images
  private final Map<String, Pattern> patterns = new HashMap<>();
  private final SecureRandom random = new SecureRandom();
  private final byte[] apk;
  private final String mediaUrl;
  private final List<Req> mediaRequests = new ArrayList<>();
  private long clockOffset;
  private String[] g = new String[0];
  private HttpServer http;
  private HttpsServer tls;
  private ServerSocket proxy;
  private ExecutorService pool;

  public LmsServer(Path seedFile) throws IOException { this(Files.readString(seedFile)); }

  public LmsServer(String seedJson) {
    mediaUrl = Json.parseObj(seedJson).obj("settings").str("mediaUrl");
    Obj seed = Json.parseObj(seedJson.replace("{media}", mediaUrl));
    settings = seed.obj("settings");
    release = seed.obj("release");
    rollout = seed.obj("rollout");
    accounts = seed.objs("accounts");
    courses = seed.objs("courses");
    books = seed.objs("books");
    banners = seed.objs("banners");
    inbox = seed.objs("inbox");
    apk = StubMedia.apk(release.str("packageName"), (int) release.num("versionCode", 0));
  }

  /** Binds 127.0.0.1:port (0 = any free port) and returns the bound port; the media host's TLS listener and tunnel take free ports. */
  public synchronized int start(int port) throws IOException {
    InetAddress loopback = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
    http = HttpServer.create(new InetSocketAddress(loopback, port), 50);
    pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "lms-stand-in"); t.setDaemon(true); return t; });
    http.setExecutor(pool);
    http.createContext("/", this::exchange);
    http.start();
    tls = HttpsServer.create(new InetSocketAddress(loopback, 0), 50);
    tls.setHttpsConfigurator(new HttpsConfigurator(StubHttp.tls(true)));
    tls.setExecutor(pool);
    tls.createContext("/", this::exchange);
    tls.start();
    proxy = new ServerSocket(0, 50, loopback);
    StubHttp.tunnel(proxy, mediaHost(), tls.getAddress().getPort(), pool);
    return http.getAddress().getPort();
  }

  public synchronized void stop() {
    if (http != null) http.stop(0);
    if (tls != null) tls.stop(0);
    try { if (proxy != null) proxy.close(); } catch (IOException ignored) { }
    if (pool != null) pool.shutdownNow();
    http = null;
  }

  /** The host name of the media links (the seed's setting mediaUrl). */
  public String mediaHost() { return URI.create(mediaUrl).getHost(); }

  /** Where a client's proxy for the media host connects: the tunnel to the TLS listener. */
  public synchronized InetSocketAddress mediaProxy() { return (InetSocketAddress) proxy.getLocalSocketAddress(); }

  /** The requests for media files the server answered, oldest first (method, path, headers as sent). */
  public synchronized List<Req> mediaRequests() { return new ArrayList<>(mediaRequests); }

  public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

  public static void main(String[] args) throws Exception {
    LmsServer server = new LmsServer(Path.of(args.length > 1 ? args[1] : "stubs/seed.json"));
    int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
    Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    System.out.println("LMS stand-in listening on http://127.0.0.1:" + port + ", media host " + server.mediaHost() + " through the proxy " + server.mediaProxy());
    new CountDownLatch(1).await();
  }

  // ---- controls for tests and the start command (also POST/GET /__stub/...) ----

  /** Moves the server clock (token expiry, batch lesson release, popup leases, campaign quota). */
  public synchronized void advanceClock(long seconds) { clockOffset += seconds; }

  /** Revokes every live session of an account; its next call gets 401 with this code. */
  public synchronized int revokeSessions(String email, String code) {
    Obj a = byEmail(email);
    int n = 0;
    for (Obj s : sessions.values()) if (a != null && s.str("userId").equals(a.str("id")) && !s.present("revoked")) { s.put("revoked", code); n++; }
    return n;
  }

  /** Calls from an app whose User-Agent "...-Android/x.y.z" is older get 426 app_update_required. */
  public synchronized void setMinAppVersion(String version) { settings.put("minAppVersion", version == null ? "" : version); }

  /** A server of the earlier popup protocol when false: it has no popup-claim endpoint (404), only the pending lists. */
  public synchronized void setPopupClaims(boolean enabled) { settings.put("popupClaimEnabled", enabled); }

  public synchronized List<Obj> notificationTokens(String email) {
    Obj a = byEmail(email);
    return a == null ? List.of() : Obj.objs(new ArrayList<>(a.objAt("_tokens").values()));
  }

  /** What an account did with an inbox item as the app reported it (shownAt, readAt, dismissedAt, ctaClickedAt). */
  public synchronized Obj inboxState(String email, String itemId) {
    Obj a = byEmail(email);
    return a == null ? new Obj() : a.objAt("_inbox").objAt(itemId);
  }

  // ---- transport and routes ----

  private void exchange(HttpExchange ex) throws IOException {
    try (ex; InputStream in = ex.getRequestBody()) {
      Map<String, String> headers = new LinkedHashMap<>();
      ex.getRequestHeaders().forEach((k, v) -> headers.put(k, String.join(",", v)));
      Req r = new Req(ex.getRequestMethod(), ex.getRequestURI().getRawPath(), ex.getRequestURI().getRawQuery(), headers, in.readAllBytes());
      Resp resp;
      try {
        synchronized (this) {
          if (r.path.startsWith("/media/")) mediaRequests.add(r);
          resp = route(r);
        }
      } catch (Fail f) {
        resp = Resp.error(f);
      } catch (RuntimeException e) {
        e.printStackTrace();
        resp = Resp.error(new Fail(500, "server_error", "Something went wrong."));
      }
      ex.getResponseHeaders().set("Content-Type", resp.type);
      resp.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
      boolean head = r.method.equals("HEAD");
      if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(resp.body.length));
      ex.sendResponseHeaders(resp.status, head || resp.body.length == 0 ? -1 : resp.body.length);
      if (!head && resp.body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(resp.body); }
    }
  }

  private boolean at(Req r, String method, String regex) {
    if (!r.method.equals(method) && !(method.equals("GET") && r.method.equals("HEAD"))) return false;
    Matcher m = patterns.computeIfAbsent(regex, Pattern::compile).matcher(r.path);
    if (!m.matches()) return false;
    g = new String[m.groupCount() + 1];
    for (int i = 0; i <= m.groupCount(); i++) g[i] = m.group(i);
    return true;
  }

  private static Resp ok(Object body) { return Resp.json(200, body); }

  private Resp route(Req r) {
    if (r.path.startsWith("/api/native/") && !r.path.equals("/api/native/app-release")) checkAppVersion(r);
    if (at(r, "POST", "/api/native/auth/login")) return login(r);
    if (at(r, "POST", "/api/native/auth/refresh")) return refresh(r);
    // RefreshSessionJob.java:46 (reply unread)
    if (at(r, "GET", "/api/native/auth/session")) { Obj s = current(r); return ok(Json.obj("user", user(account(s.str("userId"))), "session", Json.obj("expiresAt", s.num("accessExpiresAt", 0)))); }
    // LogoutCoroutine.java:33, ApiClient.kt:82 (reply unread)
    if (at(r, "POST", "/api/native/auth/logout") || at(r, "POST", "/api/auth/logout")) { current(r).put("revoked", "session_ended"); return ok(Json.obj("ok", true)); }
    if (at(r, "POST", "/api/native/account/change-temporary-password") || at(r, "POST", "/api/auth/change-password")) return changePassword(r);
    if (at(r, "GET", "/api/native/bootstrap")) return bootstrap(r);
    if (at(r, "GET", "/api/native/home")) return home(r);
    if (at(r, "GET", "/api/native/courses/([a-z0-9-]+)")) return courseDetail(r, g[1]);
    if (at(r, "GET", "/api/native/courses/([a-z0-9-]+)/preview")) return preview(r, g[1]);
    if (at(r, "GET", "/api/native/courses/([a-z0-9-]+)/live-sessions/" + UUID_RE + "/join")) return join(r, g[1], g[2]);
    if (at(r, "GET", "/api/native/live-recordings/" + UUID_RE + "/media")) return recordingMedia(r, g[1]);
    if (at(r, "POST", "/api/native/lessons/complete")) return completeLesson(r);
    if (at(r, "POST", "/api/native/quizzes/submit")) return submitQuiz(r);
    if (at(r, "POST", "/api/native/assignments/toggle")) return toggleAssignment(r);
    if (at(r, "POST", "/api/native/discussions")) return createDiscussion(r);
    if (at(r, "POST", "/api/native/discussions/replies")) return createReply(r);
    if (at(r, "PATCH", "/api/native/discussions/official-answer")) return officialAnswer(r);
    if (at(r, "PATCH", "/api/native/discussions/scope")) return scope(r);
    // ApiClient.parseTermsStatus ApiClient.kt:277-285 (FetchUgcStatus.java:29, ApiClient.kt:88-91)
    if (at(r, "GET", "/api/native/ugc/status") || at(r, "GET", "/api/terms")) return ok(ugcStatus(auth(r)));
    if (at(r, "POST", "/api/native/ugc/acceptance")) return acceptUgc(r);
    // FetchUgcBlocks.java:29-31 -> {"blocks": [ApiClient.parseBlockedMember ApiClient.kt:287-293]}
    if (at(r, "GET", "/api/native/ugc/blocks")) return ok(Json.obj("blocks", blocks(auth(r))));
    if (at(r, "POST", "/api/native/ugc/blocks")) return block(r);
    if (at(r, "DELETE", "/api/native/ugc/blocks")) return unblock(r);
    if (at(r, "POST", "/api/native/ugc/reports") || at(r, "POST", "/api/reports")) return report(r);
    if (at(r, "GET", "/api/native/inbox")) return inboxList(r);
    if (at(r, "PATCH", "/api/native/inbox/read")) return markRead(r);
    if (at(r, "GET", "/api/inbox/unread")) return ok(unread(auth(r)));   // ApiClient.parseUnreadCounts ApiClient.kt:185-188
    if (at(r, "GET", "/api/native/inbox/popup-pending")) return pending(r, "important");
    if (at(r, "GET", "/api/native/inbox/campaign-popup-pending")) return pending(r, "campaign");
    if (at(r, "POST", "/api/native/inbox/popup-claim") && settings.bool("popupClaimEnabled", true)) return claim(r);
    if (at(r, "PATCH", "/api/native/inbox/popup-claim") && settings.bool("popupClaimEnabled", true)) return updateClaim(r);
    if (at(r, "POST", "/api/native/inbox/campaign-engagement")) return engagement(r);
    // app/core/ContentLambda.java:409 (Coil image request)
    if (at(r, "GET", "/api/native/inbox/campaign-images/([A-Za-z0-9-]+)")) return campaignImage(r, g[1]);
    if (at(r, "POST", "/api/native/notifications/token")) return registerToken(r);
    if (at(r, "DELETE", "/api/native/notifications/token")) return deleteToken(r);
    // FetchProfileCall.java:35-41, ProfilePhotoDeleter.java:36 -> {"profile"}
    if (at(r, "GET", "/api/native/account/profile")) return ok(Json.obj("profile", profile(auth(r), r)));
    if (at(r, "PATCH", "/api/native/account/profile") || at(r, "PATCH", "/api/profile")) return updateProfile(r);
    if (at(r, "POST", "/api/native/account/profile/photo")) return uploadPhoto(r);
    if (at(r, "DELETE", "/api/native/account/profile/photo")) { Obj a = auth(r); uploads.remove("avatar/" + a.str("id")); a.put("_avatarVersion", 0L); return ok(Json.obj("profile", profile(a, r))); }
    // ApiClient.kt:68-71 -> ApiClient.parseCourse ApiClient.kt:212-238
    if (at(r, "GET", "/api/courses/([A-Za-z0-9-]+)")) { Obj a = auth(r); return ok(summary(enrolledCourse(a, g[1]), a)); }
    if (at(r, "GET", "/api/courses/([A-Za-z0-9-]+)/instructor")) return instructor(r, g[1]);
    if (at(r, "GET", "/api/native/books/([a-z0-9-]+)/content")) return bookContent(r, g[1]);
    if (at(r, "GET", "/api/native/books/([a-z0-9-]+)/preview")) return bookPreview(r, g[1]);
    if (at(r, "GET", "/api/native/app-release")) return appRelease();
    // nativeapp/AppUpdateDownloadWorker.kt:41-57 (Content-Type, Content-Length == sizeBytes, SHA-256)
    if (at(r, "GET", "/downloads/([A-Za-z0-9._-]+\\.apk)") && g[1].equals(release.str("apkName"))) return StubHttp.bytes(r, apk, "application/vnd.android.package-archive");
    if (at(r, "GET", "/media/files/([A-Za-z0-9._-]+)\\.(mp4|pdf|png)")) return mediaFile(r, g[1], g[2]);
    if (at(r, "GET", "/media/recordings/([0-9a-f-]+)\\.mp4")) return StubHttp.bytes(r, StubMedia.mp4("recording-" + g[1], 96 * 1024), "video/mp4");
    if (at(r, "GET", "/media/uploads/(avatar/[A-Za-z0-9-]+|discussion/[0-9a-f-]+/(?:display|thumbnail))") && uploads.containsKey(g[1])) return StubHttp.bytes(r, uploads.get(g[1]), "image/webp");
    // Drive stand-ins: app/offline/DriveVideoResolver.java:154,235 and app/offline/UrlUtils.java:205
    if (at(r, "GET", "/file/d/([A-Za-z0-9_-]+)/(?:preview|view)")) return new Resp(200, "text/html; charset=utf-8", StubMedia.html("Drive file " + g[1], "<video src=\"/videoplayback?id=" + g[1] + "\"></video>"));
    if (at(r, "GET", "/get_video_info")) return driveVideoInfo(r);
    // Any id gets the same kind of generated 128 KiB MP4, named after the id, and /download and
    // /uc answer exactly like /videoplayback. Drive instead serves the bytes of the file the id
    // names, and answers with an error for an unknown id.
    if (at(r, "GET", "/videoplayback") || at(r, "GET", "/download") || at(r, "GET", "/uc")) return StubHttp.bytes(r, StubMedia.mp4("drive-" + r.q("id"), 128 * 1024), "video/mp4");
    // YouTube page stand-in
    if (at(r, "GET", "/embed/([A-Za-z0-9_-]+)")) return new Resp(200, "text/html; charset=utf-8", StubMedia.html("YouTube stand-in", "<p>Video " + g[1] + "</p>"));
    if (r.path.startsWith("/__stub/")) return control(r);
    throw new Fail(404, "not_found", "No such endpoint: " + r.method + " " + r.path);
  }

  private Resp control(Req r) {
    Obj b = r.json();
    if (at(r, "GET", "/__stub/health")) return ok(Json.obj("ok", true, "now", iso(now())));
    if (at(r, "POST", "/__stub/clock")) { advanceClock(b.num("advanceSeconds", 0)); return ok(Json.obj("now", iso(now()))); }
    if (at(r, "POST", "/__stub/revoke")) return ok(Json.obj("revoked", revokeSessions(b.str("email"), b.str("code", "login_session_revoked"))));
    if (at(r, "POST", "/__stub/min-app-version")) { setMinAppVersion(b.str("version")); return ok(Json.obj("ok", true)); }
    if (at(r, "GET", "/__stub/notification-tokens")) return ok(Json.obj("tokens", notificationTokens(r.q("email"))));
    throw new Fail(404, "not_found", "No such control.");
  }

  // ---- helpers ----

  private Instant now() { return Instant.now().plusSeconds(clockOffset).truncatedTo(ChronoUnit.SECONDS); }

  private static String iso(Instant t) { return t.toString(); }

  private static Instant instant(Object s) {
    try { return s == null || s.toString().isBlank() ? null : Instant.parse(s.toString().trim()); } catch (RuntimeException e) { return null; }
  }

  /** Copies the keys from a seed object: its value, or "" when absent; "{base}" becomes this server's URL. */
  private static Obj pick(Obj src, Req r, String... keys) {
    Obj o = new Obj();
    for (String k : keys) {
      Object v = src.get(k);
      o.put(k, v == null || v == NULL ? "" : v instanceof String ? ((String) v).replace("{base}", r.base) : v);
    }
    return o;
  }

  private static Object orNull(Obj src, String key) { return src.present(key) ? src.get(key) : NULL; }

  private Obj byEmail(String email) {
    for (Obj a : accounts) if (a.str("email").equalsIgnoreCase(email == null ? "" : email.trim())) return a;
    return null;
  }

  private Obj account(String id) {
    for (Obj a : accounts) if (a.str("id").equals(id)) return a;
    return null;
  }

  private String nameOf(String id) { Obj a = account(id); return a == null ? "Former member" : a.str("displayName"); }

  private Obj course(String slugOrId) {
    for (Obj c : courses) if (c.str("slug").equals(slugOrId) || c.str("id").equals(slugOrId)) return c;
    return null;
  }

  private boolean teaches(Obj a, Obj c) { return a != null && (c.arr("instructorIds").contains(a.str("id")) || a.bool("isAdmin", false)); }

  private String roleIn(Obj c, String id) { return teaches(account(id), c) ? "Instructor" : "Student"; }

  private boolean enrolled(Obj a, Obj c) { return a.arr("courses").contains(c.str("slug")) || teaches(a, c); }

  private static Fail denied() { return new Fail(403, "course_access_denied", "You are not enrolled in this course."); }

  private Obj enrolledCourse(Obj a, String slug) {
    Obj c = course(slug);
    if (c == null) throw new Fail(404, "course_not_found", "Course not found.");
    if (!enrolled(a, c)) throw denied();
    return c;
  }

  private List<Obj> lessons(Obj c) {
    List<Obj> out = new ArrayList<>();
    for (Obj u : c.objs("units")) out.addAll(u.objs("lessons"));
    return out;
  }

  /** Per-account, per-course progress: completed lessons (id -> time), quiz answers, assignments. */
  private Obj progress(Obj a, Obj c) { return a.objAt("_progress").objAt(c.str("slug")); }

  private int percent(Obj a, Obj c) {
    int total = lessons(c).size();
    return total == 0 ? 0 : (int) Math.round(100.0 * progress(a, c).obj("completed").size() / total);
  }

  /** A "batch" lock lifts once the server clock passes releaseAt. */
  private String lessonStatus(Obj l) {
    Instant at = instant(l.str("releaseAt"));
    boolean released = l.str("lockedReason").equals("batch") && at != null && !now().isBefore(at);
    return released ? "available" : l.str("status", "available");
  }

  // ---- auth: ApiClient.parseAuthSession/parseUser ApiClient.kt:161-180; error body {code,message,error} ApiClient.kt:40-48 ----

  private void checkAppVersion(Req r) {
    String min = settings.str("minAppVersion");
    Matcher m = Pattern.compile("Android/(\\d+(?:\\.\\d+)*)").matcher(r.header("user-agent", "")); // ApiClient.kt:25
    if (min.matches("\\d+(\\.\\d+)*") && m.find() && compareVersions(m.group(1), min) < 0) throw new Fail(426, "app_update_required", "Update the app to continue.");
  }

  private static int compareVersions(String a, String b) {
    String[] x = a.split("\\."), y = b.split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      long p = i < x.length ? Long.parseLong(x[i]) : 0, q = i < y.length ? Long.parseLong(y[i]) : 0;
      if (p != q) return Long.compare(p, q);
    }
    return 0;
  }

  private static Fail revoked(String code) {
    String msg = code.equals("login_limit_reached") ? "Signed in on too many devices."
        : code.equals("login_session_revoked") ? "This sign-in was revoked. Sign in again." : EXPIRED;
    return new Fail(401, code, msg);
  }

  /** The session behind the bearer token; failures are 401 with the code OfflineSyncManager.kt:35-36,59 reads. */
  private Obj current(Req r) {
    if (r.bearer().isEmpty()) throw new Fail(401, "unauthorized", "Sign in required.");
    Obj s = sessions.get(byAccess.get(r.bearer()));
    if (s == null) throw new Fail(401, "invalid_token", EXPIRED);
    if (s.present("revoked")) throw revoked(s.str("revoked"));
    if (now().getEpochSecond() >= s.num("accessExpiresAt", 0)) throw new Fail(401, "token_expired", EXPIRED);
    return s;
  }

  private Obj auth(Req r) { return account(current(r).str("userId")); }

  private static Obj user(Obj a) {
    return Json.obj("id", a.str("id"), "email", a.str("email"), "displayName", a.str("displayName"),
        "isAdmin", a.bool("isAdmin", false), "mustChangePassword", a.bool("mustChangePassword", false));
  }

  /** New access + refresh tokens; access tokens are JWT-shaped so SessionStore.java:291-313 can read "sub". */
  private Resp issue(Obj s) {
    byAccess.remove(s.str("accessToken"));
    byRefresh.remove(s.str("refreshToken"));
    long exp = now().getEpochSecond() + settings.num("accessTokenTtlSeconds", 3600);
    byte[] noise = new byte[18];
    random.nextBytes(noise);
    Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
    String claims = Json.write(Json.obj("sub", s.str("userId"), "sid", s.str("id"), "exp", exp));
    // The access token is JWT-shaped, and its header names alg "none". Its third segment still
    // carries 18 random bytes, so two tokens for the same session differ. The JWT standard's
    // unsecured form (alg "none") instead has an empty third segment, so a strict unsecured-JWT
    // parser would reject these tokens.
    String access = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
        + b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + "." + b64.encodeToString(noise);
    s.with("accessToken", access).with("refreshToken", "rt_" + UUID.randomUUID()).with("accessExpiresAt", exp);
    byAccess.put(access, s.str("id"));
    byRefresh.put(s.str("refreshToken"), s.str("id"));
    return ok(Json.obj("user", user(account(s.str("userId"))), "session",
        Json.obj("accessToken", access, "refreshToken", s.str("refreshToken"), "expiresAt", exp)));
  }

  // LoginCoroutine.java:38 -> parseAuthSession: {user:{id,email,displayName,isAdmin,mustChangePassword}, session:{accessToken,refreshToken,expiresAt (epoch s)}}
  private Resp login(Req r) {
    Obj b = r.json();
    if (b.str("email").isBlank() || b.str("password").isEmpty()) throw new Fail(400, "invalid_request", "Email and password are required.");
    Obj a = byEmail(b.str("email"));
    if (a == null || !a.str("password").equals(b.str("password"))) throw new Fail(401, "invalid_credentials", "Email or password is incorrect.");
    List<Obj> live = new ArrayList<>();
    for (Obj s : sessions.values()) {
      if (s.str("userId").equals(a.str("id")) && !s.present("revoked") && now().getEpochSecond() < s.num("refreshExpiresAt", 0)) live.add(s);
    }
    live.sort(Comparator.comparingLong(s -> s.num("seq", 0)));
    // Past the login limit the oldest sessions give way; their next call answers login_limit_reached.
    while (!live.isEmpty() && live.size() >= a.num("loginLimit", settings.num("loginLimit", 3))) live.remove(0).put("revoked", "login_limit_reached");
    Obj s = Json.obj("id", UUID.randomUUID().toString(), "userId", a.str("id"), "seq", (long) sessions.size(),
        "refreshExpiresAt", now().getEpochSecond() + settings.num("refreshTokenTtlSeconds", 2592000));
    sessions.put(s.str("id"), s);
    return issue(s);
  }

  // RefreshTokenCall.java:34-39 {refreshToken} -> as login; the refresh token rotates (a used one is refused).
  private Resp refresh(Req r) {
    Obj s = sessions.get(byRefresh.get(r.json().str("refreshToken")));
    if (s == null) throw new Fail(401, "invalid_refresh_token", EXPIRED);
    if (s.present("revoked")) throw revoked(s.str("revoked"));
    if (now().getEpochSecond() >= s.num("refreshExpiresAt", 0)) throw new Fail(401, "refresh_token_expired", EXPIRED);
    return issue(s);
  }

  // TemporaryPasswordChange.java:45-48 (reply unread); ApiClient.kt:52-59 reads "message". Other sessions are revoked.
  private Resp changePassword(Req r) {
    Obj s = current(r), a = account(s.str("userId")), b = r.json();
    String cur = b.str("currentPassword"), next = b.str("newPassword");
    if (!a.str("password").equals(cur)) throw new Fail(400, "invalid_current_password", "The current password is incorrect.");
    if (next.length() < 8 || next.equals(cur) || !next.matches(".*[A-Za-z].*") || !next.matches(".*\\d.*")) {
      throw new Fail(400, "weak_password", "Use 8+ characters with letters and digits.");
    }
    a.with("password", next).with("mustChangePassword", false);
    for (Obj o : sessions.values()) if (o != s && o.str("userId").equals(a.str("id")) && !o.present("revoked")) o.put("revoked", "login_session_revoked");
    return ok(Json.obj("ok", true, "message", "Password updated.", "user", user(a)));
  }

  // ---- catalogue ----

  // ApiClient.parseCourse ApiClient.kt:212-238 (+ parseDiscussionSettings :243-249), via DispatchFunction.java cases 7/12
  private Obj summary(Obj c, Obj a) {
    Obj f = c.obj("portalFeatures"), k = c.obj("discussionKnowledge");
    Obj features = new Obj();
    for (String key : new String[] {"assignments", "discussion", "members", "liveSessions"}) features.put(key, f.bool(key, true));
    return Json.obj("id", c.str("id"), "slug", c.str("slug"), "title", c.str("title"), "academy", c.str("academy"),
        "subtitle", c.str("subtitle"), "progress", percent(a, c), "portalFeatures", features,
        "discussionKnowledge", Json.obj("enabled", k.bool("enabled", false), "imagesEnabled", k.bool("imagesEnabled", false),
            "viewerRole", teaches(a, c) ? "Instructor" : "Student", "canOfficialAnswer", teaches(a, c)),
        "accessStartsAt", orNull(c, "accessStartsAt"), "accessExpiresAt", orNull(c, "accessExpiresAt"),
        "lifetime", c.bool("lifetime", !c.present("accessExpiresAt")));
  }

  private List<Obj> enrolledSummaries(Obj a) {
    List<Obj> out = new ArrayList<>();
    for (Obj c : courses) if (enrolled(a, c)) out.add(summary(c, a));
    return out;
  }

  // CourseBootstrapFetch.java:46-53
  private Resp bootstrap(Req r) {
    Obj a = auth(r);
    List<Obj> mine = enrolledSummaries(a);
    return ok(Json.obj("user", user(a), "courses", mine, "defaultCourseSlug", mine.isEmpty() ? "" : mine.get(0).str("slug"), "serverTime", iso(now()),
        "notificationPermissionOnboardingEnabled", settings.bool("notificationPermissionOnboardingEnabled", true)));
  }

  // HomeFetchCoroutine.java:44-80; ResponseMapper.java cases 13 (banner), 14 (course), 15 (book), 16 (day), 17 (continue item)
  private Resp home(Req r) {
    Obj a = auth(r);
    ZoneId zone;
    try { zone = ZoneId.of(r.q("timeZone").isBlank() ? "Asia/Yangon" : r.q("timeZone")); } catch (RuntimeException e) { zone = ZoneId.of("Asia/Yangon"); }
    List<Obj> bannerOut = new ArrayList<>(), courseOut = new ArrayList<>(), bookOut = new ArrayList<>(), cont = new ArrayList<>();
    for (Obj b : banners) bannerOut.add(pick(b, r, "id", "title", "subtitle", "imageUrl", "actionType", "actionValue", "href"));
    boolean active = false;
    TreeMap<String, String> recent = new TreeMap<>(Comparator.reverseOrder()); // last completion -> course id
    LocalDate today = LocalDate.ofInstant(now(), zone);
    int[] perDay = new int[7];
    for (Obj c : courses) {
      boolean in = enrolled(a, c);
      Obj p = c.obj("preview");
      Obj item = pick(c, r, "id", "slug", "title", "subtitle", "academy", "instructor", "coverImageUrl").with("chapterCount", c.objs("units").size())
          .with("lessonCount", lessons(c).size()).with("isEnrolled", in).with("accessReason", in ? "enrolled" : "not_enrolled")
          .with("href", "/courses/" + c.str("slug")).with("previewEnabled", p.bool("enabled", false))
          .with("previewSummary", p.str("summary")).with("previewCtaLabel", p.str("ctaLabel"));
      if (in) {
        String last = null;
        for (Object t : progress(a, c).obj("completed").values()) {
          if (last == null || t.toString().compareTo(last) > 0) last = t.toString();
          long ago = ChronoUnit.DAYS.between(LocalDate.ofInstant(instant(t), zone), today);
          if (ago >= 0 && ago < 7) perDay[6 - (int) ago]++;
        }
        item.with("completedLessonCount", progress(a, c).obj("completed").size()).with("progressPercent", percent(a, c)).with("lastCompletedAt", last == null ? NULL : last);
        Instant end = instant(c.str("accessExpiresAt")), start = instant(c.str("accessStartsAt"));
        active |= (start == null || !now().isBefore(start)) && (end == null || now().isBefore(end));
        if (last != null && percent(a, c) < 100) recent.put(last + c.str("id"), c.str("id"));
      }
      courseOut.add(item);
    }
    for (String id : recent.values()) cont.add(Json.obj("kind", "course", "id", id));
    for (Obj b : books) {
      boolean owned = a.arr("books").contains(b.str("slug"));
      String opened = a.obj("_booksOpened").str(b.str("slug"), null);
      bookOut.add(pick(b, r, "id", "slug", "title", "author", "summary", "coverImageUrl", "previewCtaLabel", "availableFormats", "primaryFormat")
          .with("hasAccess", owned).with("accessReason", owned ? "owned" : "not_owned").with("href", "/books/" + b.str("slug"))
          .with("previewEnabled", b.bool("previewEnabled", false)).with("lastOpenedAt", opened == null ? NULL : opened));
      if (opened != null) cont.add(Json.obj("kind", "book", "id", b.str("id")));
    }
    List<Obj> days = new ArrayList<>();
    for (int d = 0; d < 7; d++) {
      LocalDate day = today.minusDays(6 - d);
      days.add(Json.obj("date", day.toString(), "label", day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH),
          "completedLessonCount", perDay[d], "isToday", d == 6));
    }
    Obj activity = Json.obj("status", "available", "timeZone", zone.getId(), "startDate", today.minusDays(6).toString(), "endDate", today.toString(), "days", days);
    return ok(Json.obj("generatedAt", iso(now()), "banners", bannerOut, "courses", courseOut, "books", bookOut, "hasActiveCourse", active,
        "learningV2", Json.obj("activity", activity, "continueItems", cont)));
  }

  // CourseDetailLoader.java:39-86; DispatchFunction.java cases 8 (unit), 17 (lesson; downloadResources ResponseMapper case 7),
  // 16 (quiz; options case 8), 9 (assignment), 10 (post), 11 (member); LiveSessionParser.java:42-78
  private Resp courseDetail(Req r, String slug) {
    Obj a = auth(r), c = enrolledCourse(a, slug), prog = progress(a, c);
    List<Obj> units = new ArrayList<>(), assignments = new ArrayList<>(), posts = new ArrayList<>(), members = new ArrayList<>(), live = new ArrayList<>();
    for (Obj u : c.objs("units")) {
      List<Obj> ls = new ArrayList<>();
      for (Obj l : u.objs("lessons")) {
        List<Obj> quizzes = new ArrayList<>(), res = new ArrayList<>();
        for (Obj q : l.objs("quizzes")) {
          String sel = prog.obj("answers").str(q.str("id"));
          quizzes.add(pick(q, r, "id", "question", "options").with("selectedOption", sel).with("isCorrect", !sel.isEmpty() && sel.equals(q.str("correctOption"))));
        }
        for (Obj d : l.objs("downloadResources")) res.add(pick(d, r, "kind", "label", "url"));
        ls.add(pick(l, r, "id", "lessonNumber", "title", "duration", "resourceType", "videoUrl", "releaseDate", "releaseAt", "releaseLabel", "lockedReason")
            .with("status", lessonStatus(l)).with("downloadResources", res).with("isComplete", prog.obj("completed").present(l.str("id"))).with("quizzes", quizzes));
      }
      units.add(pick(u, r, "id", "slug", "number", "title", "summary").with("lessons", ls));
    }
    for (Obj x : c.objs("assignments")) assignments.add(assignment(x, prog, r));
    for (Obj p : c.objs("discussions")) if (!blockedBy(a, p.str("authorId"))) posts.add(post(c, p, a, r));
    posts.sort(Comparator.comparing((Obj p) -> !p.bool("isPinned", false)).thenComparing(p -> p.str("createdAt"), Comparator.reverseOrder()));
    for (Obj m : accounts) {
      if (enrolled(m, c) && !m.bool("isAdmin", false)) {
        members.add(Json.obj("id", m.str("id"), "name", m.str("displayName"), "role", roleIn(c, m.str("id")), "location", m.str("location"), "progress", percent(m, c)));
      }
    }
    for (Obj s : c.objs("liveSessions")) live.add(liveSession(c, s, r));
    Obj course = summary(c, a).with("instructor", c.str("instructor")).with("term", c.str("term")).with("units", units)
        .with("assignments", assignments).with("discussions", posts).with("members", members).with("liveSessions", live);
    return ok(Json.obj("user", user(a), "course", course, "courseOptions", enrolledSummaries(a), "serverTime", iso(now())));
  }

  private static Obj assignment(Obj x, Obj prog, Req r) {
    return pick(x, r, "id", "databaseId", "unitId", "type", "label", "title", "dueDate", "dueTime", "suggestedDate")
        .with("weight", orNull(x, "weight")).with("isComplete", prog.obj("assignments").bool(x.str("id"), false));
  }

  private static Obj liveSession(Obj c, Obj s, Req r) {
    Obj o = pick(s, r, "id", "title", "host", "date", "time", "status", "room", "zoomUrl", "recordingUrl", "scheduledStartAt", "scheduledEndAt",
        "endedAt", "joinAvailableAt", "youtubeEmbedUrl", "replaySource");
    // Absent state keys keep the parser's defaults and its "structured fields present" flag false.
    for (String k : new String[] {"provider", "lifecycleState", "displayState", "stateLabel", "timezone"}) if (s.present(k)) o.put(k, s.str(k));
    o.with("canJoin", s.bool("canJoin", false)).with("canWatchLive", s.bool("canWatchLive", false)).with("autoRecord", s.bool("autoRecord", false))
        .with("joinPath", "/api/native/courses/" + c.str("slug") + "/live-sessions/" + s.str("id") + "/join");
    List<Obj> recs = new ArrayList<>();
    for (Obj rec : s.objs("recordings")) { // ResponseMapper.java case 18
      String media = "/api/native/live-recordings/" + rec.str("id") + "/media";
      recs.add(pick(rec, r, "id", "title", "partNumber", "actualStartAt", "actualEndAt").with("durationSeconds", orNull(rec, "durationSeconds"))
          .with("playbackPath", media).with("downloadPath", media));
    }
    return o.with("recordings", recs);
  }

  // CoursePreviewLoader.java:47-82; chapters ResponseMapper.java case 12, lessons case 11. No enrollment needed.
  private Resp preview(Req r, String slug) {
    Obj a = r.bearer().isEmpty() ? null : auth(r), c = course(slug);
    if (c == null) throw new Fail(404, "course_not_found", "Course not found.");
    Obj p = c.obj("preview");
    List<Obj> chapters = new ArrayList<>();
    for (Obj u : c.objs("units")) {
      List<Obj> ls = new ArrayList<>();
      for (Obj l : u.objs("lessons")) {
        Obj item = pick(l, r, "id", "title", "duration").with("isFreePreview", l.bool("isFreePreview", false));
        if (l.bool("isFreePreview", false)) item.put("media", media(l, r));
        ls.add(item);
      }
      chapters.add(pick(u, r, "id", "number", "title", "summary").with("lessons", ls));
    }
    Obj intro = pick(p.obj("intro"), r, "id", "title", "duration", "kind", "youtubeEmbedUrl", "streamUrl", "fallbackStreamUrl");
    Obj out = pick(c, r, "id", "slug", "title", "subtitle", "academy", "instructor", "coverImageUrl").with("chapterCount", c.objs("units").size())
        .with("lessonCount", lessons(c).size()).with("accessReason", a != null && enrolled(a, c) ? "enrolled" : "not_enrolled");
    out.putAll(pick(p, r, "ctaLabel", "chatbotUrl", "description", "audience", "outcomes", "highlights"));
    return ok(Json.obj("preview", out.with("regularPriceMmk", p.num("regularPriceMmk", 0)).with("salePriceMmk", orNull(p, "salePriceMmk"))
        .with("discountPercent", orNull(p, "discountPercent")).with("intro", intro).with("chapters", chapters)));
  }

  /** Free-preview lesson media with the fields of CoursePreviewMedia.java (its parser is not in the tree). */
  private static Obj media(Obj l, Req r) {
    String url = l.str("videoUrl").replace("{base}", r.base);
    Matcher yt = Pattern.compile("(?:youtube\\.com/(?:watch\\?v=|embed/)|youtu\\.be/)([A-Za-z0-9_-]{6,})").matcher(url);
    boolean youtube = yt.find();
    return Json.obj("id", l.str("id"), "title", l.str("title"), "duration", l.str("duration"), "kind", youtube ? "youtube" : "video",
        "youtubeEmbedUrl", youtube ? "https://www.youtube.com/embed/" + yt.group(1) : "", "streamUrl", youtube ? "" : url, "fallbackStreamUrl", "");
  }

  // LiveSessionJoinUrlLambda.java:55-56 reads "joinUrl"
  private Resp join(Req r, String slug, String id) {
    for (Obj s : enrolledCourse(auth(r), slug).objs("liveSessions")) {
      if (!s.str("id").equals(id)) continue;
      if (!s.bool("canJoin", false) || s.str("joinUrl").isBlank()) throw new Fail(409, "live_session_not_joinable", "This live session is not open for joining.");
      return ok(Json.obj("joinUrl", s.str("joinUrl")));
    }
    throw new Fail(404, "live_session_not_found", "Live session not found.");
  }

  // LiveRecordingMediaUrlFetch.java:47-48 reads "mediaUrl"
  private Resp recordingMedia(Req r, String id) {
    Obj a = auth(r);
    for (Obj c : courses) for (Obj s : c.objs("liveSessions")) for (Obj rec : s.objs("recordings")) {
      if (!rec.str("id").equals(id)) continue;
      if (!enrolled(a, c)) throw denied();
      return ok(Json.obj("mediaUrl", mediaUrl + "/media/recordings/" + id + ".mp4", "expiresAt", iso(now().plusSeconds(3600))));
    }
    throw new Fail(404, "recording_not_found", "Recording not found.");
  }

  private Obj lesson(Obj c, String id) {
    for (Obj l : lessons(c)) {
      if (!l.str("id").equals(id)) continue;
      if (lessonStatus(l).equals("locked")) throw new Fail(403, "lesson_locked", "This lesson is locked.");
      return l;
    }
    throw new Fail(404, "lesson_not_found", "Lesson not found.");
  }

  // LessonCompletion2.java:44-47 reads "progress"
  private Resp completeLesson(Req r) {
    Obj a = auth(r), b = r.json(), c = enrolledCourse(a, b.str("courseSlug")), l = lesson(c, b.str("lessonId"));
    progress(a, c).objAt("completed").putIfAbsent(l.str("id"), iso(now()));
    return ok(Json.obj("ok", true, "lessonId", l.str("id"), "isComplete", true, "progress", percent(a, c)));
  }

  // SubmitQuizAnswers.java:59-63: allCorrect, completedLesson, progress, feedback[] (ResponseMapper.java case 9)
  private Resp submitQuiz(Req r) {
    Obj a = auth(r), b = r.json(), c = enrolledCourse(a, b.str("courseSlug")), answers = progress(a, c).objAt("answers");
    if (b.objs("answers").isEmpty()) throw new Fail(400, "answers_required", "Answer at least one question.");
    List<Obj> feedback = new ArrayList<>(), touched = new ArrayList<>();
    boolean allCorrect = true, completed = true;
    for (Obj ans : b.objs("answers")) {
      Obj quiz = null, owner = null;
      for (Obj l : lessons(c)) for (Obj q : l.objs("quizzes")) if (q.str("id").equals(ans.str("quizId"))) { quiz = q; owner = l; }
      if (quiz == null) throw new Fail(400, "unknown_quiz", "Unknown quiz " + ans.str("quizId") + ".");
      lesson(c, owner.str("id"));
      String sel = ans.str("selectedOption"), right = quiz.str("correctOption"), rightText = "";
      for (Obj o : quiz.objs("options")) if (o.str("key").equals(right)) rightText = o.str("text");
      answers.put(quiz.str("id"), sel);
      allCorrect &= sel.equals(right);
      if (!touched.contains(owner)) touched.add(owner);
      feedback.add(Json.obj("quizId", quiz.str("id"), "selectedOption", sel, "isCorrect", sel.equals(right), "correctOption", right,
          "correctAnswer", rightText, "explanation", quiz.str("explanation")));
    }
    for (Obj l : touched) { // a quiz lesson completes once all its quizzes hold a correct stored answer
      boolean done = true;
      for (Obj q : l.objs("quizzes")) done &= answers.str(q.str("id")).equals(q.str("correctOption"));
      if (done) progress(a, c).objAt("completed").putIfAbsent(l.str("id"), iso(now()));
      completed &= done;
    }
    return ok(Json.obj("allCorrect", allCorrect, "completedLesson", completed, "progress", percent(a, c), "feedback", feedback));
  }

  // ToggleAssignmentJob.java:46-47 (reply unread)
  private Resp toggleAssignment(Req r) {
    Obj a = auth(r), b = r.json(), c = enrolledCourse(a, b.str("courseSlug"));
    for (Obj x : c.objs("assignments")) {
      if (!x.str("id").equals(b.str("assignmentId")) && !x.str("databaseId").equals(b.str("assignmentId"))) continue;
      progress(a, c).objAt("assignments").put(x.str("id"), b.bool("completed", false));
      return ok(Json.obj("ok", true, "assignment", assignment(x, progress(a, c), r)));
    }
    throw new Fail(404, "assignment_not_found", "Assignment not found.");
  }

  // ---- discussions ----

  private boolean blockedBy(Obj viewer, String authorId) {
    for (Obj b : Obj.objs(viewer.arr("_blocks"))) if (b.str("memberId").equals(authorId)) return true;
    return false;
  }

  private String avatarUrl(String id, Req r) {
    Obj a = account(id);
    if (a == null) return "";
    long v = a.num("_avatarVersion", 0);
    return v > 0 ? r.base + "/media/uploads/avatar/" + id + "?v=" + v : a.str("avatarUrl").replace("{base}", r.base);
  }

  /** ApiClient.parseModerationPermissions ApiClient.kt:254-259. */
  private static Obj moderation(Obj viewer, String authorId) {
    boolean other = !viewer.str("id").equals(authorId);
    return Json.obj("canReportContent", other, "canReportMember", other, "canBlockMember", other);
  }

  // DispatchFunction.java case 10 (post; scope and images case 14); replies ApiClient.parseDiscussionReply ApiClient.kt:264-274
  private Obj post(Obj c, Obj p, Obj viewer, Req r) {
    List<Obj> all = new ArrayList<>();
    for (Obj rep : p.objs("replies")) if (!blockedBy(viewer, rep.str("authorId"))) all.add(rep);
    String unitId = p.str("unitId"), lessonId = p.str("lessonId"), official = p.str("officialReplyId");
    Obj scope = Json.obj("kind", unitId.isEmpty() ? "legacy" : lessonId.isEmpty() ? "chapter" : "lesson", "unitId", unitId, "unitNumber", 0L,
        "unitTitle", "", "lessonId", lessonId, "lessonNumber", 0L, "lessonTitle", "");
    for (Obj u : c.objs("units")) {
      if (!u.str("id").equals(unitId)) continue;
      scope.with("unitNumber", u.num("number", 0)).with("unitTitle", u.str("title"));
      for (Obj l : u.objs("lessons")) if (l.str("id").equals(lessonId)) scope.with("lessonNumber", l.num("lessonNumber", 0)).with("lessonTitle", l.str("title"));
    }
    List<Obj> images = new ArrayList<>();
    for (Obj img : p.objs("images")) {
      String u = r.base + "/media/uploads/discussion/" + img.str("id");
      images.add(pick(img, r, "id", "position", "width", "height").with("displayUrl", u + "/display").with("thumbnailUrl", u + "/thumbnail"));
    }
    return pick(p, r, "id", "title", "body", "pinnedAt", "createdAt").with("author", nameOf(p.str("authorId"))).with("role", roleIn(c, p.str("authorId")))
        .with("replies", all.size()).with("isPinned", p.bool("isPinned", false)).with("replyItems", replyTree(c, all, "", viewer, r))
        .with("moderation", moderation(viewer, p.str("authorId"))).with("authorAvatarUrl", avatarUrl(p.str("authorId"), r))
        .with("answerStatus", !official.isEmpty() ? "official_answered" : all.isEmpty() ? "unanswered" : "community_answered")
        .with("officialReplyId", official).with("needsTagging", unitId.isEmpty()).with("scope", scope).with("images", images);
  }

  private List<Obj> replyTree(Obj c, List<Obj> all, String parent, Obj viewer, Req r) {
    List<Obj> out = new ArrayList<>();
    for (Obj rep : all) {
      if (!rep.str("parentReplyId").equals(parent)) continue;
      out.add(pick(rep, r, "id", "body", "createdAt").with("parentReplyId", parent).with("author", nameOf(rep.str("authorId")))
          .with("role", roleIn(c, rep.str("authorId"))).with("replies", replyTree(c, all, rep.str("id"), viewer, r))
          .with("moderation", moderation(viewer, rep.str("authorId"))).with("authorAvatarUrl", avatarUrl(rep.str("authorId"), r)));
    }
    return out;
  }

  /** {course, post} for a post id the account may see. */
  private Obj[] findPost(Obj a, String postId) {
    for (Obj c : courses) for (Obj p : c.objs("discussions")) {
      if (!p.str("id").equals(postId)) continue;
      if (!enrolled(a, c)) throw denied();
      return new Obj[] {c, p};
    }
    throw new Fail(404, "discussion_not_found", "Discussion not found.");
  }

  private static void checkScope(Obj c, String unitId, String lessonId) {
    for (Obj u : c.objs("units")) {
      if (!u.str("id").equals(unitId)) continue;
      if (lessonId.isEmpty() || u.objs("lessons").stream().anyMatch(l -> l.str("id").equals(lessonId))) return;
      throw new Fail(400, "invalid_lesson", "That lesson is not in the chosen chapter.");
    }
    if (!unitId.isEmpty() || !lessonId.isEmpty()) throw new Fail(400, "invalid_unit", "Chapter not found in this course.");
  }

  // CreateDiscussionRequest.java:43-119: multipart courseSlug,title,body,unitId,clientRequestId,lessonId?,display-N,thumbnail-N
  // (reply unread); NativeApiClient.2.kt:150-160 sends courseSlug,title,body as JSON.
  private Resp createDiscussion(Req r) {
    Obj a = auth(r), f = new Obj();
    TreeMap<Integer, byte[][]> images = new TreeMap<>();
    if (!r.header("content-type", "").toLowerCase(Locale.ROOT).startsWith("multipart/")) f.putAll(r.json());
    else for (Part part : StubHttp.multipart(r)) {
      Matcher m = Pattern.compile("(display|thumbnail)-(\\d+)").matcher(part.name);
      if (m.matches()) images.computeIfAbsent(Integer.parseInt(m.group(2)), k -> new byte[2][])[m.group(1).equals("display") ? 0 : 1] = part.data;
      else f.put(part.name, part.text());
    }
    Obj c = enrolledCourse(a, f.str("courseSlug")), k = c.obj("discussionKnowledge");
    if (!c.obj("portalFeatures").bool("discussion", true) || !k.bool("enabled", false)) throw new Fail(403, "discussion_disabled", "Discussions are turned off for this course.");
    String title = f.str("title").trim(), body = f.str("body").trim(), unitId = f.str("unitId").trim(), lessonId = f.str("lessonId").trim(), rid = f.str("clientRequestId");
    if (title.isEmpty() || body.isEmpty() || title.length() > 160) throw new Fail(400, "discussion_invalid", "Add a title (max 160 characters) and a question.");
    checkScope(c, unitId, lessonId);
    if (!images.isEmpty() && !k.bool("imagesEnabled", false)) throw new Fail(400, "discussion_images_disabled", "Images are turned off for this course.");
    if (images.size() > 5) throw new Fail(400, "too_many_images", "Attach at most 5 images.");
    for (Obj p : c.objs("discussions")) { // a retried request (same clientRequestId) gets the post it already made
      if (!rid.isEmpty() && p.str("_requestId").equals(rid) && p.str("authorId").equals(a.str("id"))) return ok(Json.obj("post", post(c, p, a, r)));
    }
    Obj p = Json.obj("id", UUID.randomUUID().toString(), "authorId", a.str("id"), "title", title, "body", body, "createdAt", iso(now()),
        "unitId", unitId, "lessonId", lessonId, "_requestId", rid, "replies", new ArrayList<>());
    for (byte[][] pair : images.values()) {
      if (pair[0] == null || pair[0].length == 0) throw new Fail(400, "invalid_image", "An image is missing its display version.");
      String id = UUID.randomUUID().toString();
      uploads.put("discussion/" + id + "/display", pair[0]);
      uploads.put("discussion/" + id + "/thumbnail", pair[1] == null ? pair[0] : pair[1]);
      p.arrAt("images").add(Json.obj("id", id, "position", (long) p.arrAt("images").size(), "width", 1280L, "height", 720L));
    }
    c.arrAt("discussions").add(0, p);
    return Resp.json(201, Json.obj("post", post(c, p, a, r)));
  }

  // CreateReplyRequest.java:45-66 {postId, body, parentReplyId?} (reply unread)
  private Resp createReply(Req r) {
    Obj a = auth(r), b = r.json();
    Obj[] cp = findPost(a, b.str("postId"));
    String body = b.str("body").trim(), parent = b.str("parentReplyId").trim();
    if (body.isEmpty()) throw new Fail(400, "reply_invalid", "Write a reply first.");
    if (!parent.isEmpty() && cp[1].objs("replies").stream().noneMatch(x -> x.str("id").equals(parent))) throw new Fail(400, "invalid_parent_reply", "That reply no longer exists.");
    cp[1].arrAt("replies").add(Json.obj("id", UUID.randomUUID().toString(), "authorId", a.str("id"), "body", body, "createdAt", iso(now()), "parentReplyId", parent));
    return Resp.json(201, Json.obj("post", post(cp[0], cp[1], a, r)));
  }

  // MarkOfficialAnswer.java:47-54 {postId, replyId|null} (reply unread); instructors only
  private Resp officialAnswer(Req r) {
    Obj a = auth(r), b = r.json();
    Obj[] cp = findPost(a, b.str("postId"));
    if (!teaches(a, cp[0])) throw new Fail(403, "forbidden", "Only instructors can choose the official answer.");
    String reply = b.present("replyId") ? b.str("replyId") : "";
    if (!reply.isEmpty() && cp[1].objs("replies").stream().noneMatch(x -> x.str("id").equals(reply))) throw new Fail(400, "invalid_reply", "Reply not found.");
    cp[1].put("officialReplyId", reply);
    return ok(Json.obj("ok", true, "post", post(cp[0], cp[1], a, r)));
  }

  // UpdateDiscussionScope.java:53-60 {postId, unitId, lessonId|null} (reply unread); the author or an instructor
  private Resp scope(Req r) {
    Obj a = auth(r), b = r.json();
    Obj[] cp = findPost(a, b.str("postId"));
    if (!teaches(a, cp[0]) && !cp[1].str("authorId").equals(a.str("id"))) throw new Fail(403, "forbidden", "Only the author or an instructor can change the topic.");
    String unitId = b.str("unitId").trim(), lessonId = b.present("lessonId") ? b.str("lessonId").trim() : "";
    if (unitId.isEmpty()) throw new Fail(400, "invalid_unit", "Choose a chapter.");
    checkScope(cp[0], unitId, lessonId);
    cp[1].with("unitId", unitId).with("lessonId", lessonId);
    return ok(Json.obj("ok", true, "post", post(cp[0], cp[1], a, r)));
  }

  // ---- UGC ----

  private Obj ugcStatus(Obj a) {
    String version = settings.str("policyVersion");
    boolean accepted = a.bool("ugcAccepted", false) && a.str("ugcPolicyVersion", version).equals(version);
    return Json.obj("available", true, "policyVersion", version, "policyUrl", settings.str("policyUrl"), "accepted", accepted, "required", !accepted);
  }

  // AcceptUgcCall.java:36 hands the reply to ApiClient.readResult (not in the tree): the status goes at the top level and under "status".
  private Resp acceptUgc(Req r) {
    Obj a = auth(r).with("ugcAccepted", true).with("ugcPolicyVersion", settings.str("policyVersion"));
    Obj out = ugcStatus(a);
    return ok(out.with("ok", true).with("acceptedAt", iso(now())).with("status", ugcStatus(a)));
  }

  private List<Obj> blocks(Obj a) {
    List<Obj> out = new ArrayList<>();
    for (Obj b : Obj.objs(a.arr("_blocks"))) out.add(Json.obj("id", b.str("id"), "displayName", nameOf(b.str("memberId")), "blockedAt", b.str("blockedAt")));
    return out;
  }

  // No request code in the tree makes this call (the view model's submitDiscussionBlock is missing): takes {memberId}
  // or the UgcTarget's {sourceKind, sourceId} (a post or reply id) and hides that member's posts and replies for the caller.
  private Resp block(Req r) {
    Obj a = auth(r), b = r.json();
    String member = b.str("memberId"), target = b.str("sourceId", b.str("targetId"));
    for (Obj c : courses) for (Obj p : c.objs("discussions")) {
      if (member.isEmpty() && p.str("id").equals(target)) member = p.str("authorId");
      for (Obj rep : p.objs("replies")) if (member.isEmpty() && rep.str("id").equals(target)) member = rep.str("authorId");
    }
    if (account(member) == null) throw new Fail(404, "member_not_found", "Member not found.");
    if (member.equals(a.str("id"))) throw new Fail(400, "cannot_block_self", "You cannot block yourself.");
    if (!blockedBy(a, member)) a.arrAt("_blocks").add(Json.obj("id", UUID.randomUUID().toString(), "memberId", member, "blockedAt", iso(now())));
    return Resp.json(201, Json.obj("ok", true, "blocks", blocks(a)));
  }

  // BlockUserRequest.java:43 {blockId} (reply unread)
  private Resp unblock(Req r) {
    Obj a = auth(r);
    String id = r.json().str("blockId");
    if (!a.arrAt("_blocks").removeIf(o -> ((Obj) o).str("id").equals(id))) throw new Fail(404, "block_not_found", "Block not found.");
    return ok(Json.obj("ok", true, "blocks", blocks(a)));
  }

  // ApiClient.kt:98-117 {targetType,targetId,position,reason,details} (reply unread)
  private Resp report(Req r) {
    Obj a = auth(r), report = new Obj();
    report.putAll(r.json());
    report.with("id", UUID.randomUUID().toString()).with("createdAt", iso(now()));
    a.arrAt("_reports").add(report);
    return Resp.json(201, Json.obj("ok", true, "reportId", report.str("id")));
  }

  // ---- inbox, popups, campaigns ----

  private List<Obj> visibleItems(Obj a) {
    List<Obj> out = new ArrayList<>();
    for (Obj it : inbox) if (it.str("recipientId", "*").equals("*") || it.str("recipientId").equals(a.str("id"))) out.add(it);
    out.sort(Comparator.comparing((Obj it) -> it.str("createdAt")).reversed());
    return out;
  }

  private static Obj state(Obj a, Obj it) { return a.objAt("_inbox").objAt(it.str("id")); }

  // PopupUiKt.parseNotification PopupUiKt.java:570-603; kinds "message"/"notification" (LmsFirebaseMessagingService.java:129)
  private Obj item(Obj a, Obj it, Req r) {
    Obj st = state(a, it);
    Obj o = pick(it, r, "id", "kind", "eventType", "title", "body", "targetUrl", "createdAt", "category", "ctaLabel", "ctaUrl", "imageAlt", "expiresAt")
        .with("recipientId", a.str("id")).with("courseId", orNull(it, "courseId")).with("imageDecorative", it.bool("imageDecorative", false))
        .with("imageUrl", it.bool("image", false) ? r.base + "/api/native/inbox/campaign-images/" + it.str("id") : "");
    for (String k : new String[] {"readAt", "shownAt", "dismissedAt", "ctaClickedAt"}) o.put(k, orNull(st, k));
    return o;
  }

  // ApiClient.parseUnreadCounts ApiClient.kt:185-188
  private Obj unread(Obj a) {
    long messages = 0, notifications = 0;
    for (Obj it : visibleItems(a)) {
      if (state(a, it).present("readAt")) continue;
      if (it.str("kind").equals("message")) messages++; else notifications++;
    }
    return Json.obj("messages", messages, "notifications", notifications);
  }

  // InboxFetchCoroutine.java:42-65: ?limit=30&kind=&cursor= -> {items, unread, nextCursor}
  private Resp inboxList(Req r) {
    Obj a = auth(r), q = new Obj();
    q.putAll(r.query);
    List<Obj> all = new ArrayList<>();
    for (Obj it : visibleItems(a)) if (q.str("kind").isEmpty() || it.str("kind").equals(q.str("kind"))) all.add(it);
    int limit = (int) Math.max(1, Math.min(50, q.num("limit", 30))), from = (int) Math.max(0, q.num("cursor", 0));
    List<Obj> page = new ArrayList<>();
    for (int i = from; i < Math.min(all.size(), from + limit); i++) page.add(item(a, all.get(i), r));
    return ok(Json.obj("items", page, "unread", unread(a), "nextCursor", from + limit < all.size() ? String.valueOf(from + limit) : NULL));
  }

  // MarkInboxItemReadCall.java:36 {kind}, MarkMessagesReadCall.java:38-48 {messageIds} -> {"unread": {...}}
  private Resp markRead(Req r) {
    Obj a = auth(r), b = r.json();
    for (Obj it : visibleItems(a)) {
      if (b.present("kind") ? it.str("kind").equals(b.str("kind")) : b.arr("messageIds").contains(it.str("id"))) state(a, it).putIfAbsent("readAt", iso(now()));
    }
    return ok(Json.obj("ok", true, "unread", unread(a)));
  }

  /** Unhandled popups of one type ("important"/"campaign"), oldest first: not expired, read, dismissed or clicked. */
  private List<Obj> pendingItems(Obj a, String type) {
    List<Obj> out = new ArrayList<>();
    for (Obj it : visibleItems(a)) {
      Obj st = state(a, it);
      Instant expires = instant(it.str("expiresAt"));
      if (!it.str("popup").equals(type) || (expires != null && !now().isBefore(expires))) continue;
      if (!st.present("readAt") && !st.present("dismissedAt") && !st.present("ctaClickedAt")) out.add(0, it);
    }
    return out;
  }

  // ApiClient.parseCampaignPage quota rules ApiClient.kt:193-210: window 1800, allowed == (retryAfter == 0)
  private Obj quota(Obj a) {
    long retry = Math.max(0, 1800 - (now().getEpochSecond() - a.num("_campaignShownAt", -1800)));
    return Json.obj("windowSeconds", 1800L, "retryAfterSeconds", retry, "regularCampaignAllowed", retry == 0);
  }

  // FetchPendingPopupsCall.java:45-52, FetchPendingCampaignPopup.java:49 -> ApiClient.parseCampaignPage ApiClient.kt:190-210
  // {accountId (must be the user id: PopupInboxCoroutine.kt:31), items, nextCursor, quota}; 404 popup_inbox_disabled: PopupInboxCoroutine.kt:83
  private Resp pending(Req r, String type) {
    Obj a = auth(r);
    if (!settings.bool("popupInboxEnabled", true)) throw new Fail(404, "popup_inbox_disabled", "Popup inbox is turned off.");
    String only = r.q("messageId").trim().toLowerCase(Locale.ROOT);
    List<Obj> items = new ArrayList<>();
    for (Obj it : pendingItems(a, type)) if (only.isEmpty() || it.str("id").equals(only)) items.add(item(a, it, r));
    Obj page = Json.obj("accountId", a.str("id"), "items", items, "nextCursor", NULL);
    return ok(type.equals("campaign") ? page.with("quota", quota(a)) : page);
  }

  private Obj inboxItem(String id) { return inbox.stream().filter(x -> x.str("id").equals(id)).findFirst().orElse(null); }

  // ClaimInboxPopupCall.java:42-102 {surfaceInstanceId, foregroundSessionId} -> {protocolVersion, active, claimToken, leaseExpiresAt,
  // item{type: important|campaign, ...}}. One surface holds an account's popup at a time; important popups come first, then
  // campaigns within the quota (campaign_test ignores it).
  private Resp claim(Req r) {
    Obj a = auth(r), b = r.json();
    String surface = b.str("surfaceInstanceId");
    if (surface.isBlank() || b.str("foregroundSessionId").isBlank()) throw new Fail(400, "invalid_request", "surfaceInstanceId and foregroundSessionId are required.");
    claims.values().removeIf(cl -> !now().isBefore(instant(cl.str("leaseExpiresAt"))));
    Obj held = claims.values().stream().filter(cl -> cl.str("userId").equals(a.str("id"))).findFirst().orElse(null);
    if (held != null && !held.str("surface").equals(surface)) return ok(Json.obj("protocolVersion", 2L, "active", false));
    if (held == null) {
      List<Obj> important = pendingItems(a, "important");
      Obj it = important.isEmpty() ? null : important.get(0);
      boolean allowed = quota(a).bool("regularCampaignAllowed", false);
      for (Obj c : pendingItems(a, "campaign")) if (it == null && (allowed || c.str("eventType").equals("campaign_test"))) it = c;
      if (it == null) return ok(Json.obj("protocolVersion", 2L, "active", false));
      held = Json.obj("token", UUID.randomUUID().toString(), "userId", a.str("id"), "surface", surface, "itemId", it.str("id"), "type", it.str("popup"),
          "leaseExpiresAt", iso(now().plusSeconds(settings.num("popupLeaseSeconds", 120))));
      claims.put(held.str("token"), held);
    }
    return ok(Json.obj("protocolVersion", 2L, "active", true, "claimToken", held.str("token"), "leaseExpiresAt", held.str("leaseExpiresAt"),
        "item", item(a, inboxItem(held.str("itemId")), r).with("type", held.str("type"))));
  }

  // UpdatePopupClaimCall.java:57-65 {surfaceInstanceId, foregroundSessionId, claimToken, action} (reply unread)
  private Resp updateClaim(Req r) {
    Obj a = auth(r), b = r.json();
    Obj cl = claims.get(b.str("claimToken").toLowerCase(Locale.ROOT));
    if (cl == null || !now().isBefore(instant(cl.str("leaseExpiresAt"))) || !cl.str("userId").equals(a.str("id")) || !cl.str("surface").equals(b.str("surfaceInstanceId"))) {
      throw new Fail(409, "claim_not_active", "This popup claim is no longer active.");
    }
    Obj it = inboxItem(cl.str("itemId")), st = state(a, it);
    String at = iso(now()), action = b.str("action");
    switch (action) {
      case "shown":
        st.putIfAbsent("shownAt", at);
        if (!it.str("eventType").equals("campaign_test") && cl.str("type").equals("campaign")) a.put("_campaignShownAt", now().getEpochSecond());
        cl.put("leaseExpiresAt", iso(now().plusSeconds(settings.num("popupLeaseSeconds", 120))));
        return ok(Json.obj("ok", true, "active", true, "leaseExpiresAt", cl.str("leaseExpiresAt")));
      case "release": break;
      case "dismissed": st.putIfAbsent("dismissedAt", at); break;
      case "opened": st.putIfAbsent("readAt", at); break;
      case "cta_clicked": st.putIfAbsent("ctaClickedAt", at); st.putIfAbsent("readAt", at); break;
      default: throw new Fail(400, "invalid_action", "Unknown popup claim action.");
    }
    claims.remove(cl.str("token"));
    return ok(Json.obj("ok", true, "active", false));
  }

  // SendCampaignEngagement.java:51-66 {messageId, action: shown|dismissed|cta_clicked} (reply unread)
  private Resp engagement(Req r) {
    Obj a = auth(r), b = r.json(), it = inboxItem(b.str("messageId").toLowerCase(Locale.ROOT));
    if (it == null || !it.str("popup").equals("campaign") || !visibleItems(a).contains(it)) throw new Fail(404, "message_not_found", "Campaign message not found.");
    Obj st = state(a, it);
    String key = Map.of("shown", "shownAt", "dismissed", "dismissedAt", "cta_clicked", "ctaClickedAt").get(b.str("action"));
    if (key == null) throw new Fail(400, "invalid_action", "Unknown campaign action.");
    st.putIfAbsent(key, iso(now()));
    if (key.equals("shownAt") && !it.str("eventType").equals("campaign_test")) a.put("_campaignShownAt", now().getEpochSecond());
    return ok(Json.obj("ok", true, "item", item(a, it, r)));
  }

  private Resp campaignImage(Req r, String id) {
    Obj it = inboxItem(id);
    if (it == null || !it.bool("image", false)) throw new Fail(404, "image_not_found", "Image not found.");
    return StubHttp.bytes(r, StubMedia.png("campaign-" + id, 320, 180), "image/png");
  }

  // NativeApiClient.2.kt:181-202 {token, appPackage, appVersionName, appVersionCode, deviceLabel, installationId} (reply unread)
  private Resp registerToken(Req r) {
    Obj a = auth(r), b = r.json();
    String installation = b.str("installationId");
    if (b.str("token").isBlank() || installation.isBlank()) throw new Fail(400, "invalid_request", "token and installationId are required.");
    for (Obj other : accounts) other.objAt("_tokens").remove(installation); // an installation belongs to one account
    Obj stored = new Obj().with("registeredAt", iso(now()));
    stored.putAll(b);
    a.objAt("_tokens").put(installation, stored);
    return ok(Json.obj("ok", true));
  }

  // NotificationTokenDeleter.java:39-44 {installationId} (reply unread)
  private Resp deleteToken(Req r) {
    boolean removed = auth(r).objAt("_tokens").remove(r.json().str("installationId")) != null;
    return ok(Json.obj("ok", true, "removed", removed));
  }

  // ---- account ----

  // ApiClient.parseInstructorProfile ApiClient.kt:295-302 (the account profile parser: FetchProfileCall.java:35)
  private Obj profile(Obj a, Req r) {
    Obj p = a.obj("profile");
    return Json.obj("name", p.str("name", a.str("displayName")), "email", a.str("email"), "address", p.str("address"),
        "about", p.str("about"), "shortBio", p.str("shortBio"), "avatarUrl", avatarUrl(a.str("id"), r));
  }

  // ProfileUpdateRequest.java:47 {name, shortBio} -> {"profile"}; legacy ApiClient.kt:61-66 {displayName} -> "displayName"
  private Resp updateProfile(Req r) {
    Obj a = auth(r), b = r.json();
    boolean legacy = r.path.equals("/api/profile");
    String name = b.str(legacy ? "displayName" : "name").trim(), bio = b.str("shortBio", a.obj("profile").str("shortBio")).trim();
    if (name.isEmpty() || name.length() > 80) throw new Fail(400, "invalid_name", "Enter a name of up to 80 characters.");
    if (bio.length() > 160) throw new Fail(400, "short_bio_too_long", "Keep the short bio under 160 characters.");
    a.objAt("profile").with("name", name).with("shortBio", bio);
    a.put("displayName", name);
    return ok(legacy ? Json.obj("displayName", name) : Json.obj("profile", profile(a, r)));
  }

  // UploadProfilePhoto.java:45-90: multipart "photo" (1..204800 bytes) with X-Acme-Avatar-Format: avatar-webp-v2 -> {"profile"}
  private Resp uploadPhoto(Req r) {
    Obj a = auth(r);
    if (!r.header("x-acme-avatar-format", "").equals("avatar-webp-v2")) throw new Fail(415, "unsupported_avatar_format", "Send the photo as avatar-webp-v2.");
    Part photo = StubHttp.multipart(r).stream().filter(p -> p.name.equals("photo")).findFirst().orElseThrow(() -> new Fail(400, "photo_required", "Choose a photo."));
    if (!photo.type.startsWith("image/")) throw new Fail(415, "unsupported_media_type", "The photo must be an image.");
    if (photo.data.length < 1 || photo.data.length > 204800) throw new Fail(413, "photo_too_large", "Profile photo is too large.");
    uploads.put("avatar/" + a.str("id"), photo.data);
    a.put("_avatarVersion", a.num("_avatarVersion", 0) + 1);
    return ok(Json.obj("profile", profile(a, r)));
  }

  // ApiClient.kt:73-76 -> parseInstructorProfile at the top level
  private Resp instructor(Req r, String courseId) {
    for (Object id : enrolledCourse(auth(r), courseId).arr("instructorIds")) if (account(id.toString()) != null) return ok(profile(account(id.toString()), r));
    throw new Fail(404, "instructor_not_found", "This course has no instructor.");
  }

  // ---- books, release, files ----

  // BookDownloadCoroutine.java:58-134: application/pdf starting "%PDF-"; errors read "code"/"error"
  private Resp bookContent(Req r, String slug) {
    Obj a = auth(r);
    Obj b = books.stream().filter(x -> x.str("slug").equals(slug)).findFirst().orElseThrow(() -> new Fail(404, "book_not_found", "Book not found."));
    if (!a.arr("books").contains(slug)) throw new Fail(403, "book_access_denied", "You do not have access to this book.");
    a.objAt("_booksOpened").put(slug, iso(now()));
    return StubHttp.bytes(r, StubMedia.pdf(b.str("title"), (int) b.num("pages", 2)), "application/pdf");
  }

  // ApiClient.fetchBookPreview {preview{..., samplePages[{id, number, width, height, imageUrl}]}} (ResponseMapper case 10): the first two pages
  private Resp bookPreview(Req r, String slug) {
    Obj a = auth(r);
    Obj b = books.stream().filter(x -> x.str("slug").equals(slug)).findFirst().orElseThrow(() -> new Fail(404, "book_not_found", "Book not found."));
    List<Obj> pages = new ArrayList<>();
    for (int n = 1; n <= Math.min(2, (int) b.num("pages", 2)); n++) {
      pages.add(Json.obj("id", slug + "-p" + n, "number", n, "width", 96, "height", 64, "imageUrl", r.base + "/media/files/" + slug + "-page-" + n + ".png"));
    }
    Obj out = pick(b, r, "id", "slug", "title", "author", "summary", "coverImageUrl", "availableFormats")
        .with("description", b.str("summary")).with("accessReason", a.arr("books").contains(slug) ? "owned" : "not_owned")
        .with("ctaLabel", b.str("previewCtaLabel")).with("regularPriceMmk", b.num("regularPriceMmk", 0)).with("samplePages", pages);
    return ok(Json.obj("preview", out));
  }

  // FetchReleaseCall.java:31-91 {release{...}, rollout{enabled,paused,percentage,salt}}; the checks: AppUpdateEligibility.java:14-66
  private Resp appRelease() {
    Obj rel = Json.obj("packageName", release.str("packageName"), "versionCode", release.num("versionCode", 0), "versionName", release.str("versionName"),
        "versionedUrl", "/downloads/" + release.str("apkName"), "sizeBytes", (long) apk.length, "sha256", StubMedia.sha256(apk),
        "signerSha256", release.str("signerSha256"), "minSdk", release.num("minSdk", 0), "targetSdk", release.num("targetSdk", 0),
        "publishedAt", release.str("publishedAt"), "title", release.str("title"), "highlights", release.arr("highlights"));
    return ok(Json.obj("release", rel, "rollout", rollout));
  }

  private static Resp mediaFile(Req r, String name, String ext) {
    if (ext.equals("mp4")) return StubHttp.bytes(r, StubMedia.mp4(name, 96 * 1024), "video/mp4");
    if (ext.equals("pdf")) return StubHttp.bytes(r, StubMedia.pdf(name.replace('-', ' '), 3), "application/pdf");
    return StubHttp.bytes(r, StubMedia.png(name, 96, 64), "image/png");
  }

  /** get_video_info in the key=value form DriveVideoResolver.pickBestStream reads (DriveVideoResolver.java:39-170). */
  private static Resp driveVideoInfo(Req r) {
    String id = r.q("docid");
    if (!id.matches("[A-Za-z0-9_-]+")) throw new Fail(400, "invalid_docid", "Unknown document.");
    String stream = "https://stand-in.c.drive.google.com/videoplayback?id=" + id + "&itag=";
    String body = "status=ok&fmt_list=" + URLEncoder.encode("22/1280x720,18/640x360", StandardCharsets.UTF_8)
        + "&fmt_stream_map=" + URLEncoder.encode("22|" + stream + "22," + "18|" + stream + "18", StandardCharsets.UTF_8);
    return new Resp(200, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
  }
}
