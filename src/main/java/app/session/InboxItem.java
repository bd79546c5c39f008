/*
 * An immutable value type for one inbox entry: its identity, content, call-to-action, image and
 * lifecycle timestamps. equals, hashCode and toString cover all twenty fields in declaration
 * order, so two items are equal only when every field matches.
 */
package app.session;

import java.util.Objects;

public final class InboxItem {
  public final String id;
  public final String recipientId;
  public final InboxKind kind;
  public final String eventType;
  public final String title;
  public final String body;
  public final String targetUrl;
  public final String courseId;
  public final String createdAt;
  public final String readAt;
  public final String category;
  public final String ctaLabel;
  public final String ctaUrl;
  public final String imageUrl;
  public final String imageAlt;
  public final boolean imageDecorative;
  public final String expiresAt;
  public final String shownAt;
  public final String dismissedAt;
  public final String ctaClickedAt;

  /**
   * Stores each argument as given, with no checks and no copying.
   */
  public InboxItem(String id, String recipientId, InboxKind kind, String eventType, String title, String body, String targetUrl, String courseId, String createdAt, String readAt, String category, String ctaLabel, String ctaUrl, String imageUrl, String imageAlt, boolean imageDecorative, String expiresAt, String shownAt, String dismissedAt, String ctaClickedAt) {
    this.id = id;
    this.recipientId = recipientId;
    this.kind = kind;
    this.eventType = eventType;
    this.title = title;
    this.body = body;
    this.targetUrl = targetUrl;
    this.courseId = courseId;
    this.createdAt = createdAt;
    this.readAt = readAt;
    this.category = category;
    this.ctaLabel = ctaLabel;
    this.ctaUrl = ctaUrl;
    this.imageUrl = imageUrl;
    this.imageAlt = imageAlt;
    this.imageDecorative = imageDecorative;
    this.expiresAt = expiresAt;
    this.shownAt = shownAt;
    this.dismissedAt = dismissedAt;
    this.ctaClickedAt = ctaClickedAt;
  }

  /** Returns a copy of {@code item} with only its read timestamp replaced. */
  public static InboxItem withReadAt(InboxItem item, String readAt) {
    // readAt is the tenth argument, between createdAt and category; every other field is passed on
    // by reference, so a new field must take the same slot here as in the constructor.
    return new InboxItem(item.id, item.recipientId, item.kind, item.eventType, item.title, item.body, item.targetUrl, item.courseId, item.createdAt, readAt, item.category, item.ctaLabel, item.ctaUrl, item.imageUrl, item.imageAlt, item.imageDecorative, item.expiresAt, item.shownAt, item.dismissedAt, item.ctaClickedAt);
  }

  @Override
  public final String toString() {
    // The label reads NativeInboxItem rather than the class name, and every field, including body
    // and the URLs, appears in full.
    return "NativeInboxItem(id=" + this.id + ", recipientId=" + this.recipientId + ", kind=" + this.kind + ", eventType=" + this.eventType + ", title=" + this.title + ", body=" + this.body + ", targetUrl=" + this.targetUrl + ", courseId=" + this.courseId + ", createdAt=" + this.createdAt + ", readAt=" + this.readAt + ", category=" + this.category + ", ctaLabel=" + this.ctaLabel + ", ctaUrl=" + this.ctaUrl + ", imageUrl=" + this.imageUrl + ", imageAlt=" + this.imageAlt + ", imageDecorative=" + this.imageDecorative + ", expiresAt=" + this.expiresAt + ", shownAt=" + this.shownAt + ", dismissedAt=" + this.dismissedAt + ", ctaClickedAt=" + this.ctaClickedAt + ")";
  }

  @Override
  public final int hashCode() {
    // Folds the fields in declaration order as result * 31 + fieldHash, starting from id's hash.
    // Only courseId, readAt, shownAt, dismissedAt and ctaClickedAt hash as 0 when null; the other
    // reference fields must be non-null here.
    int result = this.id.hashCode();
    result = result * 31 + this.recipientId.hashCode();
    result = result * 31 + this.kind.hashCode();
    result = result * 31 + this.eventType.hashCode();
    result = result * 31 + this.title.hashCode();
    result = result * 31 + this.body.hashCode();
    result = result * 31 + this.targetUrl.hashCode();
    result = result * 31 + (this.courseId == null ? 0 : this.courseId.hashCode());
    result = result * 31 + this.createdAt.hashCode();
    result = result * 31 + (this.readAt == null ? 0 : this.readAt.hashCode());
    result = result * 31 + this.category.hashCode();
    result = result * 31 + this.ctaLabel.hashCode();
    result = result * 31 + this.ctaUrl.hashCode();
    result = result * 31 + this.imageUrl.hashCode();
    result = result * 31 + this.imageAlt.hashCode();
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    result = result * 31 + (this.imageDecorative ? 1231 : 1237);
    result = result * 31 + this.expiresAt.hashCode();
    result = result * 31 + (this.shownAt == null ? 0 : this.shownAt.hashCode());
    result = result * 31 + (this.dismissedAt == null ? 0 : this.dismissedAt.hashCode());
    result = result * 31 + (this.ctaClickedAt == null ? 0 : this.ctaClickedAt.hashCode());
    return result;
  }

  @Override
  public final boolean equals(Object other) {
    // Strings go through Objects.equals, so null matches null; kind is compared with == and
    // imageDecorative directly. An object of any other class is never equal.
    if (this == other)
      return true;
    if (!(other instanceof InboxItem))
      return false;
    InboxItem item = (InboxItem)other;
    return Objects.equals(this.id, item.id)
        && Objects.equals(this.recipientId, item.recipientId)
        && this.kind == item.kind
        && Objects.equals(this.eventType, item.eventType)
        && Objects.equals(this.title, item.title)
        && Objects.equals(this.body, item.body)
        && Objects.equals(this.targetUrl, item.targetUrl)
        && Objects.equals(this.courseId, item.courseId)
        && Objects.equals(this.createdAt, item.createdAt)
        && Objects.equals(this.readAt, item.readAt)
        && Objects.equals(this.category, item.category)
        && Objects.equals(this.ctaLabel, item.ctaLabel)
        && Objects.equals(this.ctaUrl, item.ctaUrl)
        && Objects.equals(this.imageUrl, item.imageUrl)
        && Objects.equals(this.imageAlt, item.imageAlt)
        && this.imageDecorative == item.imageDecorative
        && Objects.equals(this.expiresAt, item.expiresAt)
        && Objects.equals(this.shownAt, item.shownAt)
        && Objects.equals(this.dismissedAt, item.dismissedAt)
        && Objects.equals(this.ctaClickedAt, item.ctaClickedAt);
  }
}
