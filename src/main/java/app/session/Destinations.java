/*
 * Holds the app's navigation destinations as shared RouteSpec constants, each built once from a
 * fixed integer key and a ContentSlot when the class is first initialized. The class is abstract
 * and has only these statics, so it serves as a namespace, and every destination is created with
 * the same false flag.
 */
package app.session;

import ui.RouteSpec;

public abstract class Destinations {
    /**
     * Like the routes declared below the static block, this blank final must be assigned exactly
     * once during class initialization, or the class will not compile.
     */
    public static final RouteSpec loginRoute;
    // sessionRoute is read nowhere and its content, RouteKind.defaultKind, exists nowhere; kept as text, out of the
    // compiled code (declaration and assignment):
    // public static final RouteSpec sessionRoute;

    static {
        // Each slot is copied to a local and then handed to RouteSpec; the pairing of slots with
        // routes is fixed here and nowhere else in this class.
        ContentSlot x = ContentSlot.returnButtonSlot;
        // Assigning final fields declared further down is legal inside a static initializer;
        // reading them here by simple name before their declaration would not be.
        loginRoute = new RouteSpec(-885239810, x, false);
        // RouteKind def = RouteKind.defaultKind;
        // sessionRoute = new RouteSpec(-1009168956, def, false);
        ContentSlot y = ContentSlot.reconnectButtonSlot;
        homeRoute = new RouteSpec(690831935, y, false);
        ContentSlot z = ContentSlot.noActiveCourseSlotAlt;
        courseRoute = new RouteSpec(-1586656750, z, false);
        ContentSlot w = ContentSlot.courseChaptersSlot;
        lessonRoute = new RouteSpec(1052387566, w, false);
        ContentSlot v = ContentSlot.noChaptersSlot;
        quizRoute = new RouteSpec(-1364923191, v, false);
        ContentSlot u = ContentSlot.waitForWifiButtonSlot;
        progressRoute = new RouteSpec(275698467, u, false);
        ContentSlot t = ContentSlot.saveForOfflineButtonSlot;
        libraryRoute = new RouteSpec(97873270, t, false);
        ContentSlot s = ContentSlot.deleteButtonSlotAlt;
        settingsRoute = new RouteSpec(-2112209771, s, false);
        ContentSlot r = ContentSlot.cancelButtonSlot;
        profileRoute = new RouteSpec(-1110478452, r, false);
        ContentSlot q = ContentSlot.retryButtonSlot;
        supportRoute = new RouteSpec(-2138805745, q, false);
        ContentSlot p = ContentSlot.deleteButtonSlot;
        resultRoute = new RouteSpec(-1059793459, p, false);
        ContentSlot o = ContentSlot.downloadAgainButtonSlot;
        notesRoute = new RouteSpec(-8158868, o, false);
        ContentSlot n = ContentSlot.closeButtonSlot;
        bookRoute = new RouteSpec(1509194324, n, false);
        ContentSlot m = ContentSlot.noVideosSlot;
        readerRoute = new RouteSpec(-1375126906, m, false);
        ContentSlot l = ContentSlot.offlineQuizzesSlot;
        shelfRoute = new RouteSpec(-1550853969, l, false);
        ContentSlot k = ContentSlot.exitButtonSlot;
        searchRoute = new RouteSpec(77603402, k, false);
        ContentSlot j = ContentSlot.fullScreenButtonSlot;
        aboutRoute = new RouteSpec(1949493711, j, false);
    }

    /**
     * Adding a destination needs both a declaration here and one assignment in the static block.
     */
    public static final RouteSpec courseRoute;
    public static final RouteSpec homeRoute;
    public static final RouteSpec lessonRoute;
    public static final RouteSpec quizRoute;
    public static final RouteSpec progressRoute;
    public static final RouteSpec libraryRoute;
    public static final RouteSpec settingsRoute;
    public static final RouteSpec profileRoute;
    public static final RouteSpec supportRoute;
    public static final RouteSpec resultRoute;
    public static final RouteSpec notesRoute;
    public static final RouteSpec bookRoute;
    public static final RouteSpec readerRoute;
    public static final RouteSpec shelfRoute;
    public static final RouteSpec searchRoute;
    public static final RouteSpec aboutRoute;
}
