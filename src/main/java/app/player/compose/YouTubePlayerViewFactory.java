/*
 * Holds one of two unrelated actions behind the same fields, chosen by which constructor ran. The
 * first builds a player view for a Context: options with an origin derived from the package name,
 * a fullscreen helper, lifecycle registration, then manual initialization with the parsed video
 * id. The second runs one frame for a u0_2 recomposer: an optional animation step, repeated
 * recomposition and insertion, then the apply, late-change and observation stages. A failure in
 * any stage is passed to recomposer.F, the working collections go to t0_2.q, and the frame ends
 * early.
 */
package app.player.compose;

import P.Z_2;
import P.t0_2;
import P.u0_2;

import android.content.Context;
import android.os.Trace;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

/**
 * Either creates the YouTube player view for a given context or runs one recomposer frame.
 */
public final class YouTubePlayerViewFactory extends m5.k_2 implements l5.c_2 {

  /**
   * Set to 0 by the view constructor and 1 by the frame constructor; b casts its argument to
   * Context for 0 and to Number as the frame time otherwise.
   */
  public final int index;
  public final Object recomposer;
  public final Object stateA;
  public final Object stateB;
  public final Object stateC;
  public final Object stateD;
  public final Object stateE;
  public final Object stateF;
  public final Object lifecycleOwner;
  public final Object playbackListener;

  /**
   * The link goes into recomposer, the player, playing, loading and error states into stateA to
   * stateD, and the controls and quality states into stateE and stateF.
   */
  public YouTubePlayerViewFactory(
      final ParsedLink link,
      final Z_2 playerState,
      final Z_2 playingState,
      final Z_2 loadingState,
      final Z_2 errorMessageState,
      final androidx.lifecycle.v_2 lifecycleOwner,
      final FullscreenController playbackListener,
      final Z_2 setShowControlsState,
      final Z_2 setQualityState) {
    super(1);
    index = 0;
    recomposer = link;
    stateA = playerState;
    stateB = playingState;
    stateC = loadingState;
    stateD = errorMessageState;
    this.lifecycleOwner = lifecycleOwner;
    this.playbackListener = playbackListener;
    stateE = setShowControlsState;
    stateF = setQualityState;
  }

