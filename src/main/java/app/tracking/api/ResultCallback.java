/*
 * Callback with separate success, failure and completion hooks, each given optional JSON
 * parameters.
 */
package app.tracking.api;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface ResultCallback {

  void onSuccess(@Nullable JSONObject params);

  void onFailure(@Nullable JSONObject params);

  void onComplete(@Nullable JSONObject params);
}
