/*
 * Declares the surface of an event-tracking client. It covers setup from a Context and InitConfig,
 * identity getters, header and common-parameter shaping, event reporting, and session and
 * lifecycle control. It also covers view and page tagging, OAID requests, and cache and state
 * reset. It fixes only signatures and nullness annotations. The listener and callback interfaces
 * in this package are the types its registration methods accept.
 */
package app.tracking.api;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.Level;
import com.bytedance.applog.exposure.ViewExposureManager;
import com.bytedance.applog.oneid.IDBindCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.NetClient;
import org.json.JSONException;
import org.json.JSONObject;
import sender.EventSender;
import store.EventStore;

public interface AppLog {

  /**
   * Both init variants require a non-null Context and InitConfig. initWithActivity also takes an
   * Activity that carries no nullness annotation.
   */
  void init(@NonNull Context context, @NonNull InitConfig initConfig);

  void initWithActivity(@NonNull Context activity,  @NonNull InitConfig initConfig, Activity abtestPickerActivity);

  void setEncryptEnabled(boolean enabled);

    boolean isFirstLaunch();

  void setLogEnabled(boolean enabled);

    @NonNull
  String getAppId();

    @NonNull
  String getAppKey();

    @NonNull
  String getChannel();

    @NonNull
  String getDid();

    @NonNull
  String getInstallId();

    @NonNull
  String getSsid();

    @NonNull
  String getSessionId();

    /**
     * Unlike the getters around it, getAid is deprecated and has no nullness annotation.
     */
    @Deprecated
    String getAid();

    public void setUserId(@NonNull String userId);

    public void setUserUniqueId(@NonNull String userId);

    @Nullable
  JSONObject getHeader();

  void setHeaderCustom(JSONObject headerCustom);

  void mergeHeader(JSONObject headerCustom);

  void setSensitiveKeys(List<String> customHeader, boolean merge);

  /**
   * Same shape as EventListener.onEventV3: a non-null label plus optional JSON params.
   */
  void onEventV3(@NonNull String label, @Nullable JSONObject params);

  void onEvent(@NonNull String label, @Nullable JSONObject params);

  void addEventListener(EventListener listener);

  void removeEventListener(EventListener listener);

  void start();

  void startSession();

  void pause();

  void resume();

  void stopSession();

  void trackActivityPage(Activity activity);

  void trackActivity(Activity activity, JSONObject pageInfo);

  void trackCustomEvent(String event, JSONObject jsonObject);

  /**
   * sendEvent and sendEventAsync take the same options object and EventSender.
   */
  void sendEvent(JSONObject options, EventSender sender);

  void sendEventAsync(JSONObject options, EventSender sender);

  void trackEvent(@NonNull String appId, @Nullable Bundle itemParam, int flag);

    void syncOnce();

  void setProfile(JSONObject profile);

    /**
     * Callers must catch or propagate the reflective exceptions and the JSONException declared
     * here.
     */
    void handleDeepLink(Uri uri) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException;

  /**
   * Takes a boxed Long, so null is accepted by the signature.
   */
  void setStartTime(Long startTime);

  void trackViewData(View view, JSONObject extendParam);

  void bindViewTag(View view, String tag);

  void bindViewProperties(View view, JSONObject properties);

  void bindDialogTag(Dialog dialog, String param);

    void trackBundleEvent(@NonNull String label, @Nullable Bundle bundle);

  void trackTiming(@NonNull String label, @Nullable JSONObject extMap, int duration);

    void flush();

    void flushEvents();

    void releaseResources();

    @NonNull
  String getUserAgent();

  Context getContext();

  boolean isInitialized();

  boolean isRunning();

  @NonNull
  String getSdkVersion();

  @NonNull
  String getToken();

  void clearCache();

  void clearSession();

  void refresh();

  @Nullable
  void reset();

  void setActivityFlags(@NonNull Activity activity, int flagCode);

