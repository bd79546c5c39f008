/*
 * Holds two unrelated composable bodies in one class. The item and download fields are typed as
 * Object and cast according to kind. Kind 0 draws a bottom navigation icon: item is a
 * BottomDestination, and download is the LmsAppState whose selectedTab picks the tint. Any other
 * kind draws an app update panel. There, item is a NativeAndroidRelease that gives the version,
 * size and highlights, and download is the NativeUpdateUiState that supplies progress and an error
 * message.
 */
package app.broadcast;

import java.util.Arrays;
import java.util.ListIterator;
import java.util.Locale;

import L.D1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.session.LmsAppState;
import app.session.NativeAndroidRelease;
import app.session.NativeUpdateUiState;
import app.work.DispatchTask;

public final class OfflineDownloadContent extends Lambda implements Function2 {
    public final Object download;
    public final Object item;
    public final int kind;

    /**
     * Both Object fields must match the kind. A wrong pairing fails with a ClassCastException at
     * the casts in invoke.
     */
    public OfflineDownloadContent(Object item, int kind, Object download) {
        super(2);
        this.kind = kind;
        this.item = item;
        this.download = download;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Unit unit = Unit.INSTANCE;
        Object download = this.download;
        Object item = this.item;
        switch (kind) {
            case 0:
                P.p_2 composer = (P.p_2) arg1;
                // Two-argument bodies use mask 0xb (bits 0, 1 and 3). Content is emitted unless
                // the result is exactly 2 and composer.x() is true. For example, flags 3 gives 3
                // and always renders.
                if ((((Number) arg2).intValue() & 0xb) != 2 || !composer.x()) {
                    BottomDestination bottomDestination = (BottomDestination) item;
                    o0.e_2 icon = bottomDestination.icon;
                    // The icon is tinted accent when the destination's tab matches the state's
                    // selectedTab, otherwise textSecondary.
                    long color = ((LmsAppState) download).selectedTab == bottomDestination.tab ? ChapterColors.accent : ChapterColors.textSecondary;
                    L.c0_2.a(icon, bottomDestination.label, null, color, composer, 0, 4);
                } else {
                    composer.L();
                }
                return unit;
            default:
                P.p_2 composer2 = (P.p_2) arg1;
                if ((((Number) arg2).intValue() & 0xb) != 2 || !composer2.x()) {
                    u.b_2 verticalArrangement = u.i_2.a;
                    u.f_2 spacing = new u.f_2(10);
                    b0.n_2 modifier = b0.n_2.a;
                    u.u_2 measurePolicy = u.s.a(spacing, b0.b_2.x, composer2, 6);
                    int hash = composer2.P_3;
                    P.k0_2 materializer = composer2.m();
                    b0.q_2 materialized = b0.a_2.c(composer2, modifier);
                    z0.j_2.k.getClass();
                    z0.n_2 constructor = z0.i_2.b;
                    composer2.U();
                    if (composer2.O) {
                        composer2.l(constructor);
                    } else {
                        composer2.d0();
                    }
                    P.d_2.R(composer2, measurePolicy, z0.i_2.e);
                    P.d_2.R(composer2, materializer, z0.i_2.d);
                    z0.h_2 setHash = z0.i_2.f;
                    if (composer2.O || !Intrinsics.areEqual(composer2.G(), hash)) {
                        P.f0_2.K(hash, composer2, hash, setHash);
                    }
                    P.d_2.R(composer2, materialized, z0.i_2.c);
                    NativeAndroidRelease release = (NativeAndroidRelease) item;
                    String version = release.versionName;
                    long size = release.sizeBytes;
                    // The size text picks its unit by thresholds. Sizes of at least 1048576 bytes
                    // are divided by 1048576 and shown as MB with one decimal. Sizes of at least
                    // 1024 are shown as KB, and anything smaller as raw bytes. For example,
                    // 5242880 gives 5.0 MB, 1536 gives 1.5 KB and 900 gives 900 B. Locale.US keeps
                    // the decimal separator a dot.
                    D1_2.b("Version " + version + " • " + (size >= 1048576 ? String.format(Locale.US, "%.1f MB", Arrays.copyOf(new Object[]{(size / 1.048576E6)}, 1)) : size >= 1024 ? String.format(Locale.US, "%.1f KB", Arrays.copyOf(new Object[]{(size / 1024.0)}, 1)) : size + " B"), null, ChapterColors.textSecondary, 0L, null, N0.k_2.p, 0L, null, 0L, 0, false, 0, 0, null, composer2, 196992, 0, 131034);
                    composer2.Q(1984944359);
                    // Each highlight becomes its own text line with a leading bullet, in list
                    // order. An empty highlights list adds no lines.
                    ListIterator listIterator = release.highlights.listIterator(0);
                    while (listIterator.hasNext()) {
                        String highlight = (String) listIterator.next();
                        D1_2.b(P.f0_2.Q("• ", highlight), null, ChapterColors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 384, 0, 131066);
                    }
                    composer2.p(false);
                    long accentColor = ChapterColors.accent;
                    // This fixed notice is always shown in accentColor, whatever the download
                    // state.
                    D1_2.b("Uninstall မလုပ်ဘဲ Update လုပ်ပါ။ အရင် save ထားတဲ့ offline lessons နဲ့ PDFs မပျက်ပါ။", null, accentColor, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null, composer2, 196998, 0, 131034);
                    composer2.Q(1984955822);
                    final NativeUpdateUiState ui = (NativeUpdateUiState) download;
                    // The progress bar and percentage text appear only while isDownloading is
                    // true. DispatchTask code 25 wraps ui for the bar. ui.progress is passed with
                    // bounds 0 and 100 before the Downloading… text is built.
                    if (ui.isDownloading) {
                        L.V0_2.b(new DispatchTask(25, ui), modifier, 0L, 0L, 0, 0.0f, null, composer2, 48, 124);
                        D1_2.b(P.f0_2.B(s4.b_2.C(ui.progress, 0, 100), "Downloading… ", "%"), null, ChapterColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 384, 0, 131066);
                    }
                    composer2.p(false);
                    composer2.Q(1984966731);
                    // The error line is shown only when u5.g_2.I0(ui.error) returns false. It uses
                    // the same accent colour as the notice.
                    if (!u5.g_2.I0(ui.error)) {
                        D1_2.b(ui.error, null, accentColor, 0L, null, N0.k_2.p, 0L, null, 0L, 0, false, 0, 0, null, composer2, 196992, 0, 131034);
                    }
                    composer2.p(false);
                    composer2.p(true);
                } else {
                    composer2.L();
                }
                return unit;
        }
    }
}
