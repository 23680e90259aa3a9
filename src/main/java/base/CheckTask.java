package base;

/** A check that runs once, on its first call, and answers the cached result afterwards. */
public abstract class CheckTask {
  private final int argCount;
  private boolean done;
  private Object result;

  public CheckTask(int argCount) {
    this.argCount = argCount;
  }

  public abstract Object run(Object[] params);

  /**
   * Synchronized, so run happens once under concurrent first calls; if run throws, done stays
   * false and the next call runs it again.
   */
  public synchronized Object get(Object[] args) {
    if (args.length != argCount) throw new IllegalArgumentException("expected " + argCount + " arguments");
    if (!done) {
      result = run(args);
      done = true;
    }
    return result;
  }
}
