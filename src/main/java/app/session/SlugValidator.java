package app.session;

import kotlin.text.Regex;

/**
 * Course and book slugs: lower-case letters and digits, with hyphens inside. A slug becomes part
 * of a request path, so it is checked before the request is built.
 */
public final class SlugValidator {
    public static final Regex PATTERN = new Regex("^[a-z0-9][a-z0-9-]*[a-z0-9]$");

    private SlugValidator() {
    }
}
