/*
 * Fetches the published Android release and its rollout settings with one GET and maps the JSON
 * into a NativeAppReleasePayload. i creates a fresh instance through k and runs n on it, so each
 * launch uses its own object. n does the request and all parsing in one pass.
 */
package app.session;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FetchReleaseCall extends d5.i_2 implements l5.e_2 {
   public final ApiClient apiClient;

   public FetchReleaseCall(ApiClient apiClient, b5.d_2 completion) {
      super(2, completion);
      this.apiClient = apiClient;
   }

   @Override
   public final Object i(Object p1, Object p2) {
      v5.u_2 scope = (v5.u_2) p1;
      return ((FetchReleaseCall) this.k((b5.d_2) p2, scope)).n(X4.o_2.a);
   }

   @Override
   public final b5.d_2 k(b5.d_2 completion, Object p1) {
      return new FetchReleaseCall(this.apiClient, completion);
   }

   @Override
   public final Object n(Object result) {
      M5.l_2.L(result);
      JSONObject payload = this.apiClient.request("GET", "/api/native/app-release", null, null);
      JSONObject releaseJson = payload.optJSONObject("release");
      // A missing release or rollout object becomes an empty JSONObject, so every read below falls
      // back to its opt default instead of failing: empty strings, zero numbers and no highlights.
      JSONObject release = releaseJson != null ? releaseJson : new JSONObject();
      JSONObject rolloutJson = payload.optJSONObject("rollout");
      JSONObject rollout = rolloutJson != null ? rolloutJson : new JSONObject();
      String packageName = release.optString("packageName");
      m5.j_2.d(packageName, "optString(...)");
      int versionCode = release.optInt("versionCode", 0);
      String versionName = release.optString("versionName");
      m5.j_2.d(versionName, "optString(...)");
      String versionedUrl = release.optString("versionedUrl");
      m5.j_2.d(versionedUrl, "optString(...)");
      long sizeBytes = release.optLong("sizeBytes", 0L);
      String sha256 = release.optString("sha256");
      m5.j_2.d(sha256, "optString(...)");
      String signerSha256 = release.optString("signerSha256");
      m5.j_2.d(signerSha256, "optString(...)");
      int minSdk = release.optInt("minSdk", 0);
      int targetSdk = release.optInt("targetSdk", 0);
      String publishedAt = release.optString("publishedAt");
      m5.j_2.d(publishedAt, "optString(...)");
      String title = release.optString("title");
      m5.j_2.d(title, "optString(...)");
      JSONArray highlightsArray = release.optJSONArray("highlights");
      if (highlightsArray == null) {
         highlightsArray = new JSONArray();
      }

      // Trimmed, non-blank highlight lines
      Z4.b_2 highlightBuilder = s4.b_2.L();
      int length = highlightsArray.length();
      // Walks the array in index order, so the kept highlights keep their server order, and
      // dropped entries leave no gap.
      for (int index = 0; index < length; index++) {
         String rawHighlight = highlightsArray.optString(index);
         m5.j_2.d(rawHighlight, "optString(...)");
         String highlight = u5.g_2.a1(rawHighlight).toString();
         if (u5.g_2.I0(highlight)) {
            highlight = null;
         }
         if (highlight != null) {
            highlightBuilder.add(highlight);
         }
      }
      Z4.b_2 highlights = s4.b_2.k(highlightBuilder);

      NativeAndroidRelease nativeRelease = new NativeAndroidRelease(packageName, versionCode, versionName, versionedUrl, sizeBytes, sha256, signerSha256, minSdk, targetSdk, publishedAt, title, highlights);
      boolean enabled = rollout.optBoolean("enabled", false);
      // paused defaults to true and enabled to false, so a reply without a rollout block yields a
      // disabled, paused rollout at 0 percent.
      boolean paused = rollout.optBoolean("paused", true);
      int percentage = rollout.optInt("percentage", 0);
      String salt = rollout.optString("salt");
      m5.j_2.d(salt, "optString(...)");
      // The constructor takes percentage and salt before the two flags, unlike the order they are
      // read here; arguments match by position.
      NativeAndroidRollout nativeRollout = new NativeAndroidRollout(percentage, salt, enabled, paused);
      return new NativeAppReleasePayload(nativeRelease, nativeRollout);
   }
}
