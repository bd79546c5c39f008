/*
 * Holds six static wrappers around SettingsButtonsLambda variants 0 through 5, covering the More
 * and Class Members titles, the edit profile, sign out and check popup labels, and the empty-state
 * item. Each is built once at class initialization with a fixed integer key and false as the last
 * argument. Fields are assigned in a different order from their declarations, but all six are set
 * before the static block ends.
 */
package app.broadcast;

public abstract class SettingsLambdas {
    public static final X.a_2 classMembersTitleLambda;
    public static final X.a_2 emptyStateLambda;
    public static final X.a_2 moreTitleLambda;
    public static final X.a_2 editProfileLambda;
    public static final X.a_2 signOutLambda;
    public static final X.a_2 checkPopupLambda;

    static {
        moreTitleLambda = new X.a_2(-409301289, SettingsButtonsLambda.moreTitle, false);
        editProfileLambda = new X.a_2(-1159352942, SettingsButtonsLambda.editProfileText, false);
        signOutLambda = new X.a_2(-1621569161, SettingsButtonsLambda.signOutText, false);
        checkPopupLambda = new X.a_2(-1202802109, SettingsButtonsLambda.checkPopupText, false);
        classMembersTitleLambda = new X.a_2(1011088148, SettingsButtonsLambda.classMembersTitle, false);
        emptyStateLambda = new X.a_2(857957593, SettingsButtonsLambda.emptyStateItem, false);
    }
}
