package app.bookdetail;

import androidx.compose.runtime.Composer;

import java.util.List;

import app.broadcast.DiscussionScreens;
import app.broadcast.LambdaTexts;
import app.broadcast.LiveCardParts;
import app.channel.bridge.HomeScreens;
import app.session.ActionItem;
import app.session.DiscussionDraft;
import app.session.InboxKind;
import app.session.LiveSessionItem;
import app.session.MemberItem;
import app.session.NativeHomePayload;
import app.session.NativeLearningActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Card, button and list-item bodies over one value, picked by kind: 12 the discussion form's image
 * button label (DiscussionDraft), 14 the empty inbox tab (InboxKind), 15 the home learning activity
 * card (NativeLearningActivity), 16 a home banner (ActionItem), 18 a recording still being processed
 * (LiveSessionItem), 21 a class member card (MemberItem), 22 the profile photo button label (the
 * decoded photo, or null), 13 the comments heading of an open discussion (DiscussionPost), 17 the home
 * learning activities when there are no banners (NativeHomePayload).
 */
public final class ContentLambda extends Lambda implements Function3 {
    public final int kind;
    public final Object value;

    public ContentLambda(int kind, Object value) {
        super(3);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scope, Object arg2, Object arg3) {
        Composer composer = (Composer) arg2;
        if ((((Number) arg3).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 12: {
                // Picking replaces the attached images (at most five are kept).
                List images = ((DiscussionDraft) value).imageUris;
                LambdaTexts.LambdaText(images.isEmpty() ? "Add images" : "Change images (" + images.size() + ")", 0L, composer, 0);
                return Unit.INSTANCE;
            }
            case 13:
                DiscussionScreens.SectionTitle("Comments", (P.p_2) composer, 6);
                return Unit.INSTANCE;
            case 14:
                LiveCardParts.InboxEmptyBody((InboxKind) value, composer, 0);
                return Unit.INSTANCE;
            case 15:
                LiveCardParts.LearningActivityBody((NativeLearningActivity) value, composer, 0);
                return Unit.INSTANCE;
            case 16:
                LiveCardParts.HomeBannerBody((ActionItem) value, composer, 0);
                return Unit.INSTANCE;
            case 17: {
                NativeLearningActivity activity = ((NativeHomePayload) value).learningV2.activity;
                if (activity != null) {
                    HomeScreens.learningActivitiesSection(activity, (P.p_2) composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 18:
                LiveCardParts.ProcessingRecordingBody((LiveSessionItem) value, composer, 0);
                return Unit.INSTANCE;
            case 21:
                LiveCardParts.MemberCardBody((MemberItem) value, composer, 0);
                return Unit.INSTANCE;
            case 22:
                LambdaTexts.LambdaText(value != null ? "Change photo" : "Add photo", 0L, composer, 0);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ContentLambda kind " + kind + " has no body");
        }
    }
}
