package app.core;

import android.view.View;

import com.mitarel.lms.offline.OfflineDownloadWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.offline2.TaggedHolder;
import app.offline.OfflineDownloadSpec;
// import app.offline.OfflineLesson; (kind 2, kept as text)
import app.offline.ContentKind;
import app.player.compose.FullscreenController;
import app.player.compose.YoutubePlayerUi;
import app.recording.RecordingHolder;
import app.session.CourseDetail;
import app.session.DiscussionDraft;
import app.session.DiscussionKnowledgeCapabilities;
import app.session.DiscussionPost;
import app.session.DiscussionReply;
import app.session.EnqueueDownloadJob;
import app.session.LearningViewModel;
import app.session.LessonDownloadResource;
import app.session.LessonItem;
import app.session.LiveRecordingItem;
import app.session.LiveSessionItem;
import app.session.LmsAppState;
import app.session.LmsCourseRepository;
import app.session.NativeSession;
import app.session.QueueRecording;
import app.session.QuizItem;
import app.session.QuizOption;
import app.session.QuizSubmitDispatcher;
import app.session.SelectOfficialAnswerStarter;
import app.session.SubmittedAnswer;

// Several small actions share this class; caseId picks the one that runs.
public final class SwitchAction extends Lambda implements Function0 {
    public final int caseId;
    public final Object target;
    public final Object extra;
    public final Object value;

