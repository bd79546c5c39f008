package app.player.compose;

import app.offline.DriveUrlUtils;
import app.offline.DriveVideoResolver;
import app.offline.ResolvedDriveVideo;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Passes every call straight to upstream except open, which rewrites Drive URLs before opening.
 */
public final class HeaderInjectingDataSource implements H1.DataSource {

    public final H1.DataSource upstream;

    public HeaderInjectingDataSource(H1.DataSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public final void close() throws H1.a_2, H1.d_2, H1.p_2, H1.s, H1.w_2 {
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
    public final long m(H1.DataSpec dataSpec) throws C1.M_2, H1.i_2, UnsupportedEncodingException {
        m5.Intrinsics.e(dataSpec, "dataSpec");
        String string = dataSpec.a.toString();
        m5.Intrinsics.d(string, "toString(...)");
        if (!DriveUrlUtils.isDriveUrl(string)) {
            return this.upstream.m(dataSpec);
        }
        // Resolution runs on every open of a Drive URL, including reopens at a later position.
        ResolvedDriveVideo resolved = DriveVideoResolver.resolve(string, "LearnApp-Android/3.6.22");
        // Only the URI is replaced; position, length, headers and the other fields are carried
        // over unchanged.
        H1.DataSpec resolvedSpec = new H1.DataSpec(Uri.parse(resolved.url), dataSpec.b, dataSpec.c, dataSpec.d, dataSpec.e, dataSpec.f, dataSpec.g);
        // Identity encoding keeps the response uncompressed, so byte offsets match the requested
        // range.
        Map extraHeaders = Y4.z_2.p0(new X4.Pair("Referer", resolved.referer), new X4.Pair("Accept", "video/*,application/octet-stream;q=0.8"), new X4.Pair("Accept-Encoding", "identity"));
        Map headers = resolvedSpec.d;
        HashMap mergedHeaders = new HashMap<>(headers);
        // Added after the copy, so these three headers override request headers of the same name.
        mergedHeaders.putAll(extraHeaders);
        return this.upstream.m(new H1.DataSpec(resolvedSpec.a, resolvedSpec.b, resolvedSpec.c, mergedHeaders, resolvedSpec.e, resolvedSpec.f, resolvedSpec.g));
    }

    @Override
    public final int p(byte[] buffer, int offset, int length) throws H1.A_2, H1.a_2, H1.d_2, H1.p_2, H1.s, H1.w_2 {
        m5.Intrinsics.e(buffer, "buffer");
        return this.upstream.p(buffer, offset, length);
    }
}
