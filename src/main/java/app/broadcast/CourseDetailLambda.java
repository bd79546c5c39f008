/*
 * Renders parts of a course preview for a NativeCoursePreview captured at construction, with a
 * fixed classId that picks one of seven bodies. h casts its three arguments and dispatches on
 * classId, and every branch returns X4.o_2.a. The list-item bodies pair a fixed heading with one
 * course field and hand both to CoursePreviewComposables helpers. buttonContent and cardContent
 * instead make their calls on the composer directly. Each body runs only after the same check on
 * changed and composer.x().
 */
package app.broadcast;

import L.D1_2;

import app.session.NativeCoursePreview;

public final class CourseDetailLambda extends m5.k_2 implements l5.f_2 {
   public final int classId;
   public final NativeCoursePreview course$inlined;

   public CourseDetailLambda(NativeCoursePreview course, int classId) {
      super(3);
      this.classId = classId;
      this.course$inlined = course;
   }

   @Override
   public final Object h(Object scope, Object composer, Object changed) {
      switch (this.classId) {
         case 0:
            this.buttonContent((u.P_2) scope, (P.p_2) composer, ((Number) changed).intValue());
            return X4.o_2.a;
         case 1:
            this.cardContent((u.v_2) scope, (P.p_2) composer, ((Number) changed).intValue());
            return X4.o_2.a;
         case 2:
            this.courseDetailsItem((v.a_2) scope, (P.p_2) composer, ((Number) changed).intValue());
            return X4.o_2.a;
         case 3:
            this.descriptionItem((v.a_2) scope, (P.p_2) composer, ((Number) changed).intValue());
            return X4.o_2.a;
         case 4:
            this.audienceItem((v.a_2) scope, (P.p_2) composer, ((Number) changed).intValue());
            return X4.o_2.a;
         case 5:
            this.outcomesItem((v.a_2) scope, (P.p_2) composer, ((Number) changed).intValue());
            return X4.o_2.a;
         // Any classId outside 0 to 5, including negative values, ends up here in highlightsItem.
         default:
            this.highlightsItem((v.a_2) scope, (P.p_2) composer, ((Number) changed).intValue());
            return X4.o_2.a;
      }
   }

   private void courseDetailsItem(v.a_2 scope, P.p_2 composer, int changed) {
      m5.j_2.e(scope, "$this$item");
      // The body runs unless changed & 81 equals 16 and composer.x() returns true; in that case
      // composer.L() is called instead. For example, changed 17 gives 17 and always runs the body,
      // while changed 16 gives 16 and leaves the choice to x().
      if ((changed & 81) != 16 || !composer.x()) {
         CoursePreviewComposables.showCourseDetails(this.course$inlined, composer, 8);
      } else {
         composer.L();
      }

   }

   private void descriptionItem(v.a_2 scope, P.p_2 composer, int changed) {
      m5.j_2.e(scope, "$this$item");
      if ((changed & 81) != 16 || !composer.x()) {
         CoursePreviewComposables.showTextIfPresent("Description", this.course$inlined.description, composer, 6);
      } else {
         composer.L();
      }

   }

