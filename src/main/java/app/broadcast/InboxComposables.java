package app.broadcast;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;

import app.bookdetail.ComposeLambda;
import app.bookdetail.ContentLambda2;
import app.core.FocusUpdateAction;
import app.player.compose.FullscreenCallbackLambda;
import app.player.compose.ParameterizedComposableLambda;
import app.session.CourseActions;
import app.session.InboxItem;
import app.session.InboxKind;
import app.session.InboxUnreadCounts;
import app.session.LearningViewModel;
import app.session.LmsAppState;
import app.session.NativeUiPrefs;
import app.session.NotificationReminder;
import app.session.PermissionDialogContent;

public abstract class InboxComposables {
    public static final void NavigationItem(String title, int count, vector.VectorIcon icon, functions.Callback onClick, runtime.Composer $composer, int $changed) {
        $composer.startRestartGroup(2030636024);
        // Each parameter gets a two-bit slot that sets either its changed bit or its same bit.
        // title is never compared here and relies only on what the caller passes in $changed.
        int $dirty = $changed | ($composer.changedInt(count) ? 32 : 16) | ($composer.changed(icon) ? 256 : 128) | ($composer.changedInstance(onClick) ? 2048 : 1024);
        // Skip only when every compared parameter reported unchanged and the composer allows
        // skipping.
        if (($dirty & 5851) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Shifting by 9 moves onClick's slot bits into the first-parameter slot, since onClick
            // is clickableCard's first argument.
            material.MaterialWidgets.clickableCard(onClick, null, false, null, composelambda.ComposableLambdas.composableLambda(-1930328875, new blocks.ComposeBlock(count, icon, title), $composer), $composer, (($dirty >> 9) & 14) | 196608, 30);
        }
        runtime.RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ParameterizedComposableLambda(title, count, (o0.e_2) icon, (l5.a_2) onClick, $changed);
        }
    }

    public static final void InboxContent(LmsAppState state, LearningViewModel viewModel, runtime.Composer $composer, int $changed) {
        checks.Checks.checkNotNullParameter(state, "state");
        checks.Checks.checkNotNullParameter(viewModel, "viewModel");
        $composer.startRestartGroup(1077145575);
        // Nothing is drawn while the inbox is unavailable, but the restart block is still
        // registered so a later state change recomposes this function.
        if (!state.inboxEnabled) {
            runtime.RecomposeScope endRestartGroup = $composer.endRestartGroup();
            if (endRestartGroup != null) {
                endRestartGroup.block = new InboxRestart(state, viewModel, $changed, 3);
                return;
            }
            return;
        }
        InboxUnreadCounts inboxStats = state.inboxUnread;
        int messageCount = inboxStats.messages;
        // the icon is built once and cached
        vector.VectorIcon emailIcon = email.EmailIconCache.icon;
        if (emailIcon == null) {
            vector.VectorIconBuilder emailBuilder = new vector.VectorIconBuilder("Filled.Email", false);
            int defaultFillType = vector.VectorDefaults.defaultFillType;
            graphics.SolidBrush emailFill = new graphics.SolidBrush(graphics.Colors.black);
            pathdata.PathBuilder emailPath = new pathdata.PathBuilder(5);
            emailPath.moveTo(20.0f, 4.0f);
            emailPath.lineTo(4.0f, 4.0f);
            emailPath.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
            emailPath.lineTo(2.0f, 18.0f);
            emailPath.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            emailPath.horizontalLineToRelative(16.0f);
            emailPath.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            emailPath.lineTo(22.0f, 6.0f);
            emailPath.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
            emailPath.close();
            emailPath.moveTo(20.0f, 8.0f);
            emailPath.lineToRelative(-8.0f, 5.0f);
            emailPath.lineToRelative(-8.0f, -5.0f);
            emailPath.lineTo(4.0f, 6.0f);
            emailPath.lineToRelative(8.0f, 5.0f);
            emailPath.lineToRelative(8.0f, -5.0f);
            emailPath.verticalLineToRelative(2.0f);
            emailPath.close();
            vector.VectorIconBuilder.addPath(emailBuilder, emailPath.nodes, emailFill);
            emailIcon = emailBuilder.build();
            email.EmailIconCache.icon = emailIcon;
        }
        NavigationItem("Messages", messageCount, emailIcon, new CourseActions(viewModel, 17), $composer, 6);
        vector.VectorIcon notificationsIcon = notifications.NotificationsIconCache.icon;
        if (notificationsIcon == null) {
            vector.VectorIconBuilder notificationsBuilder = new vector.VectorIconBuilder("Filled.Notifications", false);
            int defaultFillType = vector.VectorDefaults.defaultFillType;
            graphics.SolidBrush notificationsFill = new graphics.SolidBrush(graphics.Colors.black);
            pathdata.PathBuilder notificationsPath = new pathdata.PathBuilder(5);
            notificationsPath.moveTo(12.0f, 22.0f);
            notificationsPath.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            notificationsPath.horizontalLineToRelative(-4.0f);
            notificationsPath.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
            notificationsPath.close();
            notificationsPath.moveTo(18.0f, 16.0f);
            notificationsPath.verticalLineToRelative(-5.0f);
            notificationsPath.curveToRelative(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f);
            notificationsPath.lineTo(13.5f, 4.0f);
            notificationsPath.curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f);
            notificationsPath.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f);
            notificationsPath.verticalLineToRelative(0.68f);
            ArrayList nodes = notificationsPath.nodes;
            // The curve is appended directly as an absolute command, unlike the relative builder
            // calls around it.
            nodes.add(new vector.CurveTo(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f));
            notificationsPath.verticalLineToRelative(5.0f);
            notificationsPath.lineToRelative(-2.0f, 2.0f);
            notificationsPath.verticalLineToRelative(1.0f);
            notificationsPath.horizontalLineToRelative(16.0f);
            notificationsPath.verticalLineToRelative(-1.0f);
            notificationsPath.lineToRelative(-2.0f, -2.0f);
            notificationsPath.close();
            vector.VectorIconBuilder.addPath(notificationsBuilder, nodes, notificationsFill);
            notificationsIcon = notificationsBuilder.build();
            notifications.NotificationsIconCache.icon = notificationsIcon;
        }
        CourseActions updatesAction = new CourseActions(viewModel, 18);
        NavigationItem("Course updates", inboxStats.notifications, notificationsIcon, updatesAction, $composer, 6);
        runtime.RecomposeScope endRestartGroup2 = $composer.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.block = new InboxRestart(state, viewModel, $changed, 4);
        }
    }

    public static final void InboxPanel(LmsAppState state, LearningViewModel viewModel, runtime.Composer $composer, int $changed) {
        checks.Checks.checkNotNullParameter(state, "state");
        checks.Checks.checkNotNullParameter(viewModel, "viewModel");
        $composer.startRestartGroup(-1851659255);
        InboxKind panel = state.selectedInboxKind;
        // With no open panel nothing is drawn, and the restart block is still registered so
        // opening a panel recomposes this function.
        if (panel == null) {
            runtime.RecomposeScope endRestartGroup = $composer.endRestartGroup();
            if (endRestartGroup != null) {
                endRestartGroup.block = new InboxRestart(state, viewModel, $changed, 6);
                return;
            }
            return;
        }
        // The back handler is registered only while a panel is open, so back presses close the
        // inbox only in that case.
        backhandling.BackHandlers.backHandler(true, new FocusUpdateAction(0, viewModel, LearningViewModel.class, "closeInbox", "closeInbox()V", 0, 23), $composer, 0);
        // Any panel other than MESSAGE gets the course updates title.
        String title = panel == InboxKind.MESSAGE ? "Messages" : "Course Updates";
        modifiers.Modifier fillWidth = androidx.compose.foundation.layout.d_2.d(1.0f);
        float spacing = 16;
        layout.Padding contentPadding = new layout.Padding(spacing, spacing, spacing, spacing);
        layout.VerticalArrangement defaultArrangement = layout.Arrangements.defaultVertical;
        // Items are spaced 10 apart inside padding of 16 on every side.
        lazylist.LazyLists.lazyColumn(fillWidth, null, contentPadding, new layout.SpacedArrangement(10), null, null, false, new FullscreenCallbackLambda(state, viewModel, title, panel, 12), $composer, 24966, 234);
        runtime.RecomposeScope endRestartGroup2 = $composer.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.block = new InboxRestart(state, viewModel, $changed, 5);
        }
    }

    public static final void NotificationPermissionHandler(LmsAppState state, LearningViewModel viewModel, boolean suppressPrompt, runtime.Composer $composer, int $changed) {
        checks.Checks.checkNotNullParameter(state, "state");
        checks.Checks.checkNotNullParameter(viewModel, "viewModel");
        $composer.startRestartGroup(-895277419);
        Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.b);
        $composer.startReplaceGroup(-1984308315);
        boolean changedInstance = $composer.changed(context);
        Object it$iv = $composer.rememberedValue();
        // A new preferences wrapper is made only when the Context instance changes; otherwise one
        // instance is reused across recompositions.
        if (changedInstance || it$iv == runtime.ComposerMarkers.empty) {
            it$iv = new NativeUiPrefs(context);
            $composer.updateRememberedValue(it$iv);
        }
        NativeUiPrefs legacyPrefs = (NativeUiPrefs) it$iv;
        $composer.end(false);
        $composer.startReplaceGroup(-1984303662);
        Object it$iv2 = $composer.rememberedValue();
        if (it$iv2 == runtime.ComposerMarkers.empty) {
            // Below SDK 33 there is no POST_NOTIFICATIONS runtime permission, so it counts as
            // granted; 0 is PERMISSION_GRANTED. This initial value is computed only on first
            // composition, so later values come only from code that is handed this state.
            it$iv2 = runtime.StateFactory.mutableStateOf(Build.VERSION.SDK_INT < 33 || compat.PermissionChecker.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0, runtime.Sentinel.structuralPolicy);
            $composer.updateRememberedValue(it$iv2);
        }
        runtime.MutableState notificationPermissionGranted = (runtime.MutableState) it$iv2;
        $composer.end(false);
        // rememberSaveable keeps these flags across configuration changes, unlike the plain
        // remembered values around them.
        runtime.MutableState showNotificationPermissionDialog = (runtime.MutableState) saving.Saveables.rememberSaveable(new Object[0], null, CompositionDefaults.defaultBoolean1, $composer, 3080, 6);
        runtime.MutableState forcePrompt = (runtime.MutableState) saving.Saveables.rememberSaveable(new Object[0], null, CompositionDefaults.defaultBoolean2, $composer, 3080, 6);
        $composer.startReplaceGroup(-1984295916);
        Object it$iv3 = $composer.rememberedValue();
        if (it$iv3 == runtime.ComposerMarkers.empty) {
            // Bumping this counter is what forces the prompt record below to be reloaded, because
            // its value is one of the reload keys.
            it$iv3 = runtime.StateFactory.mutableIntStateOf(0);
            $composer.updateRememberedValue(it$iv3);
        }
        runtime.MutableIntState launchAttempts = (runtime.MutableIntState) it$iv3;
        $composer.end(false);
        results.ResultLauncher launcher = launchers.Launchers.rememberLauncherForResult(new contracts.PermissionContract(2), new ContentLambda2(legacyPrefs, viewModel, notificationPermissionGranted, launchAttempts, forcePrompt, 7), $composer);
        lifecycleevents.LifecycleEffects.onLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME, null, new callbacks.ResumeRefresh(context, legacyPrefs, viewModel, notificationPermissionGranted, forcePrompt, launchAttempts, 1), $composer, 6);
        // The inbox counts as enabled only when booting is done, a user is signed in whose account
        // is not restricted (no temporary password to change), the inbox is switched on, and there
        // is a selected course, a pending course selection or a course list.
        boolean inboxEnabled = !state.isBooting && state.session != null && state.user != null && !state.user.mustChangePassword && state.inboxEnabled && (state.course != null || state.selectedCourseSlug != null || !state.courses.isEmpty());
        // The prompt yields to the caller's suppression flag and to any dialog or sheet already on
        // screen (important or campaign popups, the account editor, the discussion terms).
        boolean otherPromptVisible = suppressPrompt || !state.importantMessagePopups.isEmpty() || !state.campaignMessagePopups.isEmpty() || state.showAccountEditor || state.showUgcTerms;
        // The sync effect restarts whenever the enabled state or the granted flag changes.
        runtime.StateFactory.launchedEffect(Boolean.valueOf(inboxEnabled), (Boolean) notificationPermissionGranted.getValue(), new LaunchCountUpdater(inboxEnabled, legacyPrefs, viewModel, (P.Z_2) notificationPermissionGranted, (P.Z_2) showNotificationPermissionDialog, (P.d0_2) launchAttempts, null), $composer);
        $composer.startReplaceGroup(-1984238484);
        // The stored record is reread only when the attempt count, the granted flag or the forced
        // flag changes. A record written elsewhere without changing one of these stays stale here.
        boolean changed$iv = $composer.changedInt(launchAttempts.getIntValue()) | $composer.changedBoolean(((Boolean) notificationPermissionGranted.getValue()).booleanValue()) | $composer.changedBoolean(((Boolean) forcePrompt.getValue()).booleanValue());
        Object it$iv4 = $composer.rememberedValue();
        if (changed$iv || it$iv4 == runtime.ComposerMarkers.empty) {
            it$iv4 = legacyPrefs.getNotificationState();
            $composer.updateRememberedValue(it$iv4);
        }
        NotificationReminder promptState = (NotificationReminder) it$iv4;
        $composer.end(false);
        int sdkInt = Build.VERSION.SDK_INT;
        boolean hasPermission = ((Boolean) notificationPermissionGranted.getValue()).booleanValue();
        long now = System.currentTimeMillis();
        // after a dismissal, ask again only after three more launches and a week since it
        if (!((state.notificationPermissionOnboardingEnabled && sdkInt >= 33 && !hasPermission && inboxEnabled && !otherPromptVisible && (promptState == null || (promptState.eligibleLaunches >= 3 && now - promptState.dismissedAt >= 604800000))) || ((Boolean) forcePrompt.getValue()).booleanValue()) || otherPromptVisible) {
            runtime.RecomposeScope endRestartGroup = $composer.endRestartGroup();
            if (endRestartGroup != null) {
                endRestartGroup.block = new ToggleSectionLambda(state, viewModel, suppressPrompt, $changed, 0);
                return;
            }
            return;
        }
        // The settings option is offered when the permission was already asked for (Android no
        // longer shows its own dialog then), or when the prompt was forced.
        boolean showSettingsOption = (promptState != null && promptState.permissionRequested) || ((Boolean) forcePrompt.getValue()).booleanValue();
        material.MaterialWidgets.alertDialog(new DismissPromptAction(legacyPrefs, (P.Z_2) forcePrompt, (P.d0_2) launchAttempts, 0), composelambda.ComposableLambdas.composableLambda(91440461, new model.ConfirmButtonContent(showSettingsOption, legacyPrefs, context, launcher, launchAttempts, forcePrompt), $composer), null, composelambda.ComposableLambdas.composableLambda(600219275, new app.core.ContentLambda(legacyPrefs, forcePrompt, launchAttempts, 15), $composer), null, ComposableSingletons.notificationPromptTitle, composelambda.ComposableLambdas.composableLambda(1363387496, new PermissionDialogContent(2, showSettingsOption), $composer), null, 0, 0, 0, 0, 0.0f, null, $composer, 1772592, 0, 16276);
        runtime.RecomposeScope endRestartGroup2 = $composer.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.block = new ToggleSectionLambda(state, viewModel, suppressPrompt, $changed, 1);
        }
    }

    /**
     * Writes through the snapshot state so readers recompose.
     */
    public static final void setSnapshotInt(runtime.MutableIntState $this$NotificationPermissionHandler_u24lambda_u2428, int it) {
        $this$NotificationPermissionHandler_u24lambda_u2428.setIntValue(it);
    }

    public static final void setSnapshotBoolean(runtime.MutableState $this$NotificationPermissionHandler_u24lambda_u2429, boolean it) {
        $this$NotificationPermissionHandler_u24lambda_u2429.setValue(Boolean.valueOf(it));
    }

    public static final void InboxTitle(String text, runtime.Composer $composer, int $changed) {
        $composer.startRestartGroup(216762418);
        int $dirty = $changed;
        // Zero in the low slot means the caller left the change state unknown, so text is compared
        // here.
        if (($changed & 14) == 0) {
            $dirty |= $composer.changed(text) ? 4 : 2;
        }
        // A masked value of 2 means text is unchanged and no other flag is set, so the card may be
        // skipped.
        if (($dirty & 11) != 2 || !$composer.getSkipping()) {
            material.MaterialWidgets.card(null, null, material.MaterialWidgets.cardColors(graphics.Colors.white, $composer, 6), null, border.Borders.stroke(1, ChapterColors.outline), composelambda.ComposableLambdas.composableLambda(246929700, new shared.TextContent(text, 6), $composer), $composer, 221184, 11);
        } else {
            $composer.skipToGroupEnd();
        }
        runtime.RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TitleRestart($changed, 2, text);
        }
    }

    public static final void SelectableRow(InboxItem recipient, adapters.ClickAction parentScope, runtime.Composer $composer, int $changed) {
        int $dirty;
        $composer.startRestartGroup(1730542766);
        if (($changed & 14) == 0) {
            $dirty = $changed | ($composer.changed(recipient) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // Same rule as above, applied to the second parameter's slot.
        if (($changed & 112) == 0) {
            $dirty |= $composer.changedInstance(parentScope) ? 32 : 16;
        }
        // Skip only when both slots report unchanged.
        if (($dirty & 91) != 18 || !$composer.getSkipping()) {
            // Unread entries, where readAt is null, get a tinted fill and an accent border at 0.28
            // alpha. Read entries get a white fill and the outline border.
            material.MaterialWidgets.card(androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.d_2.a, false, null, parentScope, 7), null, material.MaterialWidgets.cardColors(recipient.readAt == null ? graphics.ColorConversions.fromArgb(4294965239L) : graphics.Colors.white, $composer, 0), null, border.Borders.stroke(1, recipient.readAt == null ? graphics.Colors.withAlpha(0.28f, ChapterColors.accent) : ChapterColors.outline), composelambda.ComposableLambdas.composableLambda(527134204, new AnswerCardContent(recipient, 1), $composer), $composer, 196608, 10);
        } else {
            $composer.skipToGroupEnd();
        }
        runtime.RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeLambda($changed, 15, recipient, parentScope);
        }
    }
}