  @Override
  public final Object b(Object arg) {
    switch(index) {
      case 0:
        final Context viewContext = (Context) arg;
        IFramePlayerOptions.Builder optionsBuilder = new IFramePlayerOptions.Builder();
        optionsBuilder.controls(1);
        optionsBuilder.fullscreen(1);
        optionsBuilder.rel(0);
        final String packageName = viewContext.getApplicationContext().getPackageName();
        final String trimmedName = u5.g_2.a1(packageName).toString();
        if (!PackageNames.pattern.b(trimmedName))
          throw new IllegalArgumentException("Invalid Android package name for YouTube player origin.");
        final String origin = "https://" + trimmedName;
        optionsBuilder.origin(origin);
        final IFramePlayerOptions options = optionsBuilder.build();
        final PlayerStateListener listener = new PlayerStateListener(
            (ParsedLink) recomposer,
            (Z_2) stateA,
            (Z_2) stateB,
            (Z_2) stateC,
            (Z_2) stateD);
        final V4.l_2 view = new V4.l_2(viewContext);
        // -1 for both sizes is ViewGroup.LayoutParams.MATCH_PARENT, so the view fills its host,
        // and layer type 2 is View.LAYER_TYPE_HARDWARE.
        view.setLayoutParams(
            new ViewGroup.LayoutParams(-1, -1));
        view.setLayerType(2, null);
        // Automatic initialization must be off before the manual view.m.c call; otherwise the
        // view.n check below throws IllegalStateException.
        view.setEnableAutomaticInitialization(false);
        final FullscreenDialogHelper fsHelper = new FullscreenDialogHelper(
            (FullscreenController) playbackListener, viewContext,
            (Z_2) stateE, (Z_2) stateF);
        view.l.add(fsHelper);
        ((androidx.lifecycle.v_2) lifecycleOwner).d().a(view);
        if (view.n)
          throw new IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.");
        // Starts the player with the listener, the options and the link's videoId, after the
        // helper and the lifecycle registration are in place.
        view.m.c(listener, true, options, ((ParsedLink) recomposer).videoId);
        return view;
      default:
        final u0_2 recomposer = (u0_2) this.recomposer;
        final l.A_2 invalidations = (l.A_2) stateA;
        final l.A_2 composed = (l.A_2) stateB;
        final List toRecompose = (List) stateC;
        final List toInsert = (List) stateD;
        final l.A_2 lateChanges = (l.A_2) stateE;
        final List toApply = (List) stateF;
        final l.A_2 observations = (l.A_2) lifecycleOwner;
        final Set observationsProcessed = (Set) playbackListener;
        final long frameTime = ((Number) arg).longValue();
        {
          // The animation step runs only when u0_2.r(recomposer) is true; each Trace section ends
          // in a finally block, so it also closes on the early returns below.
          if (u0_2.r(recomposer)) {
            String trace = "Recomposer:animation";
            Trace.beginSection(trace);
            try {
              recomposer.a.e(frameTime);
              Z.t_2.h();
            } finally {
              Trace.endSection();
            }
          }
          {
            String trace = "Recomposer:recompose";
            Trace.beginSection(trace);
            try {
              u0_2.t(recomposer);
              // Under the lock on recomposer.b, all n pending entries move into toRecompose and
              // the pending list is cleared.
              synchronized (recomposer.b) {
                R.d_2 pending = recomposer.h;
                int pendingCount = pending.n;
                if (pendingCount > 0) {
                  Object[] pendingItems = pending.l;
                  int position = 0;
                  do {
                    toRecompose.add((P.u_2) pendingItems[position]);
                    position++;
                  } while (position < pendingCount);
                }
                recomposer.h.g();
              }
              // Both sets start the frame empty; composed then records each composition handled in
              // this frame, which keeps it from being queued twice.
              invalidations.b();
              composed.b();

              while (!toRecompose.isEmpty() || !toInsert.isEmpty()) {
                try {
                  int size = toRecompose.size();
                  for (int i = 0; i < size; i++) {
                    P.u_2 composition = (P.u_2) toRecompose.get(i);
                    // A non-null result joins toApply for the apply stage; the composition is
                    // marked composed either way.
                    P.u_2 recomposed = u0_2.s(recomposer, composition, invalidations);
                    if (recomposed != null) {
                      toApply.add(recomposed);
                    }
                    composed.a(composition);
                  }
                } catch (Exception e) {
                  // Every stage fails the same way: report through recomposer.F, pass all working
                  // collections to t0_2.q, and return without the later stages or the final lock
                  // section.
                  recomposer.F(e, null);
                  t0_2.q(recomposer, toRecompose, toInsert, toApply, lateChanges, observations, invalidations, composed);
                  return X4.o_2.a;
                } finally {
                  toRecompose.clear();
                }

                if (invalidations.h() || recomposer.h.l()) {
                  synchronized (recomposer.b) {
                    List known = recomposer.A();
                    int knownCount = known.size();
                    for (int i = 0; i < knownCount; i++) {
                      P.u_2 composition = (P.u_2) known.get(i);
                      // A known composition is queued only if it was not composed this frame and
                      // its t call on observationsProcessed returns true.
                      if (!composed.c(composition) && composition.t(observationsProcessed)) {
                        toRecompose.add(composition);
                      }
                    }

                    // queue pending compositions not handled yet and compact the pending list
                    R.d_2 pending = recomposer.h;
                    int pendingCount = pending.n;
                    int removed = 0;
                    // Example: pending [A, B, C] with A and C new and B already composed. A is
                    // queued (removed 1), B shifts to slot 0, and C is queued (removed 2).
                    // remaining is 1, slots 1 and 2 are nulled, and n becomes 1.
                    for (int i = 0; i < pendingCount; i++) {
                      P.u_2 composition = (P.u_2) pending.l[i];
                      if (!composed.c(composition) && !toRecompose.contains(composition)) {
                        toRecompose.add(composition);
                        removed++;
                      } else if (removed > 0) {
                        Object[] pendingItems = pending.l;
                        pendingItems[i - removed] = pendingItems[i];
                      }
                    }

                    int remaining = pendingCount - removed;
                    Arrays.fill(pending.l, remaining, pendingCount, null);
                    pending.n = remaining;
                  }
                }

                // Insertions run only once nothing waits for recomposition, and they repeat while
                // t0_2.s leaves items in toInsert.
                if (toRecompose.isEmpty()) {
                  try {
                    t0_2.s(toInsert, recomposer);
                    while (!toInsert.isEmpty()) {
                      Iterable inserted = recomposer.E(toInsert, invalidations);
                      for (Object value : inserted) {
                        int slot = lateChanges.d(value);
                        lateChanges.b[slot] = value;
                      }
                      t0_2.s(toInsert, recomposer);
                    }
                  } catch (Exception e) {
                    recomposer.F(e, null);
                    t0_2.q(recomposer, toRecompose, toInsert, toApply, lateChanges, observations, invalidations, composed);
                    return X4.o_2.a;
                  }
                }
              }

              // Every composition is added to observations before any d() runs, so a failure
              // inside d() still finds all of them recorded.
              if (!toApply.isEmpty()) {
                try {
                  int size = toApply.size();
                  for (int i = 0; i < size; i++) {
                    observations.a((P.u_2) toApply.get(i));
                  }
                  int size2 = toApply.size();
                  for (int i2 = 0; i2 < size2; i2++) {
                    ((P.u_2) toApply.get(i2)).d();
                  }
                } catch (Exception e) {
                  recomposer.F(e, null);
                  t0_2.q(recomposer, toRecompose, toInsert, toApply, lateChanges, observations, invalidations, composed);
                  return X4.o_2.a;
                } finally {
                  toApply.clear();
                }
              }

              if (lateChanges.h()) {
                try {
                  observations.i(lateChanges);
                  Object[] elements = lateChanges.b;
                  long[] metadata = lateChanges.a;
                  // Each metadata long carries eight one-byte slot tags, and a tag below 128 marks
                  // an occupied slot whose element is at group × 8 + j. count is 8 for groups
                  // before lastIndex and 7 for the last: with lastIndex 1, ~(0 − 1) >>> 31 is 0 at
                  // group 0, and ~0 >>> 31 is 1 at group 1, so slots 0 to 14 are checked. A
                  // one-word metadata array gives lastIndex −1 and skips the walk.
                  int lastIndex = metadata.length - 2;
                  if (lastIndex >= 0) {
                    int group = 0;
                    // walk the occupied slots of the set, eight per metadata word
                    while (true) {
                      long slots = metadata[group];
                      if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                        int count = 8 - (~(group - lastIndex) >>> 31);
                        for (int j = 0; j < count; j++) {
                          if ((slots & 255L) < 128L) {
                            ((P.u_2) elements[(group << 3) + j]).f();
                          }
                          slots >>= 8;
                        }
                        if (count != 8) {
                          break;
                        }
                      }
                      if (group == lastIndex) {
                        break;
                      }
                      group++;
                    }
                  }
                } catch (Exception e) {
                  recomposer.F(e, null);
                  t0_2.q(recomposer, toRecompose, toInsert, toApply, lateChanges, observations, invalidations, composed);
                  return X4.o_2.a;
                } finally {
                  // Cleared in finally, which runs after any catch has handed the set to t0_2.q.
                  lateChanges.b();
                }
              }

              // Runs the same slot walk, calling g() on each recorded composition.
              if (observations.h()) {
                try {
                  Object[] elements = observations.b;
                  long[] metadata = observations.a;
                  int lastIndex = metadata.length - 2;
                  if (lastIndex >= 0) {
                    int group = 0;
                    while (true) {
                      long slots = metadata[group];
                      if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                        int count = 8 - (~(group - lastIndex) >>> 31);
                        for (int j = 0; j < count; j++) {
                          if ((slots & 255L) < 128L) {
                            ((P.u_2) elements[(group << 3) + j]).g();
                          }
                          slots >>= 8;
                        }
                        if (count != 8) {
                          break;
                        }
                      }
                      if (group == lastIndex) {
                        break;
                      }
                      group++;
                    }
                  }
                } catch (Exception e) {
                  recomposer.F(e, null);
                  t0_2.q(recomposer, toRecompose, toInsert, toApply, lateChanges, observations, invalidations, composed);
                  return X4.o_2.a;
                } finally {
                  observations.b();
                }
              }

              // Reached only when every stage succeeded: recomposer.x() runs under the lock, then
              // the frame's sets are cleared and recomposer.n is reset to null.
              synchronized (recomposer.b) {
                recomposer.x();
              }

              Z.o_2.k().m();
              composed.b();
              invalidations.b();
              recomposer.n = null;
            }
            finally {
              Trace.endSection();
            }
          }

          return X4.o_2.a;
        }
    }
  }

  /**
   * The parameters fill the shared fields in order, with observations in lifecycleOwner and
   * observationsProcessed in playbackListener.
   */
  public YouTubePlayerViewFactory(
      final u0_2 recomposer,
      final l.A_2 invalidations,
      final l.A_2 composed,
      final List toRecompose,
      final List toInsert,
      final l.A_2 lateChanges,
      final List toApply,
      final l.A_2 observations,
      final Set observationsProcessed) {
    super(1);
    index = 1;
    this.recomposer = recomposer;
    stateA = invalidations;
    stateB = composed;
    stateC = toRecompose;
    stateD = toInsert;
    stateE = lateChanges;
    stateF = toApply;
    lifecycleOwner = observations;
    playbackListener = observationsProcessed;
  }
}
