/*
 * Listener with no-argument hooks for start, pause and stop.
 */
package app.tracking.api;

public interface StateCallback {

  void onStart();

  void onPause();

  void onStop();
}
