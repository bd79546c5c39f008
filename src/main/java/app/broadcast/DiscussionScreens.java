/*
 * Renders a course's discussion area with Jetpack Compose. DiscussionListContent either shows the
 * one post whose id matches the app state's selection through PostDetailContent, or it searches,
 * ranks and filters the course's posts and passes them, with the saved post draft, to
 * LazyQuestionListContent. Draft text for post comments and replies comes from maps in
 * LmsAppState, under keys built by PopupUiKt.buildKey from slug, post id and reply id. The other
 * composables are pieces those screens reuse: author and post headers, reply cards, moderation
 * menus, dropdown filters and selectors, attachment strips, a thread composer and an update
 * dialog. Each method opens with composer.S, closes every layout node or composer.Q group it opens
 * with a composer.p call, and ends by storing a lambda holding its own arguments and the original
 * changed value in the restart scope from composer.r().
 */
package app.broadcast;

import L.D1_2;
import L.o1_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.bookdetail.ContentLambda2;
import app.bookdetail.ListContentLambda;
import app.core.ContentLambda;
import app.core.FocusUpdateAction;
import app.core.SelectionLambda;
import app.core.SwitchLambda;
import app.core.ValueLambda;
import app.offline2.TaggedHolder;
import app.player.compose.IndexedStringLambda;
import app.player.compose.ParameterizedComposableLambda;
import app.player.compose.PlayerStateAction;
import app.session.ButtonLabelContent;
import app.session.ChainedComparator;
import app.session.CourseContentLambda;
import app.session.CourseDetail;
import app.session.DiscussionDraft;
import app.session.DiscussionKnowledgeCapabilities;
import app.session.DiscussionModeration;
import app.session.DiscussionPost;
import app.session.DiscussionReply;
import app.session.DiscussionScope;
import app.session.DiscussionSearchResult;
import app.session.Enrollment;
import app.session.LearningViewModel;
import app.session.LessonItem;
import app.session.LibraryHelpersKt;
import app.session.LmsAppState;
import app.session.NativeAndroidRelease;
import app.session.NativeUpdateUiState;
import app.session.PopupUiKt;
import app.session.RankedDiscussionResult;
import app.session.SortComparator;

