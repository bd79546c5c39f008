/*
 * Carries the outcome of validating a piece of content: a validity flag, a MIME type and a failure
 * code. The getters expose the three values, and equals, hashCode and toString all use them.
 */
package app.offline;

import app.core.HashCombiner;

public final class ContentValidation {
    public final boolean valid;
    public final String mimeType;
    public final String failureCode;

    /**
     * The two strings come first and the flag comes last, which is the reverse of the field order.
     */
    public ContentValidation(String mimeType, String failureCode, boolean valid) {
        this.valid = valid;
        this.mimeType = mimeType;
        this.failureCode = failureCode;
    }

    public final String getFailureCode() {
        return this.failureCode;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final boolean isValid() {
        return this.valid;
    }

    /**
     * Returns true at once for the same object. Otherwise the other object must be a
     * ContentValidation that matches on the flag and on both strings.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ContentValidation) {
                ContentValidation contentValidation = (ContentValidation) other;
                if (this.valid == contentValidation.valid && m5.Intrinsics.areEqual(this.mimeType, contentValidation.mimeType) && m5.Intrinsics.areEqual(this.failureCode, contentValidation.failureCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The flag maps to 1231 or 1237, is multiplied by 31 and combined with the MIME type. The
        // failure code's hash is added last, without a multiply.
        return this.failureCode.hashCode() + HashCombiner.combine((this.valid ? 1231 : 1237) * 31, 31, this.mimeType);
    }

    public String toString() {
        return "ContentValidation(isValid=" + this.valid + ", mimeType=" + this.mimeType + ", failureCode=" + this.failureCode + ')';
    }
}
