/*
 * Defines one fixed palette of six base colours built from constants by app.lambdas.M_2.d, plus
 * aliases that hold the same values, and the static initializer wraps them once in a colour scheme
 * and square shapes. theme() reads the current base typography, overrides seven text sizes, and
 * passes the scheme, shapes and typography along with the content to L.e0_2.a. Because every alias
 * is initialized from a base field, changing a base constant changes all of its aliases too.
 */
package app.broadcast;

import L.E1_2;
import L.F1_2;

public abstract class ChapterColors {
    public static final long accent = app.lambdas.M_2.d(4291371047L);
    public static final long accentDark = app.lambdas.M_2.d(4288615707L);
    public static final long background = app.lambdas.M_2.d(4294441210L);
    public static final long textPrimary = app.lambdas.M_2.d(4279179050L);
    public static final long textSecondary = app.lambdas.M_2.d(4284773515L);
    public static final long outline = app.lambdas.M_2.d(4293060848L);
    // The names the screens read the same palette under.
    public static final long titleColor = textPrimary;
    public static final long primaryText = textPrimary;
    public static final long text = textPrimary;
    public static final long lockedColor = textSecondary;
    public static final long secondaryText = textSecondary;
    public static final long muted = textSecondary;
    public static final long iconTint = textSecondary;
    public static final long accentColor = accent;
    public static final long liveAccent = accent;
    public static final long dividerColor = accent;
    public static final long primary = accent;
    public static final long secondary = accentDark;
    public static final long border = outline;
    public static final long borderColor = outline;
    public static final long surfaceColor = background;
    public static final L.K_2 colorScheme;
    public static final L.d1 shapes;

    static {
        long onAccent = i0.u_2.c;
        // The scheme takes accent, onAccent, accentDark, background, onAccent again, textPrimary,
        // accentDark again and outline, in that order; it is built once and shared by every
        // theme() call.
        colorScheme = L.M_2.e(accent, onAccent, accentDark, background, onAccent, textPrimary, accentDark, outline, -71409700);
        float zero = 0;
        // All shape corners are square
        shapes = new L.d1(A.e_2.a(zero), A.e_2.a(zero), A.e_2.a(zero), A.e_2.a(zero), A.e_2.a(zero));
    }

    public static final void theme(X.a_2 content, P.p_2 composer, int changed) {
        composer.S(-1607243245);
        // changed is masked with 0xb; only a result of exactly 2 together with composer.x()
        // returning true calls composer.L() and skips building the typography, so changed 2 can
        // skip while 3 always builds.
        if ((changed & 0xb) == 2 && composer.x()) {
            composer.L();
        } else {
            // Seven styles are replaced by size-only styles of 16, 14, 14, 18, 22, 24 and 32 for
            // bodyLarge, bodyMedium, labelLarge, titleMedium, titleLarge, headlineSmall and
            // headlineLarge; the other eight slots are copied from this base typography.
            E1_2 baseTypography = (E1_2) composer.k(F1_2.a);
            long size16 = b4.b_2.x(16);
            I0.J bodyLarge = new I0.J(0L, size16, null, 0L, 0, 0L, 16777181);
            long size14 = b4.b_2.x(14);
            I0.J bodyMedium = new I0.J(0L, size14, null, 0L, 0, 0L, 16777181);
            long labelSize14 = b4.b_2.x(14);
            I0.J labelLarge = new I0.J(0L, labelSize14, null, 0L, 0, 0L, 16777181);
            long size18 = b4.b_2.x(18);
            I0.J titleMedium = new I0.J(0L, size18, null, 0L, 0, 0L, 16777181);
            long size22 = b4.b_2.x(22);
            I0.J titleLarge = new I0.J(0L, size22, null, 0L, 0, 0L, 16777181);
            long size24 = b4.b_2.x(24);
            I0.J headlineSmall = new I0.J(0L, size24, null, 0L, 0, 0L, 16777181);
            long size32 = b4.b_2.x(32);
            I0.J headlineLarge = new I0.J(0L, size32, null, 0L, 0, 0L, 16777181);
            I0.J displayLarge = baseTypography.a;
            E1_2 typography = new E1_2(displayLarge, baseTypography.b, baseTypography.c, headlineLarge, baseTypography.e, headlineSmall,
                    titleLarge, titleMedium, baseTypography.i, bodyLarge, bodyMedium, baseTypography.l, labelLarge, baseTypography.n,
                    baseTypography.o);
            L.e0_2.a(colorScheme, shapes, typography, content, composer, 3126);
        }
        // Runs after either branch; when composer.r() returns a scope, its d field is set to an
        // L.b_2 holding the same content and changed.
        P.o0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new L.b_2(content, changed, 6);
        }
    }
}
