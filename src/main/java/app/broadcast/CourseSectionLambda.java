/*
 * Re-runs showCourseDetails (classId 0) or showPriceRow (any other classId) for the captured
 * course. The incoming changed value is replaced by P.d_2.U(has$inlined | 1).
 */
package app.broadcast;

import app.session.NativeCoursePreview;

public final class CourseSectionLambda extends m5.k_2 implements l5.e_2 {
   public final int classId;

   public final NativeCoursePreview course$inlined;
   public final int has$inlined;

   public CourseSectionLambda(NativeCoursePreview course, int changed, int classId) {
      super(2);
      this.classId = classId;
      this.course$inlined = course;
      this.has$inlined = changed;
   }

   @Override
   public final Object i(Object composer, Object changed) {
      switch (this.classId) {
         case 0:
            this.detailsContent((P.p_2) composer, ((Number) changed).intValue());
            return X4.o_2.a;
         default:
            this.priceRowContent((P.p_2) composer, ((Number) changed).intValue());
            return X4.o_2.a;
      }
   }

   private void detailsContent(P.p_2 composer, int changed) {
      // has$inlined holds the constructor's changed argument; for example, 8 becomes 8 | 1 = 9
      // before being passed to P.d_2.U.
      changed = P.d_2.U(this.has$inlined | 1);
      CoursePreviewComposables.showCourseDetails(this.course$inlined, composer, changed);
   }

   private void priceRowContent(P.p_2 composer, int changed) {
      changed = P.d_2.U(this.has$inlined | 1);
      CoursePreviewComposables.showPriceRow(this.course$inlined, composer, changed);
   }
}
