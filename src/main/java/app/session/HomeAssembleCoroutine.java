package app.session;

import java.util.List;

/** Combines the four offline lists (access, lessons, resources, pending) into one {@link OfflineSnapshot}. */
public final class HomeAssembleCoroutine extends d5.i_2 implements l5.h_2 {
  public List first;

  public List second;

  public List third;

  public List fourth;

  public HomeAssembleCoroutine(int arity, b5.d_2 completion) {
    super(arity, completion);
  }

  @Override
  public final Object invoke(Object access, Object lessons, Object resources, Object pending, Object continuation) {
    HomeAssembleCoroutine coroutine = new HomeAssembleCoroutine(5, (b5.d_2) continuation);
    coroutine.first = (List) access;
    coroutine.second = (List) lessons;
    coroutine.third = (List) resources;
    coroutine.fourth = (List) pending;
    return coroutine.n(X4.o_2.a);
  }

  @Override
  public final Object n(Object obj) {
    M5.l_2.L(obj);
    // The four fields are read only when n runs, so they must be assigned before then. They are
    // passed to OfflineSnapshot in order first to fourth.
    List first = this.first;
    List second = this.second;
    List third = this.third;
    List fourth = this.fourth;
    return new OfflineSnapshot(first, second, third, fourth);
  }
}
