/*
 * Creates eleven static X.a_2 keys once at class initialization, each from a fixed integer, one
 * LabelContent or LessonScreenSlots member, and false.
 */
package app.broadcast;

public abstract class ScreenLambdas {
    public static final X.a_2 titleKey;
    public static final X.a_2 subtitleKey;
    public static final X.a_2 bannerKey;
    public static final X.a_2 iconKey;
    public static final X.a_2 cardKey;
    public static final X.a_2 rowKey;
    public static final X.a_2 chipKey;
    public static final X.a_2 dividerKey;
    public static final X.a_2 avatarKey;
    public static final X.a_2 badgeKey;
    public static final X.a_2 footerKey;

    static {
        // To see what a key carries, follow the member it wraps rather than its field name. For
        // instance, titleKey wraps LabelContent.SEARCH_REPLIES_HINT and cardKey wraps
        // LessonScreenSlots.closeButton.
        titleKey = new X.a_2(8106521, LabelContent.SEARCH_REPLIES_HINT, false);
        subtitleKey = new X.a_2(-286798434, LessonScreenSlots.clearButton, false);
        bannerKey = new X.a_2(813107308, LabelContent.TITLE_LABEL, false);
        iconKey = new X.a_2(-1003993757, LabelContent.MESSAGE_LABEL, false);
        cardKey = new X.a_2(-124388067, LessonScreenSlots.closeButton, false);
        rowKey = new X.a_2(827091720, LessonScreenSlots.backToDiscussionsButton, false);
        chipKey = new X.a_2(-1417637782, LessonScreenSlots.noCommentsItem, false);
        dividerKey = new X.a_2(1508117386, LabelContent.COMMENT_LABEL, false);
        avatarKey = new X.a_2(1946326562, LessonScreenSlots.moreOptionsButton, false);
        badgeKey = new X.a_2(1115643432, LabelContent.REPORT_MEMBER_TEXT, false);
        footerKey = new X.a_2(944803975, LabelContent.BLOCK_MEMBER_TEXT, false);
    }
}
