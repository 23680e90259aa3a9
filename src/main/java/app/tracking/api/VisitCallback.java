/*
 * Callback with one method, which receives a long mark and a non-null category string.
 */
package app.tracking.api;

import androidx.annotation.NonNull;

public interface VisitCallback {
    void onRecord(long startMark, @NonNull String category);
}
