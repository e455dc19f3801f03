// Stand-in for the obfuscated log facade `c.a.a_2` (a tree-based logger): trees are planted with
// a(tree); debug and error calls go to every planted tree. a_3 writes to android.util.Log, b_2 is
// the tree base.
package c.a;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a_2 {
  private static final List<b_2> trees = new CopyOnWriteArrayList<>();

  /** Plants a tree. */
  public static void a(b_2 tree) {
    trees.add(tree);
  }

  /** Debug message. */
  public static void a(String message, Object... args) {
    for (b_2 tree : trees) {
      tree.b(message, args);
    }
  }

  /** Error message with an optional throwable. */
  public static void a(Throwable t, String message, Object... args) {
    for (b_2 tree : trees) {
      tree.a(t, message, args);
    }
  }

  /** Tree base: formats a message and hands it to a(priority, tag, message, t). */
  public abstract static class b_2 {
    public void b(String message, Object... args) {
      log(Log.DEBUG, null, message, args);
    }

    public void a(Throwable t, String message, Object... args) {
      log(Log.ERROR, t, message, args);
    }

    private void log(int priority, Throwable t, String message, Object... args) {
      if (message != null && args != null && args.length > 0) {
        message = String.format(message, args);
      }
      a(priority, null, message, t);
    }

    public abstract void a(int priority, String tag, String message, Throwable t);
  }

  /** Tree that writes to android.util.Log. */
  public static class a_3 extends b_2 {
    @Override
    public void a(int priority, String tag, String message, Throwable t) {
      if (t != null) {
        message = message + "\n" + Log.getStackTraceString(t);
      }
      Log.println(priority, tag == null ? "App" : tag, String.valueOf(message));
    }
  }
}
