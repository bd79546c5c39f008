package app.broadcast;

import androidx.compose.runtime.Composer;

import app.session.UgcTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Titles of the moderation dialogs over their target (ModerationScreens): kind 0 the block dialog
 * ("Block <author>?"), kind 1 the report dialog ("Report <author>" for a member, "Report this post"
 * or "Report this comment" for content, like the menu item that opened it).
 */
public final class ReportLabelLambda extends Lambda implements Function2 {
    public final Object target;
    public final int kind;

    public ReportLabelLambda(Object target, int kind) {
        super(2);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        UgcTarget ugcTarget = (UgcTarget) target;
        String title;
        if (kind == 0) {
            title = "Block " + ugcTarget.author + "?";
        } else if ("member".equals(ugcTarget.subject)) {
            title = "Report " + ugcTarget.author;
        } else {
            title = "Report this " + ("post".equals(ugcTarget.sourceKind) ? "post" : "comment");
        }
        LambdaTexts.LambdaText(title, ChapterColors.textPrimary, composer, 0);
        return Unit.INSTANCE;
    }
}
