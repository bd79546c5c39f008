/*
 * A three-argument function object that runs one of three unrelated bodies, chosen by the int m
 * fixed at construction. Each body casts the shared fields o, p, q and r to the types it needs, so
 * the fields must match the selected case. Case 0 checks a start/end pair and, when n allows it
 * and the pair is a new in-range selection, pushes a value carrying that range into the stored
 * state and returns true. Case 1 emits one menu item per course, and every other m emits a session
 * card.
 */
package B;

import L.D1_2;
import L.Z0_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.broadcast.ButtonLambdas;
import app.broadcast.ChapterColors;
import app.broadcast.LiveScreenKt;
import app.broadcast.LiveSessions;
import app.broadcast.RecordingAction;
import app.broadcast.ToggleLabel;
import app.player.compose.PlayerStateAction;
import app.player.compose.YoutubePlayerUi;
import app.session.CourseSummary;
import app.session.DismissReminderAction;
import app.session.LiveSessionItem;
import app.session.PermissionDialogContent;
import app.session.RecordingInfo;

import j$.time.Instant;
import j$.time.ZoneId;

import java.util.Iterator;
import java.util.List;

public final class D_2 extends m5.k_2 implements l5.f_2 {
    /**
     * Selects the body of h: 0 is the selection update, 1 is the course menu, and any other value
     * is the session card.
     */
    public final int m;
    public final Object o;
    /**
     * Meaning depends on the case: in case 0 it gates any update, in case 1 items are enabled only
     * when it is false, and in the card it chooses the join button over the waiting note.
     */
    public final boolean n;
    public final Object p;
    public final Object q;
    public final Object r;

    /**
     * Stores adState in o, countryCode in n, isFull in p, authToken in q and countryAd in r, with
     * index becoming m. The 3 passed to super matches the three parameters of h.
     */
    public D_2(Object adState, boolean countryCode, Object isFull, Object authToken, Object countryAd, int index) {
        super(3);
        this.m = index;
        this.o = adState;
        this.n = countryCode;
        this.p = isFull;
        this.q = authToken;
        this.r = countryAd;
    }

