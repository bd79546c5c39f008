package app.ui

// import A0.L0_2 (library kinds 0-11)
// import A0.x1_2 (library kinds 0-11)
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
// import android.view.View (library kinds 0-11)
import android.widget.Toast
import androidx.media3.exoplayer.ExoPlayer
import app.broadcast.CourseMenuItems
import app.broadcast.ProfileLambdas
import app.offline.OfflineLiveRecordingEntity
import app.player.compose.PlayerReleaseCallback
import app.session.AssignmentItem
import app.session.CampaignPopupController
import app.session.ChapterListRenderer
import app.session.CourseDetail
import app.session.CourseOverviewContent
import app.session.Destinations
import app.session.DiscussionDraft
import app.session.DiscussionPost
import app.session.InboxItem
import app.session.ItemListContent
import app.session.LearningViewModel
import app.session.LessonDownloadResource
import app.session.LessonListLambda
import app.session.ListItemRenderer
import app.session.LiveSessionItem
import app.session.LmsAppState
import app.session.NativeHomePayload
import app.session.ProtectedSession
import app.session.ResolveLiveLinkStarter
import app.session.ResponseMapper
import app.session.RestartDownload
import app.session.SetAssignmentCompleteLauncher
import app.session.PopupUiKt
import app.session.UnavailableSession
import app.session.copy
import app.session.launchScoped
import app.session.resolveSessionProvider
import app.session.safeFileName
import java.io.File
// import java.lang.reflect.Field (library kinds 0-11)
// import java.util.concurrent.CancellationException (library kinds 0-11)
import kotlin.jvm.internal.Lambda

/**
 * One-argument callback shared by several call sites: [caseIndex] picks the body
 * that runs, [capturedOne] and [capturedTwo] hold the values that body captured.
 */
