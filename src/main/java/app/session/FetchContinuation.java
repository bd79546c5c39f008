/*
 * Holds state for LmsCourseRepository.fetch; n stores the resumed result, sets the high bit of
 * label and re-enters fetch with null arguments and itself.
 */
package app.session;

/** Suspend state of {@link LmsCourseRepository} fetching. */
public final class FetchContinuation extends d5.c_2 {
  public CoursePayload payload;

  public Object result;

  public int label;

  public final LmsCourseRepository owner;

  public FetchContinuation(LmsCourseRepository owner, d5.c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object n(Object result) {
    this.result = result;
    this.label |= 0x80000000;
    return this.owner.fetch(null, null, this);
  }
}