    @Override
    public final Object h(Object obj1, Object obj2, Object obj3) {
        X4.o_2 unit = X4.o_2.a;
        P.T_2 empty = P.l_2.a;
        switch (this.m) {
            case 0: {
                int start = ((Number) obj1).intValue();
                int end = ((Number) obj2).intValue();
                // When original is false, both offsets go through offsetMapping.g before they are
                // compared with the current selection.
                boolean original = (Boolean) obj3;
                O0.r_2 offsetMapping = (O0.r_2) this.o;
                if (!original) {
                    start = offsetMapping.g(start);
                }
                if (!original) {
                    end = offsetMapping.g(end);
                }
                boolean updated;
                if (this.n) {
                    O0.y_2 value = (O0.y_2) this.p;
                    long selection = value.b;
                    // The selection long holds the start in its high 32 bits and the end in its
                    // low 32 bits. For example 0x0000000300000007 decodes to 3 and 7, so a request
                    // for (3,7) changes nothing and yields false.
                    if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                        int min = Math.min(start, end);
                        F.Q_2 manager = (F.Q_2) this.q;
                        P_2 none = P_2.None;
                        // The range must fit the text: min at least 0 and max at most the text
                        // length. With length 5, start 2 and end 6 give max 6 > 5, so the else
                        // branches run manager.p(false) and n(None) and return false.
                        if (min >= 0) {
                            int max = Math.max(start, end);
                            I0.f_2 text = value.a;
                            if (max <= text.a.length()) {
                                // Only a non-empty range given in mapped offsets takes f(true). A
                                // collapsed range or original offsets take the same
                                // p(false)/n(None) calls as a rejection, yet the new range is
                                // still applied below.
                                if (!original && start != end) {
                                    manager.f(true);
                                } else {
                                    manager.p(false);
                                    manager.n(none);
                                }
                                a0_2 state = (a0_2) this.r;
                                // The new value reuses the current text and replaces only the
                                // range. It is handed to state.t.b, which is the only place this
                                // case changes state.
                                O0.y_2 newValue = new O0.y_2(text, D1.j_2.e(start, end), null);
                                state.t.b(newValue);
                                updated = true;
                            } else {
                                manager.p(false);
                                manager.n(none);
                                updated = false;
                            }
                        } else {
                            manager.p(false);
                            manager.n(none);
                            updated = false;
                        }
                    } else {
                        updated = false;
                    }
                } else {
                    updated = false;
                }
                return updated;
            }
            case 1: {
                u.v_2 scope = (u.v_2) obj1;
                P.p_2 composer = (P.p_2) obj2;
                int changedFlags = ((Number) obj3).intValue();
                m5.j_2.e(scope, "$this$DropdownMenu");
                // The mask 81 keeps bits 0, 4 and 6, so flags 16 and 18 both give 16. When that
                // holds and composer.x() is true, composer.L() runs and no items are emitted.
                if ((changedFlags & 81) == 16 && composer.x()) {
                    composer.L();
                } else {
                    Iterator it = ((List) this.o).iterator();
                    while (it.hasNext()) {
                        CourseSummary courseOption = (CourseSummary) it.next();
                        // An item is selected when its id equals the id held in p; with n true
                        // every item is disabled.
                        boolean selected = m5.j_2.a(courseOption.id, (String) this.p);
                        boolean enabled = !this.n;
                        b0.q_2 modifier = b0.n_2.a;
                        // Each item gets a tag of "course-option:" plus its id, e.g. id "c42"
                        // gives "course-option:c42".
                        b0.q_2 taggedModifier = androidx.compose.ui.platform.a_2.a(modifier, "course-option:" + courseOption.id);
                        X.a_2 label = (X.a_2) X.b_2.b(779063526, new A0.a_2(21, courseOption), composer);
                        composer.Q(-449047989);
                        P.Z_2 menuState = (P.Z_2) this.q;
                        // The checks are joined with | rather than ||, so every composer.f/g call
                        // runs even after one reports a change. The cached action is rebuilt only
                        // when one of them changed or the slot still holds the empty marker.
                        boolean stateChanged = composer.f(menuState) | composer.g(selected);
                        app.core.DispatchFunction dispatchFunction = (app.core.DispatchFunction) this.r;
                        boolean changed = stateChanged | composer.f(dispatchFunction) | composer.f(courseOption);
                        // composer.G reads the cached slot, and composer.a0 stores a freshly built
                        // action into it. The Q(-449047989) / p(false) pair brackets this caching
                        // group.
                        Object onClick = composer.G();
                        if (changed || onClick == empty) {
                            onClick = new DismissReminderAction(selected, dispatchFunction, courseOption, (androidx.compose.runtime.MutableState) menuState);
                            composer.a0(onClick);
                        }
                        l5.a_2 action = (l5.a_2) onClick;
                        composer.p(false);
                        L.p_2.b(label, action, taggedModifier, X.b_2.b(-1147376286, new PermissionDialogContent(0, selected), composer), enabled, null, null, composer, 24582, 456);
                    }
                }
                return unit;
            }
            default: {
                u.v_2 scope = (u.v_2) obj1;
                P.p_2 composer = (P.p_2) obj2;
                int changedFlags = ((Number) obj3).intValue();
                m5.j_2.e(scope, "$this$Card");
                if ((changedFlags & 81) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // The column uses the fill modifier padded by 16 with spacing 8. The row
                    // nested inside it uses the unpadded fill modifier, so only the outer edge is
                    // padded.
                    FillElement fillModifier = androidx.compose.foundation.layout.d_2.a;
                    float padding = 16;
                    b0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(fillModifier, padding);
                    float spacing = 8;
                    u.u_2 columnPolicy = u.s.a(new u.f_2(spacing), b0.b_2.x, composer, 6);
                    int columnHash = composer.P_3;
                    P.k0_2 columnLocals = composer.m();
                    b0.q_2 columnModifier = b0.a_2.c(composer, paddedModifier);
                    z0.n_2 nodeFactory = z0.i_2.b;
                    // Each layout node follows the same order: U(), then l(nodeFactory) when
                    // composer.O is set or d0() otherwise, then policy, locals, hash and modifier.
                    // The hash is written only when O is set or the cached value differs from
                    // columnHash.
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    z0.h_2 setPolicy = z0.i_2.e;
                    P.d_2.R(composer, columnPolicy, setPolicy);
                    z0.h_2 setLocals = z0.i_2.d;
                    P.d_2.R(composer, columnLocals, setLocals);
                    z0.h_2 setHash = z0.i_2.f;
                    if (composer.O || !m5.j_2.a(composer.G(), Integer.valueOf(columnHash))) {
                        P.f0_2.K(columnHash, composer, columnHash, setHash);
                    }
                    z0.h_2 setModifier = z0.i_2.c;
                    P.d_2.R(composer, columnModifier, setModifier);
                    // The row repeats the column's node steps with its own policy, locals and
                    // hash. The p(true) after the date text closes this row.
                    u.O_2 rowPolicy = u.N_2.a(new u.f_2(spacing), b0.b_2.v, composer, 54);
                    int rowHash = composer.P_3;
                    P.k0_2 rowLocals = composer.m();
                    b0.q_2 rowModifier = b0.a_2.c(composer, fillModifier);
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    P.d_2.R(composer, rowPolicy, setPolicy);
                    P.d_2.R(composer, rowLocals, setLocals);
                    if (composer.O || !m5.j_2.a(composer.G(), Integer.valueOf(rowHash))) {
                        P.f0_2.K(rowHash, composer, rowHash, setHash);
                    }
                    P.d_2.R(composer, rowModifier, setModifier);
                    LiveSessionItem liveSessionItem = (LiveSessionItem) this.o;
                    String statusLabel = liveSessionItem.stateLabel;
                    // When u5.g_2.I0 is true for stateLabel, the label falls back to "Live now" if
                    // displayState equals "live_now" and to "Scheduled" otherwise.
                    if (u5.g_2.I0(statusLabel)) {
                        statusLabel = m5.j_2.a(liveSessionItem.displayState, "live_now") ? "Live now" : "Scheduled";
                    }
                    LiveScreenKt.LiveStatusBadge(statusLabel, composer, 0);
                    ZoneId zoneId = LiveSessions.bangkokZone;
                    Instant instant = LiveSessions.parseFallbackEndTime(liveSessionItem);
                    String dateLabel;
                    // An EPOCH result from parseFallbackEndTime is read as no known time and shown
                    // as "Date pending". Any other instant is formatted with ictDateFormatter in
                    // bangkokZone.
                    if (instant.equals(Instant.EPOCH)) {
                        dateLabel = "Date pending";
                    } else {
                        String formatted = LiveSessions.ictDateFormatter.withZone(LiveSessions.bangkokZone).format(instant);
                        m5.j_2.d(formatted, "format(...)");
                        dateLabel = formatted;
                    }
                    long mutedColor = ChapterColors.lockedColor;
                    float weight = 1.0f;
                    if (weight <= 0.0d) {
                        throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                    }
                    // The date text gets weight 1 with fill true, so it takes the row width left
                    // after the status badge.
                    D1_2.b(dateLabel, new LayoutWeightElement(weight, true), mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131064);
                    composer.p(true);
                    // The title goes in the column below the row, because p(true) has already
                    // closed the row.
                    D1_2.b(liveSessionItem.title, null, ChapterColors.titleColor, 0L, null, N0.k_2.q, 0L, null, 0L, 2, false, 3, 0, null, composer, 196992, 3120, 120794);
                    String sessionId = liveSessionItem.id;
                    // Each branch opens its own group key before emitting and closes it with
                    // p(false), so the join button and the waiting note stay in separate groups.
                    if (this.n) {
                        composer.Q(-800497359);
                        b0.q_2 joinModifier = androidx.compose.ui.platform.a_2.a(fillModifier, "join-live:" + sessionId);
                        X.a_2 joinLabel = ButtonLambdas.textButtonKey;
                        RecordingAction recordingAction = (RecordingAction) this.p;
                        // The join button uses the RecordingAction held in p and a tag of
                        // "join-live:" plus the session id.
                        Z0_2.b(recordingAction, joinModifier, false, null, null, null, null, null, joinLabel, composer, 805306368, 508);
                        composer.p(false);
                    } else {
                        composer.Q(-800298153);
                        D1_2.b("Join will appear when the class opens.", null, mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                        composer.p(false);
                    }
                    // This group is opened whether or not watching is enabled and is closed by the
                    // p(false) after the watch block.
                    composer.Q(528377127);
                    if (((RecordingInfo) this.q).watchEnabled) {
                        composer.Q(528379619);
                        P.Z_2 mutableState = (P.Z_2) this.r;
                        boolean stateChanged = composer.f(mutableState);
                        Object onWatch = composer.G();
                        // The watch toggle is cached like the course click action and rebuilt only
                        // when the state held in r changes or the slot is empty.
                        if (stateChanged || onWatch == empty) {
                            onWatch = new PlayerStateAction(24, mutableState);
                            composer.a0(onWatch);
                        }
                        l5.a_2 toggle = (l5.a_2) onWatch;
                        composer.p(false);
                        Z0_2.g(toggle, androidx.compose.ui.platform.a_2.a(fillModifier, "watch-live:" + sessionId), false, null, null, null, null, X.b_2.b(-697113289, new ToggleLabel(1, mutableState), composer), composer, 805306368, 508);
                        // The player appears only while that state's value is true, the same state
                        // that PlayerStateAction(24, ...) receives.
                        if ((Boolean) mutableState.getValue()) {
                            YoutubePlayerUi.showYoutubeLink(liveSessionItem.youtubeEmbedUrl, null, fillModifier, composer, 384, 2);
                        }
                    }
                    composer.p(false);
                    // Closes the column node opened at the start of the card.
                    composer.p(true);
                }
                return unit;
            }
        }
    }

    /**
     * Always sets m to 1 and places options in o, selectedId in p, disabled in n, menuState in q
     * and dispatchFunction in r, matching the casts in case 1.
     */
    public D_2(List options, String selectedId, boolean disabled, P.Z_2 menuState, app.core.DispatchFunction dispatchFunction) {
        super(3);
        this.m = 1;
        this.o = options;
        this.p = selectedId;
        this.n = disabled;
        this.q = menuState;
        this.r = dispatchFunction;
    }
}
