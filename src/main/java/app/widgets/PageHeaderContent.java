/*
 * Content lambda of a titled page that hands its captured back action, actions, back label,
 * subtitle and title to CoursePreviewParts.PageHeader each time it draws. It keeps no state and
 * can skip when nothing changed.
 */
package app.widgets;

import androidx.compose.runtime.Composer;

import app.broadcast.CoursePreviewParts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Body of the titled page header (CoursePreviewComposables.showTitledPage): back button, subtitle
 * and title, then the optional actions.
 */
public final class PageHeaderContent extends Lambda implements Function2 {
    public final Object onBack;
    public final Object actions;
    public final String backLabel;
    public final String subtitle;
    public final String title;

    public PageHeaderContent(Object onBack, Object actions, String backLabel, String subtitle, String title) {
        super(2);
        this.onBack = onBack;
        this.actions = actions;
        this.backLabel = backLabel;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // 11 masks the change bits: flags 2 give 2, so a skipping composer keeps the old header,
        // while flags 3 give 3 and the header is drawn again.
        if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CoursePreviewParts.PageHeader((Function0) onBack, actions, backLabel, subtitle, title, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
