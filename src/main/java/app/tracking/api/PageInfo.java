/*
 * Describes a page by its path, its title and extra JSON data.
 */
package app.tracking.api;

import org.json.JSONObject;

public interface PageInfo {

  String path();

  String title();

  JSONObject getExtraData();
}