@Suppress("unused", "UNCHECKED_CAST")
class MultiLambda(
    val capturedOne: Any?,
    val caseIndex: Int,
    val capturedTwo: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Each caseIndex expects its own types for arg, capturedOne and capturedTwo, so an instance
     * built with a mismatched index fails with ClassCastException. Any index not listed below,
     * including negatives, falls into the else branch.
     */
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        /*
         * Kinds 0 to 11 are library lambdas that R8 merged into this group (foundation's border
         * drawWithContent, an interaction-source tryEmit on completion, androidx.datastore's
         * SimpleActor completion handler, ContentInViewNode's invokeOnCancellation, draggable's
         * onDragStopped velocity and onDragStarted, UpdatableAnimationState's pending delta,
         * WindowInsetsHolder's and SaveableStateHolder's DisposableEffects, the lazy grid's line
         * provider and placement). No app code builds them; the served libraries run their own.
         * They name library internals (datastore is not served), so they stay here as text.
        0 -> {
            val scope = arg as z0.F_2
            scope.a()
            P.f0_2.s(scope, (capturedOne as app.lambdas.H).a, capturedTwo as app.lambdas.V_2, 0f, null, 60)
            Unit
        }

        1 -> {
            val scope = arg as z0.F_2
            scope.a()
            P.f0_2.s(scope, capturedOne as i0.j_2, capturedTwo as app.lambdas.V_2, 0f, null, 60)
            Unit
        }

        2 -> {
            arg as Throwable?
            val flow2 = capturedTwo as t.i_2
            (capturedOne as t.k_2).c(flow2)
            Unit
        }

        3 -> {
            val ex = arg as Throwable?
            val done = capturedOne as app.lambdas.LambdaDispatcher
            // The completion callback runs before the channel is closed and drained, so it
            // observes the cause first.
            done.invoke(ex)
            val tl = capturedTwo as com.google.firebase.messaging.v_2
            (tl.n_3 as x5.e_2).h(ex, false)
            // Fail every update still queued in the channel.
            do {
                // Drains the channel one entry at a time until it reports nothing left, so no
                // queued update is left waiting.
                val pending = x5.l_2.a((tl.n_3 as x5.e_2).k())
                val handled = if (pending != null) {
                    val update = pending as q1.V_2
                    // A null cause means normal cancellation, so each pending update still gets a
                    // non-null failure.
                    val failure = ex ?: CancellationException(
                        "DataStore scope was cancelled before updateData could complete"
                    )
                    val ack = update.b
                    ack.U(v5.o_2(failure, false))
                    Unit
                } else {
                    null
                }
            } while (handled != null)
            Unit
        }

        4 -> {
            arg as Throwable?
            val shared = capturedOne as r.b_2
            shared.a.m(capturedTwo as r.i_2)
            Unit
        }

        5 -> {
            val crossed = arg as t0.r_2
            val state = capturedOne as u0.b_2
            W2.s.i(state, crossed)
            val local = capturedTwo as r.j0_2
            val v = (z0.f_2.i(local, L0_2.q) as x1_2).d()
            val snap = o5.a_2.c(v, v)
            // Both velocity components must be strictly positive. Zero, negative or NaN limits are
            // reported and the branch stops here.
            val xOk = U0.o_2.b(snap) > 0f
            val yOk = U0.o_2.c(snap) > 0f
            if (!(xOk && yOk)) {
                D1.j_2.j0(
                    "maximumVelocity should be a positive " +
                            "value. You specified=" +
                            U0.o_2.f(snap),
                )
                throw NullPointerException()
            }
            val xTracker = state.b as L1.J
            val xVel = xTracker
                .c(U0.o_2.b(snap))
            val yMax = U0.o_2.c(snap)
            val yTracker = state.c as L1.J
            val clipped = o5.a_2.c(xVel, yTracker.c(yMax))
            // Reset both trackers.
            (xTracker.c as Array<u0.a_2?>).fill(null)
            xTracker.b = 0
            (yTracker.c as Array<u0.a_2?>).fill(null)
            yTracker.b = 0
            state.a = 0L
            val anim = local.E
            if (anim != null) {
                // NaN components become 0 before reaching the animation, so a degenerate fling
                // settles in place.
                val cx = if (
                    java.lang.Float.isNaN(U0.o_2.b(clipped))
                ) 0f
                else U0.o_2.b(clipped)
                val cy = if (
                    java.lang.Float.isNaN(U0.o_2.c(clipped))
                ) 0f
                else U0.o_2.c(clipped)
                anim.n(r.v_2(o5.a_2.c(cx, cy)))
            }
            Unit
        }

        6 -> {
            val event = (arg as r.t_2).a
            val open = capturedTwo as r.r0_2
            // The axis argument follows the orientation: horizontal passes 1, anything else passes
            // 2.
            val ax = if (open.d == r.O_2.Horizontal) {
                h0.c_2.a(event, 0f, 1)
            } else {
                h0.c_2.a(event, 0f, 2)
            }
            val ctl = (capturedOne as r.o0_2).a
            ctl.g = 1
            val cb = ctl.b
            // The callback path needs both a non-null cb and one of the two checks passing;
            // otherwise the fallback path runs with ctl.h.
            if (cb != null
                && (ctl.a.a()
                        || ctl.a.d())
            ) {
                cb.a(ax, ctl.g, ctl.j)
            } else {
                r.r0_2.a(ctl, ctl.h, ax, 1)
            }
            Unit
        }

        7 -> {
            (arg as Number).toLong()
            val source = capturedOne as r.S0_2
            val pending = source.e
            // The pending amount is zeroed before it is handed on, so the same amount is never
            // delivered twice.
            source.e = 0f
            (capturedTwo as (Any?) -> Any?).invoke(pending)
            Unit
        }

        8 -> {
            arg as P.G?
            val holder = capturedOne as u.W_2
            val count = holder.s
            val view = capturedTwo as View
            // Only the first user registers the insets listener. Later users just bump the
            // counter, which the returned object receives along with the view.
            if (count == 0) {
                val insetsField: Field? = k1.t_2.a
                val listener = holder.t
                k1.m_2.b(view, listener)
                if (view.isAttachedToWindow) {
                    view.requestApplyInsets()
                }
                view.addOnAttachStateChangeListener(listener)
                k1.t_2.c(view, listener)
            }
            holder.s++
            A0.k0_2(holder, 5, view)
        }

        9 -> {
            val line = (arg as Number).toInt()
            val items = (capturedOne as E2.G).d(line)
            val spans = items.n as List<*>
            val list = ArrayList<Any?>(spans.size)
            val count = spans.size
            // Indices start at items.m and offsets accumulate the span sizes. For example, spans 2
            // and 1 with m = 4 give (4, constraints(0, 2)) and (5, constraints(2, 1)).
            var index = items.m
            var offset = 0
            for (i in 0 until count) {
                val span = (spans[i] as w.b_2).a.toInt()
                val constraints = (capturedTwo as L1.J).d(offset, span)
                list.add(Pair(index, U0.a_2(constraints)))
                index++
                offset += span
            }
            list
        }

        10 -> {
            val scope = arg as x0.O_2
            val list = capturedOne as ArrayList<*>
            val size = list.size
            for (i in 0 until size) {
                val item = list[i] as w.n_2
                // Int.MIN_VALUE marks an item whose position was never set, and placing it is
                // rejected.
                if (item.m == Int.MIN_VALUE) {
                    throw IllegalArgumentException("position() should be called first")
                }
                val placeables = item.e
                val count = placeables.size
                for (j in 0 until count) {
                    val placeable = placeables[j] as x0.P_2
                    placeable.m
                    val offset = item.o
                    val key = item.b
                    item.h.a(j, key)
                    x0.O_2.i(scope, placeable, U0.h_2.c(offset, item.f))
                }
            }
            (capturedTwo as P.Z_2).value
            Unit
        }

        11 -> {
            arg as P.G?
            val linked = capturedOne as x.N_2
            // Removes the captured entry before building the result from the same pair.
            linked.c.remove(capturedTwo)
            A0.k0_2(linked, 6, capturedTwo)
        }
        */

        12 -> {
            arg as Throwable?
            val message = capturedOne as CampaignPopupController
            val trigger = capturedTwo as InboxItem
            // Once the trigger finishes, with or without a Throwable, its id is no longer treated
            // as dismissed.
            message.dismissedCampaignIds.remove(trigger.id)
            Unit
        }

        13 -> {
            val expanded = arg as Boolean
            val vm = capturedOne as LearningViewModel
            val perms = capturedTwo as AssignmentItem
            val ctx = vm
            val state = ctx.uiState
            val snap = state.value.course
            // Nothing happens unless both a course and its slug are present.
            if (snap != null) {
                val id = snap.slug
                if (id != null) {
                    if (state.value.isOfflineMode) {
                        // Retries until compareAndSet accepts an update built from the latest value, so
                        // concurrent changes are not overwritten.
                        while (true) {
                            val value = state.value
                            if (state.compareAndSet(value, value.copy(error = "Assignments require an internet connection."))) break
                        }
                    } else {
                        ctx.launchScoped(SetAssignmentCompleteLauncher(ctx, id, perms, expanded))
                    }
                }
            }
            Unit
        }

        14 -> {
            val text = arg as String
            val context = capturedOne as Context
            val returnType = capturedTwo as LessonDownloadResource
            // Any exception while building or enqueuing the request only shows the long toast.
            // Nothing is rethrown.
            try {
                val request = DownloadManager.Request(Uri.parse(text))
                    .setTitle(returnType.label)
                    .setDescription("Example LMS lesson download")
                    .setNotificationVisibility(
                        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                    )
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(false)
                    .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        safeFileName(returnType),
                    )

                val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // The request allows metered networks but not roaming, and it saves into the
                // public Downloads directory under safeFileName.
                manager.enqueue(request)

                Toast.makeText(context, "Download started", Toast.LENGTH_SHORT).show()
            } catch (ex: Exception) {
                Toast.makeText(context, "Could not start download", Toast.LENGTH_LONG).show()
            }
            Unit
        }

        15 -> {
            val nav = arg as v.e_2
            val catalog = capturedOne as CourseDetail?
            if (catalog == null) {
                r0.a_2.o(nav, null, Destinations.courseRoute as app.functions.ComposableFunction3, 3)
            } else {
                r0.a_2.o(
                    nav,
                    null,
                    X.a_2(-176321673, CourseOverviewContent(catalog, 1), true) as app.functions.ComposableFunction3,
                    3,
                )
                r0.a_2.o(nav, null, Destinations.lessonRoute as app.functions.ComposableFunction3, 3)
                val units = catalog.units
                // A course with no units shows the quiz route instead of a list.
                if (units.isEmpty()) {
                    r0.a_2.o(nav, null, Destinations.quizRoute as app.functions.ComposableFunction3, 3)
                } else {
                    nav.m0(
                        units.size,
                        LessonListLambda(3, units) as l5.ComposableFunction1,
                        LessonListLambda(4, units) as l5.ComposableFunction1,
                        X.a_2(
                            -632812321,
                            ChapterListRenderer(units, capturedTwo as app.core.DispatchFunction, 0),
                            true,
                        ) as functions.Function4,
                    )
                }
            }
            Unit
        }

        16 -> {
            val nav = arg as v.e_2
            val size = capturedOne as Int
            nav.m0(
                size,
                ResponseMapper.INT_VALUE as l5.ComposableFunction1,
                v.j_2.o,
                X.a_2(
                    -1396958150,
                    P2.b_2(3, capturedTwo as File),
                    true,
                ) as functions.Function4,
            )
            Unit
        }

        17 -> {
            val nav = arg as v.e_2
            val draft = capturedOne as DiscussionDraft
            val uris = draft.imageUris
            nav.m0(
                uris.size,
                LessonListLambda(9, uris) as l5.ComposableFunction1,
                LessonListLambda(10, uris) as l5.ComposableFunction1,
                X.a_2(
                    -632812321,
                    ListItemRenderer(uris, capturedTwo as LearningViewModel, draft, 4, false),
                    true,
                ) as functions.Function4,
            )
            Unit
        }

        18 -> {
            val detail = arg as String
            val postId = (capturedTwo as DiscussionPost).id
            val viewModel = capturedOne as LearningViewModel
            val vm = viewModel.commentActions.viewModel as LearningViewModel
            val state = vm.uiState
            val snap = state.value.course
            if (snap != null) {
                val slug = snap.slug
                if (slug != null) {
                    // The draft map is keyed by slug and post id, so a new text replaces the
                    // earlier draft for the same post.
                    val key = PopupUiKt.buildKey(slug, postId, null)
                    while (true) {
                        val prev = state.value
                        val next = prev.copy(
                            discussionCommentDrafts = prev.discussionCommentDrafts + (key to detail),
                        )
                        // Retries until compareAndSet accepts the update, so a draft written
                        // concurrently for another key is kept.
                        if (state.compareAndSet(prev, next)) break
                    }
                }
            }
            Unit
        }

        19 -> {
            val text = arg as String
            val state = capturedOne as P.Z_2
            val state2 = capturedTwo as P.Z_2
            // The first state takes the text and the second is cleared to empty, in that order.
            state.setValue(text)
            state2.setValue("")
            Unit
        }

        20 -> {
            val nav = arg as v.e_2
            val payload = capturedOne as NativeHomePayload
            val items = payload.courses
            nav.m0(
                items.size,
                app.player.compose.ItemKeyLambda(17, items) as l5.ComposableFunction1,
                app.player.compose.ItemKeyLambda(18, items) as l5.ComposableFunction1,
                X.a_2(
                    -632812321,
                    ChapterListRenderer(items, capturedTwo as app.core.DispatchFunction, 3),
                    true,
                ) as functions.Function4,
            )
            Unit
        }

        21 -> {
            val detail = arg as Boolean
            val entity = capturedOne as OfflineLiveRecordingEntity?
            if (entity != null) {
                val vm = capturedTwo as LearningViewModel
                val actions = vm.recordingHolder
                val viewModel = actions.source as LearningViewModel
                viewModel.launchScoped(RestartDownload(viewModel, entity, detail))
            }
            Unit
        }

        22 -> {
            arg as P.G
            val create = C1.F_2.a(capturedTwo as String?)
            val block = capturedOne as ExoPlayer
            (block as A1.b_2).q(create)
            // Kotlin cannot use the view's J1.E_2 (ExoPlayerImpl): its Q = prepare; e0() + b0(1, false) are
            // setPlayWhenReady(false) as R8 inlined it (verifyApplicationThread, updatePlayWhenReady).
            val guestplayer = block
            guestplayer.prepare()
            guestplayer.playWhenReady = false
            // The returned PlayerReleaseCallback wraps the same player that was just configured.
            PlayerReleaseCallback(block, 2)
        }

        23 -> {
            val items = arg as LiveSessionItem
            val context = capturedTwo as Context
            val launchExternal = app.lambdas.LambdaDispatcher(25, context)
            val vm = capturedOne as LearningViewModel
            val actions = vm.recordingHolder
            val viewModel = actions.source as LearningViewModel
            val state = viewModel.uiState
            // A missing course or slug becomes empty, which the isBlank check below treats as not
            // open.
            val snapshot = state.value.course?.slug ?: ""
            val launch = resolveSessionProvider(items)
            // A protected session needs a slug to resolve its link. An unavailable one only sets
            // the error. Any other result is passed straight to launchExternal.
            if (launch is ProtectedSession) {
                if (snapshot.isBlank()) {
                    while (true) {
                        val prev = state.value
                        if (state.compareAndSet(prev, prev.copy(error = "This live session is not open yet."))) break
                    }
                } else {
                    viewModel.launchScoped(
                        ResolveLiveLinkStarter(viewModel, snapshot, launch, launchExternal)
                    )
                }
            } else if (launch == UnavailableSession) {
                while (true) {
                    val prev = state.value
                    if (state.compareAndSet(prev, prev.copy(error = "This live session is not open yet."))) break
                }
            } else {
                launchExternal.invoke(launch)
            }
            Unit
        }

        else -> {
            val opts = arg as v.e_2
            val callbacks = capturedTwo as LearningViewModel
            val courseMenuItems = CourseMenuItems(callbacks, 7)
            r0.a_2.o(opts, null, X.a_2(690390456, courseMenuItems, true) as app.functions.ComposableFunction3, 3)
            val state = capturedOne as LmsAppState
            // An empty blocked list shows the empty-state item instead of a zero-length list.
            if (state.blockedMembers.isEmpty()) {
                r0.a_2.o(opts, null, ProfileLambdas.blockedEmptyLambda as app.functions.ComposableFunction3, 3)
            } else {
                val members = state.blockedMembers
                opts.m0(
                    members.size,
                    LessonListLambda(25, members) as l5.ComposableFunction1,
                    LessonListLambda(26, members) as l5.ComposableFunction1,
                    X.a_2(
                        -632812321,
                        ItemListContent(members, state, callbacks, 1),
                        true,
                    ) as functions.Function4,
                )
            }
            Unit
        }
    }
}
