/*
 * Carries the working values of LmsCourseRepository.loadLessonPayload between resumptions, such as
 * iterators over pending items and downloads, counters and lesson lists. n stores the resumed
 * value in result, sets the high bit of flags and calls loadLessonPayload again with null
 * arguments and this object.
 */
package app.session;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.offline.OfflineAccessDecision;
import app.offline.OfflineLessonEntity;

/** Suspend state of the lesson payload loading in {@link LmsCourseRepository}. */
public final class PayloadContinuation extends d5.c_2 {
  public Collection downloads;

  public String unitId;

  public String lessonId;

  public String name;

  public Collection pendingItems;

  public Iterator pendingIterator;

  public OfflineAccessDecision access;

  public Collection savedEntries;

  public int index;

  public int count;

  public Object result;

  public int flags;

  public LmsCourseRepository repository;

  public NativeSession session;

  public Object snapshot;

  public Serializable exception;

  public Object state;

  public Object item;

  public List resources;

  public List lessons;

  public OfflineLessonEntity lessonEntry;

  public Collection entries;

  public Iterator downloadIterator;

  public String slug;

  /**
   * Set once at construction; n calls only through this field.
   */
  public final LmsCourseRepository owner;

  public PayloadContinuation(LmsCourseRepository owner, d5.c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object n(Object result) {
    this.result = result;
    this.flags |= 0x80000000;
    return this.owner.loadLessonPayload(null, null, null, this);
  }
}
