/*
 * Immutable pair of a validity flag and a code string, with value equality over both fields and a
 * toString of the form ApkValidationResult(valid=..., code=...).
 */
package app.session;

public final class ApkValidationResult {
    public final String code;
    public final boolean valid;

    public ApkValidationResult(boolean valid, String code) {
        this.valid = valid;
        this.code = code;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApkValidationResult)) {
            return false;
        }
        ApkValidationResult apkValidationResult = (ApkValidationResult) obj;
        return this.valid == apkValidationResult.valid && this.code.equals(apkValidationResult.code);
    }

    public final int hashCode() {
        // The boolean adds 1231 for true and 1237 for false, as Boolean.hashCode does; code is
        // dereferenced directly here and in equals, so it must be non-null.
        return this.code.hashCode() + ((this.valid ? 1231 : 1237) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ApkValidationResult(valid=");
        sb.append(this.valid);
        sb.append(", code=");
        return P.f0_2.H(sb, this.code, ")");
    }
}
