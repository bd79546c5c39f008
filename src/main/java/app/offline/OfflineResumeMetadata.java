/*
 * Value holding what a partial download needs in order to resume: the source URL, the name and
 * value of an HTTP cache validator, and the provider kind. ResumeMetadataStore writes it to a
 * resume file and reads it back, and equality and hash cover all four fields.
 */
package app.offline;

import app.checks.ContentStatus;
import app.core.HashCombiner;

public final class OfflineResumeMetadata {
    public final String sourceUrl;
    public final String validatorName;
    public final String validatorValue;
    public final ProviderKind providerKind;

    /**
     * sourceUrl and providerKind must be non-null; the validator name and value are not checked
     * here, though ResumeMetadataStore only returns a stored pair named ETag or Last-Modified with
     * a non-blank value.
     */
    public OfflineResumeMetadata(String sourceUrl, String validatorName, String validatorValue, ProviderKind providerKind) {
        ContentStatus.checkNotNullParameter(sourceUrl, "sourceUrl");
        ContentStatus.checkNotNullParameter(providerKind, "providerKind");
        this.sourceUrl = sourceUrl;
        this.validatorName = validatorName;
        this.validatorValue = validatorValue;
        this.providerKind = providerKind;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfflineResumeMetadata)) {
            return false;
        }
        OfflineResumeMetadata offlineResumeMetadata = (OfflineResumeMetadata) other;
        if (!ContentStatus.areEqual(this.sourceUrl, offlineResumeMetadata.sourceUrl)) {
            return false;
        }
        if (!ContentStatus.areEqual(this.validatorName, offlineResumeMetadata.validatorName)) {
            return false;
        }
        if (ContentStatus.areEqual(this.validatorValue, offlineResumeMetadata.validatorValue)) {
            // Reached only when all three strings match; providerKind is compared by identity.
            return this.providerKind == offlineResumeMetadata.providerKind;
        }
        return false;
    }

    public final int hashCode() {
        // The provider kind's hash is added last, without a factor of 31, onto the folded string
        // hashes; sourceUrl is used directly because the constructor forbids null.
        return this.providerKind.hashCode() + HashCombiner.combine(HashCombiner.combine(this.sourceUrl.hashCode() * 31, 31, this.validatorName), 31, this.validatorValue);
    }

    public final String toString() {
        return "OfflineResumeMetadata(sourceUrl=" + this.sourceUrl + ", validatorName=" + this.validatorName + ", validatorValue=" + this.validatorValue + ", providerKind=" + this.providerKind + ")";
    }
}
