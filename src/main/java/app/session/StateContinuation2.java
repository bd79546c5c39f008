/*
 * Carries values for LmsCourseRepository.loadCourseState, including session, slug, payload, cached
 * record and a timestamp. n records the resumed value, sets the high bit of flags and re-enters
 * loadCourseState with null arguments and itself.
 */
package app.session;

import java.io.Serializable;

/** Suspend state of the course state loading in {@link LmsCourseRepository}. */
public final class StateContinuation2 extends d5.c_2 {
  public LmsCourseRepository repository;

  public NativeSession session;

  public String slug;

  public Serializable exception;

  public CoursePayload payload;

  public app.offline.CachedCourseAccessEntity record;

  public long timestamp;

  public Object result;

  public int flags;

  public final LmsCourseRepository owner;

  public StateContinuation2(LmsCourseRepository owner, d5.c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object n(Object result) {
    this.result = result;
    this.flags |= 0x80000000;
    return this.owner.loadCourseState(null, null, null, this);
  }
}
