/*
 * Reads each path in the colon-separated first argument, takes the package attribute of that
 * file's manifest element by regex, and prints the distinct packages joined by colons with no
 * trailing newline.
 */
package buildtools;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Prints the manifest packages of the given AndroidManifest.xml files, joined by ':' (aapt's --extra-packages). */
public final class AarPackages {
    public static void main(String[] args) throws Exception {
        // DOTALL lets the attributes before package span several lines, e.g. when the manifest
        // element is written with one attribute per line.
        Pattern pkg = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);
        // Insertion order is kept, and a package declared by two manifests prints once.
        Set<String> packages = new LinkedHashSet<>();
        for (String manifest : args[0].split(":")) {
            // A leading, trailing or doubled colon gives an empty path, which is skipped.
            if (manifest.isEmpty()) continue;
            Matcher m = pkg.matcher(Files.readString(Path.of(manifest)));
            // A manifest without a package attribute adds nothing.
            if (m.find()) packages.add(m.group(1));
        }
        System.out.print(String.join(":", packages));
    }
}
