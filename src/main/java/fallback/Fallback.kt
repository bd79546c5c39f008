package fallback

import app.offline.ContentValidation
import app.offline.ProviderKind

/** A direct download that may still switch to the Drive preview does so on 403 or 429. */
fun shouldFallBackForStatus(allowFallback: Boolean, kind: ProviderKind, statusCode: Int): Boolean =
    allowFallback && kind == ProviderKind.DIRECT && (statusCode == 403 || statusCode == 429)

/** ... or when its first bytes are an HTML page or not a valid file of the expected kind. */
fun shouldFallBackForContent(allowFallback: Boolean, kind: ProviderKind, validation: ContentValidation, looksLikeHtml: Boolean): Boolean =
    allowFallback && kind == ProviderKind.DIRECT && (looksLikeHtml || !validation.isValid)
