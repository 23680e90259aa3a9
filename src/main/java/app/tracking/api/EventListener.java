/*
 * Callback that receives an event name and its optional JSON parameters.
 */
package app.tracking.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventListener {

  void onEventV3(@NonNull String event, @Nullable JSONObject params);

}
