/*
 * Resolves a Drive file link to one direct video stream. fetchDriveStream checks the host and
 * extracts the file id, then requests get_video_info for that id over the shared httpClient. It
 * reads at most 524288 bytes of the reply with readLimited and hands the text to pickBestStream.
 * pickBestStream decodes the reply's fields and maps itags to their listed sizes. It keeps only
 * stream URLs that pass the scheme, port and host checks and returns the largest. Each failure
 * surfaces as a DriveVideoException whose message names the cause, rethrown unchecked.
 */
package app.offline;

import app.util.CoroutineRoom;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

public abstract class DriveVideoResolver {
    /**
     * Shared by every fetchDriveStream call; the static block below configures it once and
     * resolves names through network.SafeDns.
     */
    public static final E5.v_2 httpClient;
    // Splits the stream map at commas that start a new "itag|https://" entry.
    public static final u5.e_2 streamSeparatorPattern = new u5.e_2(",(?=\\d+\\|https://)");
    /**
     * pickBestStream tests each normalized stream host against these entries with u5.n_2.o0 and
     * drops a stream that matches none of them.
     */
    public static final Set videoHostSuffixes = Y4.A_2.T(new String[]{".c.drive.google.com", ".googlevideo.com"});

    static {
        E5.u_2 builder = new E5.u_2();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.a(20L);
        builder.b(30L);
        ((okhttp3.OkHttpClient.Builder) builder).dns(new network.SafeDns());
        builder.h = false;
        builder.i = false;
        httpClient = new E5.v_2(builder);
    }

