/*
 * Builds the Jetpack Compose screens for a learner's live sessions and for a book preview.
 * LiveOverviewPanel adds up the replay sections and draws LiveTabRow with the live and replay
 * counts. It then hands its list state and the section data to a list body built for the selected
 * tab. The session cards each render one LiveSessionItem, and most compute its presentation with
 * LiveSessions.buildStatus, cached per session object. BookPreview reads LmsAppState and keeps a
 * remembered sample-page index that switches it between a preview list and the full-screen
 * SamplePage, whose zoom is remembered per page. Every function opens a group with composer.S and
 * ends by storing, when composer.r() yields a scope, an object that holds its arguments and its
 * changed value.
 */
package app.broadcast;

import app.bookdetail.ComposeLambda;
import app.core.SwitchLambda;
import app.ui.MultiLambda;
import app.core.FocusUpdateAction;
import L.D1_2;
import L.o1_2;
import L.y1_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import j$.time.ZoneId;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.channel.bridge.ScreensKt;
import app.session.LearningViewModel;
import app.session.MeetingProvider;
import app.session.LiveSessionItem;
import app.session.LmsAppState;
import app.session.NativeBookPreview;
import app.session.NativeBookPreviewSamplePage;
import app.session.NativeSession;
import app.session.RecordingInfo;
import app.session.UnavailableSession;
import live.s6;

/**
 * Holds only static composable functions; being abstract, it cannot be instantiated directly.
 */
public abstract class LiveScreenKt {

