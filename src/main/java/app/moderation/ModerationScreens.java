/*
 * Composable screens and dialogs for moderating content: the blocked-members list, the
 * important-message popup, and dialogs for content terms, reports and blocking a member. The class
 * also declares the abstract key lookup that EmptyLookup and EntryLookup implement. Each screen
 * takes the app state and the view model, opens a restart group under its own fixed key, emits its
 * UI and closes the group. When the composer returns a scope, a ModerationLambda holding the same
 * arguments and a distinct tag is stored as that scope's block. ModerationDialogs reads state
 * fields to choose which dialogs to compose, and user actions are routed to named view-model
 * methods.
 */
package app.moderation;

import core.AccountCountContinuation;
import app.core.UrlOpener;

import material.CardKt;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerKt;
import runtime.ScopeUpdate;

import collections.CollectionUtils;

import androidx.lifecycle.Lifecycle;

import ui.Modifier;

import internal.ContentStatus;

import back.BackHandlerKt;

import app.ui.MultiLambda;

import layout.LayoutDefaults;
import layout.PaddingValues;
import layout.SlotInsets;
import layout.Spacing;

import compose.ComposableLambdas;

import effects.LifecycleEffectKt;

import util.Dispatchers;

import app.session.CourseActions;
import app.session.DeepLinkParser;
import app.session.InboxItem;
import app.session.LearningViewModel;
import app.session.LmsAppState;
import app.session.ScreenContent;
import app.session.UgcTarget;

import app.broadcast.GuidelinesContent;
import app.broadcast.CampaignEventRequest;
import app.broadcast.DownloadOptions;
import app.broadcast.MarkMessageImportant;
import app.broadcast.ModerationLambda;
import app.broadcast.ProfileLambdas;
import app.broadcast.ReaderActionHandler;
import app.broadcast.ReportLabelLambda;
import app.broadcast.SummaryLambdas;

public abstract class ModerationScreens {
    /**
     * Lays out the blocked members in a lazy column padded by 16 on each side, with rows supplied
     * by MultiLambda over state and the view model; closeBlockedMembers is handed to the back
     * handler.
     */
    public static final void BlockedMembersContent(
        final LmsAppState state, final LearningViewModel viewModel,
        Composer composer, final int i) {
        ContentStatus.requireParam(state, "state");
        ContentStatus.requireParam(viewModel, "viewModel");
        composer.startRestartGroup(-950373172);

        BackHandlerKt.BackHandler(false, new ReaderActionHandler(0, viewModel, LearningViewModel.class, "closeBlockedMembers", "closeBlockedMembers()V", 0, 1), composer, 0);
        Modifier modifier = androidx.compose.foundation.layout.d_2.d(1.0f);
        float padding = 16;
        PaddingValues contentPadding = new PaddingValues(padding, padding, padding, padding);
        Spacing defaultSpacing = (Spacing) LayoutDefaults.DEFAULT;
        Dispatchers.lazyColumn(modifier, null, contentPadding, new SlotInsets(10), null, null, false,
                new MultiLambda(state, 24, viewModel), composer, 24966, 234);
        // The restart block is attached only when the composer returns a scope; a null result
        // leaves nothing to attach.
        ScopeUpdate endGroup = composer.endRestartGroup();
        if (endGroup != null) {
            endGroup.block = new ModerationLambda(state, viewModel, i, 15);
        }
    }

