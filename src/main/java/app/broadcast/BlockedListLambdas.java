/*
 * Holds six static wrappers, each built once when the class initializes from a fixed integer key
 * and a shared content object. Two come from SettingsButtonsLambda (variants 6 and 7, the Done and
 * Remove labels) and four come from LabelContent, and every one passes false as its last argument.
 */
package app.broadcast;

public abstract class BlockedListLambdas {
    public static final X.a_2 doneLambda;
    public static final X.a_2 removeLambda;
    public static final X.a_2 headerContentLambda;
    public static final X.a_2 bodyContentLambda;
    public static final X.a_2 footerContentLambda;
    public static final X.a_2 extraContentLambda;

    static {
        // Reading a SettingsButtonsLambda field here triggers that class's initialization, so its
        // static instances exist before these wrappers are built.
        doneLambda = new X.a_2(486799283, SettingsButtonsLambda.doneText, false);
        removeLambda = new X.a_2(-1209324181, SettingsButtonsLambda.removeText, false);
        headerContentLambda = new X.a_2(-1514622164, LabelContent.NAME_LABEL, false);
        bodyContentLambda = new X.a_2(-1916519517, LabelContent.SHORT_BIO_LABEL, false);
        footerContentLambda = new X.a_2(-1744105436, LabelContent.LOGIN_EMAIL_LABEL, false);
        extraContentLambda = new X.a_2(784747953, LabelContent.EMAIL_FIXED_NOTE, false);
    }
}