    /**
     * sections and its four lists (recordings, processing, unavailable, nextLive) are dereferenced
     * directly on every pass, so none of them may be null.
     */
    public static final void LiveOverviewPanel(LearnerLiveSections sections, SectionMode selectedTab, l5.c_2 onTabSelected,
            MultiLambda lifecycleOwner, l5.c_2 openRecording, P.p_2 composer, int changed) {
        m5.j_2.e(selectedTab, "selectedTab");
        m5.j_2.e(onTabSelected, "onTabSelected");
        m5.j_2.e(openRecording, "openRecording");
        composer.S(388115591);
        v.t_2 listState = v.w_2.a(composer);
        // The replay tab count is a running sum of three lists. With 3 recordings, 1 processing
        // and 2 unavailable sessions, finishedCount is 4 and replayCount is 6. The live count
        // given to the tab row is just sections.nextLive.size().
        int recordingCount = sections.recordings.size();
        int finishedCount = sections.processing.size() + recordingCount;
        int replayCount = sections.unavailable.size() + finishedCount;
        composer.Q(-698142989);
        boolean listStateChanged = composer.f(listState);
        Object tabEffect = composer.G();
        // The x0_2 wrapping listState is rebuilt only when composer.f(listState) returns true or
        // the object from composer.G() is still the P.l_2.a marker. Otherwise the earlier one is
        // reused, so the effect keyed on selectedTab keeps working on the list state the list
        // below also receives.
        if (listStateChanged || tabEffect == P.l_2.a) {
            tabEffect = new x0_2(listState, null);
            composer.a0(tabEffect);
        }
        l5.e_2 onTabChange = (l5.e_2) tabEffect;
        composer.p(false);
        // Runs again whenever the selected tab changes.
        P.d_2.e(composer, selectedTab, onTabChange);
        // The tag "live-overview" marks the whole column, which is given the full width.
        b0.q_2 overviewModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.d(1.0F),
                "live-overview");
        u.u_2 columnPolicy = u.s.a(u.i_2.c, b0.b_2.x, composer, 0);
        int columnKeyHash = composer.P_3;
        P.k0_2 columnLocals = composer.m();
        b0.q_2 columnModifier = b0.a_2.c(composer, overviewModifier);
        z0.j_2.k.getClass();
        z0.n_2 nodeFactory = z0.i_2.b;
        composer.U();
        if (composer.O) {
            composer.l(nodeFactory);
        } else {
            composer.d0();
        }
        P.d_2.R(composer, columnPolicy, z0.i_2.e);
        P.d_2.R(composer, columnLocals, z0.i_2.d);
        z0.h_2 setKeyHash = z0.i_2.f;
        // The key hash is written on the first pass, when composer.O is set, or when the value
        // from composer.G() no longer equals columnKeyHash; an unchanged hash causes no write. The
        // same test comes before each node emitted in this file.
        if (composer.O || !m5.j_2.a(composer.G(), columnKeyHash)) {
            P.f0_2.K(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        P.d_2.R(composer, columnModifier, z0.i_2.c);
        // The replay tab shows replayCount, so processing and unavailable sessions are counted
        // there alongside finished recordings.
        LiveTabRow(selectedTab, sections.nextLive.size(), replayCount, onTabSelected, composer, 0);
        b0.q_2 fillWidth = androidx.compose.foundation.layout.d_2.d(1.0F);
        // Lower-casing with Locale.ROOT keeps the tag the same whatever the device language, so
        // SectionMode.REPLAY always yields the panel tag "live-tab-panel:replay".
        String tabName = selectedTab.name().toLowerCase(Locale.ROOT);
        m5.j_2.d(tabName, "toLowerCase(...)");
        b0.q_2 panelModifier = androidx.compose.ui.platform.a_2.a(fillWidth, "live-tab-panel:".concat(tabName));
        // The list receives the same listState used by the tab effect. Its content object is given
        // the tab, sections, replayCount, lifecycleOwner and openRecording, so what it emits can
        // vary with the selected tab.
        float padding = 16;
        D1.j_2.c(panelModifier, listState, new u.J(padding, padding, padding, 24), new u.f_2(12), null, null, false,
                new u.t_2(selectedTab, sections, replayCount, lifecycleOwner, openRecording, 1), composer, 24960, 232);
        // Closes the column opened above before the restart scope is read.
        composer.p(true);
        P.o0_2 scope = composer.r();
        if (scope != null) {
            // The stored w.k_2 holds all five arguments plus the incoming changed value, so a
            // later re-run of the panel gets the same inputs.
            scope.d = new w.k_2(sections, selectedTab, onTabSelected, lifecycleOwner, openRecording, changed, 3);
        }
    }

    /**
     * The changed value is read in three-bit slots, one per argument: 0xe for selectedTab, 0x70
     * for liveCount, 0x380 for replayCount and 0x1c00 for onTabSelected. A slot already set in
     * changed is kept; an empty slot is filled from the composer. The skip test masks each slot
     * with binary 011. When all four slots hold their low value, dirty is 2 + 16 + 128 + 1024 =
     * 1170, which the 0x16db mask leaves at 1170, so the body is skipped if composer.x() also
     * returns true. A 4 for selectedTab drops that slot's 2 and gives 1168, so the tabs are
     * rebuilt.
     */
    public static final void LiveTabRow(SectionMode selectedTab, int liveCount, int replayCount, l5.c_2 onTabSelected,
            P.p_2 composer, int changed) {
        int fallbackIndex = 0;
        composer.S(908381390);
        int dirty;
        // The selectedTab slot becomes 4 when composer.f(selectedTab) returns true and 2
        // otherwise. The later slots follow the same rule shifted left three bits each time:
        // 32/16, 256/128 and 2048/1024.
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(selectedTab) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.d(liveCount) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.d(replayCount) ? 256 : 128;
        }
        // Skips recomposition when the arguments are unchanged.
        if ((((changed & 0x1c00) == 0 ? dirty | (composer.h(onTabSelected) ? 2048 : 1024) : dirty) & 0x16db) != 1170
                || !composer.x()) {
            // The two tabs are in a fixed order, LIVE then REPLAY, and that order gives each one
            // its position index.
            List tabs = Y4.n_2.p0(new X4.m_2[]{new X4.m_2(SectionMode.LIVE, "Live Learning", liveCount),
                    new X4.m_2(SectionMode.REPLAY, "Replay Library", replayCount)});
            Iterator iterator = tabs.iterator();
            int index = 0;
            while (true) {
                // The loop leaves index at the position of the first tab whose mode equals
                // selectedTab, or at -1 when none matches.
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (((X4.m_2) iterator.next()).l == selectedTab) {
                    break;
                }
                index++;
            }
            // A selectedTab that is not among the tabs falls back to position 0, the Live tab;
            // REPLAY gives 1.
            int selectedIndex = index >= 0 ? index : fallbackIndex;
            long containerColor = i0.u_2.c;
            long contentColor = ChapterColors.accent;
            // The row is tagged "live-tab-row" and coloured with i0.u_2.c behind
            // ChapterColors.accent content. The tab list, selectedTab and onTabSelected reach the
            // tabs through the lambda built by X.b_2.b.
            y1_2.a(selectedIndex, androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.a,
                    "live-tab-row"), containerColor, contentColor, null, null,
                    X.b_2.b(503449142, new A0.i0_2(tabs, selectedTab, onTabSelected, 13), composer), composer, 1576368);
        } else {
            // Reached only when every argument slot reads as unchanged and composer.x() is true,
            // so no tab is emitted on that pass.
            composer.L();
        }
        P.o0_2 scope = composer.r();
        if (scope != null) {
            // B0 receives the original changed rather than dirty, so a re-run starts from the same
            // flags this call received.
            scope.d = new B0(selectedTab, liveCount, replayCount, onTabSelected, changed);
        }
    }

    /**
     * Draws nothing when state.selectedBookPreview is null. Otherwise it shows either one sample page
     * full-screen or the preview list, depending on selectedPage.
     */
    public static final void BookPreview(LmsAppState state, LearningViewModel viewModel, P.p_2 composer, int changed) {
        m5.j_2.e(state, "state");
        m5.j_2.e(viewModel, "viewModel");
        composer.S(-16012072);
        NativeBookPreview bookPreview = state.selectedBookPreview;
        if (bookPreview == null) {
            // With no preview, nothing is emitted. Only the restart object (variant 23) is stored,
            // and the method returns from inside this branch.
            P.o0_2 scope = composer.r();
            if (scope != null) {
                scope.d = new live.i_2(state, viewModel, changed, 23);
                return;
            }
        } else {
            NativeSession account = state.session;
            String token;
            if (account != null) {
                token = account.accessToken;
            } else {
                token = null;
            }
            // A missing session and a null accessToken both become the empty string, so the list
            // and SamplePage always get a non-null token.
            String accessToken = token == null ? "" : token;
            A0.z0_2 uriHandler = (A0.z0_2) composer.k(A0.L0_2.p);
            composer.Q(-856464149);
            // The selected-page holder is keyed to bookPreview.bookId. Opening a different preview
            // starts again with no page selected, which shows the preview list rather than a stale
            // page index.
            boolean previewChanged = composer.f(bookPreview.bookId);
            Object selectedPageValue = composer.G();
            P.T_2 emptyValue = P.l_2.a;
            if (previewChanged || selectedPageValue == emptyValue) {
                selectedPageValue = P.d_2.J(null, P.T_2.q);
                composer.a0(selectedPageValue);
            }
            P.Z_2 selectedPage = (P.Z_2) selectedPageValue;
            composer.p(false);
            // o5.a_2.a is called with false and an object holding viewModel and selectedPage on
            // every pass of this branch, before the choice between page and list is made.
            o5.a_2.a(false, new b_2(viewModel, selectedPage, 0), composer, 0);
            composer.Q(-856458096);
            // A non-null index selects the full-screen SamplePage and null selects the preview
            // list. The index is then read a second time, passed to m5.j_2.b and unboxed into
            // pageIndex.
            if ((Integer) selectedPage.getValue() != null) {
                Integer value = (Integer) selectedPage.getValue();
                m5.j_2.b(value);
                int pageIndex = value;
                composer.Q(-856451792);
                // Both callbacks capture only selectedPage, so they are rebuilt only when that
                // holder changes. That happens when a new bookId creates a new holder; within one
                // preview they stay the same objects.
                boolean selectChanged = composer.f(selectedPage);
                Object selectCallback = composer.G();
                if (selectChanged || selectCallback == emptyValue) {
                    selectCallback = new A0.f0_2(8, selectedPage);
                    composer.a0(selectCallback);
                }
                l5.c_2 onSelectSamplePage = (l5.c_2) selectCallback;
                composer.p(false);
                composer.Q(-856450222);
                boolean backChanged = composer.f(selectedPage);
                Object backCallback = composer.G();
                if (backChanged || backCallback == emptyValue) {
                    backCallback = new A3.H(11, selectedPage);
                    composer.a0(backCallback);
                }
                l5.a_2 onBack = (l5.a_2) backCallback;
                composer.p(false);
                // SamplePage indexes bookPreview.samplePages with pageIndex, so the stored index
                // must be a valid position in that list.
                SamplePage(bookPreview, pageIndex, accessToken, onSelectSamplePage, onBack, composer, 8);
                // This closes the group opened before the branch on selectedPage. The list branch
                // closes it at its very start instead, so each path closes it exactly once.
                composer.p(false);
                P.o0_2 scope = composer.r();
                if (scope != null) {
                    scope.d = new live.i_2(state, viewModel, changed, 21);
                    return;
                }
            } else {
                // Closes the same group as the page branch, before any node of the list screen is
                // emitted.
                composer.p(false);
                b0.n_2 modifier = b0.n_2.a;
                b0.q_2 fillWidth = androidx.compose.foundation.layout.d_2.d(1.0F);
                long background = ChapterColors.background;
                F4.f_2 rectangleShape = app.lambdas.M_2.a_3;
                // The list screen fills the width with ChapterColors.background on the rectangle
                // shape.
                b0.q_2 screenModifier = androidx.compose.foundation.a_2.b(fillWidth, background, rectangleShape);
                u.b_2 top = u.i_2.c;
                b0.g_2 start = b0.b_2.x;
                u.u_2 columnPolicy = u.s.a(top, start, composer, 0);
                int columnKeyHash = composer.P_3;
                P.k0_2 columnLocals = composer.m();
                b0.q_2 columnModifier = b0.a_2.c(composer, screenModifier);
                z0.j_2.k.getClass();
                z0.n_2 nodeFactory = z0.i_2.b;
                composer.U();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.d0();
                }
                z0.h_2 setMeasurePolicy = z0.i_2.e;
                P.d_2.R(composer, columnPolicy, setMeasurePolicy);
                z0.h_2 setLocals = z0.i_2.d;
                P.d_2.R(composer, columnLocals, setLocals);
                z0.h_2 setKeyHash = z0.i_2.f;
                if (composer.O || !m5.j_2.a(composer.G(), columnKeyHash)) {
                    P.f0_2.K(columnKeyHash, composer, columnKeyHash, setKeyHash);
                }
                z0.h_2 setModifier = z0.i_2.c;
                P.d_2.R(composer, columnModifier, setModifier);
                u.v_2 columnScope = u.v_2.a;
                FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
                // The header bar is 64 high across the full width, coloured i0.u_2.c and padded by
                // 8. It is laid out as a row whose children are centred vertically.
                b0.q_2 headerModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.e(fillMaxWidth,
                        64), i0.u_2.c, rectangleShape), 8, 0.0F, 2);
                b0.h_2 centerVertically = b0.b_2.v;
                u.O_2 headerPolicy = u.N_2.a(u.i_2.a, centerVertically, composer, 48);
                int headerKeyHash = composer.P_3;
                P.k0_2 headerLocals = composer.m();
                b0.q_2 headerMaterialized = b0.a_2.c(composer, headerModifier);
                composer.U();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.d0();
                }
                P.d_2.R(composer, headerPolicy, setMeasurePolicy);
                P.d_2.R(composer, headerLocals, setLocals);
                if (composer.O || !m5.j_2.a(composer.G(), headerKeyHash)) {
                    P.f0_2.K(headerKeyHash, composer, headerKeyHash, setKeyHash);
                }
                P.d_2.R(composer, headerMaterialized, setModifier);
                u.P_2 rowScope = u.P_2.a;
                // The back button is given a FocusUpdateAction built with viewModel and the name
                // closeBookPreview. The title column after it takes r0.a_2.w(rowScope, modifier),
                // so it sits between the back button and the refresh button.
                L.Z0_2.f(new FocusUpdateAction(0, viewModel, LearningViewModel.class, "closeBookPreview", "closeBookPreview()V", 0, 16),
                        null, false, null, HeaderSlotComposables.headerSlot, composer, 196608, 30);
                b0.q_2 titleModifier = r0.a_2.w(rowScope, modifier);
                u.u_2 titlePolicy = u.s.a(top, start, composer, 0);
                int titleKeyHash = composer.P_3;
                P.k0_2 titleLocals = composer.m();
                b0.q_2 titleMaterialized = b0.a_2.c(composer, titleModifier);
                composer.U();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.d0();
                }
                P.d_2.R(composer, titlePolicy, setMeasurePolicy);
                P.d_2.R(composer, titleLocals, setLocals);
                if (composer.O || !m5.j_2.a(composer.G(), titleKeyHash)) {
                    P.f0_2.K(titleKeyHash, composer, titleKeyHash, setKeyHash);
                }
                P.d_2.R(composer, titleMaterialized, setModifier);
                long accent = ChapterColors.accent;
                N0.k_2 fontWeight = N0.k_2.q;
                D1_2.b("BOOK PREVIEW", null, accent, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        196998, 0, 131034);
                long textPrimary = ChapterColors.textPrimary;
                // The book title is the second text, under the fixed "BOOK PREVIEW" label, and
                // both use fontWeight.
                D1_2.b(bookPreview.title, null, textPrimary, 0L, null, fontWeight, 0L, null, 0L, 2, false, 1, 0, null,
                        composer, 196992, 3120, 120794);
                composer.p(true);
                // refresh is bound to the viewModel's refresh method in the same way. Its button
                // receives !state.isRefreshing as the third argument, the position where
                // SamplePage passes hasPrevious.
                FocusUpdateAction refresh = new FocusUpdateAction(0, viewModel, LearningViewModel.class, "refresh", "refresh()V", 0, 17);
                boolean refreshing = state.isRefreshing;
                L.Z0_2.h(refresh, null, !refreshing, null, null, null, HeaderSlotComposables.bodySlot, composer, 805306368, 506);
                composer.p(true);
                composer.Q(-923902519);
                // While refreshing, L.V0_2.c is drawn full width in the accent colour between the
                // header and the list. It has its own group because it is present only on some
                // passes.
                if (refreshing) {
                    L.V0_2.c(fillMaxWidth, accent, 0L, 0, 0.0F, composer, 54);
                }
                composer.p(false);
                // The list takes r0.a_2.v(columnScope, modifier), placing it between the header
                // and the button at the bottom. It is given selectedPage, so once that holds an
                // index the next pass takes the SamplePage branch.
                b0.q_2 listModifier = r0.a_2.v(columnScope, modifier);
                float spacing = 16;
                D1.j_2.c(listModifier, null, new u.J(spacing, spacing, spacing, spacing), new u.f_2(spacing), null, null,
                        false, new CourseScreenContent(bookPreview, accessToken, selectedPage), composer, 24960, 234);
                L.u_2 buttonColors = L.v_2.a(accent, composer);
                b0.q_2 ctaModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.a_2.j(b0.a_2.a(androidx.compose.ui.platform.a_2.a(modifier,
                        "book-preview-cta").d(fillMaxWidth), new u.Z_2(3)), spacing, 12), 52);
                // The button passes uriHandler and bookPreview to a SwitchLambda. Its modifier is
                // tagged "book-preview-cta", fills the width, is padded by 16 and 12, and is 52
                // high.
                L.Z0_2.b(new SwitchLambda(uriHandler, 22, bookPreview), ctaModifier, false, null, buttonColors, null, null, null,
                        X.b_2.b(842593726, new ActionButtonContent(bookPreview, 1), composer), composer, 805306368, 492);
                composer.p(true);
                P.o0_2 scope = composer.r();
                if (scope != null) {
                    // Each of the three outcomes stores a live.i_2 with its own number (23, 21,
                    // 22), and each holds state, viewModel and changed.
                    scope.d = new live.i_2(state, viewModel, changed, 22);
                }
            }
        }
    }

    /**
     * pageIndex must be a valid position in bookPreview.samplePages. That field is an ArrayList,
     * so get throws IndexOutOfBoundsException for any other index.
     */
    public static final void SamplePage(NativeBookPreview bookPreview, int pageIndex, String accessToken,
            l5.c_2 onSelectSamplePage, l5.a_2 onBack, P.p_2 composer, int changed) {
        composer.S(1204117148);
        NativeBookPreviewSamplePage page = (NativeBookPreviewSamplePage) bookPreview.samplePages.get(pageIndex);
        String pageId = page.pageId;
        composer.Q(-866534136);
        boolean pageChanged = composer.f(pageId);
        Object zoomValue = composer.G();
        P.T_2 emptyValue = P.l_2.a;
        // The zoom holder is keyed to page.pageId. Each newly shown page starts at 1.0, shown as
        // "100%", and a zoom level never carries over to another page.
        if (pageChanged || zoomValue == emptyValue) {
            zoomValue = P.d_2.J(1.0F, P.T_2.q);
            composer.a0(zoomValue);
        }
        P.Z_2 zoom = (P.Z_2) zoomValue;
        composer.p(false);
        b0.n_2 modifier = b0.n_2.a;
        b0.q_2 fillWidth = androidx.compose.foundation.layout.d_2.d(1.0F);
        long pageBackground = app.lambdas.M_2.d(4279179050L);
        F4.f_2 rectangleShape = app.lambdas.M_2.a_3;
        b0.q_2 screenModifier = androidx.compose.foundation.a_2.b(fillWidth, pageBackground, rectangleShape);
        u.u_2 columnPolicy = u.s.a(u.i_2.c, b0.b_2.x, composer, 0);
        int columnKeyHash = composer.P_3;
        P.k0_2 columnLocals = composer.m();
        b0.q_2 columnModifier = b0.a_2.c(composer, screenModifier);
        z0.j_2.k.getClass();
        z0.n_2 nodeFactory = z0.i_2.b;
        composer.U();
        if (composer.O) {
            composer.l(nodeFactory);
        } else {
            composer.d0();
        }
        z0.h_2 setMeasurePolicy = z0.i_2.e;
        P.d_2.R(composer, columnPolicy, setMeasurePolicy);
        z0.h_2 setLocals = z0.i_2.d;
        P.d_2.R(composer, columnLocals, setLocals);
        z0.h_2 setKeyHash = z0.i_2.f;
        if (composer.O || !m5.j_2.a(composer.G(), columnKeyHash)) {
            P.f0_2.K(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        z0.h_2 setModifier = z0.i_2.c;
        P.d_2.R(composer, columnModifier, setModifier);
        u.v_2 columnScope = u.v_2.a;
        FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
        b0.q_2 headerHeight = androidx.compose.foundation.layout.d_2.e(fillMaxWidth, 64);
        long barColor = i0.u_2.c;
        b0.q_2 headerBackground = androidx.compose.foundation.a_2.b(headerHeight, barColor, rectangleShape);
        float smallPadding = 8;
        b0.q_2 headerModifier = androidx.compose.foundation.layout.a_2.k(headerBackground, smallPadding, 0.0F, 2);
        b0.h_2 centerVertically = b0.b_2.v;
        u.b_2 rowStart = u.i_2.a;
        u.O_2 headerPolicy = u.N_2.a(rowStart, centerVertically, composer, 48);
        int headerKeyHash = composer.P_3;
        P.k0_2 headerLocals = composer.m();
        b0.q_2 headerMaterialized = b0.a_2.c(composer, headerModifier);
        composer.U();
        if (composer.O) {
            composer.l(nodeFactory);
        } else {
            composer.d0();
        }
        P.d_2.R(composer, headerPolicy, setMeasurePolicy);
        P.d_2.R(composer, headerLocals, setLocals);
        if (composer.O || !m5.j_2.a(composer.G(), headerKeyHash)) {
            P.f0_2.K(headerKeyHash, composer, headerKeyHash, setKeyHash);
        }
        P.d_2.R(composer, headerMaterialized, setModifier);
        u.P_2 rowScope = u.P_2.a;
        // onBack comes from the caller, so leaving this view is left to BookPreview, which passes
        // a callback built on selectedPage.
        L.Z0_2.f(onBack, null, false, null, HeaderSlotComposables.footerSlot, composer, 196608, 30);
        int pageNumber = page.number;
        // The title uses the page's number field, while the counter uses the list position, and
        // the two can differ. For example, the third entry (pageIndex 2) with number 7 shows
        // "Sample 7" beside "3/5".
        String sampleTitle = "Sample " + pageNumber;
        long textPrimary = ChapterColors.textPrimary;
        N0.k_2 titleWeight = N0.k_2.q;
        D1_2.b(sampleTitle, r0.a_2.w(rowScope, modifier), textPrimary, 0L, null, titleWeight, 0L, null, 0L, 0, false,
                0, 0, null, composer, 196992, 0, 131032);
        ArrayList samplePages = bookPreview.samplePages;
        // Java evaluates this left to right, so pageIndex + 1 is added as an int first: pageIndex
        // 0 of 5 pages gives "1/5", not "01/5".
        String pageCounter = pageIndex + 1 + "/" + samplePages.size();
        long textSecondary = ChapterColors.textSecondary;
        N0.k_2 counterWeight = N0.k_2.p;
        float mediumPadding = 12;
        D1_2.b(pageCounter, androidx.compose.foundation.layout.a_2.l(modifier, 0.0F, 0.0F, mediumPadding, 0.0F, 11),
                textSecondary, 0L, null, counterWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 197040, 0,
                131032);
        composer.p(true);
        // The page area takes r0.a_2.v(columnScope, modifier), the full width and 12 of padding.
        // It sits between the header and the controls bar, with its content aligned by b0.b_2.p.
        b0.q_2 pageAreaModifier = androidx.compose.foundation.layout.a_2.i(r0.a_2.v(columnScope, modifier).d(fillMaxWidth),
                mediumPadding);
        x0.H boxPolicy = u.n_2.e(b0.b_2.p, false);
        int boxKeyHash = composer.P_3;
        P.k0_2 boxLocals = composer.m();
        b0.q_2 boxMaterialized = b0.a_2.c(composer, pageAreaModifier);
        composer.U();
        if (composer.O) {
            composer.l(nodeFactory);
        } else {
            composer.d0();
        }
        P.d_2.R(composer, boxPolicy, setMeasurePolicy);
        P.d_2.R(composer, boxLocals, setLocals);
        if (composer.O || !m5.j_2.a(composer.G(), boxKeyHash)) {
            P.f0_2.K(boxKeyHash, composer, boxKeyHash, setKeyHash);
        }
        P.d_2.R(composer, boxMaterialized, setModifier);
        // The content description names the page by its number field, matching the header title.
        String pageDescription = "Sample page " + pageNumber;
        // Scales the page image by the current zoom on both axes.
        b0.q_2 imageModifier = androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.d_2.d(1.0F),
                ((Number) zoom.getValue()).floatValue(), ((Number) zoom.getValue()).floatValue(), 0.0F, 0.0F, null, false,
                131068);
        // The image is loaded with accessToken and tagged "book-preview-page-fullscreen".
        // imageModifier carries the zoom read on this pass, so each pass draws at the current
        // value.
        ScreensKt.AuthenticatedImage(page.imageUrl, accessToken, pageDescription, "book-preview-page-fullscreen", (androidx.compose.ui.Modifier) imageModifier, (androidx.compose.runtime.Composer) composer,
                27648);
        composer.p(true);
        // The controls bar shares the header's colour and 8 of padding. Its row policy uses
        // u.i_2.e, unlike the header's u.i_2.a.
        b0.q_2 controlsModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.b(b0.a_2.a(fillMaxWidth,
                new u.Z_2(3)), barColor, rectangleShape), smallPadding);
        u.O_2 controlsPolicy = u.N_2.a(u.i_2.e, centerVertically, composer, 54);
        int controlsKeyHash = composer.P_3;
        P.k0_2 controlsLocals = composer.m();
        b0.q_2 controlsMaterialized = b0.a_2.c(composer, controlsModifier);
        composer.U();
        if (composer.O) {
            composer.l(nodeFactory);
        } else {
            composer.d0();
        }
        P.d_2.R(composer, controlsPolicy, setMeasurePolicy);
        P.d_2.R(composer, controlsLocals, setLocals);
        if (composer.O || !m5.j_2.a(composer.G(), controlsKeyHash)) {
            P.f0_2.K(controlsKeyHash, composer, controlsKeyHash, setKeyHash);
        }
        P.d_2.R(composer, controlsMaterialized, setModifier);
        composer.Q(-1699695844);
        // The non-short-circuit | calls both composer.f and composer.d on every pass. With ||, the
        // second call would be skipped whenever the first returned true, changing the sequence of
        // calls the composer sees. The callback captures both inputs, so it is rebuilt when either
        // one changes.
        boolean previousChanged = composer.f(onSelectSamplePage) | composer.d(pageIndex);
        Object previousCallback = composer.G();
        if (previousChanged || previousCallback == emptyValue) {
            previousCallback = new g_2(onSelectSamplePage, pageIndex, 0);
            composer.a0(previousCallback);
        }
        l5.a_2 onPrevious = (l5.a_2) previousCallback;
        composer.p(false);
        // Previous is enabled only from the second page on: pageIndex 0 disables it and pageIndex
        // 1 enables it.
        boolean hasPrevious = pageIndex > 0;
        L.Z0_2.h(onPrevious, null, hasPrevious, null, null, null, HeaderSlotComposables.toolbarSlot, composer, 805306368, 506);
        u.O_2 zoomPolicy = u.N_2.a(rowStart, centerVertically, composer, 48);
        int zoomKeyHash = composer.P_3;
        P.k0_2 zoomLocals = composer.m();
        b0.q_2 zoomMaterialized = b0.a_2.c(composer, modifier);
        composer.U();
        if (composer.O) {
            composer.l(nodeFactory);
        } else {
            composer.d0();
        }
        P.d_2.R(composer, zoomPolicy, setMeasurePolicy);
        P.d_2.R(composer, zoomLocals, setLocals);
        if (composer.O || !m5.j_2.a(composer.G(), zoomKeyHash)) {
            P.f0_2.K(zoomKeyHash, composer, zoomKeyHash, setKeyHash);
        }
        P.d_2.R(composer, zoomMaterialized, setModifier);
        composer.Q(943236651);
        boolean zoomOutChanged = composer.f(zoom);
        Object zoomOutCallback = composer.G();
        // The zoom-out and zoom-in callbacks capture only the zoom holder, so they are rebuilt
        // only when a new holder is created for another page.
        if (zoomOutChanged || zoomOutCallback == emptyValue) {
            zoomOutCallback = new A3.H(12, zoom);
            composer.a0(zoomOutCallback);
        }
        l5.a_2 onZoomOut = (l5.a_2) zoomOutCallback;
        composer.p(false);
        // Zoom out is enabled only while the zoom is above 0.75, so at 0.75 or below it is
        // disabled. Zoom in is enabled only below 2.5.
        L.Z0_2.f(onZoomOut, null, ((Number) zoom.getValue()).floatValue() > 0.75F, null, HeaderSlotComposables.emptySlot, composer, 196608, 26);
        // The int cast truncates toward zero: 1.25 shows "125%", and 0.999 shows "99%".
        D1_2.b((int) (((Number) zoom.getValue()).floatValue() * 100) + "%", null, textPrimary, 0L, null, counterWeight,
                0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
        composer.Q(943246409);
        boolean zoomInChanged = composer.f(zoom);
        Object zoomInCallback = composer.G();
        if (zoomInChanged || zoomInCallback == emptyValue) {
            zoomInCallback = new A3.H(13, zoom);
            composer.a0(zoomInCallback);
        }
        l5.a_2 onZoomIn = (l5.a_2) zoomInCallback;
        composer.p(false);
        L.Z0_2.f(onZoomIn, null, ((Number) zoom.getValue()).floatValue() < 2.5F, null, HeaderSlotComposables.overlaySlot, composer, 196608, 26);
        composer.p(true);
        composer.Q(-1699671652);
        // Same rule as the previous-page callback, with variant 1 of g_2 in place of 0.
        boolean nextChanged = composer.f(onSelectSamplePage) | composer.d(pageIndex);
        Object nextCallback = composer.G();
        if (nextChanged || nextCallback == emptyValue) {
            nextCallback = new g_2(onSelectSamplePage, pageIndex, 1);
            composer.a0(nextCallback);
        }
        l5.a_2 onNext = (l5.a_2) nextCallback;
        composer.p(false);
        // Next is enabled while pageIndex is below Y4.n_2.o0(samplePages), computed from the same
        // list used for the counter.
        L.Z0_2.h(onNext, null, pageIndex < Y4.n_2.o0(samplePages), null, null, null, HeaderSlotComposables.dialogSlot, composer, 805306368, 506);
        // These two closes end the controls row and then the screen column; the zoom row and the
        // page box were closed earlier.
        composer.p(true);
        composer.p(true);
        P.o0_2 scope = composer.r();
        if (scope != null) {
            // L.i_2 keeps all five arguments and changed for a re-run.
            scope.d = new L.i_2(bookPreview, pageIndex, accessToken, onSelectSamplePage, onBack, changed);
        }
    }

    /**
     * The presentation is rebuilt with LiveSessions.buildStatus only when composer.f(session)
     * returns true or nothing is stored yet, so an unchanged session reuses the cached
     * RecordingInfo.
     */
    public static final void LiveRecordingCard(LiveSessionItem session, RecordingAction onAction, P.p_2 composer, int changed) {
        m5.j_2.e(session, "session");
        composer.S(-536831403);
        composer.Q(1772078876);
        boolean sessionChanged = composer.f(session);
        Object presentationValue = composer.G();
        if (sessionChanged || presentationValue == P.l_2.a) {
            ZoneId zone = LiveSessions.bangkokZone;
            presentationValue = LiveSessions.buildStatus(session);
            composer.a0(presentationValue);
        }
        RecordingInfo presentation = (RecordingInfo) presentationValue;
        composer.p(false);
        L.C_2 cardColors = L.Z0_2.i(i0.u_2.c, composer, 6);
        p.v_2 border = r0.d_2.a(1, ChapterColors.outline);
        // onAction is passed into the card's own modifier chain, together with the tag
        // "live-recording-card:" plus session.id, so each card gets its own tag. The body lambda
        // receives only session and the cached presentation.
        L.Z0_2.c(androidx.compose.foundation.a_2.d(androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.a,
                "live-recording-card:" + session.id), false, null, onAction, 7), null, cardColors, null, border,
                X.b_2.b(2125119687, new app.bookdetail.CourseScreenContent(session, 13, presentation), composer), composer, 221184, 10);
        P.o0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new A0.j0_2(changed, 27, session, onAction);
        }
    }

    /**
     * Emits at most three texts in one row: the struck regular price, the price shown as current,
     * and the discount label.
     */
    public static final void PriceRow(NativeBookPreview bookPreview, P.p_2 composer, int changed) {
        composer.S(-915019279);
        b0.q_2 rowModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.a, 0.0F, 12,
                0.0F, 0.0F, 13);
        b0.h_2 centerVertically = b0.b_2.w;
        u.b_2 rowStart = u.i_2.a;
        u.O_2 rowPolicy = u.N_2.a(new u.f_2(8), centerVertically, composer, 54);
        int rowKeyHash = composer.P_3;
        P.k0_2 rowLocals = composer.m();
        b0.q_2 rowMaterialized = b0.a_2.c(composer, rowModifier);
        z0.j_2.k.getClass();
        z0.n_2 nodeFactory = z0.i_2.b;
        composer.U();
        if (composer.O) {
            composer.l(nodeFactory);
        } else {
            composer.d0();
        }
        P.d_2.R(composer, rowPolicy, z0.i_2.e);
        P.d_2.R(composer, rowLocals, z0.i_2.d);
        z0.h_2 setKeyHash = z0.i_2.f;
        if (composer.O || !m5.j_2.a(composer.G(), rowKeyHash)) {
            P.f0_2.K(rowKeyHash, composer, rowKeyHash, setKeyHash);
        }
        P.d_2.R(composer, rowMaterialized, z0.i_2.c);
        composer.Q(-1184118608);
        // A sale price decides two things: whether the regular price appears as an extra struck
        // text, and which value is drawn as the main price.
        Long discountedPrice = bookPreview.salePriceMmk;
        long price = bookPreview.regularPriceMmk;
        // With a discount, the original price is shown struck through.
        if (discountedPrice != null) {
            D1_2.b(P.f0_2.E(NumberFormat.getNumberInstance(Locale.US).format(price), " MMK"), null,
                    ChapterColors.textSecondary, 0L, null, null, 0L, T0.j_2.d, 0L, 0, false, 0, 0, null, composer,
                    100663680, 0, 130810);
        }
        composer.p(false);
        Long currentDiscountedPrice = bookPreview.salePriceMmk;
        // For example, regular 15000 with sale 12000 shows "15,000 MMK" struck and "12,000 MMK";
        // with no sale, only "15,000 MMK" appears. Locale.US fixes the comma as the grouping
        // separator whatever the device locale.
        long displayedPrice = currentDiscountedPrice != null ? currentDiscountedPrice.longValue() : price;
        String priceText = P.f0_2.E(NumberFormat.getNumberInstance(Locale.US).format(displayedPrice), " MMK");
        long textPrimary = ChapterColors.textPrimary;
        N0.k_2 fontWeight = N0.k_2.q;
        D1_2.b(priceText, null, textPrimary, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992,
                0, 131034);
        composer.Q(-1184110035);
        // The discount label depends only on discountPercent, not on the sale price: 20 gives "20%
        // off" and null shows nothing. Like the struck price, it sits in its own group because it
        // is present only on some passes.
        Integer discountPercent = bookPreview.discountPercent;
        if (discountPercent != null) {
            D1_2.b(discountPercent + "% off", null, app.lambdas.M_2.d(4278483031L), 0L, null, fontWeight, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 196992, 0, 131034);
        }
        composer.p(false);
        composer.p(true);
        P.o0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new o1_2(changed, 4, bookPreview);
        }
    }

    /**
     * The first slot is filled from composer.f applied to the constant "Description", and the
     * second from description. When both take their low values, dirty is 2 + 16 = 18, which the
     * 0x5b mask leaves unchanged, so with composer.x() true the card is skipped.
     */
    public static final void DescriptionSection(String description, P.p_2 composer, int changed) {
        composer.S(1242829995);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f("Description") ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x70) == 0 ? dirty | (composer.f(description) ? 32 : 16) : dirty) & 0x5b) == 18
                && composer.x()) {
            composer.L();
        } else {
            // The card uses i0.u_2.c and the 1-wide outline border like the other plain cards; its
            // body lambda receives only the description text.
            L.Z0_2.c(null, null, L.Z0_2.i(i0.u_2.c, composer, 6), null, r0.d_2.a(1, ChapterColors.outline),
                    X.b_2.b(1673824925, new A3.M_2(description, 2), composer), composer, 221184, 11);
        }
        P.o0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new a_2(changed, 0, description);
        }
    }

    /**
     * Only one slot is tracked. An unchanged title gives 2, and 2 & 0xb is still 2, so with
     * composer.x() true the card is skipped. The body is an A3.M_2 with variant 9, where
     * DescriptionSection uses 2.
     */
    public static final void SectionTitle(String title, P.p_2 composer, int changed) {
        composer.S(1287817006);
        if ((((changed & 0xe) == 0 ? (composer.f(title) ? 4 : 2) | changed : changed) & 0xb) == 2 && composer.x()) {
            composer.L();
        } else {
            L.Z0_2.c(null, null, L.Z0_2.i(i0.u_2.c, composer, 6), null, r0.d_2.a(1, ChapterColors.outline),
                    X.b_2.b(-2071964548, new A3.M_2(title, 9), composer), composer, 221184, 11);
        }
        P.o0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new a_2(changed, 5, title);
        }
    }

    /**
     * label fills the 0xe slot and value the 0x70 slot. A masked value of 18 (2 + 16) means both
     * read as unchanged.
     */
    public static final void LabelValueRow(String label, String value, P.p_2 composer, int changed) {
        composer.S(1611322221);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = changed | (composer.f(label) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // dirtyAll is kept because its slot bits are forwarded to the two text calls below.
        int dirtyAll = (changed & 0x70) == 0 ? dirty | (composer.f(value) ? 32 : 16) : dirty;
        if ((dirtyAll & 0x5b) == 18 && composer.x()) {
            composer.L();
        } else {
            FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
            b0.h_2 centerVertically = b0.b_2.w;
            u.O_2 rowPolicy = u.N_2.a(u.i_2.a, centerVertically, composer, 48);
            int rowKeyHash = composer.P_3;
            P.k0_2 rowLocals = composer.m();
            b0.q_2 rowMaterialized = b0.a_2.c(composer, fillMaxWidth);
            z0.j_2.k.getClass();
            z0.n_2 nodeFactory = z0.i_2.b;
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            P.d_2.R(composer, rowPolicy, z0.i_2.e);
            P.d_2.R(composer, rowLocals, z0.i_2.d);
            z0.h_2 setKeyHash = z0.i_2.f;
            if (composer.O || !m5.j_2.a(composer.G(), rowKeyHash)) {
                P.f0_2.K(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            P.d_2.R(composer, rowMaterialized, z0.i_2.c);
            long textPrimary = ChapterColors.textPrimary;
            N0.k_2 fontWeight = N0.k_2.q;
            // A layout weight must be greater than zero; the constant 1.0 meets that, so the label
            // gets the weight below.
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // The weight makes the label take the row's spare width, which pushes the value text
            // to the end. The label's own slot bits (dirtyAll & 0xe) go to its text call.
            D1_2.b(label, new LayoutWeightElement(1.0F, true), textPrimary, 0L, null, fontWeight, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, dirtyAll & 0xe | 0x30180, 0, 131032);
            // Shifting dirtyAll right by three moves value's slot into the first position: a value
            // slot of 32 becomes 4, so the text call sees value's flags as those of its first
            // argument.
            D1_2.b(value, null, ChapterColors.textSecondary, 0L, null, N0.k_2.p, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, dirtyAll >> 3 & 0xe | 0x30180, 0, 131034);
            composer.p(true);
        }
        P.o0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new K_2(changed, 2, label, value);
        }
    }

    /**
     * The presentation is cached per session object, like the recording card. hasAction is false
     * exactly when the presentation's action is UnavailableSession.INSTANCE.
     */
    public static final void NextLiveCard(LiveSessionItem session, RecordingAction onAction, P.p_2 composer, int changed) {
        composer.S(1489403275);
        composer.Q(192130758);
        boolean sessionChanged = composer.f(session);
        Object presentationValue = composer.G();
        if (sessionChanged || presentationValue == P.l_2.a) {
            ZoneId zone = LiveSessions.bangkokZone;
            presentationValue = LiveSessions.buildStatus(session);
            composer.a0(presentationValue);
        }
        RecordingInfo presentation = (RecordingInfo) presentationValue;
        composer.p(false);
        boolean hasAction = !presentation.launch.equals(UnavailableSession.INSTANCE);
        // savedState comes from a.a_2.H, given an array holding session.id and
        // CompositionDefaults.defaultBoolean0. It is passed to the card body with session,
        // hasAction, onAction and presentation.
        P.Z_2 savedState = (P.Z_2) a.a_2.H(new Object[]{session.id}, null, CompositionDefaults.defaultBoolean0, composer, 3080, 6);
        L.C_2 cardColors = L.Z0_2.i(i0.u_2.c, composer, 6);
        p.v_2 border = r0.d_2.a(1, ChapterColors.outline);
        // Unlike the recording card, this card's modifier does not get onAction; it reaches only
        // the body lambda, beside hasAction.
        L.Z0_2.c(androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.a,
                "next-live-card:" + session.id), null, cardColors, null, border,
                X.b_2.b(-1456523779, new B.D_2(session, hasAction, onAction, presentation, savedState, 2), composer),
                composer, 221184, 10);
        P.o0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ComposeLambda(changed, 19, session, onAction);
        }
    }

    /**
     * Computes no presentation and takes no action: only session reaches the body. The colours are
     * fixed values, and the card is tagged "processing-recording:" plus session.id.
     */
    public static final void ProcessingRecordingCard(LiveSessionItem session, P.p_2 composer, int changed) {
        composer.S(-962935500);
        L.C_2 cardColors = L.Z0_2.i(app.lambdas.M_2.d(4294966251L), composer, 6);
        p.v_2 border = r0.d_2.a(1, app.lambdas.M_2.d(4294829706L));
        L.Z0_2.c(androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.a,
                "processing-recording:" + session.id), null, cardColors, null, border,
                X.b_2.b(-2092360958, new app.bookdetail.ContentLambda(18, session), composer), composer, 221184, 10);
        P.o0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new C0_2(session, changed, 0);
        }
    }

    public static final void LiveStatusBadge(String status, P.p_2 composer, int changed) {
        composer.S(-137137559);
        if ((((changed & 0xe) == 0 ? (composer.f(status) ? 4 : 2) | changed : changed) & 0xb) == 2 && composer.x()) {
            composer.L();
        } else {
            // status must be non-null, since equalsIgnoreCase is called on it. The test ignores
            // case, so "Live now" and "LIVE NOW" get the first colour and every other status gets
            // the second.
            L.i1_2.a(null, null, app.lambdas.M_2.d(status.equalsIgnoreCase("Live now") ? 4294898418L : 4293721589L), 0L, 0.0F,
                    0.0F, null, X.b_2.b(1276047086, new s6(status, 3), composer), composer, 12582912, 123);
        }
        P.o0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new a_2(changed, 6, status);
        }
    }

    /**
     * Only the provider of the presentation is kept (the card body words its message by it), and it
     * is recomputed only when a different session object is passed in.
     */
    public static final void RecordingUnavailableCard(LiveSessionItem session, P.p_2 composer, int changed) {
        composer.S(970763989);
        composer.Q(-946450479);
        boolean sessionChanged = composer.f(session);
        Object statusValue = composer.G();
        if (sessionChanged || statusValue == P.l_2.a) {
            ZoneId zone = LiveSessions.bangkokZone;
            statusValue = LiveSessions.buildStatus(session).provider;
            composer.a0(statusValue);
        }
        MeetingProvider status = (MeetingProvider) statusValue;
        composer.p(false);
        L.C_2 cardColors = L.Z0_2.i(app.lambdas.M_2.d(4294507260L), composer, 6);
        p.v_2 border = r0.d_2.a(1, ChapterColors.outline);
        // Tagged "recording-unavailable:" plus session.id. C0_2 is stored with variant 1 here and
        // with variant 0 in ProcessingRecordingCard.
        L.Z0_2.c(androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.a,
                "recording-unavailable:" + session.id), null, cardColors, null, border,
                X.b_2.b(318313159, new app.bookdetail.CourseScreenContent(session, 14, status), composer), composer, 221184, 10);
        P.o0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new C0_2(session, changed, 1);
        }
    }
}
