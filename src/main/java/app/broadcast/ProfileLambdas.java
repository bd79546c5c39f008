/*
 * Holds ten static wrappers, each built once at class initialization from a fixed integer key and
 * either a SettingsButtonsLambda instance or a LabelContent object. They cover the cancel, terms,
 * back-to-more and unblock labels, the blocked-member note, and the empty blocked-list content.
 * The two classes refer to each other: SettingsButtonsLambda variant 15 reads noBlockedUsersLambda
 * back at render time. Only this class, though, reads the other during its static initialization.
 */
package app.broadcast;

public abstract class ProfileLambdas {
    public static final X.a_2 cancelLambda;
    public static final X.a_2 profileContentLambda;
    public static final X.a_2 readTermsLambda;
    public static final X.a_2 termsCancelLambda;
    public static final X.a_2 dialogCancelLambda;
    public static final X.a_2 detailsContentLambda;
    public static final X.a_2 backToMoreLambda;
    public static final X.a_2 noBlockedUsersLambda;
    public static final X.a_2 blockedEmptyLambda;
    public static final X.a_2 unblockLambda;

    static {
        cancelLambda = new X.a_2(1386791585, SettingsButtonsLambda.cancelText, false);
        profileContentLambda = new X.a_2(1227805030, LabelContent.ACCEPT_TERMS_TITLE, false);
        readTermsLambda = new X.a_2(-1388944038, SettingsButtonsLambda.readTermsText, false);
        termsCancelLambda = new X.a_2(1720088198, SettingsButtonsLambda.termsCancelText, false);
        dialogCancelLambda = new X.a_2(1552145319, SettingsButtonsLambda.dialogCancelText, false);
        // This is the only LabelContent object wrapped here; the other nine fields wrap
        // SettingsButtonsLambda instances.
        detailsContentLambda = new X.a_2(752072621, LabelContent.BLOCKED_MEMBER_NOTE, false);
        backToMoreLambda = new X.a_2(-561767141, SettingsButtonsLambda.backToMoreText, false);
        // This wraps the variant 14 card. SettingsButtonsLambda variant 15 passes this wrapper on
        // as content, which nests the card inside the empty blocked-list item.
        noBlockedUsersLambda = new X.a_2(1405681611, SettingsButtonsLambda.noBlockedUsersCard, false);
        blockedEmptyLambda = new X.a_2(1087096189, SettingsButtonsLambda.blockedEmptyItem, false);
        unblockLambda = new X.a_2(-1876807275, SettingsButtonsLambda.unblockText, false);
    }
}
