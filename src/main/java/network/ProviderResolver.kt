package network

import app.offline.DriveUrlUtils
import app.offline.DriveVideoException
import app.offline.DriveVideoResolver
import app.offline.OfflineDownloadSpec
import app.offline.ProviderKind
import app.offline.UrlUtils
import offlinedata.ProviderRequest
import offlinedata.ProviderResolveException
import offlinedata.UnsafeDnsTargetException
import okhttp3.Dns
import java.net.InetAddress

/**
 * Resolves where a resource's bytes come from. DIRECT downloads the stored URL; DRIVE_PREVIEW
 * asks Drive for the best stream of the video and sends the preview page as Referer.
 */
class ProviderResolver {
    fun resolve(spec: OfflineDownloadSpec, kind: ProviderKind): ProviderRequest = when (kind) {
        ProviderKind.DIRECT -> ProviderRequest(spec.sourceUrl, emptyMap(), false, ProviderKind.DIRECT)
        ProviderKind.DRIVE_PREVIEW -> {
            if (!DriveUrlUtils.isDriveHost(spec.sourceUrl)) throw ProviderResolveException("unsupported_provider")
            val stream = try {
                DriveVideoResolver.fetchDriveStream(spec.sourceUrl, "SampleAcademy-Android/3.6.22")
            } catch (exception: DriveVideoException) {
                throw ProviderResolveException(exception.message ?: "drive_video_unavailable")
            }
            val url = UrlUtils.normalizeHttpsUrl(stream.url) ?: throw ProviderResolveException("unsafe_or_invalid_url")
            ProviderRequest(url, mapOf("Referer" to stream.referer), true, ProviderKind.DRIVE_PREVIEW)
        }
    }
}

/** DNS that only returns public addresses, so a download never reaches a private network. */
class SafeDns : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        val addresses = Dns.SYSTEM.lookup(hostname)
        if (addresses.isEmpty() || addresses.any { !UrlUtils.isPublicAddress(it) }) {
            throw UnsafeDnsTargetException("Host $hostname resolves to a non-public address.")
        }
        return addresses
    }
}