    /**
     * Varargs, so these can be called with zero classes or with an existing Class array.
     */
    void addIgnoredClasses(Class<?>... ignoredClasses);

    void setBlockedClasses(Class<?>... blockedClasses);

    boolean isIgnoredClass(Class<?> cls);

    /**
     * getConfigValue returns the caller's type T and may return null. getConfigValueTyped also
     * receives the Class object for T.
     */
    @Nullable
    <T> T getConfigValue(String name, T defaultValue);

    <T> T getConfigValueTyped(String name, T defaultValue, Class<T> cls);

    @NonNull
    String getUdid();

    Map<String, String> getCustomParams();

    void setStateListener(int type, StateCallback stateCallback);

    /**
     * The Map parameter is raw, which is why the rawtypes warning is suppressed.
     */
    @SuppressWarnings("rawtypes")
    void setLogConfig(Map map, boolean enabled, Level level);

    void setUdidSource(String str);

    void setContext(@NonNull Context context);

    void setObjectTag(Object obj, String name);

    void removeObjectTag(Object obj);

    @Nullable
    AbTestConfig getAbTestConfig();

    void setAbConfigListener(AbTestConfig config);

    void setLogTag(String tag);

    String formatLog(String message, boolean enabled, Level level);

    void addDataObserver(IDataObserver observer);

    void setDeviceId(@NonNull String id);

    @Deprecated
    void setLegacyMode(boolean legacy);

    @Deprecated
    boolean isLegacyMode();

    void setCommonParams(JSONObject params);

    void putCommonParam(String key, Object value);

    void setCustomHeaders(Map<String, String> headers);

    boolean isDebugMode();

    void bindIdentity(Map<String, String> params, IDBindCallback callback);

    void addVisitCallback(VisitCallback callback);

    void removeVisitCallback(VisitCallback callback);

    /**
     * These pair an EventListener with a ResultCallback, both declared in this package. The remove
     * method takes the same pair.
     */
    void setEventCallback(EventListener listener, ResultCallback callback);

    void removeEventCallback(EventListener listener, ResultCallback callback);

    void commitEvents();

    boolean isNewUser();

    void setUserAgent(@NonNull String userAgent);

    void trackHeader(JSONObject headerMap);

  @NonNull
  JSONObject getCustomHeader();

    void setViewTag(@NonNull View rootView, @NonNull String tag);

    void setViewId(@NonNull View view, @NonNull String id);

     void trackViewExposure(View view);

     void markViewVisible(View view);

     JSONObject getViewProperties(View view);

    @Nullable
    void stopTracking();

    void trackObject(Object obj, JSONObject params);

    void initOaid(@NonNull Context context);

    void removeDataObserver(IDataObserver listener);

    boolean isExposureEnabled(View v);

    @AnyThread
    void requestOaid(@Nullable IOaidObserver observer);

    @NonNull
    NetClient getNetClient();

    /**
     * Requires a HashMap specifically, not any Map.
     */
    void setExtraParams(HashMap<String, Object> extraParams);

    void stopTracer(String event);

    void setOaidObserver(@Nullable IOaidObserver observer);

    void setBaseUrl(String baseUrl);

    EventStore getEventStore();

    boolean isAutoTrackEnabled();

    void setAutoTrackEnabled(boolean enabled);

    void setEventParams(JSONObject params);

    void setSdkTag(@NonNull String tag);

    boolean isOaidEnabled();

    void setSecureEnabled(boolean secure,String data);

    ViewExposureManager getExposureManager();

    void setUserInfo(@Nullable String name, @Nullable String extra);

    void setAccount(Account account);

    void setChannelName(@Nullable String s);

    void setSessionTimeout(long timeout);

    void trackLocation(float latitude, float longitude, String coordinates);

  void setCustomParam(@NonNull String headerKey, @NonNull String headerValue);

    @NonNull
    String getAppName();

    void setAppName(@NonNull String name);

    void setAccessKey(String key);

    /**
     * May return null.
     */
    @Nullable
    InitConfig getInitConfig();

}