   private void buttonContent(u.P_2 scope, P.p_2 composer, int changed) {
      m5.j_2.e(scope, "$this$Button");
      if ((changed & 81) != 16 || !composer.x()) {
         L.c0_2.a(D1.j_2.L(), null, null, 0L, composer, 48, 12);
         u.c_2.b(composer, androidx.compose.foundation.layout.d_2.n(b0.n_2.a, 8));
         // ctaLabel is passed after the L.c0_2.a call and the d_2.n element of size 8, so the
         // three calls always run in this order.
         D1_2.b(this.course$inlined.ctaLabel, null, 0L, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
      } else {
         composer.L();
      }

   }

   private void audienceItem(v.a_2 scope, P.p_2 composer, int changed) {
      m5.j_2.e(scope, "$this$item");
      if ((changed & 81) != 16 || !composer.x()) {
         NativeCoursePreview course = this.course$inlined;
         CoursePreviewComposables.showTextIfPresent("Who this course is for", course.audience, composer, 6);
      } else {
         composer.L();
      }

   }

   private void outcomesItem(v.a_2 scope, P.p_2 composer, int changed) {
      m5.j_2.e(scope, "$this$item");
      if ((changed & 81) != 16 || !composer.x()) {
         NativeCoursePreview course = this.course$inlined;
         CoursePreviewComposables.showStringList("What you will learn", course.outcomes, composer, 70);
      } else {
         composer.L();
      }

   }

   private void highlightsItem(v.a_2 scope, P.p_2 composer, int changed) {
      m5.j_2.e(scope, "$this$item");
      if ((changed & 81) != 16 || !composer.x()) {
         NativeCoursePreview course = this.course$inlined;
         CoursePreviewComposables.showStringList("Course highlights", course.highlights, composer, 70);
      } else {
         composer.L();
      }

   }

   private void cardContent(u.v_2 scope, P.p_2 composer, int changed) {
      m5.j_2.e(scope, "$this$Card");
      if ((changed & 81) != 16 || !composer.x()) {
         b0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.d_2.a, 16);
         u.b_2 topArrangement = u.i_2.a;
         u.u_2 measurePolicy = u.s.a(new u.f_2(6), b0.b_2.x, composer, 6);
         int keyHash = composer.P_3;
         P.k0_2 locals = composer.m();
         b0.q_2 materialized = b0.a_2.c(composer, paddedModifier);
         z0.j_2.k.getClass();
         z0.n_2 nodeFactory = z0.i_2.b;
         // emit the column layout node
         composer.U();
         if (composer.O) {
            composer.l(nodeFactory);
         } else {
            composer.d0();
         }

         P.d_2.R(composer, measurePolicy, z0.i_2.e);
         P.d_2.R(composer, locals, z0.i_2.d);
         z0.h_2 setKeyHash = z0.i_2.f;
         // The key hash is written only when composer.O is true or the value from composer.G()
         // differs from keyHash.
         if (composer.O || !m5.j_2.a(composer.G(), keyHash)) {
            P.f0_2.K(keyHash, composer, keyHash, setKeyHash);
         }

         P.d_2.R(composer, materialized, z0.i_2.c);
         NativeCoursePreview course = this.course$inlined;
         long accentColor = ChapterColors.accentColor;
         N0.k_2 titleWeight = N0.k_2.q;
         D1_2.b(course.academy, null, accentColor, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
         long titleColor = ChapterColors.titleColor;
         D1_2.b(course.title, null, titleColor, 0L, null, titleWeight, 0L, null, 0L, 2, false, 3, 0, null, composer, 196992, 3120, 120794);
         // Q(59525318) and the p(false) below wrap only the optional subtitle, so keep them paired
         // if the condition changes.
         composer.Q(59525318);
         String subtitle = course.subtitle;
         if (!u5.g_2.I0(subtitle)) {
            D1_2.b(subtitle, null, ChapterColors.lockedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
         }

         composer.p(false);
         String instructor = course.instructor;
         if (!u5.g_2.I0(instructor)) {
            // A usable instructor becomes a suffix; for example, with 5 chapters, 20 lessons and
            // instructor "X" the line reads "5 Chapters · 20 Lessons · X".
            StringBuilder builder = new StringBuilder(" \u00b7 ");
            builder.append(instructor);
            instructor = builder.toString();
         } else {
            instructor = null;
         }

         // When I0 rejects the instructor, the null set above turns into an empty suffix, giving
         // just "5 Chapters · 20 Lessons".
         if (instructor == null) {
            instructor = "";
         }

         D1_2.b(course.chapterCount + " Chapters \u00b7 " + course.lessonCount + " Lessons" + instructor, null, ChapterColors.lockedColor, 0L, null, N0.k_2.p, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
         CoursePreviewComposables.showPriceRow(course, composer, 8);
         // Matches the U() that started this column.
         composer.p(true);
      } else {
         composer.L();
      }

   }
}
