package app.core;

import app.session.DiscussionPost;
import app.session.LearningViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Discussion send actions over the view model, a post and a text. Kind 15 (CommentSectionLambda's
 * Comment button) posts the text as a comment on the post: a reply without a parent reply, the
 * same call as the reply form's (postReply(postId, parentReplyId, body)).
 */
public final class QuizSubmission extends Lambda implements Function0 {
    public final Object viewModel;
    public final Object post;
    public final Object text;
    public final int kind;

    public QuizSubmission(Object viewModel, Object post, Object text, int kind) {
        super(0);
        this.viewModel = viewModel;
        this.post = post;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((LearningViewModel) viewModel).postReply(((DiscussionPost) post).id, null, (String) text);
        return Unit.INSTANCE;
    }
}
