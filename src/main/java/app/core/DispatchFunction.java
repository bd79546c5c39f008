package app.core;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import A0.E_2;
import A0.z0_2;
import app.offline.OfflineStorage;
import app.session.ApiClient;
import app.session.AssignmentItem;
import app.session.CourseAccess;
import app.session.CourseDetail;
import app.session.CourseTab;
import app.session.DiscussionImage;
import app.session.DiscussionModeration;
import app.session.DiscussionPost;
import app.session.DiscussionScope;
import app.session.Enrollment;
import app.session.LibraryHelpersKt;
import app.session.LearningViewModel;
import app.session.LessonItem;
import app.session.LmsAppState;
import app.session.LmsCourseRepository;
import app.session.MemberItem;
import app.session.NativeHomeCourse;
import app.session.NativeHomePayload;
import app.session.NativeSession;
import app.session.NativeUiPrefs;
import app.session.QuizItem;
import app.session.ResponseMapper;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference whose behaviour is selected by {@link #switchId}.
 */
public final class DispatchFunction extends m5.h_2 implements Function1 {
   /**
    * Selects the branch of invoke. Values 0 to 24 have their own cases; any other value, negatives
    * included, falls through to the search-query default.
    */
   public final int switchId;

   /**
    * The superclass takes flags before owner and receiver, unlike the order here; keep that
    * mapping when adding call sites.
    */
   public DispatchFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int switchId) {
      super(arity, flags, owner, receiver, name, signature);
      this.switchId = switchId;
   }

   @Override
   public final Object invoke(Object p1) {
      // Each case casts p1 and this.m to the types its branch expects, so an instance built with
      // the wrong switchId fails with ClassCastException on its first call.
      switch(this.switchId) {
      case 0: {
         Function0 callback = (Function0)p1;
         R.d_2 callbacks = ((E_2)this.m).B0;
         // The callback is added only when it is not already present, so repeated calls register
         // it once.
         if (!callbacks.h(callback)) {
            callbacks.b(callback);
         }

         return Unit.INSTANCE;
      }
      // Kinds 1 and 2 are library lambdas R8 merged into this group (AndroidComposeView.onMoveFocusInChildren and a text
      // field's key command handler); nothing in the app builds them and part of their receivers is not served under
      // these names: kept as text.
      // case 1: {
      //    int direction = ((g0.b_2)p1).a;
      //    E_2 host = (E_2)this.m;
      //    boolean moved;
      //    // Directions 7 and 8 never move focus here; they report false without searching.
      //    if (direction != 7 && direction != 8) {
      //       Number androidDirection = g0.d_2.I(direction);
      //       // Any other direction without an Android mapping is treated as a programming error
      //       // rather than a failed move.
      //       if (androidDirection == null) {
      //          throw new IllegalStateException("Invalid focus direction");
      //       }

      //       int intValue = androidDirection.intValue();
      //       h0.d_2 bounds = host.z();
      //       Rect rect;
      //       if (bounds != null) {
      //          rect = app.lambdas.M_2.u(bounds);
      //       } else {
      //          rect = null;
      //       }

      //       FocusFinder finder = FocusFinder.getInstance();
      //       View next;
      //       // Without bounds the search starts from the view focused inside host; with bounds it
      //       // starts from that rectangle instead.
      //       if (rect == null) {
      //          next = finder.findNextFocus(host, host.findFocus(), intValue);
      //       } else {
      //          next = finder.findNextFocusFromRect(host, rect, intValue);
      //       }

      //       if (next != null) {
      //          // The result is whatever g0.d_2.D reports for the found view; no candidate means
      //          // false.
      //          moved = g0.d_2.D(next, intValue, rect);
      //       } else {
      //          moved = false;
      //       }
      //    } else {
      //       moved = false;
      //    }

      //    return moved;
      // }
      // case 2: {
      //    KeyEvent event = ((r0.c_2)p1).a;
      //    B.q0_2 input = (B.q0_2)this.m;
      //    int eventAction = event.getAction();
      //    boolean handled = true;
      //    O0.a_2 command;
      //    // Only key-down events carrying a non-control character can produce text; everything else
      //    // is tried as a key command below.
      //    if (eventAction == 0 && !Character.isISOControl(event.getUnicodeChar())) {
      //       B.M_2 composer = input.i;
      //       int unicodeChar = event.getUnicodeChar();
      //       Integer codePoint;
      //       if ((0x80000000 & unicodeChar) != 0) {
      //          // High bit marks a dead (accent) key: keep it for the next key press.
      //          composer.a = unicodeChar & 0x7fffffff;
      //          codePoint = null;
      //       } else {
      //          Integer pendingDeadKey = composer.a;
      //          if (pendingDeadKey != null) {
      //             composer.a = null;
      //             // A pending dead key is used up by this press whether or not it combines.
      //             // getDeadChar returns 0 when the pair has no composed character, and then the
      //             // plain character is typed instead.
      //             int deadChar = KeyCharacterMap.getDeadChar(pendingDeadKey, unicodeChar);
      //             codePoint = deadChar;
      //             if (deadChar == 0) {
      //                codePoint = null;
      //             }

      //             if (codePoint == null) {
      //                codePoint = unicodeChar;
      //             }
      //          } else {
      //             codePoint = unicodeChar;
      //          }
      //       }

      //       if (codePoint != null) {
      //          int intValue = codePoint;
      //          // appendCodePoint writes a character outside the Basic Multilingual Plane as a
      //          // surrogate pair, so the text may be two chars long.
      //          String text = new StringBuilder().appendCodePoint(intValue).toString();
      //          command = new O0.a_2(text, 1);
      //       } else {
      //          command = null;
      //       }
      //    } else {
      //       command = null;
      //    }

      //    F.Y_2 selectionState = input.f;
      //    boolean editable = input.d;
      //    if (command != null) {
      //       // Typed text on a field that is not editable is reported unhandled, so the event can
      //       // go elsewhere.
      //       if (editable) {
      //          input.a(s4.b_2.X(command));
      //          selectionState.a = null;
      //       } else {
      //          handled = false;
      //       }
      //    } else if (r0.d_2.O(event) == 2) {
      //       int keyCommand = input.j.a(event);
      //       if (keyCommand != 0) {
      //          // 1 when the command changes the text and so needs an editable field
      //          int changesText = 1;
      //          // Every id the key mapper can return must be listed below, because an unlisted id
      //          // reaches throw null and fails with NullPointerException. The first group clears
      //          // changesText, so those commands also run on fields that are not editable.
      //          switch(keyCommand) {
      //          case 1:
      //          case 2:
      //          case 3:
      //          case 4:
      //          case 5:
      //          case 6:
      //          case 7:
      //          case 8:
      //          case 9:
      //          case 10:
      //          case 11:
      //          case 12:
      //          case 13:
      //          case 14:
      //          case 15:
      //          case 16:
      //          case 17:
      //          case 26:
      //          case 27:
      //          case 28:
      //          case 29:
      //          case 30:
      //          case 31:
      //          case 32:
      //          case 33:
      //          case 34:
      //          case 35:
      //          case 36:
      //          case 37:
      //          case 38:
      //          case 39:
      //          case 40:
      //          case 41:
      //          case 42:
      //          case 43:
      //             changesText = 0;
      //             break;
      //          case 18:
      //          case 19:
      //          case 20:
      //          case 21:
      //          case 22:
      //          case 23:
      //          case 24:
      //          case 25:
      //          case 44:
      //          case 45:
      //          case 46:
      //          case 47:
      //          case 48:
      //             break;
      //          default:
      //             throw null;
      //          }

      //          // Commands that change text run only when the field is editable; otherwise the key
      //          // is reported unhandled.
      //          if (changesText == 0 || editable) {
      //             m5.r_2 result = new m5.r_2(0);
      //             result.l = true;
      //             B.p0_2 commandRunner = new B.p0_2(keyCommand, input, result);
      //             B.F0_2 layout = input.a.d();
      //             O0.y_2 textValue = input.c;
      //             O0.r_2 offsetMapping = input.g;
      //             F.N_2 selection = new F.N_2(textValue, offsetMapping, layout, selectionState);
      //             // The command works on a separate selection object, and the result goes to
      //             // input.k only when the selection or the text differs from the current value.
      //             // This keeps unchanged key presses from sending updates.
      //             commandRunner.b(selection);
      //             if (!I0.I.a(selection.f, textValue.b) || !Intrinsics.areEqual(selection.g, textValue.a)) {
      //                long newSelection = selection.f;
      //                O0.y_2 newValue = O0.y_2.a(textValue, selection.g, newSelection, 4);
      //                input.k.b(newValue);
      //             }

      //             B.G0_2 undoManager = input.h;
      //             if (undoManager != null) {
      //                // This is set after every command that ran, whether or not the value changed.
      //                undoManager.e = true;
      //             }

      //             // The reported result is whatever result.l holds after the command ran; it
      //             // starts as true.
      //             handled = result.l;
      //          } else {
      //             handled = false;
      //          }
      //       } else {
      //          handled = false;
      //       }
      //    } else {
      //       handled = false;
      //    }

      //    return handled;
      // }
      case 3: {
         String key = (String)p1;
         // A null key fails this check before OfflineStorage.stableComponent is reached.
         Intrinsics.checkNotNullParameter(key, "p0");
         return OfflineStorage.stableComponent(key);
      }
      case 4: {
         int direction = ((g0.b_2)p1).a;
         X0.n_2 holder = (X0.n_2)this.m;
         View view = X0.j_2.c(holder);
         g0.n_2 result;
         // A view that already holds focus, itself or in a descendant, gives g0.n_2.b without a
         // new focus request.
         if (!view.isFocused() && !view.hasFocus()) {
            g0.g_2 focusOwner = ((E_2)z0.f_2.u(holder)).getFocusOwner();
            View hostView = (View)z0.f_2.u(holder);
            result = g0.d_2.D(view, g0.d_2.I(direction), X0.j_2.b(focusOwner, hostView, view)) ? g0.n_2.b : g0.n_2.c;
         } else {
            result = g0.n_2.b;
         }

         return result;
      }
      case 5: {
         int direction = ((g0.b_2)p1).a;
         X0.n_2 holder = (X0.n_2)this.m;
         View view = X0.j_2.c(holder);
         g0.n_2 result;
         // Without focus inside view nothing is searched and the result is g0.n_2.b.
         if (!view.hasFocus()) {
            result = g0.n_2.b;
         } else {
            g0.g_2 focusOwner = ((E_2)z0.f_2.u(holder)).getFocusOwner();
            View hostView = (View)z0.f_2.u(holder);
            // A view that is not a ViewGroup has no children to search, so focus goes straight
            // back to the host view, and a refusal there throws.
            if (!(view instanceof ViewGroup)) {
               if (!hostView.requestFocus()) {
                  throw new IllegalStateException("host view did not take focus");
               }

               result = g0.n_2.b;
            } else {
               Rect rect = X0.j_2.b(focusOwner, hostView, view);
               Integer androidDirection = g0.d_2.I(direction);
               int intValue;
               if (androidDirection != null) {
                  intValue = androidDirection;
               } else {
                  // View.FOCUS_DOWN
                  intValue = 130;
               }

               FocusFinder finder = FocusFinder.getInstance();
               View lastFocused = holder.y;
               View next;
               // The search continues from the last focused child when there is one; otherwise it
               // starts from the rectangle X0.j_2.b computed.
               if (lastFocused != null) {
                  next = finder.findNextFocus((ViewGroup)hostView, lastFocused, intValue);
               } else {
                  next = finder.findNextFocusFromRect((ViewGroup)hostView, rect, intValue);
               }

               // The found view gets focus only when X0.j_2.a accepts it for view. Otherwise focus
               // returns to the host, and a refusal throws.
               if (next != null && X0.j_2.a(view, next)) {
                  next.requestFocus(intValue, rect);
                  result = g0.n_2.c;
               } else {
                  if (!hostView.requestFocus()) {
                     throw new IllegalStateException("host view did not take focus");
                  }

                  result = g0.n_2.b;
               }
            }
         }

         return result;
      }
      case 6: {
         Throwable error = (Throwable)p1;
         ((v5.b0_2)this.m).l(error);
         return Unit.INSTANCE;
      }
      case 7: {
         JSONObject object = (JSONObject)p1;
         Intrinsics.checkNotNullParameter(object, "p0");
         // This parses a course the same way as switchId 12.
         return ((ApiClient)this.m).parseCourse(object);
      }
      case 8: {
         JSONObject object = (JSONObject)p1;
         Intrinsics.checkNotNullParameter(object, "p0");
         ApiClient client = (ApiClient)this.m;
         // Absent string keys read as "", absent numbers as 0 and absent booleans as false, so an
         // object with missing fields still parses. The same applies to the parsers below.
         String id = object.optString("id");
         Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
         String slug = object.optString("slug");
         Intrinsics.checkNotNullExpressionValue(slug, "optString(...)");
         int number = object.optInt("number");
         String title = object.optString("title");
         Intrinsics.checkNotNullExpressionValue(title, "optString(...)");
         String summary = object.optString("summary");
         Intrinsics.checkNotNullExpressionValue(summary, "optString(...)");
         // Lessons are parsed with switchId 17. A missing "lessons" array yields an empty list
         // through getArrayOrEmpty.
         ArrayList lessons = LibraryHelpersKt.mapJsonArray(LibraryHelpersKt.getArrayOrEmpty(object, "lessons"), new DispatchFunction(1, client, ApiClient.class, "parseLesson", "parseLesson(Lorg/json/JSONObject;)Lcom/mitarel/lms/nativeapp/LessonItem;", 0, 17));
         return new Enrollment(id, slug, number, title, summary, lessons);
      }
      case 9: {
         JSONObject object = (JSONObject)p1;
         Intrinsics.checkNotNullParameter(object, "p0");
         String id = object.optString("id");
         Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
         String databaseId = object.optString("databaseId");
         Intrinsics.checkNotNullExpressionValue(databaseId, "optString(...)");
         String unitId = object.optString("unitId");
         Intrinsics.checkNotNullExpressionValue(unitId, "optString(...)");
         String type = object.optString("type");
         Intrinsics.checkNotNullExpressionValue(type, "optString(...)");
         String label = object.optString("label");
         Intrinsics.checkNotNullExpressionValue(label, "optString(...)");
         String title = object.optString("title");
         Intrinsics.checkNotNullExpressionValue(title, "optString(...)");
         String dueDate = object.optString("dueDate");
         Intrinsics.checkNotNullExpressionValue(dueDate, "optString(...)");
         String dueTime = object.optString("dueTime");
         Intrinsics.checkNotNullExpressionValue(dueTime, "optString(...)");
         String suggestedDate = object.optString("suggestedDate");
         Intrinsics.checkNotNullExpressionValue(suggestedDate, "optString(...)");
         Integer weight = LibraryHelpersKt.optIntOrNull(object, "weight");
         boolean isComplete = object.optBoolean("isComplete");
         return new AssignmentItem(id, databaseId, unitId, type, label, title, dueDate, dueTime, suggestedDate, weight, isComplete);
      }
      case 10: {
         JSONObject object = (JSONObject)p1;
         Intrinsics.checkNotNullParameter(object, "p0");
         ApiClient client = (ApiClient)this.m;
         String id = object.optString("id");
         Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
         String author = object.optString("author");
         Intrinsics.checkNotNullExpressionValue(author, "optString(...)");
         String role = object.optString("role");
         Intrinsics.checkNotNullExpressionValue(role, "optString(...)");
         String title = object.optString("title");
         Intrinsics.checkNotNullExpressionValue(title, "optString(...)");
         String body = object.optString("body");
         Intrinsics.checkNotNullExpressionValue(body, "optString(...)");
         int replies = object.optInt("replies");
         boolean isPinned = object.optBoolean("isPinned");
         String pinnedAt = object.optString("pinnedAt");
         Intrinsics.checkNotNullExpressionValue(pinnedAt, "optString(...)");
         String createdAt = object.optString("createdAt");
         Intrinsics.checkNotNullExpressionValue(createdAt, "optString(...)");
         // Replies are parsed with switchId 13 and images with switchId 14; a missing array gives
         // an empty list.
         ArrayList replyItems = LibraryHelpersKt.mapJsonArray(LibraryHelpersKt.getArrayOrEmpty(object, "replyItems"), new DispatchFunction(1, client, ApiClient.class, "parseDiscussionReply", "parseDiscussionReply(Lorg/json/JSONObject;)Lcom/mitarel/lms/nativeapp/DiscussionReply;", 0, 13));
         DiscussionModeration moderation = client.parseModerationPermissions(object.optJSONObject("moderation"));
         String authorAvatarUrl = object.optString("authorAvatarUrl");
         Intrinsics.checkNotNullExpressionValue(authorAvatarUrl, "optString(...)");
         // These two defaults differ from the other fields: a missing answerStatus reads as
         // "unanswered" and a missing needsTagging as true.
         String answerStatus = object.optString("answerStatus", "unanswered");
         Intrinsics.checkNotNullExpressionValue(answerStatus, "optString(...)");
         String officialReplyId = object.optString("officialReplyId");
         Intrinsics.checkNotNullExpressionValue(officialReplyId, "optString(...)");
         boolean needsTagging = object.optBoolean("needsTagging", true);
         // Without a scope object the post gets kind "legacy", empty ids and titles, and zero
         // numbers. A scope object without a kind also gets "legacy".
         JSONObject scope = object.optJSONObject("scope");
         String kind;
         if (scope != null) {
            kind = scope.optString("kind", "legacy");
         } else {
            kind = null;
         }

         String scopeKind = kind == null ? "legacy" : kind;
         String unitId;
         if (scope != null) {
            unitId = scope.optString("unitId");
         } else {
            unitId = null;
         }

         String scopeUnitId = unitId == null ? "" : unitId;
         int unitNumber = scope != null ? scope.optInt("unitNumber") : 0;
         String unitTitle;
         if (scope != null) {
            unitTitle = scope.optString("unitTitle");
         } else {
            unitTitle = null;
         }

         String scopeUnitTitle = unitTitle == null ? "" : unitTitle;
         String lessonId;
         if (scope != null) {
            lessonId = scope.optString("lessonId");
         } else {
            lessonId = null;
         }

         String scopeLessonId = lessonId == null ? "" : lessonId;
         int lessonNumber = scope != null ? scope.optInt("lessonNumber") : 0;
         String lessonTitle = null;
         if (scope != null) {
            lessonTitle = scope.optString("lessonTitle");
         }

         String scopeLessonTitle = lessonTitle == null ? "" : lessonTitle;
         DiscussionScope discussionScope = new DiscussionScope(scopeKind, scopeUnitId, unitNumber, scopeUnitTitle, scopeLessonId, lessonNumber, scopeLessonTitle);
         ArrayList images = LibraryHelpersKt.mapJsonArray(LibraryHelpersKt.getArrayOrEmpty(object, "images"), new DispatchFunction(1, client, ApiClient.class, "parseDiscussionImage", "parseDiscussionImage(Lorg/json/JSONObject;)Lcom/mitarel/lms/nativeapp/DiscussionImage;", 0, 14));
         return new DiscussionPost(id, author, role, title, body, replies, isPinned, pinnedAt, createdAt, replyItems, moderation, authorAvatarUrl, answerStatus, officialReplyId, needsTagging, discussionScope, images);
      }
      case 11: {
         JSONObject object = (JSONObject)p1;
         Intrinsics.checkNotNullParameter(object, "p0");
         String id = object.optString("id");
         Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
         String name = object.optString("name");
         Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
         String role = object.optString("role");
         Intrinsics.checkNotNullExpressionValue(role, "optString(...)");
         String location = object.optString("location");
         Intrinsics.checkNotNullExpressionValue(location, "optString(...)");
         int progress = object.optInt("progress");
         return new MemberItem(id, name, role, location, progress);
      }
      case 12: {
         JSONObject object = (JSONObject)p1;
         Intrinsics.checkNotNullParameter(object, "p0");
         // This parses a course the same way as switchId 7.
         return ((ApiClient)this.m).parseCourse(object);
      }
      case 13: {
         JSONObject object = (JSONObject)p1;
         Intrinsics.checkNotNullParameter(object, "p0");
         // This parses a reply the same way as switchId 15.
         return ((ApiClient)this.m).parseDiscussionReply(object);
      }
      case 14: {
         JSONObject object = (JSONObject)p1;
         Intrinsics.checkNotNullParameter(object, "p0");
         String id = object.optString("id");
         Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
         int position = object.optInt("position");
         String displayUrl = object.optString("displayUrl");
         Intrinsics.checkNotNullExpressionValue(displayUrl, "optString(...)");
         String thumbnailUrl = object.optString("thumbnailUrl");
         Intrinsics.checkNotNullExpressionValue(thumbnailUrl, "optString(...)");
         int width = object.optInt("width");
         int height = object.optInt("height");
         return new DiscussionImage(id, position, displayUrl, thumbnailUrl, width, height);
      }
      case 15: {
         JSONObject object = (JSONObject)p1;
         Intrinsics.checkNotNullParameter(object, "p0");
         return ((ApiClient)this.m).parseDiscussionReply(object);
      }
      case 16: {
         JSONObject object = (JSONObject)p1;
         Intrinsics.checkNotNullParameter(object, "p0");
         String id = object.optString("id");
         Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
         String question = object.optString("question");
         Intrinsics.checkNotNullExpressionValue(question, "optString(...)");
         // Options are mapped with ResponseMapper.PARSE_KEYED_TEXT; a missing array gives no
         // options.
         ArrayList options = LibraryHelpersKt.mapJsonArray(LibraryHelpersKt.getArrayOrEmpty(object, "options"), ResponseMapper.PARSE_KEYED_TEXT);
         String selectedOption = object.optString("selectedOption");
         Intrinsics.checkNotNullExpressionValue(selectedOption, "optString(...)");
         boolean isCorrect = object.optBoolean("isCorrect");
         return new QuizItem(id, question, options, selectedOption, isCorrect);
      }
      case 17: {
         JSONObject object = (JSONObject)p1;
         Intrinsics.checkNotNullParameter(object, "p0");
         ApiClient client = (ApiClient)this.m;
         String id = object.optString("id");
         Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
         int lessonNumber = object.optInt("lessonNumber");
         String title = object.optString("title");
         Intrinsics.checkNotNullExpressionValue(title, "optString(...)");
         String duration = object.optString("duration");
         Intrinsics.checkNotNullExpressionValue(duration, "optString(...)");
         String resourceType = object.optString("resourceType");
         Intrinsics.checkNotNullExpressionValue(resourceType, "optString(...)");
         String status = object.optString("status");
         Intrinsics.checkNotNullExpressionValue(status, "optString(...)");
         String videoUrl = object.optString("videoUrl");
         Intrinsics.checkNotNullExpressionValue(videoUrl, "optString(...)");
         // Download resources are mapped with ResponseMapper.PARSE_LINK and quizzes further down
         // with switchId 16; missing arrays give empty lists.
         ArrayList downloads = LibraryHelpersKt.mapJsonArray(LibraryHelpersKt.getArrayOrEmpty(object, "downloadResources"), ResponseMapper.PARSE_LINK);
         boolean isComplete = object.optBoolean("isComplete");
         String releaseDate = object.optString("releaseDate");
         Intrinsics.checkNotNullExpressionValue(releaseDate, "optString(...)");
         String releaseAt = object.optString("releaseAt");
         Intrinsics.checkNotNullExpressionValue(releaseAt, "optString(...)");
         String releaseLabel = object.optString("releaseLabel");
         Intrinsics.checkNotNullExpressionValue(releaseLabel, "optString(...)");
         String lockedReason = object.optString("lockedReason");
         Intrinsics.checkNotNullExpressionValue(lockedReason, "optString(...)");
         ArrayList quizzes = LibraryHelpersKt.mapJsonArray(LibraryHelpersKt.getArrayOrEmpty(object, "quizzes"), new DispatchFunction(1, client, ApiClient.class, "parseQuiz", "parseQuiz(Lorg/json/JSONObject;)Lcom/mitarel/lms/nativeapp/QuizItem;", 0, 16));
         return new LessonItem(id, lessonNumber, title, duration, resourceType, status, videoUrl, downloads, isComplete, releaseDate, releaseAt, releaseLabel, lockedReason, quizzes);
      }
      case 18: {
         JSONObject object = (JSONObject)p1;
         Intrinsics.checkNotNullParameter(object, "p0");
         return ((ApiClient)this.m).parseBlockedMember(object);
      }
      case 19: {
         String unitId = (String)p1;
         Intrinsics.checkNotNullParameter(unitId, "p0");
         LearningViewModel owner = (LearningViewModel)this.m;
         LmsCourseRepository repository = owner.courseRepository;
         LearningViewModel viewModel = repository.viewModel;
         y5.U_2 uiState = viewModel.uiState;
         NativeSession session = ((LmsAppState)uiState.getValue()).session;
         // Nothing happens without a session and a loaded course.
         if (session != null) {
            CourseDetail course = ((LmsAppState)uiState.getValue()).course;
            if (course != null) {
               List units = course.units;
               // An empty unit list, or a unitId that matches no unit of the course, leaves both
               // the stored prefs and the state untouched.
               if (units == null || !units.isEmpty()) {
                  Iterator iterator = units.iterator();
                  do {
                     if (!iterator.hasNext()) {
                        return Unit.INSTANCE;
                     }
                  } while (!Intrinsics.areEqual(((Enrollment)iterator.next()).id, unitId));

                  String userId = session.userId;
                  NativeUiPrefs courseStore = viewModel.courseStore;
                  String courseSlug = course.slug;
                  // The expanded chapter is stored per user and course slug before the state
                  // update.
                  courseStore.setExpandedChapter(userId, courseSlug, unitId);
                  Object current;
                  LmsAppState state;
                  // This retries until uiState.i accepts a copy built from the value just read, so
                  // a concurrent update is not overwritten by stale fields. The copy adds
                  // (courseSlug, unitId) to expandedUnits through Y4.z_2.q0 and switches the tab
                  // to CourseTab.LESSONS.
                  do {
                     current = uiState.getValue();
                     state = (LmsAppState)current;
                  } while (!uiState.i(current, LmsAppState.copy(state, false, false, false, false, null, null, null, null, null, Y4.z_2.q0(state.expandedUnitIdByCourse, new Pair(courseSlug, unitId)), CourseTab.LESSONS, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, "", "", -15873, 67108863)));
               }
            }
         }

         return Unit.INSTANCE;
      }
      case 20: {
         String slug = (String)p1;
         Intrinsics.checkNotNullParameter(slug, "p0");
         LearningViewModel owner = (LearningViewModel)this.m;
         LmsCourseRepository repository = owner.courseRepository;
         LearningViewModel viewModel = repository.viewModel;
         // pendingCourse is cleared first, so openCourse runs with no pending course set.
         viewModel.pendingCourseSlug = null;
         viewModel.openCourse(slug);
         return Unit.INSTANCE;
      }
      case 21: {
         String query = (String)p1;
         Intrinsics.checkNotNullParameter(query, "p0");
         ((LearningViewModel)this.m).setSearchQuery(query);
         return Unit.INSTANCE;
      }
      case 22: {
         String slug = (String)p1;
         Intrinsics.checkNotNullParameter(slug, "p0");
         LearningViewModel owner = (LearningViewModel)this.m;
         LmsCourseRepository repository = owner.courseRepository;
         LearningViewModel viewModel = repository.viewModel;
         y5.U_2 uiState = viewModel.uiState;
         LmsAppState state = (LmsAppState)uiState.getValue();
         NativeHomePayload home = state.home;
         // Only slugs present in the home payload are handled; a missing home or an unknown slug
         // does nothing.
         if (home != null) {
            Iterator iterator = home.courses.iterator();
            Object candidate;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }

               candidate = iterator.next();
            } while (!((NativeHomeCourse)candidate).slug.equals(slug));

            NativeHomeCourse homeCourse = (NativeHomeCourse)candidate;
            if (homeCourse != null) {
               String courseSlug = homeCourse.slug;
               // A course the user is not enrolled in is only selected, and only when
               // CourseAccess.isAccessible allows it.
               if (!homeCourse.isEnrolled) {
                  if (CourseAccess.isAccessible(homeCourse)) {
                     repository.selectCourse(courseSlug);
                  }
               } else {
                  boolean alreadySelected = Intrinsics.areEqual(state.selectedCourseSlug, courseSlug);
                  CourseTab tab = CourseTab.OVERVIEW;
                  // If the course is already selected and loaded, only the tab switches to
                  // OVERVIEW. Otherwise the same tab change is applied and then openCourse is
                  // called.
                  if (alreadySelected && state.course != null) {
                     Object current;
                     do {
                        current = uiState.getValue();
                     } while (!uiState.i(current, LmsAppState.copy((LmsAppState)current, false, false, false, false, null, null, null, null, null, null, tab, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, "", null, -1025, 201292863)));
                  } else {
                     Object current;
                     do {
                        current = uiState.getValue();
                     } while (!uiState.i(current, LmsAppState.copy((LmsAppState)current, false, false, false, false, null, null, null, null, null, null, tab, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, "", null, -1025, 201292863)));

                     viewModel.openCourse(courseSlug);
                  }
               }
            }
         }

         return Unit.INSTANCE;
      }
      case 23: {
         String bookId = (String)p1;
         Intrinsics.checkNotNullParameter(bookId, "p0");
         ((LearningViewModel)this.m).openHomeBook(bookId);
         return Unit.INSTANCE;
      }
      case 24: {
         String uri = (String)p1;
         Intrinsics.checkNotNullParameter(uri, "p0");
         ((z0_2)this.m).a(uri);
         return Unit.INSTANCE;
      }
      default: {
         String query = (String)p1;
         Intrinsics.checkNotNullParameter(query, "p0");
         LearningViewModel owner = (LearningViewModel)this.m;
         app.offline2.TaggedHolder queryUpdater = owner.commentActions;
         LearningViewModel viewModel = (LearningViewModel)queryUpdater.viewModel;
         y5.U_2 uiState;
         Object current;
         // This uses the same retry loop as above and changes only the search query, which is
         // first passed through u5.g_2.Z0 with 500.
         do {
            uiState = viewModel.uiState;
         } while (!uiState.i(current = uiState.getValue(), LmsAppState.copy((LmsAppState)current, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, u5.g_2.Z0(query, 500), false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -1, 268435453)));

         return Unit.INSTANCE;
      }
      }
   }
}
