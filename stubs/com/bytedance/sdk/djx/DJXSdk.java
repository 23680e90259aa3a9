/*
 * Stand-in for the DJX short-drama SDK, a content service that cannot be had here. It keeps the
 * configuration it is given, and keeps the user's watch history (the followed dramas, newest
 * first), which its service answers a page at a time on the main thread. The history starts from
 * the dramas in its data file (stubs/com/bytedance/sdk/djx/data/history.json); only tests change it.
 */
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXDrama;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class DJXSdk {
  private static DJXSdkConfig config;
  private static final Service service = new Service();

  private DJXSdk() {
  }

  public static void init(Context context, DJXSdkConfig sdkConfig) {
    config = sdkConfig;
  }

  public static DJXSdkConfig getConfig() {
    return config;
  }

  public static Service service() {
    return service;
  }

  public interface IDJXCallback<T> {
    void onSuccess(T data);

    void onError(int code, String msg);
  }

  public static final class Service {
    private List<DJXDrama> history;
    private boolean failNext;

    /** Page (from 1) of the watch history, count dramas a page. */
    public void getDramaHistory(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
      boolean fail = failNext;
      failNext = false;
      List<DJXDrama> all = history();
      int from = Math.min((page - 1) * count, all.size());
      List<DJXDrama> rows = new ArrayList<>(all.subList(from, Math.min(from + count, all.size())));
      new Handler(Looper.getMainLooper()).post(() -> {
        if (fail) callback.onError(-1, "network error"); else callback.onSuccess(rows);
      });
    }

    /** Only for tests: the user's watch history. */
    public synchronized List<DJXDrama> history() {
      if (history == null) {
        history = new ArrayList<>();
        try {
          JSONArray dramas = new JSONArray(new String(Files.readAllBytes(new File("stubs/com/bytedance/sdk/djx/data/history.json").toPath()), "UTF-8"));
          for (int i = 0; i < dramas.length(); i++) {
            JSONObject drama = dramas.getJSONObject(i);
            history.add(new DJXDrama(drama.getLong("id"), drama.getString("title"), drama.getInt("total"), drama.getInt("index")));
          }
        } catch (Exception e) {
          throw new IllegalStateException("the DJX stand-in's data file", e);
        }
      }
      return history;
    }

    /** Only for tests: the next request fails. */
    public void failNext() {
      failNext = true;
    }
  }
}
