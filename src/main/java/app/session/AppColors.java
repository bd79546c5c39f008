/*
 * Holds six long constants, each computed once at class load by passing a long literal through
 * M_2.d. The class is abstract and has only static members, so it serves only as a holder for
 * these values.
 */
package app.session;

public abstract class AppColors {
   public static final long primaryColor = app.lambdas.M_2.d(0xFFC92027L);
   public static final long secondaryColor = app.lambdas.M_2.d(0xFF9F151BL);
   public static final long surfaceColor = app.lambdas.M_2.d(0xFFF7F8FAL);
   public static final long errorColor = app.lambdas.M_2.d(0xFF0F172AL);
   public static final long dividerColor = app.lambdas.M_2.d(0xFF64748BL);
   public static final long warningColor = app.lambdas.M_2.d(0xFFB45309L);
}
