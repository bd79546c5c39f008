/*
 * Holds one URL as a SessionFlags case; equality and hashing depend only on that string.
 */
package app.session;

import java.util.Objects;

public final class LegacyHttpsUrl implements SessionFlags {
  public final String url;

  public LegacyHttpsUrl(String url) {
    this.url = url;
  }

  @Override
  public final String toString() {
    // The text label is LegacyHttps rather than the class name.
    StringBuilder stringBuilder = new StringBuilder("LegacyHttps(url=");
    stringBuilder.append(this.url);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }

  @Override
  public final int hashCode() {
    return this.url.hashCode();
  }

  @Override
  public final boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof LegacyHttpsUrl))
      return false; 
    LegacyHttpsUrl legacyHttpsUrl = (LegacyHttpsUrl)paramObject;
    String str1 = this.url;
    String str2 = legacyHttpsUrl.url;
    return Objects.equals(str1, str2);
  }
}
