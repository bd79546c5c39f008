/*
 * Holds one page of inbox results, the item list, the unread counts and a nextCursor string, with
 * value equality over all three.
 */
package app.session;

import java.util.ArrayList;
import java.util.Objects;

public final class NativeInboxPayload {
  public final ArrayList items;
  public final InboxUnreadCounts unread;
  public final String nextCursor;

  public NativeInboxPayload(ArrayList items, InboxUnreadCounts unread, String nextCursor) {
    this.items = items;
    this.unread = unread;
    this.nextCursor = nextCursor;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder("NativeInboxPayload(items=");
    stringBuilder.append(this.items);
    stringBuilder.append(", unread=");
    stringBuilder.append(this.unread);
    stringBuilder.append(", nextCursor=");
    stringBuilder.append(this.nextCursor);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }

  @Override
  public final int hashCode() {
    // The result is (items.hashCode() * 31 + unread.hashCode()) * 31 plus the cursor's hash, with
    // a null cursor counting as 0; items and unread must be non-null.
    ArrayList arrayList = this.items;
    int i = arrayList.hashCode();
    i *= 31;
    InboxUnreadCounts inboxUnread = this.unread;
    int j = inboxUnread.hashCode();
    j = (i + j) * 31;
    String str = this.nextCursor;
    if (str == null) {
      i = 0;
    } else {
      i = str.hashCode();
    } 
    return j + i;
  }

  @Override
  public final boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof NativeInboxPayload))
      return false; 
    NativeInboxPayload nativeInboxPayload = (NativeInboxPayload)paramObject;
    // items uses ArrayList equality, so the same items in another order are unequal; nextCursor
    // then matches null to null.
    ArrayList arrayList = nativeInboxPayload.items;
    boolean bool1 = this.items.equals(arrayList);
    if (!bool1)
      return false; 
    InboxUnreadCounts otherUnread = nativeInboxPayload.unread;
    bool1 = this.unread.equals(otherUnread);
    if (!bool1)
      return false; 
    String str = this.nextCursor;
    String str1 = nativeInboxPayload.nextCursor;
    return Objects.equals(str, str1);
  }
}
