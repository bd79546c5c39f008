/*
 * Parses one flat JSON object into an ordered map from keys to text values, with a one-element int
 * array as the cursor that every helper advances in place. Quoted values are unescaped; any other
 * value, such as a number or boolean, is kept as raw text up to the next comma or closing brace. A
 * missing brace, colon or quote ends in an IllegalArgumentException or an index exception.
 */
package buildtools;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reads the flat JSON objects of mapping.txt's notes (string, number and boolean values, as text). */
final class Json {
    private Json() {
    }

    static Map<String, String> object(String text) {
        Map<String, String> result = new LinkedHashMap<>();
        // The array lets string and expect move the position for their caller.
        int[] pos = {skip(text, 0)};
        expect(text, pos, '{');
        while (true) {
            pos[0] = skip(text, pos[0]);
            // Tested after skipping whitespace, so an empty object or a trailing comma before the
            // closing brace ends the loop.
            if (text.charAt(pos[0]) == '}') break;
            String key = string(text, pos);
            pos[0] = skip(text, pos[0]);
            expect(text, pos, ':');
            pos[0] = skip(text, pos[0]);
            String value;
            if (text.charAt(pos[0]) == '"') {
                value = string(text, pos);
            } else {
                int start = pos[0];
                while (pos[0] < text.length() && ",}".indexOf(text.charAt(pos[0])) < 0) pos[0]++;
                value = text.substring(start, pos[0]).strip();
            }
            result.put(key, value);
            pos[0] = skip(text, pos[0]);
            // The comma is optional, so pairs separated only by whitespace are read too.
            if (text.charAt(pos[0]) == ',') pos[0]++;
        }
        return result;
    }

    private static int skip(String text, int pos) {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
        return pos;
    }

    private static void expect(String text, int[] pos, char c) {
        if (text.charAt(pos[0]) != c) throw new IllegalArgumentException("expected '" + c + "' in note: " + text);
        pos[0]++;
    }

    private static String string(String text, int[] pos) {
        expect(text, pos, '"');
        StringBuilder sb = new StringBuilder();
        while (text.charAt(pos[0]) != '"') {
            char c = text.charAt(pos[0]++);
            if (c == '\\') {
                char e = text.charAt(pos[0]++);
                switch (e) {
                    case 'n' -> sb.append('\n');
                    case 't' -> sb.append('\t');
                    case 'u' -> {
                        sb.append((char) Integer.parseInt(text.substring(pos[0], pos[0] + 4), 16));
                        pos[0] += 4;
                    }
                    // Any other escape keeps the character after the backslash, which covers \",
                    // \\ and \/.
                    default -> sb.append(e);
                }
            } else {
                sb.append(c);
            }
        }
        // Steps past the closing quote.
        pos[0]++;
        return sb.toString();
    }
}
