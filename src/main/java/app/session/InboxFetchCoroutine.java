package app.session;

import org.json.JSONObject;

/**
 * Loads one inbox page. Missing items become an empty list, and a blank nextCursor is read as
 * absent.
 */
public final class InboxFetchCoroutine extends d5.i_2 implements l5.e_2 {
  public final ApiClient api;

  public final String accessToken;

  public final InboxKind kind;

  public final String cursor;

  public InboxFetchCoroutine(ApiClient api, String accessToken, InboxKind kind, String cursor, b5.d_2 completion) {
    super(2, completion);
    this.api = api;
    this.accessToken = accessToken;
    this.kind = kind;
    this.cursor = cursor;
  }

  @Override
  public final Object i(Object scope, Object completion) {
    v5.u_2 coroutineScope = (v5.u_2)scope;
    return ((InboxFetchCoroutine)k((b5.d_2)completion, coroutineScope)).n(X4.o_2.a);
  }

  @Override
  public final b5.d_2 k(b5.d_2 completion, Object value) {
    InboxKind inboxKind = this.kind;
    String str = this.cursor;
    return new InboxFetchCoroutine(this.api, this.accessToken, inboxKind, str, completion);
  }

  @Override
  public final Object n(Object obj) {
    M5.l_2.L(obj);
    Z4.b_2 params = s4.b_2.L();
    // The page size is fixed at 30 and always comes first in the query.
    params.add("limit=30");
    InboxKind inboxKind = this.kind;
    // A null kind leaves the kind parameter out of the query.
    if (inboxKind != null) {
      params.add("kind=".concat(inboxKind.key));
    } 
    String cursor = this.cursor;
    if (cursor != null) {
      String trimmed = u5.g_2.a1(cursor).toString();
      // A blank cursor is left out of the query.
      if (u5.g_2.I0(trimmed))
        trimmed = null; 
      if (trimmed != null) {
        params.add("cursor=".concat(trimmed));
      } 
    } 
    // Parameters are joined with '&' in the order limit, kind, cursor. For example, no kind and
    // cursor " abc " gives /api/native/inbox?limit=30&cursor=abc.
    String path = "/api/native/inbox?".concat(Y4.m_2.G0(s4.b_2.k(params), "&", null, null, null, 62));
    String accessToken = this.accessToken;
    JSONObject jSONObject = this.api.request("GET", path, accessToken, null);
    return new NativeInboxPayload(LibraryHelpersKt.mapJsonArray(LibraryHelpersKt.getArrayOrEmpty(jSONObject, "items"), InboxItemParserRef.INSTANCE), this.api.parseUnreadCounts(LibraryHelpersKt.getObjectOrEmpty(jSONObject, "unread")), LibraryHelpersKt.optNonBlankString(jSONObject, "nextCursor"));
  }
}