    /**
     * Returns null when u5.g_2.I0 holds for fileId or the info is over 524288 characters. It also
     * returns null whenever the status field, the stream map or the host checks leave no
     * candidate.
     */
    public static DriveVideoStream pickBestStream(String videoInfo, String fileId) throws UnsupportedEncodingException {
        if (u5.g_2.I0(fileId) || videoInfo.length() > 524288) {
            return null;
        }
        // Each field is split at position separator; key and value are URL-decoded as UTF-8. A
        // field with no separator, or with it first (e.g. "=x"), is skipped. So is a field with a
        // malformed percent escape, which makes URLDecoder throw IllegalArgumentException.
        Iterable<String> pairs = u5.g_2.S0(videoInfo, new char[]{}, 6);
        ArrayList arrayList = new ArrayList();
        for (String pair : pairs) {
            int separator = u5.g_2.F0(pair, '=', 0, 6);
            X4.h_2 entry = null;
            if (separator > 0) {
                try {
                    String substring = pair.substring(0, separator);
                    Charset charset = StandardCharsets.UTF_8;
                    String decode = URLDecoder.decode(substring, charset.name());
                    String substring2 = pair.substring(separator + 1);
                    entry = new X4.h_2(decode, URLDecoder.decode(substring2, charset.name()));
                } catch (IllegalArgumentException unused) {
                }
            }
            if (entry != null) {
                arrayList.add(entry);
            }
        }
        Map info = Y4.z_2.s0(arrayList);
        // Anything other than the expected status value, including a missing status, ends parsing
        // with null.
        if (!Objects.equals(info.get("status"), "")) {
            return null;
        }
        String formatList = (String) info.get("");
        if (formatList == null) {
            formatList = "";
        }
        // Each comma-separated format entry becomes itag -> (width, height) only if itag, width
        // and height all parse as integers and both sizes are positive. For example, itag 22
        // listed as 1280 by 720 maps 22 -> (1280, 720), while a zero width drops the entry.
        Iterable<String> formats = u5.g_2.S0(formatList, new char[]{','}, 6);
        ArrayList arrayList2 = new ArrayList();
        for (String format : formats) {
            List parts = u5.g_2.S0(format, new char[]{}, 6);
            X4.h_2 formatSize = null;
            String itagText = (String) Y4.m_2.D0(0, parts);
            if (itagText != null) {
                Integer itag = u5.n_2.w0(itagText);
                if (itag != null) {
                    String sizeText = (String) Y4.m_2.D0(1, parts);
                    if (sizeText != null) {
                        List sizeParts = u5.g_2.S0(sizeText, new char[]{}, 6);
                        String widthText = (String) Y4.m_2.D0(0, sizeParts);
                        if (widthText != null) {
                            Integer width = u5.n_2.w0(widthText);
                            if (width != null) {
                                String heightText = (String) Y4.m_2.D0(1, sizeParts);
                                if (heightText != null) {
                                    Integer height = u5.n_2.w0(heightText);
                                    if (height != null && width.intValue() > 0 && height.intValue() > 0) {
                                        formatSize = new X4.h_2(itag, new X4.h_2(width, height));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (formatSize != null) {
                arrayList2.add(formatSize);
            }
        }
        Map sizesByItag = Y4.z_2.s0(arrayList2);
        String streamMap = (String) info.get("fmt_stream_map");
        String input = streamMap == null ? "" : streamMap;
        u5.e_2 pattern = streamSeparatorPattern;
        int i = 0;
        u5.g_2.Q0(0);
        Matcher matcher = pattern.l.matcher(input);
        Iterable<String> streams;
        if (!matcher.find()) {
            streams = CoroutineRoom.listOf(input.toString());
        } else {
            ArrayList<String> arrayList3 = new ArrayList<>(10);
            do {
                arrayList3.add(input.subSequence(i, matcher.start()).toString());
                i = matcher.end();
            } while (matcher.find());
            arrayList3.add(input.subSequence(i, input.length()).toString());
            streams = arrayList3;
        }
        ArrayList arrayList4 = new ArrayList();
        for (String stream : streams) {
            DriveVideoStream candidate = null;
            // The text before position bar must parse as an integer itag and the text after it is
            // the URL; an entry failing either test adds no candidate.
            int bar = u5.g_2.F0(stream, '|', 0, 6);
            if (!(bar <= 0 || bar >= u5.g_2.C0(stream))) {
                String itagText = stream.substring(0, bar);
                Integer itag = u5.n_2.w0(itagText);
                if (itag != null) {
                    int itagNumber = itag.intValue();
                    String url = stream.substring(bar + 1);
                    URI uri = null;
                    try {
                        uri = new URI(url);
                    } catch (Exception unused2) {
                    }
                    // A URL is kept only if URI parses it, u5.n_2.p0 matches its scheme to
                    // "https", it has no user info, and its port is absent or 443.
                    if (uri != null && u5.n_2.p0(uri.getScheme(), "https") && uri.getRawUserInfo() == null && (uri.getPort() == -1 || uri.getPort() == 443)) {
                        String host = uri.getHost();
                        String normalizedHost;
                        if (host != null && (normalizedHost = u5.g_2.b1(host.toLowerCase(Locale.ROOT), '.')) != null) {
                            Set set = videoHostSuffixes;
                            if (!(set instanceof Collection) || !set.isEmpty()) {
                                Iterator it = set.iterator();
                                while (it.hasNext()) {
                                    // The first matching entry builds the candidate and breaks, so
                                    // each stream yields at most one candidate.
                                    if (u5.n_2.o0(normalizedHost, (String) it.next(), false)) {
                                        X4.h_2 size = (X4.h_2) sizesByItag.get(itag);
                                        if (size == null) {
                                            // Fallback heights for known itags when no size was listed.
                                            size = new X4.h_2(0, itagNumber != 18 ? itagNumber != 22 ? itagNumber != 37 ? (itagNumber == 59 || itagNumber == 78) ? 480 : 0 : 1080 : 720 : 360);
                                        }
                                        // The stored URL is the unparsed text after the bar; the
                                        // second URL is the file's Drive preview address built
                                        // from fileId.
                                        candidate = new DriveVideoStream(itagNumber, ((Number) size.l).intValue(), ((Number) size.m).intValue(), url, "https://drive.google.com/file/d/" + fileId + "/preview");
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (candidate != null) {
                arrayList4.add(candidate);
            }
        }
        Iterator it3 = arrayList4.iterator();
        // No accepted stream means null, which fetchDriveStream turns into
        // drive_video_stream_unavailable.
        if (!it3.hasNext()) {
            return null;
        }
        // Keeps the stream with the most pixels, then the greater height, then the higher itag.
        DriveVideoStream best = (DriveVideoStream) it3.next();
        while (it3.hasNext()) {
            DriveVideoStream next = (DriveVideoStream) it3.next();
            // Pixel counts are multiplied as long so large sizes cannot overflow int. Fallback
            // sizes have width 0 and so 0 pixels, losing to any listed size. Between two
            // fallbacks, itag 22 (height 720) beats itag 18 (height 360) on height.
            int order = kotlin.comparisons.ComparisonsKt.compareValues((long) best.width * best.height, (long) next.width * next.height);
            if (order == 0) {
                order = kotlin.comparisons.ComparisonsKt.compareValues(best.height, next.height);
            }
            if (order == 0) {
                order = kotlin.comparisons.ComparisonsKt.compareValues(best.itag, next.itag);
            }
            // Only a strictly greater stream replaces best, so on a full tie the earlier one
            // stays.
            if (order < 0) {
                best = next;
            }
        }
        return best;
    }

    /**
     * Reads 8192-byte chunks into a buffer that starts at 16384 bytes, and throws
     * drive_video_info_too_large as soon as the total would pass 524288; reaching exactly 524288
     * is allowed. The stream is closed on both paths: through CoroutineRoom.closeFinally before
     * rethrowing, or by close() after success.
     */
    public static byte[] readLimited(InputStream inputStream) throws IOException {
        byte[] byteArray;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.min(524288, 16384));
            byte[] buffer = new byte[8192];
            while (true) {
                int read = inputStream.read(buffer);
                if (read < 0) {
                    break;
                } else if (((long) (byteArrayOutputStream.size() + read)) > 524288) {
                    throw new DriveVideoException("drive_video_info_too_large");
                } else {
                    byteArrayOutputStream.write(buffer, 0, read);
                }
            }
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (Throwable th) {
            CoroutineRoom.closeFinally(inputStream, th);
            throw th;
        }
        inputStream.close();
        return byteArray;
    }

    /**
     * Only the two Drive host names, compared after lowercasing and u5.g_2.b1, have their id
     * extracted by UrlUtils.extractDriveId. Any other host, an unparsable URL or a null id fails
     * with invalid_drive_video_url.
     */
    public static DriveVideoStream fetchDriveStream(String rawDriveUrl, String userAgent) {
        try {
            app.text.PatternHolder idPattern = UrlUtils.driveIdPattern;
            String fileId = null;
            URI uri = null;
            try {
                uri = new URI(u5.g_2.a1(rawDriveUrl).toString());
            } catch (Exception unused) {
            }
            if (uri != null) {
                String host = uri.getHost();
                if (host != null) {
                    String normalizedHost = u5.g_2.b1(host.toLowerCase(Locale.ROOT), '.');
                    if (normalizedHost != null && (normalizedHost.equals("drive.google.com") || normalizedHost.equals("drive.usercontent.google.com"))) {
                        fileId = UrlUtils.extractDriveId(uri);
                    }
                }
            }
            if (fileId == null) {
                throw new DriveVideoException("invalid_drive_video_url");
            }
            E5.o_2 urlBuilder = new E5.o_2();
            urlBuilder.c(null, "https://drive.google.com/get_video_info");
            E5.o_2 queryBuilder = urlBuilder.a().f();
            // Adds the docid query parameter: name, then value (R8 had inlined addQueryParameter).
            ((okhttp3.HttpUrl.Builder) (Object) queryBuilder).addQueryParameter("docid", fileId);
            E5.p_2 url = queryBuilder.a();
            E5.x_2 requestBuilder = new E5.x_2();
            requestBuilder.a_3 = url;
            requestBuilder.d("Accept", "text/plain");
            // The identity value asks the server for the body without content coding.
            requestBuilder.d("Accept-Encoding", "identity");
            requestBuilder.d("User-Agent", userAgent);
            requestBuilder.c();
            E5.B_2 response = httpClient.a(requestBuilder.a()).e();
            int code = response.o;
            DriveVideoStream bestStream;
            try {
                // A non-200 reply fails with its code in the message, e.g. 404 gives
                // drive_video_info_http_404.
                if (code != 200) {
                    throw new DriveVideoException("drive_video_info_http_" + code);
                }
                E5.D_2 body = response.r;
                if (body == null) {
                    throw new DriveVideoException("empty_drive_video_info");
                }
                // A body.b() value above 524288 is refused before any read; readLimited still
                // applies the same cap while reading.
                if (body.b() > 524288L) {
                    throw new DriveVideoException("drive_video_info_too_large");
                }
                // The bytes are decoded with the charset u5.a_2.a and parsed against fileId.
                bestStream = pickBestStream(new String(readLimited(body.h().W()), u5.a_2.a), fileId);
                if (bestStream == null) {
                    throw new DriveVideoException("drive_video_stream_unavailable");
                }
            } catch (Throwable th) {
                // The response is closed on every path: by closeFinally before rethrowing, or by
                // close() after success.
                CoroutineRoom.closeFinally(response, th);
                throw th;
            }
            response.close();
            return bestStream;
        } catch (Throwable th) {
            // Every failure, including DriveVideoException and other IOExceptions, leaves as the
            // same object even though the method declares no throws clause, so callers must catch
            // it without compiler help.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