    public SwitchAction(Object target, Object extra, Object value, int caseId) {
        super(0);
        this.caseId = caseId;
        this.target = target;
        this.extra = extra;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // caseId fixes how target, extra and value are cast. A mismatched combination throws
        // ClassCastException.
        switch (caseId) {
            case 0: {
                // Case 0 detaches the listener from the view and removes value from
                // b4.b_2.t(it).a.
                View it = (AccessRecord) target;
                it.removeOnAttachStateChangeListener((PopupResponse) extra);
                SubmissionResult listener = (SubmissionResult) value;
                b4.b_2.t(it).a.remove(listener);
                return Unit.INSTANCE;
            }
            case 1: {
                FullscreenController controller = (FullscreenController) target;
                P.Z_2 state = (P.Z_2) extra;
                P.Z_2 pendingUrl = (P.Z_2) value;
                // Dismisses the dialog, passing true as the last argument.
                YoutubePlayerUi.dismissDialog(controller, state, pendingUrl, true);
                return Unit.INSTANCE;
            }
            // Kind 2 is the download body of another version's Java OfflineDownloadWorker (static buildResult/downloadMedia,
            // app.offline.OfflineLesson); this version's Kotlin worker has neither and nothing builds the kind: kept as text.
            // case 2: {
            //     OfflineDownloadWorker owner = (OfflineDownloadWorker) target;
            //     OfflineDownloadSpec pending = (OfflineDownloadSpec) extra;
            //     OfflineLesson saved = (OfflineLesson) value;
            //     // Runs downloadMedia with 0L and null as its last two arguments, then wraps the
            //     // outcome with buildResult.
            //     return OfflineDownloadWorker.buildResult(owner, OfflineDownloadWorker.downloadMedia(owner, pending, saved, 0L, null));
            // }
            // Kinds 3 and 11 are library lambdas R8 merged into this group (okhttp's certificate chain clean-up, the
            // lookahead layout pass of LayoutNodeLayoutDelegate); nothing in the app builds them: kept as text.
            // case 3: {
            //     r0.d_2 loader = ((E5.e_2) target).b;
            //     // Throws NullPointerException if target's b is null.
            //     Intrinsics.checkNotNull(loader);
            //     List list = ((E5.l_2) extra).a();
            //     return loader.p(((E5.a_2) value).h.d, list);
            // }
            case 4: {
                app.lambdas.S_2 shape = ((p.o_2) extra).B;
                z0.F_2 node = (z0.F_2) value;
                // Case 4 builds an outline from the shape for node's size and layout direction,
                // and stores it in target.l.
                app.lambdas.K_2 outline = shape.p(node.l.m.n(), node.getLayoutDirection(), node);
                ((m5.v_2) target).l = outline;
                return Unit.INSTANCE;
            }
            case 5: {
                r.l_2 node = (r.l_2) target;
                r.b_2 requests = node.B;
                // Works from the end of requests. Each entry whose rect is null or passes node.x0
                // against node.F is removed, and its b.o is called with Unit. The first entry that
                // fails stops the loop, and it and all earlier entries stay.
                while (requests.a.l()) {
                    R.d_2 vector = requests.a;
                    if (vector.k()) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    int last = vector.n - 1;
                    h0.d_2 rect = (h0.d_2) ((r.i_2) vector.l[last]).a.a();
                    if (rect == null ? false : !node.x0(rect, node.F)) {
                        break;
                    }
                    ((r.i_2) vector.n(vector.n - 1)).b.o(Unit.INSTANCE);
                }

                // E is cleared only once node.w0 gives a rect that passes node.x0.
                if (node.E) {
                    h0.d_2 rect = node.w0();
                    boolean contains = rect != null && node.x0(rect, node.F);
                    if (contains) {
                        node.E = false;
                    }
                }

                // Computed after the request list is trimmed, then stored in extra.e.
                float offset = r.l_2.v0(node, (r.e_2) value);
                ((r.S0_2) extra).e = offset;
                return Unit.INSTANCE;
            }
            case 6: {
                v.e_2 current = (v.e_2) ((P.D_2) target).getValue();
                v.t_2 scope = (v.t_2) extra;
                r5.d_2 layoutDir = (r5.d_2) scope.d.f.getValue();
                E2.F_2 combined = new E2.F_2(layoutDir, current);
                // Case 6 pairs the current value of target with scope's layout direction.
                return new v.f_2(scope, current, (v.a_2) value, combined);
            }
            case 7: {
                z0.Y_2 coordinates = (z0.Y_2) extra;
                Lambda block = (Lambda) value;
                y.i_2 responder = (y.i_2) target;
                // Case 7 returns null whenever y.i_2.v0 gives no rect.
                h0.d_2 rect = y.i_2.v0(responder, coordinates, (Function0) block);
                Object result = null;
                if (rect != null) {
                    r.l_2 node = responder.y;
                    // A node.F of 0L means the parents are not placed yet, so the request is
                    // refused.
                    if (U0.j_2.a(node.F, 0L)) {
                        throw new IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }

                    // The XOR flips the top bit of each 32-bit half of the packed long. When the
                    // halves hold float bits, this negates both.
                    result = rect.h(node.z0(rect, node.F) ^ 0x8000000080000000L);
                }

                return result;
            }
            case 8: {
                LearningViewModel viewModel = (LearningViewModel) target;
                LessonItem lesson = (LessonItem) extra;
                LessonDownloadResource resource = (LessonDownloadResource) value;
                LmsCourseRepository repo = viewModel.courseRepository;
                LearningViewModel vm = repo.viewModel;
                y5.U_2 uiState = vm.uiState;
                NativeSession session = ((LmsAppState) uiState.getValue()).session;
                // Case 8 does nothing at all without a session, a course or a course slug.
                if (session != null) {
                    CourseDetail course = ((LmsAppState) uiState.getValue()).course;
                    if (course != null) {
                        String slug = course.slug;
                        if (slug != null) {
                            String kind = resource.kind;
                            String label = resource.label;
                            String url = resource.url;
                            ContentKind offlineSave = resourcetype.ResourceTypeKt.resolveResourceType(kind, label, url);
                            // A null from resolveResourceType means the resource cannot be saved. The user
                            // sees a message instead.
                            if (offlineSave == null) {
                                Object state;
                                // Re-reads the state and retries until uiState.i returns true, so
                                // a concurrent change to uiState is not lost.
                                while (!uiState.i(state = uiState.getValue(),
                                        LmsAppState.copy((LmsAppState) state, false, false, false, false, null, null, null, null,
                                        null, null, null, null, false, null, null, null, null, null, null, null, 0L,
                                        null, null, null, false, null, null, null, null, false, null, null, null,
                                        null, false, null, false, null, null, null, null, null, false, null, null,
                                        false, false, null, null, null, null, null, null, null, null, null, false,
                                        null, "Only lesson videos and PDF files can be saved inside the app.", null,
                                        -1, 201326591))) {}
                            } else {
                                String fileName = LmsCourseRepository.resourceFileName(resource);
                                String userId = session.userId;
                                String lessonId = lesson.lessonId;
                                // Everything the download needs is captured here, at the time of
                                // the tap.
                                OfflineDownloadSpec pending = new OfflineDownloadSpec(userId, slug, lessonId, fileName, label, url, offlineSave);
                                vm.launchScoped(new EnqueueDownloadJob(vm, pending, repo));
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                String itemId = ((QuizItem) extra).itemId;
                String key = ((QuizOption) value).key;
                ((Z.v_2) target).put(itemId, key);
                return Unit.INSTANCE;
            }
            case 10: {
                LessonItem lesson = (LessonItem) target;
                ArrayList quizzes = lesson.quizzes;
                ArrayList result = new ArrayList();

                for (Object element : (Iterable) quizzes) {
                    QuizItem quiz = (QuizItem) element;
                    SubmittedAnswer answer = null;
                    // Case 10: a selection is kept only when u5.g_2.I0 is false for it.
                    String selected = (String) ((Z.v_2) value).get(quiz.itemId);
                    if (selected != null) {
                        if (u5.g_2.I0(selected)) {
                            selected = null;
                        }

                        if (selected != null) {
                            answer = new SubmittedAnswer(quiz.itemId, selected);
                        }
                    }

                    if (answer != null) {
                        result.add(answer);
                    }
                }

                LearningViewModel viewModel = (LearningViewModel) extra;
                LmsCourseRepository repo = viewModel.courseRepository;
                LearningViewModel vm = repo.viewModel;
                y5.U_2 uiState = vm.uiState;
                CourseDetail course = ((LmsAppState) uiState.getValue()).course;
                if (course != null) {
                    String slug = course.slug;
                    if (slug != null) {
                        NativeSession session = ((LmsAppState) uiState.getValue()).session;
                        if (session != null) {
                            // Submits only when every quiz has a kept answer. With no quizzes,
                            // result is empty, so the message is shown instead.
                            if (!result.isEmpty() && result.size() == lesson.quizzes.size()) {
                                vm.launchScoped(new QuizSubmitDispatcher(vm, repo, session, slug, lesson, result));
                            } else {
                                Object state;
                                // Same retry loop as in case 8, with a different message.
                                while (!uiState.i(state = uiState.getValue(),
                                        LmsAppState.copy((LmsAppState) state, false, false, false, false, null, null, null, null,
                                        null, null, null, null, false, null, null, null, null, null, null, null, 0L,
                                        null, null, null, false, null, null, null, null, false, null, null, null,
                                        null, false, null, false, null, null, null, null, null, false, null, null,
                                        false, false, null, null, null, null, null, null, null, null, null, false,
                                        null, "Answer every question before submitting.", null, -1, 201326591))) {}
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // case 11: {
            //     z0.I delegate = (z0.I) target;
            //     z0.K_2 layoutDelegate = delegate.I;
            //     // Case 11. Each child's s is saved into r and set to Integer.MAX_VALUE as a
            //     // marker, and any t of 2 becomes 3. This runs before extra.n0().b().
            //     layoutDelegate.j = 0;
            //     R.d_2 children = layoutDelegate.a.v();
            //     int childCount = children.n;
            //     if (childCount > 0) {
            //         Object[] items = children.l;
            //         int index = 0;
            //         do {
            //             z0.I lookahead = ((z0.D_2) items[index]).I.s;
            //             Intrinsics.checkNotNull(lookahead);
            //             lookahead.r = lookahead.s;
            //             lookahead.s = Integer.MAX_VALUE;
            //             if (lookahead.t == 2) {
            //                 lookahead.t = 3;
            //             }
            //         } while (++index < childCount);
            //     }

            //     z0.K_2 ownDelegate = delegate.I;
            //     R.d_2 ownChildren = ownDelegate.a.v();
            //     int ownCount = ownChildren.n;
            //     if (ownCount > 0) {
            //         Object[] items = ownChildren.l;
            //         int index = 0;
            //         do {
            //             z0.I lookahead = ((z0.D_2) items[index]).I.s;
            //             Intrinsics.checkNotNull(lookahead);
            //             // B.d of each child is cleared before the block, so afterwards it reflects
            //             // only what the block set.
            //             lookahead.B.d = false;
            //         } while (++index < ownCount);
            //     }

            //     z0.N_2 rootState = delegate.D().V;
            //     z0.K_2 nodes = (z0.K_2) value;
            //     if (rootState != null) {
            //         // rootState.s is copied into each node's C0 state just for the duration of the
            //         // block, then reset to false.
            //         boolean isFocused = rootState.s;
            //         R.a_2 list = (R.a_2) nodes.a.n();
            //         int size = list.l.n;
            //         for (int index = 0; index < size; index++) {
            //             z0.N_2 modifierLocalState = ((z0.Y_2) ((z0.D_2) list.get(index)).H.d).C0();
            //             if (modifierLocalState != null) {
            //                 modifierLocalState.s = isFocused;
            //             }
            //         }
            //     }

            //     ((z0.s) extra).n0().b();
            //     // Re-read, because the block may have changed V.
            //     if (delegate.D().V != null) {
            //         R.a_2 list = (R.a_2) nodes.a.n();
            //         int size = list.l.n;
            //         for (int index = 0; index < size; index++) {
            //             z0.N_2 modifierLocalState = ((z0.Y_2) ((z0.D_2) list.get(index)).H.d).C0();
            //             if (modifierLocalState != null) {
            //                 modifierLocalState.s = false;
            //             }
            //         }
            //     }

            //     z0.D_2 layoutNode = ownDelegate.a;
            //     R.d_2 placed = layoutNode.v();
            //     int placedCount = placed.n;
            //     if (placedCount > 0) {
            //         Object[] items = placed.l;
            //         int index = 0;
            //         do {
            //             z0.I it = ((z0.D_2) items[index]).I.s;
            //             Intrinsics.checkNotNull(it);
            //             int previous = it.r;
            //             int next = it.s;
            //             // s still holds the marker after the block, and r held something else
            //             // before. Those children get i0().
            //             if (previous != next && next == Integer.MAX_VALUE) {
            //                 it.i0();
            //             }
            //         } while (++index < placedCount);
            //     }

            //     R.d_2 finished = layoutNode.v();
            //     int finishedCount = finished.n;
            //     if (finishedCount > 0) {
            //         Object[] items = finished.l;
            //         int index = 0;
            //         do {
            //             z0.I it = ((z0.D_2) items[index]).I.s;
            //             Intrinsics.checkNotNull(it);
            //             z0.E_2 alignment = it.B;
            //             // Copies B.d into B.e for every child, as the last step.
            //             alignment.e = alignment.d;
            //         } while (++index < finishedCount);
            //     }

            //     return Unit.INSTANCE;
            // }
            case 12: {
                app.lambdas.O_2 shared = z0.Y_2.P;
                i0.r_2 canvas = (i0.r_2) extra;
                l0.b_2 layer = (l0.b_2) value;
                ((z0.Y_2) target).y0(canvas, layer);
                return Unit.INSTANCE;
            }
            case 13: {
                DiscussionDraft draft = (DiscussionDraft) extra;
                String uri = (String) value;
                // Case 13 builds the new image list from draft.imageUris and uri, then stores it
                // through updateDraft (null keeps the other parts of the draft).
                List imageUris = Y4.m_2.L0(draft.imageUris, uri);
                ((LearningViewModel) target).updateDraft(null, null, null, null, imageUris);
                return Unit.INSTANCE;
            }
            case 14: {
                DiscussionPost post = (DiscussionPost) extra;
                String postId = post.id;
                String replyId = ((DiscussionReply) value).id;
                // Choosing the reply that is already official passes null, which toggles the
                // selection off.
                String selectedReplyId = post.officialReplyId.equals(replyId) ? null : replyId;
                LearningViewModel viewModel = (LearningViewModel) target;
                TaggedHolder discussionHolder = viewModel.commentActions;
                LearningViewModel vm = (LearningViewModel) discussionHolder.viewModel;
                y5.U_2 uiState = vm.uiState;
                CourseDetail course = ((LmsAppState) uiState.getValue()).course;
                if (course != null) {
                    String slug = course.slug;
                    if (slug != null) {
                        CourseDetail currentCourse = ((LmsAppState) uiState.getValue()).course;
                        if (currentCourse != null) {
                            DiscussionKnowledgeCapabilities capabilities = currentCourse.discussionKnowledge;
                            // Requires the canSelectOfficialAnswer capability and no action
                            // already in progress. Otherwise the tap is ignored.
                            if (capabilities != null && capabilities.canOfficialAnswer
                                    && !((LmsAppState) uiState.getValue()).isBusy) {
                                vm.launchScoped(new SelectOfficialAnswerStarter(vm, postId, selectedReplyId, slug));
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                String postId = ((DiscussionPost) extra).id;
                String text = (String) value;
                ((LearningViewModel) target).postReply(postId, null, text);
                return Unit.INSTANCE;
            }
            case 16: {
                String first = (String) ((P.Z_2) extra).getValue();
                String second = (String) ((P.Z_2) value).getValue();
                // When u5.g_2.I0 is true for second, null is passed instead of the text.
                Object optionalSecond = !u5.g_2.I0(second) ? second : null;
                ((kotlin.jvm.functions.Function2) target).invoke(first, optionalSecond);
                return Unit.INSTANCE;
            }
            default: {
                LearningViewModel viewModel = (LearningViewModel) target;
                LiveSessionItem liveSession = (LiveSessionItem) extra;
                LiveRecordingItem recording = (LiveRecordingItem) value;
                RecordingHolder recordingHolder = viewModel.recordingHolder;
                LearningViewModel vm = (LearningViewModel) recordingHolder.getSource();
                y5.U_2 uiState = vm.uiState;
                NativeSession session = ((LmsAppState) uiState.getValue()).session;
                if (session != null) {
                    CourseDetail course = ((LmsAppState) uiState.getValue()).course;
                    String slug = course != null ? course.slug : null;
                    // Without a course or slug, slug becomes "". Recording is queued only when
                    // u5.g_2.I0(slug) is false and a session exists.
                    if (slug == null) {
                        slug = "";
                    }

                    if (!u5.g_2.I0(slug)) {
                        vm.launchScoped(new QueueRecording(vm, recording, session, slug, liveSession));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always builds case 7. block must be a Lambda, or the cast throws ClassCastException.
     */
    public SwitchAction(y.i_2 responder, z0.Y_2 coordinates, Function0 block) {
        super(0);
        this.caseId = 7;
        this.target = responder;
        this.extra = coordinates;
        this.value = (Lambda) block;
    }
}
