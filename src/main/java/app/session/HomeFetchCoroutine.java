/*
 * Loads the home screen data from /api/native/home for a time zone and maps it into a
 * NativeHomePayload. i gets a fresh instance from k, which carries the zone, token and client over
 * to the new completion, and runs n. n makes one GET request and maps the banners, courses and
 * books arrays with ResponseMapper parsers. It builds the learning section only when learningV2 is
 * present.
 */
package app.session;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

public final class HomeFetchCoroutine extends d5.i_2 implements l5.e_2 {
  public final String zoneInput;

  public final ApiClient api;

  public final String accessToken;

  public HomeFetchCoroutine(b5.d_2 completion, String zoneInput, String accessToken, ApiClient api) {
    super(2, completion);
    this.zoneInput = zoneInput;
    this.api = api;
    this.accessToken = accessToken;
  }

  @Override
  public final Object i(Object scope, Object completion) {
    v5.u_2 coroutineScope = (v5.u_2)scope;
    return ((HomeFetchCoroutine)k((b5.d_2)completion, coroutineScope)).n(X4.o_2.a);
  }

  @Override
  public final b5.d_2 k(b5.d_2 completion, Object value) {
    ApiClient api = this.api;
    String accessToken = this.accessToken;
    return new HomeFetchCoroutine(completion, this.zoneInput, accessToken, api);
  }

  @Override
  public final Object n(Object obj) {
    try {
      M5.l_2.L(obj);
      // At most 80 characters of the trimmed zone are used; a blank zone falls back to the default.
      String zone = u5.g_2.Z0(u5.g_2.a1(this.zoneInput).toString(), 80);
      // The chosen zone is URL-encoded, so the fallback is sent as Asia%2FYangon.
      String path = "/api/native/home?timeZone=" + URLEncoder.encode(u5.g_2.I0(zone) ? "Asia/Yangon" : zone, u5.a_2.a.name());
      String accessToken = this.accessToken;
      ApiClient api = this.api;
      // activity stays null unless learningV2 holds an activity object, so NativeHomeLearning can
      // receive a null activity.
      NativeLearningActivity activity = null;
      JSONObject jSONObject1 = api.request("GET", path, accessToken, null);
      String generatedAt = jSONObject1.optString("generatedAt");
      ArrayList banners = LibraryHelpersKt.mapJsonArray(LibraryHelpersKt.getArrayOrEmpty(jSONObject1, "banners"), ResponseMapper.PARSE_ACTION_ITEM);
      ArrayList courses = LibraryHelpersKt.mapJsonArray(LibraryHelpersKt.getArrayOrEmpty(jSONObject1, "courses"), ResponseMapper.PARSE_COURSE_ITEM);
      ArrayList books = LibraryHelpersKt.mapJsonArray(LibraryHelpersKt.getArrayOrEmpty(jSONObject1, "books"), ResponseMapper.PARSE_BOOK_ITEM);
      // A missing hasActiveCourse counts as false.
      boolean hasActiveCourse = jSONObject1.optBoolean("hasActiveCourse", false);
      JSONObject jSONObject2 = jSONObject1.optJSONObject("learningV2");
      NativeHomeLearning learning;
      if (jSONObject2 != null) {
        JSONObject activityObject = jSONObject2.optJSONObject("activity");
        if (activityObject != null) {
          // Missing status and time zone default to unavailable and Asia/Yangon; missing dates
          // become empty strings through optString's default.
          String status = activityObject.optString("status", "unavailable");
          String timeZone = activityObject.optString("timeZone", "Asia/Yangon");
          String startDate = activityObject.optString("startDate");
          String endDate = activityObject.optString("endDate");
          ArrayList days = LibraryHelpersKt.mapJsonArray(LibraryHelpersKt.getArrayOrEmpty(activityObject, "days"), ResponseMapper.PARSE_ACTIVITY_DAY);
          activity = new NativeLearningActivity(status, timeZone, startDate, endDate, days);
        }
        ArrayList continueItems = LibraryHelpersKt.mapJsonArray(LibraryHelpersKt.getArrayOrEmpty(jSONObject2, "continueItems"), ResponseMapper.PARSE_ITEM_REF);
        learning = new NativeHomeLearning(activity, continueItems);
      } else {
        // Without learningV2 the payload's learning is null rather than an empty section.
        learning = null;
      } 
      return new NativeHomePayload(generatedAt, banners, courses, books, hasActiveCourse, learning);
    } catch (Throwable thrown) {
      // sneakyThrow lets checked exceptions such as IOException from the request leave n
      // unwrapped, even though n declares none.
      throw sneakyThrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
