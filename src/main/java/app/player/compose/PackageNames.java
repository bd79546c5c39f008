package app.player.compose;

import kotlin.text.Regex;

/**
 * The form of an Android application id, which the YouTube player uses as its page origin: two or
 * more dot-separated segments, each a letter followed by letters, digits or underscores.
 */
public abstract class PackageNames {
    public static final Regex pattern = new Regex("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+");
}
