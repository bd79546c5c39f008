package offlinedata

import app.offline.ProviderKind
import java.io.IOException

/** The request a provider resolved for a resource: URL, extra headers and whether to always send a Range. */
class ProviderRequest(
    val url: String,
    val headers: Map<String, String>,
    val alwaysRequestRange: Boolean,
    val kind: ProviderKind,
)

/** The provider could not give a downloadable URL; code is the failure code. */
class ProviderResolveException(val code: String) : Exception(code)

/** A host resolved to an address that is not public. */
class UnsafeDnsTargetException(message: String) : IOException(message)

/** The current network is not allowed by the download's network mode. */
class WifiRequiredException(val code: String) : Exception(code)
