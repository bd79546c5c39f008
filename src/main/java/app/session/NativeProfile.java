/*
 * Immutable user profile of six strings with value equality over all of them, a matching hashCode
 * and a field-by-field toString.
 */
package app.session;

public final class NativeProfile {
    public final String about;
    public final String address;
    public final String avatarUrl;
    public final String email;
    public final String name;
    public final String shortBio;

    public NativeProfile(String name, String email, String address, String about, String shortBio, String avatarUrl) {
        this.name = name;
        this.email = email;
        this.address = address;
        this.about = about;
        this.shortBio = shortBio;
        this.avatarUrl = avatarUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeProfile)) {
            return false;
        }
        NativeProfile nativeProfile = (NativeProfile) obj;
        // All six fields take part, matching the fields folded into hashCode, so equal profiles
        // hash alike.
        return m5.j_2.a(this.name, nativeProfile.name) && m5.j_2.a(this.email, nativeProfile.email) && m5.j_2.a(this.address, nativeProfile.address) && m5.j_2.a(this.about, nativeProfile.about) && m5.j_2.a(this.shortBio, nativeProfile.shortBio) && m5.j_2.a(this.avatarUrl, nativeProfile.avatarUrl);
    }

    public final int hashCode() {
        // name and avatarUrl are dereferenced directly, so hashing a profile with either null
        // throws NullPointerException. The other four are folded in declaration order with
        // multiplier 31, and avatarUrl is added last.
        return this.avatarUrl.hashCode() + A0.X_2.c(A0.X_2.c(A0.X_2.c(A0.X_2.c(this.name.hashCode() * 31, 31, this.email), 31, this.address), 31, this.about), 31, this.shortBio);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NativeProfile(name=");
        sb.append(this.name);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", about=");
        sb.append(this.about);
        sb.append(", shortBio=");
        sb.append(this.shortBio);
        sb.append(", avatarUrl=");
        // The printed text contains the email and address values.
        return P.f0_2.H(sb, this.avatarUrl, ")");
    }
}
