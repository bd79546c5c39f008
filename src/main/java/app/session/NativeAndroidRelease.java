/*
 * Immutable value type for one Android release record with value semantics. equals, hashCode and
 * toString each cover the same twelve fields in declaration order, so two instances are equal only
 * when every field matches.
 */
package app.session;

import app.core.HashCombiner;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAndroidRelease {
    public final String packageName;
    public final int versionCode;
    public final String versionName;
    public final String versionedUrl;
    public final long sizeBytes;
    public final String sha256;
    public final String signerSha256;
    public final int minSdk;
    public final int targetSdk;
    public final String publishedAt;
    public final String title;
    public final List highlights;

    public NativeAndroidRelease(String packageName, int versionCode, String versionName, String versionedUrl, long sizeBytes, String sha256, String signerSha256, int minSdk, int targetSdk, String publishedAt, String title, List highlights) {
        // Only highlights is checked for null here; the other fields are stored as given.
        Intrinsics.checkNotNullParameter(highlights, "highlights");
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.versionedUrl = versionedUrl;
        this.sizeBytes = sizeBytes;
        this.sha256 = sha256;
        this.signerSha256 = signerSha256;
        this.minSdk = minSdk;
        this.targetSdk = targetSdk;
        this.publishedAt = publishedAt;
        this.title = title;
        this.highlights = highlights;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeAndroidRelease)) {
            return false;
        }
        NativeAndroidRelease that = (NativeAndroidRelease)other;
        // Strings are compared with equals, numbers with ==, and highlights with
        // Intrinsics.areEqual, which accepts null on either side. Comparison stops at the first
        // field that differs.
        return this.packageName.equals(that.packageName) && this.versionCode == that.versionCode && this.versionName.equals(that.versionName) && this.versionedUrl.equals(that.versionedUrl) && this.sizeBytes == that.sizeBytes && this.sha256.equals(that.sha256) && this.signerSha256.equals(that.signerSha256) && this.minSdk == that.minSdk && this.targetSdk == that.targetSdk && this.publishedAt.equals(that.publishedAt) && this.title.equals(that.title) && Intrinsics.areEqual(this.highlights, that.highlights);
    }

    @Override
    public int hashCode() {
        // Fields are folded in order with a multiplier of 31, and each string field is passed
        // through HashCombiner.combine.
        int result = HashCombiner.combine(HashCombiner.combine((this.packageName.hashCode() * 31 + this.versionCode) * 31, 31, this.versionName), 31, this.versionedUrl);
        // The long size is folded into an int by XORing its high half into its low half; for
        // example 4294967297 (2^32 + 1) XOR 1 is 4294967296, whose low 32 bits are 0.
        long size = this.sizeBytes;
        int rest = HashCombiner.combine(HashCombiner.combine(((HashCombiner.combine(HashCombiner.combine((result + (int) (size ^ size >>> 32)) * 31, 31, this.sha256), 31, this.signerSha256) + this.minSdk) * 31 + this.targetSdk) * 31, 31, this.publishedAt), 31, this.title);
        // The highlights hash is added last, without a further multiply by 31.
        return this.highlights.hashCode() + rest;
    }

    @Override
    public String toString() {
        return "NativeAndroidRelease(packageName=" + this.packageName + ", versionCode=" + this.versionCode + ", versionName=" + this.versionName + ", versionedUrl=" + this.versionedUrl + ", sizeBytes=" + this.sizeBytes + ", sha256=" + this.sha256 + ", signerSha256=" + this.signerSha256 + ", minSdk=" + this.minSdk + ", targetSdk=" + this.targetSdk + ", publishedAt=" + this.publishedAt + ", title=" + this.title + ", highlights=" + this.highlights + ')';
    }
}