import j$.time.Instant;
import j$.time.OffsetDateTime;
import j$.time.ZoneId;
import j$.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class DiscussionScreens {
   /**
    * Shows one post and its comment draft. The draft comes from the view model's current uiState,
    * not from the state argument. Its key is built from the course slug, postId and a null reply
    * id, so it cannot collide with reply drafts. With no course, no slug or no stored entry the
    * draft becomes the empty string.
    */
   public static final void PostDetailContent(LmsAppState state, DiscussionPost post, LearningViewModel viewModel, P.p_2 composer, int changed) {
      composer.S(-118505159);
      // The action passed to o5.a_2.a is bound to LearningViewModel.closeDiscussionPost on this
      // viewModel.
      o5.a_2.a(false, new FocusUpdateAction(0, viewModel, LearningViewModel.class, "closeDiscussionPost", "closeDiscussionPost()V", 0, 20), composer, 0);
      String postId = post.id;
      // postState is obtained with postId as its only input, alongside the default
      // CompositionDefaults.defaultString6. It goes into ContentLambda2 together with the draft.
      P.Z_2 postState = (P.Z_2) a.a_2.H(new Object[]{postId}, null, CompositionDefaults.defaultString6, composer, 3080, 6);
      TaggedHolder commentActions = viewModel.commentActions;
      y5.U_2 uiState = ((LearningViewModel) commentActions.viewModel).uiState;
      CourseDetail course = ((LmsAppState) uiState.getValue()).course;
      String slug;
      String commentDraft;
      if (course == null || (slug = course.slug) == null
              || (commentDraft = (String) ((LmsAppState) uiState.getValue()).discussionCommentDrafts.get(PopupUiKt.buildKey(slug, postId, null))) == null) {
         commentDraft = "";
      }

      b0.q_2 modifier = androidx.compose.foundation.layout.d_2.d(1.0F);
      float padding = 16;
      // The same padding of 16 is used on all four sides. The content lambda receives the post,
      // viewModel, state, postState and the resolved draft.
      u.J contentPadding = new u.J(padding, padding, padding, padding);
      u.b_2 arrangement = u.i_2.a;
      D1.j_2.c(modifier, null, contentPadding, new u.f_2(12), null, null, false, new ContentLambda2(post, viewModel, state, postState, commentDraft, 5), composer, 24966, 234);
      P.o0_2 restartScope = composer.r();
      if (restartScope != null) {
         // The stored lambda holds the same state, post, viewModel and the caller's changed value,
         // not a recomputed one.
         restartScope.d = new ContentLambda(state, post, viewModel, changed, 12);
      }
   }

   /**
    * Chooses between the detail screen and the searchable list. A missing course or slug becomes
    * the empty string, so slug can still key the filter states and the post-draft map.
    */
   public static final void DiscussionListContent(LmsAppState state, LearningViewModel viewModel, P.p_2 composer, int changed) {
      composer.S(-2084186572);
      CourseDetail course = state.course;
      String slug;
      if (course != null) {
         slug = course.slug;
      } else {
         slug = null;
      }

      if (slug == null) {
         slug = "";
      }

      Iterable discussions;
      DiscussionPost selectedPost;
      // selectedPost is the first post whose id equals state.selectedDiscussionPostId. A null
      // selection, or an id not in the list, leaves it null and the list is shown instead.
      if (course != null && (discussions = course.discussions) != null) {
         Iterator iterator = discussions.iterator();
         Object candidate;
         do {
            if (!iterator.hasNext()) {
               candidate = null;
               break;
            }
            candidate = iterator.next();
         } while (!((DiscussionPost) candidate).id.equals(state.selectedDiscussionPostId));
         selectedPost = (DiscussionPost) candidate;
      } else {
         selectedPost = null;
      }

      // Each branch below calls composer.p(false) once to close the group opened here. Adding a
      // third path without that call would leave the group open.
      composer.Q(-1348362600);
      if (selectedPost != null) {
         // With a selected post, search, filtering and the list are skipped entirely. The restart
         // lambda then uses tag 0 instead of 2.
         PostDetailContent(state, selectedPost, viewModel, composer, 584);
         composer.p(false);
         P.o0_2 restartScope = composer.r();
         if (restartScope != null) {
            restartScope.d = new ModerationLambda(state, viewModel, changed, 0);
            // The return sits inside the null check, so when composer.r() yields null the method
            // simply reaches its end. Code added after the if-else would still run in that case.
            return;
         }
      } else {
         composer.p(false);
         List courseDiscussions;
         if (course != null) {
            courseDiscussions = course.discussions;
         } else {
            courseDiscussions = null;
         }

         // posts falls back to Y4.v_2.l when the course or its discussion list is missing.
         List posts = courseDiscussions == null ? Y4.v_2.l : courseDiscussions;
         // The three filter states each take slug as their only input and start from defaults in
         // CompositionDefaults. They are read in the filter pass below and also handed to
         // LazyQuestionListContent.
         P.Z_2 answerFilter = (P.Z_2) a.a_2.H(new Object[]{slug}, null, CompositionDefaults.defaultString7, composer, 3080, 6);
         P.Z_2 scopeFilter = (P.Z_2) a.a_2.H(new Object[]{slug}, null, CompositionDefaults.defaultString8, composer, 3080, 6);
         P.Z_2 attachmentsOnly = (P.Z_2) a.a_2.H(new Object[]{slug}, null, CompositionDefaults.defaultBoolean3, composer, 3080, 6);
         String query = state.discussionSearchQuery;
         // The raw query is normalized here for splitting into terms. The lesson-number check
         // inside the loop normalizes the query again for each post.
         String normalizedQuery = LibraryHelpersKt.normalizeSearchText(query);
         String[] delimiters = {" "};
         String delimiter = delimiters[0];
         List parts;
         if (delimiter.length() == 0) {
            u5.c_2 ranges = u5.g_2.M0(normalizedQuery, delimiters);
            t5.k_2 rangeSequence = new t5.k_2(ranges);
            ArrayList splitParts = new ArrayList<>(Y4.o_2.u0(rangeSequence));
            parts = splitParts;
            Iterator rangeIterator = rangeSequence.iterator();
            while (true) {
               u5.b_2 rangeCursor = (u5.b_2) rangeIterator;
               if (!rangeCursor.hasNext()) {
                  break;
               }
               splitParts.add(u5.g_2.U0(normalizedQuery, (r5.d_2) rangeCursor.next()));
            }
         } else {
            // parts comes from u5.g_2.R0 with the single-space delimiter, so repeated spaces can
            // produce pieces that the next loop drops.
            parts = u5.g_2.R0(0, normalizedQuery, delimiter);
         }

         // terms keeps only the parts for which u5.g_2.I0 returns false. An empty terms list means
         // no search is applied at all.
         ArrayList terms = new ArrayList<>();
         Iterator partIterator = parts.iterator();
         while (partIterator.hasNext()) {
            Object part = partIterator.next();
            if (!u5.g_2.I0((String) part)) {
               terms.add(part);
            }
         }

         ArrayList results;
         // Without terms, every post is listed in its original order with an empty snippet.
         if (terms.isEmpty()) {
            results = new ArrayList<>(Y4.o_2.u0(posts));
            for (DiscussionPost post : (List<DiscussionPost>) posts) {
               results.add(new DiscussionSearchResult(post, ""));
            }
         } else {
            // Rank: exact lesson number first, then matches in the post, then matches in its replies.
            ArrayList ranked = new ArrayList<>();
            Iterator postIterator = posts.iterator();
            int index = 0;
            while (postIterator.hasNext()) {
               Object next = postIterator.next();
               int nextIndex = index + 1;
               if (index < 0) {
                  Y4.n_2.t0();
                  throw null;
               }

               DiscussionPost post = (DiscussionPost) next;
               // The flags value 66 is CASE_INSENSITIVE (2) plus UNICODE_CASE (64). The pattern
               // must match the whole normalized query, so "lesson 12", "lesson no. 12", "lesson
               // number 12", "l 12" and plain "12" all capture 12. A query with other words around
               // the number captures nothing.
               Pattern lessonPattern = Pattern.compile("^(?:lesson(?:\\s*(?:no\\.?|number))?\\s*|l\\s*)?(\\d{1,5})$", 66);
               String input = LibraryHelpersKt.normalizeSearchText(query);
               Matcher matcher = lessonPattern.matcher(input);
               Matcher match;
               if (!matcher.matches()) {
                  match = null;
               } else {
                  match = matcher;
               }

               Integer lessonQuery;
               // At most five digits are captured, so the number fits an int. If u5.n_2.w0 yields
               // no Integer, or the value is zero (for example "0" or "000"), lessonQuery stays
               // null and tier -1 cannot apply.
               if (match == null || (lessonQuery = u5.n_2.w0(match.group(1))) == null
                       || lessonQuery.intValue() <= 0) {
                  lessonQuery = null;
               }

               // searchText is what Y4.m_2.G0 builds from these nine fields with " " as separator.
               // The chapter and lesson labels are included, so a query such as "chapter 3" or
               // "l5" can match as ordinary terms.
               String[] fields = new String[9];
               String title = post.title;
               DiscussionScope scope = post.scope;
               String chapterText = "chapter " + scope.unitNumber;
               int lessonNumber = scope.lessonNumber;
               String lessonText = "lesson " + lessonNumber;
               String shortLessonText = P.f0_2.D("l", lessonNumber);
               String author = post.author;
               String role = post.role;
               String body = post.body;
               String unitTitle = scope.unitTitle;
               String lessonTitle = scope.lessonTitle;
               fields[0] = title;
               fields[1] = body;
               fields[2] = author;
               fields[3] = role;
               fields[4] = chapterText;
               fields[5] = lessonText;
               fields[6] = shortLessonText;
               fields[7] = unitTitle;
               fields[8] = lessonTitle;
               String searchText = Y4.m_2.G0(Y4.n_2.p0(fields), " ", null, null, null, 62);
               RankedDiscussionResult rankedResult;
               // Tier -1 applies only to posts whose scope kind is "lesson" and whose lessonNumber
               // equals the captured number. For example, the query "l 7" selects every lesson
               // post numbered 7, whatever its text. index records the post's position in posts.
               if (lessonQuery != null && scope.kind.equals("lesson") && lessonNumber == lessonQuery.intValue()) {
                  rankedResult = new RankedDiscussionResult(new DiscussionSearchResult(post, ""), -1, index);
               } else if (LibraryHelpersKt.matchesAllSearchTerms(searchText, terms)) {
                  rankedResult = new RankedDiscussionResult(new DiscussionSearchResult(post, ""), 0, index);
               } else {
                  // Tier 1 pools body, author and role of every reply from flattenLessons into one
                  // word list, and all terms must match across that pool. A post that fails this
                  // as well gets no entry and is left out of the results.
                  ArrayList replies = LibraryHelpersKt.flattenLessons(post.replyItems);
                  ArrayList replyWords = new ArrayList<>();
                  Iterator replyIterator = replies.iterator();
                  while (replyIterator.hasNext()) {
                     String[] replyFields = new String[3];
                     DiscussionReply reply = (DiscussionReply) replyIterator.next();
                     replyFields[0] = reply.body;
                     replyFields[1] = reply.author;
                     replyFields[2] = reply.role;
                     Y4.s.w0(Y4.n_2.p0(replyFields), replyWords);
                  }

                  if (LibraryHelpersKt.matchesAllSearchTerms(Y4.m_2.G0(replyWords, " ", null, null, null, 62), terms)) {
                     // For the snippet, the first reply whose own body, author and role match
                     // every term is preferred, because the pooled match may be spread over
                     // several replies.
                     Iterator matchIterator = replies.iterator();
                     String[] candidateFields;
                     Object candidateReply;
                     do {
                        if (!matchIterator.hasNext()) {
                           candidateReply = null;
                           break;
                        }
                        candidateFields = new String[3];
                        candidateReply = matchIterator.next();
                        DiscussionReply reply = (DiscussionReply) candidateReply;
                        candidateFields[0] = reply.body;
                        candidateFields[1] = reply.author;
                        candidateFields[2] = reply.role;
                     } while (!LibraryHelpersKt.matchesAllSearchTerms(Y4.m_2.G0(Y4.n_2.p0(candidateFields), " ", null, null, null, 62), terms));

                     DiscussionReply matchedReply = (DiscussionReply) candidateReply;
                     if (matchedReply == null) {
                        // Fall back to the first reply whose body contains any search term.
                        Iterator fallbackIterator = replies.iterator();
                        search: while (true) {
                           Object fallback;
                           if (fallbackIterator.hasNext()) {
                              fallback = fallbackIterator.next();
                              // Each reply body is normalized the same way as the query, and
                              // u5.g_2.z0 tests it against each term. If no reply qualifies,
                              // matchedReply stays null.
                              String normalizedBody = LibraryHelpersKt.normalizeSearchText(((DiscussionReply) fallback).body);
                              if (terms.isEmpty()) {
                                 continue;
                              }

                              Iterator termIterator = terms.iterator();
                              do {
                                 if (!termIterator.hasNext()) {
                                    continue search;
                                 }
                              } while (!u5.g_2.z0(normalizedBody, (CharSequence) termIterator.next()));
                           } else {
                              fallback = null;
                           }

                           matchedReply = (DiscussionReply) fallback;
                           break;
                        }
                     }

                     // A post matched through its replies always gets a snippet string, which is
                     // empty when no single reply could be picked.
                     String snippet = matchedReply != null ? matchedReply.body : null;
                     if (snippet == null) {
                        snippet = "";
                     }

                     rankedResult = new RankedDiscussionResult(new DiscussionSearchResult(post, snippet), 1, index);
                  } else {
                     rankedResult = null;
                  }
               }

               if (rankedResult != null) {
                  ranked.add(rankedResult);
               }

               index = nextIndex;
            }

            // The ranked entries are sorted by SortComparator(4) wrapped twice in
            // ChainedComparator (tags 3 and 2). Only each entry's DiscussionSearchResult is kept,
            // in that sorted order.
            SortComparator baseComparator = new SortComparator(4);
            ChainedComparator thenComparator = new ChainedComparator(baseComparator, 3);
            Iterable sorted = Y4.m_2.O0(ranked, new ChainedComparator(thenComparator, 2));
            results = new ArrayList<>(Y4.o_2.u0(sorted));
            for (RankedDiscussionResult rankedEntry : (Iterable<RankedDiscussionResult>) sorted) {
               results.add(rankedEntry.result);
            }
         }

         // Filters run after ranking, so they remove entries but never reorder them. A result is
         // dropped when answerFilter has a value (u5.g_2.I0 false) different from answerStatus,
         // when scopeFilter has one different from scope.kind, or when attachmentsOnly is true and
         // the post has no images. For example, answerFilter "community_answered" with
         // attachmentsOnly true keeps only community-answered posts that have images.
         ArrayList filtered = new ArrayList<>();
         Iterator resultIterator = results.iterator();
         while (resultIterator.hasNext()) {
            Object next = resultIterator.next();
            DiscussionSearchResult result = (DiscussionSearchResult) next;
            if (!u5.g_2.I0((String) answerFilter.getValue()) && !result.post.answerStatus.equals((String) answerFilter.getValue())
                    || !u5.g_2.I0((String) scopeFilter.getValue()) && !result.post.scope.kind.equals((String) scopeFilter.getValue())
                    || (Boolean) attachmentsOnly.getValue() && result.post.images.isEmpty()) {
               continue;
            }

            filtered.add(next);
         }

         // The new-post draft is looked up by slug. When none is stored, a fresh DiscussionDraft
         // is passed.
         DiscussionDraft savedDraft = (DiscussionDraft) state.discussionPostDrafts.get(slug);
         DiscussionDraft draft = savedDraft == null ? new DiscussionDraft() : savedDraft;
         b0.q_2 modifier = androidx.compose.foundation.layout.d_2.d(1.0F);
         float padding = 16;
         u.J contentPadding = new u.J(padding, padding, padding, padding);
         u.b_2 arrangement = u.i_2.a;
         // LazyQuestionListContent receives both the filtered results and the unfiltered posts,
         // plus the three filter states and the draft.
         D1.j_2.c(modifier, null, contentPadding, new u.f_2(12), null, null, false,
                 new LazyQuestionListContent(state, filtered, viewModel, posts, answerFilter, scopeFilter, attachmentsOnly, draft), composer, 24966, 234);
         P.o0_2 restartScope = composer.r();
         if (restartScope != null) {
            restartScope.d = new ModerationLambda(state, viewModel, changed, 2);
         }
      }
   }

   /**
    * Draws nothing but the restart lambda when the state has no release. Otherwise it builds a
    * dialog through L.Z0_2.a whose slots are lambdas over the release, the state and the
    * callbacks. onLater appears twice: in RecordingAction, passed first, and in the second
    * PreviewBarLambda. onUpdateNow appears only in the first PreviewBarLambda.
    */
   public static final void UpdateDialog(NativeUpdateUiState state, l5.a_2 onUpdateNow, l5.a_2 onLater, P.p_2 composer, int changed) {
      composer.S(329098903);
      NativeAndroidRelease release = state.release;
      if (release == null) {
         P.o0_2 restartScope = composer.r();
         if (restartScope != null) {
            // Tag 1 marks the no-release path and tag 0 the dialog path. As in the list screen,
            // the return is inside the null check.
            restartScope.d = new DiscussionBodyLambda(state, onUpdateNow, onLater, changed, 1);
            return;
         }
      } else {
         L.Z0_2.a(new RecordingAction(state, 9, onLater), X.b_2.b(-158228657, new PreviewBarLambda((l5.Function0) onUpdateNow, state, 0), composer), null,
                 X.b_2.b(180058893, new PreviewBarLambda((l5.Function0) onLater, state, 1), composer), null,
                 X.b_2.b(518346443, new ValueLambda(28, release), composer), X.b_2.b(687490218, new OfflineDownloadContent(release, 1, state), composer), null,
                 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 0, 16276);
         P.o0_2 restartScope = composer.r();
         if (restartScope != null) {
            restartScope.d = new DiscussionBodyLambda(state, onUpdateNow, onLater, changed, 0);
         }
      }
   }

   /**
    * Builds the card for writing a new post. canPost and canReply come from the same test on
    * course.discussionKnowledge.enabled, so they always hold equal values, and both are false
    * without a course or capabilities.
    */
   public static final void ThreadContent(LmsAppState state, DiscussionDraft draft, LearningViewModel viewModel, P.p_2 composer, int changed) {
      composer.S(249181802);
      CourseDetail course = state.course;
      DiscussionKnowledgeCapabilities postCapabilities;
      boolean canPost;
      if (course != null && (postCapabilities = course.discussionKnowledge) != null && postCapabilities.enabled) {
         canPost = true;
      } else {
         canPost = false;
      }

      DiscussionKnowledgeCapabilities replyCapabilities;
      boolean canReply;
      if (course != null && (replyCapabilities = course.discussionKnowledge) != null && replyCapabilities.enabled) {
         canReply = true;
      } else {
         canReply = false;
      }

      Object selected = null;
      List enrollments;
      if (course != null) {
         enrollments = course.units;
      } else {
         enrollments = null;
      }

      if (enrollments == null) {
         enrollments = Y4.v_2.l;
      }

      DiscussionKnowledgeCapabilities roleCapabilities;
      String role;
      // viewerRole is read only when both course and discussionKnowledge exist, otherwise role is
      // null. isNotStudent, the negation of isStudent, is passed to the card as is.
      if (course != null && (roleCapabilities = course.discussionKnowledge) != null) {
         role = roleCapabilities.viewerRole;
      } else {
         role = null;
      }

      boolean isStudent = m5.j_2.a(role, "Student");
      boolean isNotStudent = !isStudent;
      List visibleEnrollments;
      if (!isStudent) {
         visibleEnrollments = enrollments;
      } else {
         // Students only see entries whose first lesson is not locked.
         ArrayList unlocked = new ArrayList<>();
         Iterator iterator = enrollments.iterator();
         while (iterator.hasNext()) {
            Object next = iterator.next();
            // A unit is kept only when Y4.m_2.C0 of its lessons gives a LessonItem whose status is
            // non-null and not "locked". A unit for which C0 gives null, or whose status is null,
            // is hidden as well.
            LessonItem firstLesson = (LessonItem) Y4.m_2.C0(((Enrollment) next).lessons);
            if (firstLesson != null) {
               String status = firstLesson.status;
               if (status != null && !status.equals("locked")) {
                  unlocked.add(next);
               }
            }
         }
         visibleEnrollments = unlocked;
      }

      // The draft's unit is searched in the full enrollments list, not in visibleEnrollments, so a
      // unit hidden from a student can still be the selection. selected stays null when
      // draft.unitId matches no unit.
      Iterator iterator = enrollments.iterator();
      while (iterator.hasNext()) {
         Object next = iterator.next();
         if (m5.j_2.a(((Enrollment) next).id, draft.unitId)) {
            selected = next;
            break;
         }
      }

      Enrollment selectedEnrollment = (Enrollment) selected;
      // launcher wraps FetchResultHandler over viewModel. It is handed to DiscussionCardContent
      // along with every value computed above.
      c.i_2 launcher = b4.b_2.H(new f.a_2(1), new app.session.FetchResultHandler(viewModel, 11), composer);
      L.Z0_2.c(null, null, L.Z0_2.i(i0.u_2.c, composer, 6), null, r0.d_2.a(1, ChapterColors.border),
              X.b_2.b(-1479261732, new DiscussionCardContent(draft, canPost, selectedEnrollment, visibleEnrollments, canReply, state, viewModel, isNotStudent, launcher), composer), composer, 221184, 11);
      P.o0_2 restartScope = composer.r();
      if (restartScope != null) {
         restartScope.d = new ParameterizedComposableLambda(state, draft, viewModel, changed, 10);
      }
   }

   /**
    * Draws title inside a bordered L.Z0_2.c container. Mask 14 of changed is the title's three-bit
    * slot; when the caller leaves it 0, it is filled with 4 or 2 from composer.f(title). The body
    * is skipped through composer.L() only when dirty & 11 equals 2 (slot low bit set, slot high
    * bit and bit 0 clear) and composer.x() is true.
    */
   public static final void SectionTitle(String title, P.p_2 composer, int changed) {
      composer.S(1781027111);
      int dirty = (changed & 14) == 0 ? (composer.f(title) ? 4 : 2) | changed : changed;
      if ((dirty & 11) == 2 && composer.x()) {
         composer.L();
      } else {
         L.Z0_2.c(null, null, L.Z0_2.i(i0.u_2.c, composer, 6), null, r0.d_2.a(1, ChapterColors.border),
                 X.b_2.b(-930953355, new IndexedStringLambda(title, 3), composer), composer, 221184, 11);
      }

      P.o0_2 restartScope = composer.r();
      if (restartScope != null) {
         restartScope.d = new StringRestartLambda(changed, 1, title);
      }
   }

   /**
    * Lays out a column holding a row of two dropdown buttons, each with its own expanded state and
    * selection callback, followed by a toggle button. The six parameters own three-bit slots of
    * changed at masks 14, 112, 896, 7168, 57344 and 458752. A slot the caller left 0 is filled
    * from composer.f, g or h: the slot's low value (2, 16, 128, …) on false and twice that on
    * true.
    */
   public static final void FilterRow(String firstLabel, String secondLabel, boolean toggled, l5.c_2 onFirstSelected, l5.c_2 onSecondSelected, l5.c_2 onToggle, P.p_2 composer, int changed) {
      composer.S(-536748486);
      int dirty;
      if ((changed & 14) == 0) {
         dirty = (composer.f(firstLabel) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 112) == 0) {
         dirty |= composer.f(secondLabel) ? 32 : 16;
      }

      if ((changed & 896) == 0) {
         dirty |= composer.g(toggled) ? 256 : 128;
      }

      if ((changed & 7168) == 0) {
         dirty |= composer.h(onFirstSelected) ? 2048 : 1024;
      }

      if ((changed & 57344) == 0) {
         dirty |= composer.h(onSecondSelected) ? 16384 : 8192;
      }

      if ((changed & 458752) == 0) {
         dirty |= composer.h(onToggle) ? 131072 : 65536;
      }

      // 74898 is 2+16+128+1024+8192+65536, the low value of every slot. Mask 374491 tests each
      // slot's low and high bits plus bit 0, so the body is skipped only when all six slots hold
      // their low value and composer.x() is true.
      if ((374491 & dirty) == 74898 && composer.x()) {
         composer.L();
      } else {
         u.b_2 arrangement = u.i_2.a;
         float spacing = 8;
         u.f_2 spacedBy = new u.f_2(spacing);
         b0.n_2 modifierCompanion = b0.n_2.a;
         // Every layout node below follows the same order: policy, composer.m locals and a
         // b0.a_2.c modifier are gathered, then composer.U, then composer.l(constructor) or
         // composer.d0 depending on composer.O, then P.d_2.R for the policy and locals. The hash
         // is written only when composer.O is set or the stored value differs, and the modifier
         // comes last.
         u.u_2 columnPolicy = u.s.a(spacedBy, b0.b_2.x, composer, 6);
         int columnHash = composer.P_3;
         P.k0_2 columnLocals = composer.m();
         b0.q_2 columnModifier = b0.a_2.c(composer, modifierCompanion);
         z0.n_2 constructor = z0.i_2.b;
         composer.U();
         if (composer.O) {
            composer.l(constructor);
         } else {
            composer.d0();
         }

         z0.h_2 setMeasurePolicy = z0.i_2.e;
         P.d_2.R(composer, columnPolicy, setMeasurePolicy);
         z0.h_2 setLocals = z0.i_2.d;
         P.d_2.R(composer, columnLocals, setLocals);
         z0.h_2 setHash = z0.i_2.f;
         if (composer.O || !m5.j_2.a(composer.G(), columnHash)) {
            P.f0_2.K(columnHash, composer, columnHash, setHash);
         }

         z0.h_2 setModifier = z0.i_2.c;
         P.d_2.R(composer, columnModifier, setModifier);
         FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
         u.O_2 rowPolicy = u.N_2.a(new u.f_2(spacing), b0.b_2.u, composer, 6);
         int rowHash = composer.P_3;
         P.k0_2 rowLocals = composer.m();
         b0.q_2 rowModifier = b0.a_2.c(composer, fillWidth);
         composer.U();
         if (composer.O) {
            composer.l(constructor);
         } else {
            composer.d0();
         }

         P.d_2.R(composer, rowPolicy, setMeasurePolicy);
         P.d_2.R(composer, rowLocals, setLocals);
         if (composer.O || !m5.j_2.a(composer.G(), rowHash)) {
            P.f0_2.K(rowHash, composer, rowHash, setHash);
         }

         P.d_2.R(composer, rowModifier, setModifier);
         u.P_2 rowScope = u.P_2.a;
         b0.q_2 firstBoxModifier = r0.a_2.w(rowScope, modifierCompanion);
         b0.i_2 topStart = b0.b_2.l;
         x0.H firstBoxPolicy = u.n_2.e(topStart, false);
         int firstBoxHash = composer.P_3;
         P.k0_2 firstBoxLocals = composer.m();
         b0.q_2 firstBoxMaterialized = b0.a_2.c(composer, firstBoxModifier);
         composer.U();
         if (composer.O) {
            composer.l(constructor);
         } else {
            composer.d0();
         }

         P.d_2.R(composer, firstBoxPolicy, setMeasurePolicy);
         P.d_2.R(composer, firstBoxLocals, setLocals);
         if (composer.O || !m5.j_2.a(composer.G(), firstBoxHash)) {
            P.f0_2.K(firstBoxHash, composer, firstBoxHash, setHash);
         }

         P.d_2.R(composer, firstBoxMaterialized, setModifier);
         // firstMenuExpanded is obtained with an empty input array. PlayerStateAction tags 16 and
         // 17 build its open and dismiss actions.
         P.Z_2 firstMenuExpanded = (P.Z_2) a.a_2.H(new Object[0], null, CompositionDefaults.defaultBoolean5, composer, 3080, 6);
         composer.Q(-1667638523);
         boolean firstOpenChanged = composer.f(firstMenuExpanded);
         Object firstOpenAction = composer.G();
         P.T_2 empty = P.l_2.a;
         // The action is rebuilt and stored with composer.a0 only when composer.f reports a
         // different state object or composer.G returns the P.l_2.a marker; otherwise the stored
         // object is reused. Every cached action in this file is guarded this way.
         if (firstOpenChanged || firstOpenAction == empty) {
            firstOpenAction = new PlayerStateAction(16, firstMenuExpanded);
            composer.a0(firstOpenAction);
         }

         l5.a_2 onOpenFirstMenu = (l5.a_2) firstOpenAction;
         composer.p(false);
         L.Z0_2.g(onOpenFirstMenu, fillWidth, false, null, null, null, null, X.b_2.b(1729325992, new IndexedStringLambda(firstLabel, 4), composer), composer, 805306416,
                 508);
         boolean firstExpanded = (Boolean) firstMenuExpanded.getValue();
         composer.Q(-1667628058);
         boolean firstDismissChanged = composer.f(firstMenuExpanded);
         Object firstDismissAction = composer.G();
         if (firstDismissChanged || firstDismissAction == empty) {
            firstDismissAction = new PlayerStateAction(17, firstMenuExpanded);
            composer.a0(firstDismissAction);
         }

         l5.a_2 onDismissFirstMenu = (l5.a_2) firstDismissAction;
         composer.p(false);
         // FilterMenuContent with tag 0 gets the first expanded state and onFirstSelected. The
         // second box mirrors this with tag 1, onSecondSelected and PlayerStateAction tags 18 and
         // 19.
         L.p_2.a(firstExpanded, onDismissFirstMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F,
                 X.b_2.b(-1630638251, new FilterMenuContent(firstMenuExpanded, onFirstSelected, 0), composer), composer, 0);
         // Closes the first box before the second one opens inside the same row.
         composer.p(true);
         b0.q_2 secondBoxModifier = r0.a_2.w(rowScope, modifierCompanion);
         x0.H secondBoxPolicy = u.n_2.e(topStart, false);
         int secondBoxHash = composer.P_3;
         P.k0_2 secondBoxLocals = composer.m();
         b0.q_2 secondBoxMaterialized = b0.a_2.c(composer, secondBoxModifier);
         composer.U();
         if (composer.O) {
            composer.l(constructor);
         } else {
            composer.d0();
         }

         P.d_2.R(composer, secondBoxPolicy, setMeasurePolicy);
         P.d_2.R(composer, secondBoxLocals, setLocals);
         if (composer.O || !m5.j_2.a(composer.G(), secondBoxHash)) {
            P.f0_2.K(secondBoxHash, composer, secondBoxHash, setHash);
         }

         P.d_2.R(composer, secondBoxMaterialized, setModifier);
         P.Z_2 secondMenuExpanded = (P.Z_2) a.a_2.H(new Object[0], null, CompositionDefaults.defaultBoolean10, composer, 3080, 6);
         composer.Q(-1667610491);
         boolean secondOpenChanged = composer.f(secondMenuExpanded);
         Object secondOpenAction = composer.G();
         if (secondOpenChanged || secondOpenAction == empty) {
            secondOpenAction = new PlayerStateAction(18, secondMenuExpanded);
            composer.a0(secondOpenAction);
         }

         l5.a_2 onOpenSecondMenu = (l5.a_2) secondOpenAction;
         composer.p(false);
         L.Z0_2.g(onOpenSecondMenu, fillWidth, false, null, null, null, null, X.b_2.b(-1736138607, new IndexedStringLambda(secondLabel, 5), composer), composer, 805306416,
                 508);
         boolean secondExpanded = (Boolean) secondMenuExpanded.getValue();
         composer.Q(-1667600954);
         boolean secondDismissChanged = composer.f(secondMenuExpanded);
         Object secondDismissAction = composer.G();
         if (secondDismissChanged || secondDismissAction == empty) {
            secondDismissAction = new PlayerStateAction(19, secondMenuExpanded);
            composer.a0(secondDismissAction);
         }

         l5.a_2 onDismissSecondMenu = (l5.a_2) secondDismissAction;
         composer.p(false);
         L.p_2.a(secondExpanded, onDismissSecondMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F,
                 X.b_2.b(-846369538, new FilterMenuContent(secondMenuExpanded, onSecondSelected, 1), composer), composer, 0);
         // These two calls close the second box and then the row. The last composer.p(true) in
         // this branch closes the column after the toggle button.
         composer.p(true);
         composer.p(true);
         composer.Q(1084374737);
         // The toggle action is rebuilt when the toggled slot reads 256 or the onToggle slot reads
         // 131072 (the high value of each slot), or when nothing is stored yet. L.G captures
         // onToggle and toggled with tag 2.
         int toggleInvalid = ((dirty & 896) == 256 ? 1 : 0) | ((dirty & 458752) == 131072 ? 1 : 0);
         Object toggleAction = composer.G();
         if (toggleInvalid != 0 || toggleAction == empty) {
            toggleAction = new L.G(onToggle, toggled, 2);
            composer.a0(toggleAction);
         }

         l5.a_2 onToggleClick = (l5.a_2) toggleAction;
         composer.p(false);
         L.Z0_2.g(onToggleClick, null, false, null, null, null, null, X.b_2.b(2072754002, new ButtonLabelContent(1, toggled), composer), composer, 805306368,
                 510);
         composer.p(true);
      }

      P.o0_2 restartScope = composer.r();
      if (restartScope != null) {
         restartScope.d = new L.v0_2(firstLabel, secondLabel, toggled, onFirstSelected, onSecondSelected, onToggle, changed);
      }
   }

   /**
    * Draws nothing but the restart lambda (tag 0) when attachments is empty or u5.g_2.I0 is true
    * for cacheKey. Otherwise ListContentLambda gets the attachments, the Android Context read from
    * the composition, cacheKey and imageSize, and the restart lambda uses tag 1.
    */
   public static final void ShowAttachments(ArrayList attachments, String cacheKey, int imageSize, P.p_2 composer, int changed) {
      composer.S(989080247);
      Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
      if (attachments.isEmpty() || u5.g_2.I0(cacheKey)) {
         P.o0_2 restartScope = composer.r();
         if (restartScope != null) {
            restartScope.d = new ChapterHeaderContent(attachments, cacheKey, imageSize, changed, 0);
         }
      } else {
         u.b_2 arrangement = u.i_2.a;
         D1.j_2.d(null, null, null, new u.f_2(8), null, null, false, new ListContentLambda(attachments, context, cacheKey, imageSize, 7), composer, 24576,
                 239);
         P.o0_2 restartScope = composer.r();
         if (restartScope != null) {
            restartScope.d = new ChapterHeaderContent(attachments, cacheKey, imageSize, changed, 1);
         }
      }
   }

   /**
    * Shows a scope label and an answer-status label in one row spaced by 8. Kind "lesson" gives a
    * label built from unitNumber and lessonNumber, "chapter" one from unitNumber alone, and any
    * other kind the fixed "Course General · Needs tagging" text.
    */
   public static final void PostHeader(DiscussionPost post, P.p_2 composer, int changed) {
      composer.S(-779602973);
      String kind = post.scope.kind;
      boolean isLesson = kind.equals("lesson");
      DiscussionScope scope = post.scope;
      int unitNumber = scope.unitNumber;
      String scopeLabel = isLesson ? P.f0_2.I(unitNumber, "Chapter ", " \u00b7 Lesson ").append(scope.lessonNumber).toString()
              : kind.equals("chapter") ? P.f0_2.D("Chapter ", unitNumber) : "Course General \u00b7 Needs tagging";
      String answerStatus = post.answerStatus;
      // Only "official_answered" and "community_answered" get their own labels. Any other status,
      // including unknown strings, reads "Unanswered".
      String statusLabel = answerStatus.equals("official_answered") ? "\u2713 Official answered"
              : answerStatus.equals("community_answered") ? "Community answered" : "Unanswered";
      u.b_2 arrangement = u.i_2.a;
      u.f_2 spacedBy = new u.f_2(8);
      b0.n_2 modifierCompanion = b0.n_2.a;
      u.O_2 rowPolicy = u.N_2.a(spacedBy, b0.b_2.u, composer, 6);
      int rowHash = composer.P_3;
      P.k0_2 rowLocals = composer.m();
      b0.q_2 rowModifier = b0.a_2.c(composer, modifierCompanion);
      z0.n_2 constructor = z0.i_2.b;
      composer.U();
      if (composer.O) {
         composer.l(constructor);
      } else {
         composer.d0();
      }

      P.d_2.R(composer, rowPolicy, z0.i_2.e);
      P.d_2.R(composer, rowLocals, z0.i_2.d);
      z0.h_2 setHash = z0.i_2.f;
      if (composer.O || !m5.j_2.a(composer.G(), rowHash)) {
         P.f0_2.K(rowHash, composer, rowHash, setHash);
      }

      P.d_2.R(composer, rowModifier, z0.i_2.c);
      long secondaryColor = ChapterColors.textSecondary;
      N0.k_2 weight = N0.k_2.p;
      D1_2.b(scopeLabel, null, secondaryColor, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
      // The status text uses a fixed colour for official answers and ChapterColors.accent for
      // every other status.
      D1_2.b(statusLabel, null, answerStatus.equals("official_answered") ? app.lambdas.M_2.d(4278483031L) : ChapterColors.accent, 0L, null, weight, 0L, null, 0L, 0,
              false, 0, 0, null, composer, 196608, 0, 131034);
      // Closes the row opened above before the restart scope is read.
      composer.p(true);
      P.o0_2 restartScope = composer.r();
      if (restartScope != null) {
         restartScope.d = new o1_2(changed, 5, post);
      }
   }

   /**
    * Draws an avatar box of initials, with a fetched photo over it when one can be requested, next
    * to a column with the name and a role-and-date line. The five parameters use the same slot
    * scheme as FilterRow: 9362 is 2+16+128+1024+8192, and mask 46811 tests each slot's low and
    * high bits plus bit 0.
    */
   public static final void AuthorHeader(String authorName, String avatarPath, String authorRole, String createdAt, String avatarVersion, P.p_2 composer, int changed) {
      composer.S(130811560);
      int dirty;
      if ((changed & 14) == 0) {
         dirty = (composer.f(authorName) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 112) == 0) {
         dirty |= composer.f(avatarPath) ? 32 : 16;
      }

      if ((changed & 896) == 0) {
         dirty |= composer.f(authorRole) ? 256 : 128;
      }

      if ((changed & 7168) == 0) {
         dirty |= composer.f(createdAt) ? 2048 : 1024;
      }

      if ((57344 & changed) == 0) {
         dirty |= composer.f(avatarVersion) ? 16384 : 8192;
      }

      if ((46811 & dirty) == 9362 && composer.x()) {
         composer.L();
      } else {
         Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
         b0.h_2 centerVertically = b0.b_2.v;
         u.b_2 arrangement = u.i_2.a;
         u.f_2 spacedBy = new u.f_2(9);
         b0.n_2 modifierCompanion = b0.n_2.a;
         u.O_2 rowPolicy = u.N_2.a(spacedBy, centerVertically, composer, 54);
         int rowHash = composer.P_3;
         P.k0_2 rowLocals = composer.m();
         b0.q_2 rowModifier = b0.a_2.c(composer, modifierCompanion);
         z0.n_2 constructor = z0.i_2.b;
         composer.U();
         if (composer.O) {
            composer.l(constructor);
         } else {
            composer.d0();
         }

         z0.h_2 setMeasurePolicy = z0.i_2.e;
         P.d_2.R(composer, rowPolicy, setMeasurePolicy);
         z0.h_2 setLocals = z0.i_2.d;
         P.d_2.R(composer, rowLocals, setLocals);
         z0.h_2 setHash = z0.i_2.f;
         if (composer.O || !m5.j_2.a(composer.G(), rowHash)) {
            P.f0_2.K(rowHash, composer, rowHash, setHash);
         }

         z0.h_2 setModifier = z0.i_2.c;
         P.d_2.R(composer, rowModifier, setModifier);
         u.P_2 rowScope = u.P_2.a;
         b0.q_2 avatarModifier = androidx.compose.foundation.a_2.b(D1.j_2.t(androidx.compose.foundation.layout.d_2.j(modifierCompanion, 36),
                 A.e_2.a), app.lambdas.M_2.d(4294960358L), app.lambdas.M_2.a_3);
         x0.H avatarPolicy = u.n_2.e(b0.b_2.p, false);
         int avatarHash = composer.P_3;
         P.k0_2 avatarLocals = composer.m();
         b0.q_2 avatarMaterialized = b0.a_2.c(composer, avatarModifier);
         composer.U();
         if (composer.O) {
            composer.l(constructor);
         } else {
            composer.d0();
         }

         P.d_2.R(composer, avatarPolicy, setMeasurePolicy);
         P.d_2.R(composer, avatarLocals, setLocals);
         if (composer.O || !m5.j_2.a(composer.G(), avatarHash)) {
            P.f0_2.K(avatarHash, composer, avatarHash, setHash);
         }

         P.d_2.R(composer, avatarMaterialized, setModifier);
         // The name is split by hand at each run of whitespace: "alpha  beta gamma" gives "alpha",
         // "beta" and "gamma". With no whitespace match, the single part comes from s4.b_2.X.
         String trimmedName = u5.g_2.a1(authorName).toString();
         Pattern whitespace = Pattern.compile("\\s+");
         u5.g_2.Q0(0);
         Matcher matcher = whitespace.matcher(trimmedName);
         Iterable nameParts;
         if (matcher.find()) {
            ArrayList split = new ArrayList<>(10);
            int start = 0;

            do {
               split.add(trimmedName.subSequence(start, matcher.start()).toString());
               start = matcher.end();
            } while (matcher.find());

            split.add(trimmedName.subSequence(start, trimmedName.length()).toString());
            nameParts = split;
         } else {
            nameParts = s4.b_2.X(trimmedName.toString());
         }

         // Parts for which u5.g_2.I0 is true are dropped before the words are counted.
         ArrayList words = new ArrayList<>();
         for (Object part : nameParts) {
            if (!u5.g_2.I0((String) part)) {
               words.add(part);
            }
         }

         // Initials: first letters of the first and last word, else the first two letters, else "S".
         String initials;
         // With two or more words, the first character of the first and of the last word are used.
         // For example, "alpha beta gamma" gives "ag", upper-cased in the default locale to "AG".
         if (words.size() > 1) {
            CharSequence firstWord = (CharSequence) Y4.m_2.B0(words);
            if (firstWord.length() == 0) {
               throw new NoSuchElementException("Char sequence is empty.");
            }

            char firstChar = firstWord.charAt(0);
            CharSequence lastWord = (CharSequence) Y4.m_2.H0(words);
            if (lastWord.length() == 0) {
               throw new NoSuchElementException("Char sequence is empty.");
            }

            String pair = "" + firstChar + lastWord.charAt(0);
            Locale locale = Locale.getDefault();
            initials = pair.toUpperCase(locale);
         } else if (!words.isEmpty()) {
            String prefix = u5.g_2.Z0((String) Y4.m_2.B0(words), 2);
            Locale locale = Locale.getDefault();
            initials = prefix.toUpperCase(locale);
         } else {
            initials = "S";
         }

         D1_2.b(initials, null, ChapterColors.accent, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
         composer.Q(-519334114);
         // The photo is requested only when both the path and the token pass the check.
         // Otherwise just the initials are shown.
         if (!u5.g_2.I0(avatarPath) && !u5.g_2.I0(avatarVersion)) {
            String avatarUrl = u5.n_2.v0(avatarPath, "https://", false) || u5.n_2.v0(avatarPath, "http://", false) ? avatarPath : app.session.ApiClient.getBaseUrl().concat(avatarPath);
            t3.h_2 requestBuilder = new t3.h_2(context);
            requestBuilder.c = avatarUrl;
            // avatarVersion carries the caller's access token: a photo on the app's own server is
            // fetched with it as the bearer token, tagged "discussion-avatar".
            if (app.session.ApiClient.isOwnServer(avatarUrl)) {
               PopupUiKt.applyAuthHeaders((net.HttpRequestSpec) requestBuilder, avatarVersion, "discussion-avatar");
            }
            requestBuilder.k = requestBuilder.l = t3.b_2.DISABLED;
            t3.i_2 imageRequest = requestBuilder.a();
            String description = authorName.concat(" profile photo");
            x0.K_2 crop = x0.i_2.a;
            // The image request is drawn in the avatar box after the initials, with authorName
            // followed by " profile photo" as its description.
            k3.A_2.b(imageRequest, description, androidx.compose.foundation.layout.d_2.d(1.0F), crop, composer, 1573256);
         }

         // Closes the conditional photo group and then the avatar box, before the text column
         // starts.
         composer.p(false);
         composer.p(true);
         b0.q_2 columnModifier = r0.a_2.w(rowScope, modifierCompanion);
         u.u_2 columnPolicy = u.s.a(u.i_2.c, b0.b_2.x, composer, 0);
         int columnHash = composer.P_3;
         P.k0_2 columnLocals = composer.m();
         b0.q_2 columnMaterialized = b0.a_2.c(composer, columnModifier);
         z0.n_2 columnConstructor = z0.i_2.b;
         composer.U();
         if (composer.O) {
            composer.l(columnConstructor);
         } else {
            composer.d0();
         }

         P.d_2.R(composer, columnPolicy, z0.i_2.e);
         P.d_2.R(composer, columnLocals, z0.i_2.d);
         z0.h_2 columnSetHash = z0.i_2.f;
         if (composer.O || !m5.j_2.a(composer.G(), columnHash)) {
            P.f0_2.K(columnHash, composer, columnHash, columnSetHash);
         }

         P.d_2.R(composer, columnMaterialized, z0.i_2.c);
         // A name for which u5.g_2.I0 is true is shown as "Student" instead.
         D1_2.b(u5.g_2.I0(authorName) ? "Student" : authorName, null, ChapterColors.textPrimary, 0L, null, N0.k_2.p, 0L, null, 0L, 2, false, 1, 0, null,
                 composer, 196992, 3120, 120794);
         boolean noDate = u5.g_2.I0(createdAt);
         String formattedDate = "";
         if (!noDate) {
            // Accept both plain instants and offset date-times; any failure leaves the date empty.
            Object formatted;
            format: {
               Throwable failure;
               fail: {
                  Object parsed;
                  try {
                     parsed = Instant.parse(createdAt);
                  } catch (Throwable parseError) {
                     try {
                        parsed = M5.l_2.o(parseError);
                     } catch (Throwable wrapError) {
                        failure = wrapError;
                        break fail;
                     }
                  }

                  try {
                     // When Instant.parse throws, the failure is wrapped into parsed,
                     // X4.k_2.a(parsed) is non-null, and the string is parsed again with
                     // OffsetDateTime.parse. A failure there or in formatting lands in failure and
                     // is wrapped by M5.l_2.o.
                     Instant instant = (Instant) (X4.k_2.a(parsed) != null ? OffsetDateTime.parse(createdAt).toInstant()
                             : parsed);
                     // Formatting uses the device's default locale and system time zone, so one
                     // instant shows different clock times on devices in different zones.
                     formatted = DateTimeFormatter.ofPattern("dd MMM yyyy \u2022 HH:mm", Locale.getDefault())
                             .withZone(ZoneId.systemDefault()).format(instant);
                     break format;
                  } catch (Throwable formatError) {
                     failure = formatError;
                  }
               }

               formatted = M5.l_2.o(failure);
            }

            Object dateOrEmpty = formattedDate;
            // A wrapped failure is an X4.j_2 and leaves formattedDate as the empty string. Any
            // other value is the formatted text.
            if (!(formatted instanceof X4.j_2)) {
               dateOrEmpty = formatted;
            }

            formattedDate = (String) dateOrEmpty;
         }

         // The meta line keeps role and date only where u5.g_2.I0 is false and joins them with " •
         // ". Role "Tutor" with no date shows just "Tutor"; with both present it shows role,
         // bullet, date.
         Iterable metaParts = Y4.n_2.p0(new String[]{authorRole, formattedDate});
         ArrayList nonBlankParts = new ArrayList<>();
         for (Object part : metaParts) {
            if (!u5.g_2.I0((String) part)) {
               nonBlankParts.add(part);
            }
         }

         D1_2.b(Y4.m_2.G0(nonBlankParts, " \u2022 ", null, null, null, 62), null, ChapterColors.textSecondary, 0L, null, null, 0L, null, 0L, 2,
                 false, 1, 0, null, composer, 384, 3120, 120826);
         // The first call closes the text column and the second closes the outer row.
         composer.p(true);
         composer.p(true);
      }

      P.o0_2 restartScope = composer.r();
      if (restartScope != null) {
         restartScope.d = new n.d_2(authorName, avatarPath, authorRole, createdAt, avatarVersion, changed, 4);
      }
   }

   /**
    * Draws one reply card. The reply draft comes from discussionReplyDrafts in the view model's
    * current uiState, keyed by slug, postId and replyId, so each reply keeps its own draft apart
    * from the post's comment draft. A missing course, slug or entry gives the empty string.
    */
   public static final void ReplyItem(LmsAppState state, DiscussionPost post, DiscussionReply reply, boolean selected, SwitchLambda onToggle, LearningViewModel viewModel, P.p_2 composer, int changed) {
      composer.S(1435002771);
      String postId = post.id;
      String replyId = reply.id;
      TaggedHolder commentActions = viewModel.commentActions;
      y5.U_2 uiState = ((LearningViewModel) commentActions.viewModel).uiState;
      CourseDetail course = ((LmsAppState) uiState.getValue()).course;
      String slug;
      String replyDraft;
      if (course == null || (slug = course.slug) == null
              || (replyDraft = (String) ((LmsAppState) uiState.getValue()).discussionReplyDrafts.get(PopupUiKt.buildKey(slug, postId, replyId))) == null) {
         replyDraft = "";
      }

      L.Z0_2.c(null, null, L.Z0_2.i(i0.u_2.c, composer, 6), null, r0.d_2.a(1, ChapterColors.border),
              X.b_2.b(1287984773, new DiscussionPostCard(post, reply, state, onToggle, selected, replyDraft, viewModel), composer), composer, 221184, 11);
      P.o0_2 restartScope = composer.r();
      if (restartScope != null) {
         restartScope.d = new L.v0_2(state, post, reply, selected, onToggle, viewModel, changed);
      }
   }

   public static final void PostActions(String targetType, String targetId, String memberId, DiscussionModeration moderation, LearningViewModel viewModel, P.p_2 composer, int changed) {
      composer.S(1895081759);
      // When canReportContent, canReportMember and canBlockMember are all false, nothing is drawn
      // and only the restart lambda with tag 0 is stored.
      if (!moderation.canReportContent && !moderation.canReportMember && !moderation.canBlockMember) {
         P.o0_2 restartScope = composer.r();
         if (restartScope != null) {
            restartScope.d = new ReplyRowContent(targetType, targetId, memberId, moderation, viewModel, changed, 0);
            return;
         }
      } else {
         // menuExpanded takes targetType and targetId as inputs. Any targetType other than "post"
         // gets the contentType "comment".
         P.Z_2 menuExpanded = (P.Z_2) a.a_2.H(new Object[]{targetType, targetId}, null, CompositionDefaults.defaultBoolean12, composer, 3080, 6);
         String contentType = !targetType.equals("post") ? "comment" : "post";
         b0.n_2 modifierCompanion = b0.n_2.a;
         x0.H boxPolicy = u.n_2.e(b0.b_2.l, false);
         int boxHash = composer.P_3;
         P.k0_2 boxLocals = composer.m();
         b0.q_2 boxModifier = b0.a_2.c(composer, modifierCompanion);
         z0.n_2 constructor = z0.i_2.b;
         composer.U();
         if (composer.O) {
            composer.l(constructor);
         } else {
            composer.d0();
         }

         P.d_2.R(composer, boxPolicy, z0.i_2.e);
         P.d_2.R(composer, boxLocals, z0.i_2.d);
         z0.h_2 setHash = z0.i_2.f;
         if (composer.O || !m5.j_2.a(composer.G(), boxHash)) {
            P.f0_2.K(boxHash, composer, boxHash, setHash);
         }

         P.d_2.R(composer, boxModifier, z0.i_2.c);
         composer.Q(45644873);
         boolean openChanged = composer.f(menuExpanded);
         Object openAction = composer.G();
         P.T_2 empty = P.l_2.a;
         if (openChanged || openAction == empty) {
            openAction = new PlayerStateAction(20, menuExpanded);
            composer.a0(openAction);
         }

         l5.a_2 onOpenMenu = (l5.a_2) openAction;
         composer.p(false);
         // The icon button opens the menu through PlayerStateAction tag 20; tag 21 dismisses it.
         L.Z0_2.h(onOpenMenu, null, false, null, null, null, ScreenLambdas.avatarKey, composer, 805306368, 510);
         boolean expanded = (Boolean) menuExpanded.getValue();
         composer.Q(45649514);
         boolean dismissChanged = composer.f(menuExpanded);
         Object dismissAction = composer.G();
         if (dismissChanged || dismissAction == empty) {
            dismissAction = new PlayerStateAction(21, menuExpanded);
            composer.a0(dismissAction);
         }

         l5.a_2 onDismissMenu = (l5.a_2) dismissAction;
         composer.p(false);
         // The full name app.broadcast.CourseContentLambda is needed because
         // app.session.CourseContentLambda is imported. It receives the moderation flags,
         // contentType, the target type and id, memberId and the expanded state, so menu entries
         // can close the menu.
         L.p_2.a(expanded, onDismissMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F,
                 X.b_2.b(1151178890, new app.broadcast.CourseContentLambda(moderation, contentType, viewModel, targetType, targetId, memberId, menuExpanded), composer), composer, 0);
         composer.p(true);
         P.o0_2 restartScope = composer.r();
         if (restartScope != null) {
            restartScope.d = new ReplyRowContent(targetType, targetId, memberId, moderation, viewModel, changed, 1);
         }
      }
   }

   /**
    * Shows label above a full-width button that shows value and opens a menu of options. When bit
    * 8 of defaults is set, isEnabled is true whatever enabled holds. The restart lambda captures
    * isEnabled together with the same defaults.
    */
   public static final void ExpandableSection(String label, String value, ArrayList options, boolean enabled, l5.c_2 onSelect, P.p_2 composer, int changed, int defaults) {
      composer.S(-1319624020);
      boolean isEnabled = (defaults & 8) != 0 ? true : enabled;
      // expanded takes label as its only input.
      P.Z_2 expanded = (P.Z_2) a.a_2.H(new Object[]{label}, null, CompositionDefaults.defaultBoolean13, composer, 3080, 6);
      b0.n_2 modifierCompanion = b0.n_2.a;
      u.u_2 columnPolicy = u.s.a(u.i_2.c, b0.b_2.x, composer, 0);
      int columnHash = composer.P_3;
      P.k0_2 columnLocals = composer.m();
      b0.q_2 columnModifier = b0.a_2.c(composer, modifierCompanion);
      z0.n_2 constructor = z0.i_2.b;
      composer.U();
      if (composer.O) {
         composer.l(constructor);
      } else {
         composer.d0();
      }

      z0.h_2 setMeasurePolicy = z0.i_2.e;
      P.d_2.R(composer, columnPolicy, setMeasurePolicy);
      z0.h_2 setLocals = z0.i_2.d;
      P.d_2.R(composer, columnLocals, setLocals);
      z0.h_2 setHash = z0.i_2.f;
      if (composer.O || !m5.j_2.a(composer.G(), columnHash)) {
         P.f0_2.K(columnHash, composer, columnHash, setHash);
      }

      z0.h_2 setModifier = z0.i_2.c;
      P.d_2.R(composer, columnModifier, setModifier);
      // changed & 14 passes the label's three-bit slot into the flags of the text call.
      D1_2.b(label, null, ChapterColors.textSecondary, 0L, null, N0.k_2.p, 0L, null, 0L, 0, false, 0, 0, null, composer, changed & 14 | 197008, 0,
              131034);
      FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
      x0.H boxPolicy = u.n_2.e(b0.b_2.l, false);
      int boxHash = composer.P_3;
      P.k0_2 boxLocals = composer.m();
      b0.q_2 boxModifier = b0.a_2.c(composer, fillWidth);
      composer.U();
      if (composer.O) {
         composer.l(constructor);
      } else {
         composer.d0();
      }

      P.d_2.R(composer, boxPolicy, setMeasurePolicy);
      P.d_2.R(composer, boxLocals, setLocals);
      if (composer.O || !m5.j_2.a(composer.G(), boxHash)) {
         P.f0_2.K(boxHash, composer, boxHash, setHash);
      }

      P.d_2.R(composer, boxModifier, setModifier);
      composer.Q(1105748694);
      boolean openChanged = composer.f(expanded);
      Object openAction = composer.G();
      P.T_2 empty = P.l_2.a;
      if (openChanged || openAction == empty) {
         openAction = new PlayerStateAction(22, expanded);
         composer.a0(openAction);
      }

      l5.a_2 onOpen = (l5.a_2) openAction;
      composer.p(false);
      // changed >> 3 & 896 moves the enabled slot (mask 7168, fourth parameter) down three bits to
      // mask 896, which is the slot of the button call's third argument, where isEnabled is
      // passed.
      L.Z0_2.g(onOpen, fillWidth, isEnabled, null, null, null, null, X.b_2.b(-554519682, new ExpandableHeaderLambda(1, value, label), composer), composer,
              changed >> 3 & 896 | 805306416, 504);
      boolean isExpanded = (Boolean) expanded.getValue();
      composer.Q(1105757047);
      boolean dismissChanged = composer.f(expanded);
      Object dismissAction = composer.G();
      if (dismissChanged || dismissAction == empty) {
         dismissAction = new PlayerStateAction(23, expanded);
         composer.a0(dismissAction);
      }

      l5.a_2 onDismiss = (l5.a_2) dismissAction;
      composer.p(false);
      // This CourseContentLambda is the app.session one, with tag 5. It gets the options, the
      // expanded state and onSelect.
      L.p_2.a(isExpanded, onDismiss, null, 0L, null, null, null, 0L, 0.0F, 0.0F,
              X.b_2.b(1798963371, new CourseContentLambda(options, expanded, onSelect, 5), composer), composer, 0);
      composer.p(true);
      composer.p(true);
      P.o0_2 restartScope = composer.r();
      if (restartScope != null) {
         restartScope.d = new L.Z_2(label, value, options, isEnabled, onSelect, changed, defaults);
      }
   }

   /**
    * Shows a bordered picker of chapter entries for a post. selectedId and expanded both take
    * postId as input. selected is the first enrollment whose id m5.j_2.a pairs with selectedId's
    * value, or null when none does.
    */
   public static final void EnrollmentSelector(DiscussionPost post, List enrollments, boolean enabled, boolean required, SelectionLambda onSelect, P.p_2 composer, int changed) {
      composer.S(-1444474903);
      String postId = post.id;
      P.Z_2 selectedId = (P.Z_2) a.a_2.H(new Object[]{postId}, null, CompositionDefaults.defaultString9, composer, 3080, 6);
      P.Z_2 expanded = (P.Z_2) a.a_2.H(new Object[]{postId}, null, CompositionDefaults.defaultBoolean13, composer, 3080, 6);
      Iterator iterator = enrollments.iterator();
      Object candidate;
      do {
         if (!iterator.hasNext()) {
            candidate = null;
            break;
         }
         candidate = iterator.next();
      } while (!m5.j_2.a(((Enrollment) candidate).id, (String) selectedId.getValue()));

      Enrollment selected = (Enrollment) candidate;
      // ChapterLessonCard receives the selection, the full list, the enabled and required flags,
      // both states and onSelect, so selection changes flow back through selectedId as well as
      // onSelect.
      L.Z0_2.c(null, null, L.Z0_2.i(app.lambdas.M_2.d(4294966251L), composer, 6), null, r0.d_2.a(1, app.lambdas.M_2.d(4294759245L)),
              X.b_2.b(-757030857, new ChapterLessonCard(selected, enrollments, enabled, required, selectedId, expanded, onSelect), composer), composer, 221184, 11);
      P.o0_2 restartScope = composer.r();
      if (restartScope != null) {
         restartScope.d = new EnrollmentSelectorRestart(post, enrollments, enabled, required, onSelect, changed);
      }
   }
}
