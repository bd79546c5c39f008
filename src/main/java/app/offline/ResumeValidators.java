/*
 * Decides whether an HTTP download may resume from a partial file. buildValidator records an ETag
 * from a first response, or a Last-Modified value when no usable ETag exists. validateResume later
 * accepts a ranged response only when its Content-Range starts at the requested offset and the
 * same header still carries the recorded value. parseContentRange turns the header text into a
 * checked ContentRange.
 */
package app.offline;

import app.text.PatternHolder;
import app.text.StringExt;
import app.text.StringUtils;
import app.util.ContentStatus;
import j$.time.ZonedDateTime;
import j$.time.format.DateTimeFormatter;

import java.util.regex.Matcher;

public abstract class ResumeValidators {
    public static final PatternHolder contentRangePattern = new PatternHolder("^bytes (\\d+)-(\\d+)/(\\d+|\\*)$", 0);

    public static final boolean validateResume(long startOffset, OfflineResumeMetadata metadata, okhttp3.Headers responseHeaders) {
        ContentRange contentRange;
        ContentStatus.checkParam(metadata, "metadata");
        ContentStatus.checkParam(responseHeaders, "responseHeaders");
        boolean valid = false;
        // An offset of 0 is never a resume, and a missing or unparsable Content-Range fails. For
        // offset 1000, "bytes 1000-1999/5000" passes this test while "bytes 0-1999/5000" does not.
        if (startOffset > 0 && (contentRange = parseContentRange(responseHeaders.get("Content-Range"))) != null && contentRange.start == startOffset) {
            CharSequence charSequenceTrim = responseHeaders.get(metadata.validatorName);
            // The header named by the stored validator is trimmed, and a missing header is
            // compared as an empty string.
            String strTrim = charSequenceTrim != null ? StringUtils.trim(charSequenceTrim).toString() : null;
            if (strTrim == null) {
                strTrim = "";
            }
            if (strTrim.equals(metadata.validatorValue)) {
                valid = true;
            }
        }
        return valid;
    }

    public static final OfflineResumeMetadata buildValidator(String sourceUrl, okhttp3.Headers headers, ProviderKind providerKind) {
        ContentStatus.checkParam(sourceUrl, "sourceUrl");
        ContentStatus.checkParam(headers, "headers");
        ContentStatus.checkParam(providerKind, "providerKind");
        CharSequence charSequenceTrim = headers.get("ETag");
        String strTrim = charSequenceTrim != null ? StringUtils.trim(charSequenceTrim).toString() : null;
        if (strTrim == null) {
            strTrim = "";
        }
        // An ETag needs a trimmed length of 2 to 512 characters, double quotes at both ends and no
        // control character in the scan below.
        int length = strTrim.length();
        // A quoted ETag with control characters falls through to Last-Modified.
        etag:
        if (2 <= length && length < 513 && !StringExt.startsWith(strTrim, "", true) && StringUtils.startsWith(strTrim, '\"') && StringUtils.endsWith(strTrim, '\"')) {
            for (int i = 0; i < strTrim.length(); i++) {
                char cCharAt = strTrim.charAt(i);
                if (cCharAt == '\r' || cCharAt == '\n' || cCharAt < ' ') {
                    break etag;
                }
            }
            return new OfflineResumeMetadata(sourceUrl, "ETag", strTrim, providerKind);
        }
        // Reached when the ETag is missing or rejected.
        CharSequence charSequenceTrim2 = headers.get("Last-Modified");
        String strTrim2 = charSequenceTrim2 != null ? StringUtils.trim(charSequenceTrim2).toString() : null;
        String str = strTrim2 != null ? strTrim2 : "";
        int length2 = str.length();
        if (1 <= length2 && length2 < 129) {
            for (int i2 = 0; i2 < str.length(); i2++) {
                char cCharAt2 = str.charAt(i2);
                if (cCharAt2 == '\r' || cCharAt2 == '\n' || cCharAt2 < ' ') {
                    // Unlike a bad ETag, a control character here gives no validator at all.
                    return null;
                }
            }
            try {
                // The parse only checks that the value is an RFC 1123 date; the value stored is
                // the trimmed header text.
                ZonedDateTime.parse(str, DateTimeFormatter.RFC_1123_DATE_TIME);
                return new OfflineResumeMetadata(sourceUrl, "Last-Modified", str, providerKind);
            } catch (Exception unused) {
                return null;
            }
        }
        return null;
    }

    public static final ContentRange parseContentRange(String str) {
        String strTrim;
        java.util.regex.MatchResult matchResult;
        if (str == null || (strTrim = StringUtils.trim(str).toString()) == null) {
            return null;
        }
        PatternHolder patternHolder = contentRangePattern;
        Matcher matcher = patternHolder.pattern.matcher(strTrim);
        ContentStatus.checkExpression(matcher, "matcher(...)");
        if (!matcher.matches()) {
            matchResult = null;
        } else {
            matchResult = matcher.toMatchResult();
        }
        if (matchResult == null) {
            return null;
        }
        // A group that toLongOrNull cannot turn into a long makes the whole header unparsable.
        Long longOrNull = StringExt.toLongOrNull((String) matchResult.group(1));
        if (longOrNull == null) {
            return null;
        }
        long start = longOrNull;
        Long longOrNull2 = StringExt.toLongOrNull((String) matchResult.group(2));
        if (longOrNull2 == null) {
            return null;
        }
        long endInclusive = longOrNull2;
        Object obj = matchResult.group(3);
        String total = (String) (ContentStatus.areEqual((String) obj, "*") ? null : obj);
        Long totalBytes = total != null ? StringExt.toLongOrNull(total) : null;
        // "bytes 0-999/1000" passes because 1000 exceeds 999. "bytes 500-499/1000" and "bytes
        // 0-999/999" are rejected.
        if (start >= 0 && endInclusive >= start && (totalBytes == null || totalBytes > endInclusive && totalBytes > 0)) {
            return new ContentRange(start, endInclusive, totalBytes);
        }
        return null;
    }
}
