/*
 * Screens user-supplied download links and rewrites Google Drive links into direct download links.
 * normalizeHttpsUrl accepts only https on the default port without user info and rejects local
 * host names. It checks literal IP hosts with isPublicAddress, which turns away private, shared,
 * documentation, benchmark, multicast and reserved ranges. For the two Drive host names,
 * extractDriveId must find a file id, which is placed into a fixed download URL. Other links come
 * back trimmed but otherwise unchanged.
 */
package app.offline;

import app.text.PatternHolder;
import app.text.StringExt;
import app.text.StringUtils;
import app.util.CollectionUtils;
import app.util.ContentStatus;
import app.util.EmptyOffline;
import app.util.KeyValue;
import app.util.MapUtils;
import app.util.PermissionUtils;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public abstract class UrlUtils {
    public static final PatternHolder driveIdPattern = new PatternHolder("");

    public static final String extractDriveId(URI uri) {
        try {
            String path = uri.getPath();
            // Opaque URIs have no path, so an empty one is used.
            if (path == null) {
                path = "";
            }
            Iterable listSplit = StringUtils.split(path, new char[]{}, 6);
            ArrayList arrayList = new ArrayList();
            for (Object obj : listSplit) {
                if (!StringUtils.isBlank((String) obj)) {
                    arrayList.add(obj);
                }
            }
            // An id from the path is preferred, and the query parameter is used only when this
            // yields null. getOrNull gives null for an index past the end.
            String driveId = ContentStatus.areEqual(CollectionUtils.last(arrayList), "file") ? (String) CollectionUtils.getOrNull(arrayList.indexOf("") + 1, arrayList) : null;
            String rawQuery = uri.getRawQuery();
            Map mapEmptyMap;
            // The raw query is used so each key and value is percent-decoded exactly once. A null
            // or blank query gives an empty map.
            if (rawQuery != null && !StringUtils.isBlank(rawQuery)) {
                ArrayList pairs = new ArrayList();
                for (String part : (Iterable<String>) StringUtils.split(rawQuery, new char[]{}, 6)) {
                    int iIndexOfChar = StringUtils.indexOfChar(part, '=', 0, 6);
                    KeyValue keyValue = null;
                    // Parts with no '=' or starting with '=' are dropped. For "a%20b=c+d" the pair
                    // is "a b" and "c d", because URLDecoder also turns '+' into a space.
                    if (iIndexOfChar > 0) {
                        try {
                            String substring = part.substring(0, iIndexOfChar);
                            ContentStatus.checkExpression(substring, "substring(...)");
                            Charset UTF_8 = StandardCharsets.UTF_8;
                            String strDecode = URLDecoder.decode(substring, UTF_8.name());
                            String strSubstring2 = part.substring(iIndexOfChar + 1);
                            ContentStatus.checkExpression(strSubstring2, "substring(...)");
                            keyValue = new KeyValue(strDecode, URLDecoder.decode(strSubstring2, UTF_8.name()));
                        } catch (IllegalArgumentException unused) {
                            // A malformed percent escape throws here, and only that pair is
                            // skipped.
                            keyValue = null;
                        }
                    }
                    if (keyValue != null) {
                        pairs.add(keyValue);
                    }
                }
                mapEmptyMap = MapUtils.toMap(pairs);
            } else {
                mapEmptyMap = EmptyOffline.EMPTY;
            }
            String str = (String) mapEmptyMap.get("");
            if (driveId == null) {
                driveId = str;
            }
            if (driveId == null || !driveIdPattern.matches(driveId)) {
                return null;
            }
            return driveId;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final boolean isPublicAddress(InetAddress inetAddress) {
        ContentStatus.checkParam(inetAddress, "address");
        // These JDK checks cover wildcard, loopback, link-local, site-local and multicast
        // addresses for both families before the ranges below are tested.
        if (inetAddress.isAnyLocalAddress() || inetAddress.isLoopbackAddress() || inetAddress.isLinkLocalAddress() || inetAddress.isSiteLocalAddress() || inetAddress.isMulticastAddress()) {
            return false;
        }
        byte[] address = inetAddress.getAddress();
        ContentStatus.checkExpression(address, "getAddress(...)");
        ArrayList arrayList = new ArrayList(address.length);
        for (byte b : address) {
            // Bytes are masked to 0..255 so the ranges compare as unsigned octets; byte -64 reads
            // as 192.
            arrayList.add(Integer.valueOf(b & 255));
        }
        if (inetAddress instanceof Inet4Address) {
            if (arrayList.size() != 4) {
                return false;
            }
            int iIntValue3 = ((Number) arrayList.get(0)).intValue();
            int iIntValue4 = ((Number) arrayList.get(1)).intValue();
            if (iIntValue3 == 0 || iIntValue3 == 10 || (iIntValue3 == 100 && 64 <= iIntValue4 && iIntValue4 < 128) || iIntValue3 == 127
                    || (iIntValue3 == 169 && iIntValue4 == 254)
                    || (iIntValue3 == 172 && 16 <= iIntValue4 && iIntValue4 < 32)
                    || (iIntValue3 == 192 && iIntValue4 == 0 && ((Number) arrayList.get(2)).intValue() == 0)
                    || (iIntValue3 == 192 && iIntValue4 == 0 && ((Number) arrayList.get(2)).intValue() == 2)
                    || (iIntValue3 == 192 && iIntValue4 == 168) || (iIntValue3 == 198 && 18 <= iIntValue4 && iIntValue4 < 20)
                    || (iIntValue3 == 198 && iIntValue4 == 51 && ((Number) arrayList.get(2)).intValue() == 100)
                    || (iIntValue3 == 203 && iIntValue4 == 0 && ((Number) arrayList.get(2)).intValue() == 113)
                    || iIntValue3 >= 224) {
                return false;
            }
        } else if (!(inetAddress instanceof Inet6Address) || arrayList.size() != 16
                || (((Number) arrayList.get(0)).intValue() & 224) != 32
                || (((Number) arrayList.get(0)).intValue() == 32 && ((Number) arrayList.get(1)).intValue() == 1
                && ((((Number) arrayList.get(2)).intValue() == 13 && ((Number) arrayList.get(3)).intValue() == 184)
                || (((Number) arrayList.get(2)).intValue() == 0 && ((Number) arrayList.get(3)).intValue() == 0)
                || (((Number) arrayList.get(2)).intValue() == 0 && ((Number) arrayList.get(3)).intValue() == 2)))
                || (((Number) arrayList.get(0)).intValue() == 32 && ((Number) arrayList.get(1)).intValue() == 2)) {
            // For IPv6, only 2000::/3 passes the first-byte mask. Within it, 2001:db8::/32,
            // 2001:0::/32, 2001:2::/32 and 2002::/16 are turned away; 2001:db8::1 has bytes 32, 1,
            // 13, 184 and fails. An address that is neither Inet4Address nor Inet6Address is also
            // refused.
            return false;
        }
        return true;
    }

    public static final boolean isValidUrl(String str) {
        ContentStatus.checkParam(str, "rawValue");
        return normalizeHttpsUrl(str) != null;
    }

    public static final String normalizeHttpsUrl(String str) {
        ContentStatus.checkParam(str, "rawValue");
        String strTrim = StringUtils.trim(str).toString();
        // Input that is empty, or longer than 4096 characters after trimming, is refused before
        // any parsing.
        if (strTrim.length() == 0 || strTrim.length() > 4096) {
            return null;
        }
        for (int i = 0; i < strTrim.length(); i++) {
            char cCharAt = strTrim.charAt(i);
            // Any control character or space, even inside the text, rejects the link instead of
            // being encoded.
            if (cCharAt < ' ' || cCharAt == ' ') {
                return null;
            }
        }
        URI uri;
        try {
            uri = new URI(strTrim);
        } catch (Exception unused) {
            return null;
        }
        // The scheme test ignores case. An explicit port is allowed only as 443, and any user
        // info, such as name@host, is refused.
        if (!StringExt.equalsIgnoreCase(uri.getScheme(), "https") || uri.getRawUserInfo() != null || (uri.getPort() != -1 && uri.getPort() != 443)) {
            return null;
        }
        String host = uri.getHost();
        // URI leaves the host null for an authority it cannot read as a server, such as a name
        // with underscores, and such links are refused.
        if (host == null) {
            return null;
        }
        String lowerCase = host.toLowerCase(Locale.ROOT);
        ContentStatus.checkExpression(lowerCase, "toLowerCase(...)");
        String strSubstringBefore = StringUtils.substringBefore(lowerCase, '.');
        if (strSubstringBefore == null) {
            return null;
        }
        String strRemoveSuffix = StringUtils.removeSuffix(StringUtils.removePrefix(strSubstringBefore, "["), "]");
        // Refuses localhost names, .local, .internal and home.arpa names, and any '%', which would
        // mark an IPv6 zone such as fe80::1%wlan0.
        if (strRemoveSuffix.equals("localhost") || StringExt.endsWith(strRemoveSuffix, ".localhost", false) || StringExt.endsWith(strRemoveSuffix, ".local", false) || StringExt.endsWith(strRemoveSuffix, ".internal", false) || strRemoveSuffix.equals("home.arpa") || StringExt.endsWith(strRemoveSuffix, ".home.arpa", false) || StringUtils.contains(strRemoveSuffix, '%')) {
            return null;
        }
        int dotCount = 0;
        for (int i1 = 0; i1 < strRemoveSuffix.length(); i1++) {
            if (strRemoveSuffix.charAt(i1) == '.') {
                dotCount++;
            }
        }
        boolean isIpv4Literal = false;
        boolean hasThreeDots = dotCount == 3;
        if (hasThreeDots) {
            int i2 = 0;
            while (true) {
                if (i2 >= strRemoveSuffix.length()) {
                    isIpv4Literal = true;
                    break;
                }
                char cCharAt2 = strRemoveSuffix.charAt(i2);
                if (!Character.isDigit(cCharAt2) && cCharAt2 != '.') {
                    break;
                }
                i2++;
            }
        }
        // Only literal addresses are resolved, so no DNS lookup happens here.
        InetAddress inetAddressByName;
        // A colon marks an IPv6 literal, which goes through the same public-address test as an
        // IPv4 one.
        if (isIpv4Literal || StringUtils.contains(strRemoveSuffix, ':')) {
            try {
                inetAddressByName = InetAddress.getByName(strRemoveSuffix);
            } catch (Exception unused) {
                inetAddressByName = null;
            }
        } else {
            inetAddressByName = null;
        }
        if (inetAddressByName != null && !isPublicAddress(inetAddressByName)) {
            return null;
        }
        if (!strRemoveSuffix.equals("drive.google.com") && !strRemoveSuffix.equals("drive.usercontent.google.com")) {
            return strTrim;
        }
        String strExtractDriveId = extractDriveId(uri);
        if (strExtractDriveId == null) {
            return null;
        }
        // The extracted id is the only part of the incoming link carried into the fixed download
        // URL.
        return PermissionUtils.concat("https://drive.usercontent.google.com/download?id=", strExtractDriveId, "&export=download&confirm=t");
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the throwable leaves with its own type and callers
        // need no throws clause.
        throw (T) thrown;
    }
}