    public static final void ModerationContent(final LmsAppState state, final LearningViewModel viewModel,
                                                   Composer composer, final int i) {
        ContentStatus.requireParam(state, "state");
        ContentStatus.requireParam(viewModel, "viewModel");
        composer.startRestartGroup(-698974825);
        // Hands CourseActions tag 19 to a lifecycle effect bound to ON_RESUME.
        LifecycleEffectKt.LifecycleEffect(Lifecycle.Event.ON_RESUME, null, new CourseActions(viewModel, 19), composer, 6);
        // Only the first queued popup is shown; with an empty list the function closes its group
        // and composes nothing.
        InboxItem item = (InboxItem) CollectionUtils.firstOrNull(state.importantMessagePopups);
        if (item == null) {
            ScopeUpdate scopeUpdate = composer.endRestartGroup();
            if (scopeUpdate != null) {
                scopeUpdate.block = new ModerationLambda(state, viewModel, i, 9);
            }
        } else {
            composer.startReplaceableGroup(-1225735307);
            // The non-short-circuit | makes both changed calls run, so id and targetUrl are each
            // compared. The deep-link check reruns only when one of them changes or nothing is
            // stored yet. For example, recomposing with the same message reuses the stored Boolean
            // and does not parse again.
            boolean byUrlOpener = composer.changed(item.id) | composer.changed(item.targetUrl);
            Object rememberedValue = composer.rememberedValue();
            if (byUrlOpener || rememberedValue == ComposerEmpty.EMPTY) {
                // Stores whether targetUrl parses to a deep link; this flag goes to both
                // ScreenContent slots of the card.
                rememberedValue = DeepLinkParser.parse(item.targetUrl) != null;
                composer.updateRememberedValue(rememberedValue);
            }
            boolean booleanValue = (Boolean) rememberedValue;
            composer.endReplaceableGroup(false);

            // Keyed on item.id, so the MarkMessageImportant effect is tied to the shown message
            // rather than to each recomposition.
            ComposerKt.LaunchedEffect(composer, item.id, new MarkMessageImportant(viewModel, item, null));
            // Back and outside taps do not dismiss the important message (the two flags given; the width is the default).
            androidx.compose.ui.window.DialogProperties dialogProperties = new androidx.compose.ui.window.DialogProperties(false, false, true);
            // The first argument, CourseActions tag 20, sits where the other dialogs pass their
            // dismiss methods; the item and view model feed the remaining content slots.
            CardKt.Card(
                    new CourseActions(viewModel, 20),
                    ComposableLambdas.composableLambda(-1196467633, new ScreenContent(booleanValue, viewModel, 1), composer),
                    null,
                    ComposableLambdas.composableLambda(-1461115123, new ScreenContent(booleanValue, viewModel, 2), composer),
                    SummaryLambdas.detailKey,
                    ComposableLambdas.composableLambda(-1725762613, new DownloadOptions(item, viewModel, 3), composer),
                    ComposableLambdas.composableLambda(-1858086358, new CampaignEventRequest(item, 1), composer),
                    null,
                    0L, 0L, 0L, 0L, 0.0f,
                    dialogProperties,
                    composer, 1797168, 3072, 8068);
            ScopeUpdate scopeUpdate2 = composer.endRestartGroup();
            if (scopeUpdate2 != null) {
                scopeUpdate2.block = new ModerationLambda(state, viewModel, i, 8);
            }
        }
    }
    /**
     * Each dialog is checked on its own, so the terms, report and block dialogs can all be
     * composed in the same pass.
     */
    public static final void ModerationDialogs(final LmsAppState state, final LearningViewModel viewModel, Composer composer, final int i) {
        ContentStatus.requireParam(state, "state");
        ContentStatus.requireParam(viewModel, "viewModel");
        composer.startRestartGroup(-1687881907);
        // These replaceable groups keep the slot positions of later calls stable when a
        // conditional dialog appears or disappears.
        composer.startReplaceableGroup(1317612327);
        if (state.showUgcTerms) {
            UgcTermsDialog(state, viewModel, composer, 72);
        }
        composer.endReplaceableGroup(false);
        composer.startReplaceableGroup(1317614291);
        if (state.ugcReportTarget != null) {
            UgcReportDialog(state, viewModel, composer, 72);
        }
        composer.endReplaceableGroup(false);
        if (state.ugcBlockTarget != null) {
            BlockMemberDialog(state, viewModel, composer, 72);
        }
        ScopeUpdate endGroup = composer.endRestartGroup();
        if (endGroup != null) {
            endGroup.block = new ModerationLambda(state, viewModel, i, 16);
        }
    }
    /**
     * Reads ugcBlockTarget again and composes nothing when it is null, so a call without a target
     * only closes its group.
     */
    public static final void BlockMemberDialog(final LmsAppState state, final LearningViewModel viewModel, Composer composer, final int i) {
        composer.startRestartGroup(-235778784);
        final UgcTarget target = state.ugcBlockTarget;
        if (target == null) {
            ScopeUpdate endGroup = composer.endRestartGroup();
            if (endGroup != null) {
                endGroup.block = new ModerationLambda(state, viewModel, i, 20);
            }
        } else {
            // dismissBlockMember is the dismiss action; the target feeds ReportLabelLambda with
            // tag 0, and ProfileLambdas supplies the detail content.
            CardKt.Card(new ReaderActionHandler(0, viewModel, LearningViewModel.class, "dismissBlockMember", "dismissBlockMember()V", 0, 3), ComposableLambdas.composableLambda(-337463960, new ModerationLambda(viewModel, state, 17), composer), null, ComposableLambdas.composableLambda(-1619636246, new ModerationLambda(viewModel, state, 18), composer), null,
                ComposableLambdas.composableLambda(1393158764, new ReportLabelLambda(target, 0), composer), ProfileLambdas.detailsContentLambda, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772592, 0, 16276);
            // Each exit path closes the restart group with its own tag: 20 when there is no
            // target, 19 after the card.
            ScopeUpdate endGroup2 = composer.endRestartGroup();
            if (endGroup2 != null) {
                endGroup2.block = new ModerationLambda(state, viewModel, i, 19);
            }
        }
    }
    /**
     * Same shape as BlockMemberDialog but driven by ugcReportTarget; the early return keeps the
     * card from being built without a target.
     */
    public static final void UgcReportDialog(final LmsAppState state, final LearningViewModel viewModel, Composer composer, final int i) {
        composer.startRestartGroup(2129015853);
        final UgcTarget target = state.ugcReportTarget;
        if (target == null) {
            ScopeUpdate endGroup = composer.endRestartGroup();
            if (endGroup != null) {
                endGroup.block = new ModerationLambda(state, viewModel, i, 25);
                return;
            }
            return;
        }
        // closeUgcReport is the dismiss action; the target goes to ReportLabelLambda with tag 1,
        // and the content slot gets a ModerationLambda over state and the view model.
        CardKt.Card(new ReaderActionHandler(0, viewModel, LearningViewModel.class, "closeUgcReport", "closeUgcReport()V", 0, 6), ComposableLambdas.composableLambda(-1023224603, new ModerationLambda(viewModel, state, 21), composer), null, ComposableLambdas.composableLambda(-2115859805, new ModerationLambda(viewModel, state, 22), composer), null,
                ComposableLambdas.composableLambda(1086472289, new ReportLabelLambda(target, 1), composer), ComposableLambdas.composableLambda(-1607328960, new ModerationLambda(state, viewModel, 23), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772592, 0, 16276);
        ScopeUpdate endGroup2 = composer.endRestartGroup();
        if (endGroup2 != null) {
            endGroup2.block = new ModerationLambda(state, viewModel, i, 24);
        }
    }
    /**
     * Has no target to check, since the caller shows it whenever showUgcTerms is set; the URL
     * opener is read from the composition and passed to GuidelinesContent.
     */
    public static final void UgcTermsDialog(final LmsAppState state, final LearningViewModel viewModel, Composer composer, final int i) {
        composer.startRestartGroup(-401132518);
        A0.z0_2 urlOpener = (A0.z0_2) composer.consume(AccountCountContinuation.LocalUrlOpener);
        CardKt.Card(new ReaderActionHandler(0, viewModel, LearningViewModel.class, "dismissUgcTerms", "dismissUgcTerms()V", 0, 9), ComposableLambdas.composableLambda(-502817694, new ModerationLambda(viewModel, state, 26), composer), null, ComposableLambdas.composableLambda(-1784989980, new ModerationLambda(viewModel, state, 27), composer), null,
                ProfileLambdas.profileContentLambda,
                ComposableLambdas.composableLambda(586718887, new GuidelinesContent(0, urlOpener), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772592, 0, 16276);
        ScopeUpdate endGroup = composer.endRestartGroup();
        if (endGroup != null) {
            endGroup.block = new ModerationLambda(state, viewModel, i, 28);
        }
    }

    /**
     * True when getValueFor may be asked for this key; in visitSubtreeIf a match stops the descent
     * below that node.
     */
    public abstract boolean matchesKey(LookupKey key);

    /**
     * Callers check matchesKey first: EmptyLookup always throws, and EntryLookup fails its check
     * for any key other than its entry's.
     */
    public abstract Object getValueFor(LookupKey key);
}
