/*
 * Wraps another media DataSource and changes only how a source is opened. A URI on a Drive host is
 * first resolved to a direct stream URL plus a Referer, and that request goes upstream with extra
 * headers. Every other URI, and each read, close, listener registration and response-header query,
 * passes straight to the upstream source.
 */
package app.player.compose;

import app.offline.DriveUrlUtils;
import app.offline.DriveVideoResolver;
import app.offline.DriveVideoStream;

import android.net.Uri;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class HeaderInjectingDataSource implements H1.DataSource {

    public final H1.DataSource upstream;

    public HeaderInjectingDataSource(H1.DataSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public final void close() throws IOException {
        this.upstream.close();
    }

    @Override
    public final void d(H1.TransferListener transferListener) {
        m5.Intrinsics.e(transferListener, "transferListener");
        this.upstream.d(transferListener);
    }

    @Override
    public final Uri f() {
        return this.upstream.f();
    }

    @Override
    public final Map l() {
        Map responseHeaders = this.upstream.l();
        m5.Intrinsics.d(responseHeaders, "getResponseHeaders(...)");
        return responseHeaders;
    }

    @Override
    public final long m(H1.DataSpec dataSpec) throws IOException {
        m5.Intrinsics.e(dataSpec, "dataSpec");
        String string = dataSpec.a.toString();
        m5.Intrinsics.d(string, "toString(...)");
        if (!DriveUrlUtils.isDriveHost(string)) {
            return this.upstream.m(dataSpec);
        }
        // Resolution runs on every open of a Drive URI, and nothing is cached here. Whatever
        // fetchDriveStream throws leaves open before anything reaches upstream.
        DriveVideoStream resolved = DriveVideoResolver.fetchDriveStream(string, "LearnApp-Android/3.6.22");
        H1.DataSpec resolvedSpec = dataSpec.withUri(Uri.parse(resolved.url));
        Map extraHeaders = Y4.z_2.p0(new kotlin.Pair[]{new kotlin.Pair("Referer", resolved.referer), new kotlin.Pair("Accept", "video/*,application/octet-stream;q=0.8"), new kotlin.Pair("Accept-Encoding", "identity")});
        Map headers = resolvedSpec.d;
        // Copying into a fresh map before putAll leaves the spec's own header map untouched. It
        // also lets the three added headers win any clash, so an Accept already on the spec is
        // replaced.
        HashMap mergedHeaders = new HashMap<>(headers);
        mergedHeaders.putAll(extraHeaders);
        return this.upstream.m(resolvedSpec.withRequestHeaders(mergedHeaders));
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        m5.Intrinsics.e(buffer, "buffer");
        return this.upstream.p(buffer, offset, length);
    }
}
