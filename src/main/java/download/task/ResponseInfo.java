/*
 * Wraps an HTTP connection's response for a download request, reading status-based range support
 * and selected headers, and caching the content length in rollback and the range length in
 * temporary after the first lookup.
 */
package download.task;

import android.text.TextUtils;

import app.download.bridge.ProcessUtils;
import app.solmevan.HttpConnection;
import download.settings.FeatureFlags;

public final class ResponseInfo {

    public final String url;

    public final HttpConnection connection;
    public long rollback;
    public final int sceneFlag;
    public long temporary;

    public ResponseInfo(String url, HttpConnection connection) {
        this.url = url;
        // sceneFlag holds the HTTP status code, captured once at construction.
        this.sceneFlag = connection.getStatusCode();
        this.connection = connection;
    }

    public final boolean isRangeSupported() {
        return ProcessUtils.supportsRanges(this.sceneFlag, this.connection.getHeader("Accept-Ranges"));
    }

    public final String getEtag() {
        return this.connection.getHeader("Etag");
    }

    public final String getContentRange() {
        return ProcessUtils.getHeaderValue(this.connection, "Content-Range");
    }

    public final String getCacheControl() {
        return ProcessUtils.getHeaderValue(this.connection, "Cache-Control");
    }

    public final long getContentLength() {
        // A cached value of zero or less counts as unset, so the lookup repeats until it yields a
        // positive length.
        if (this.rollback <= 0) {
            this.rollback = ProcessUtils.getContentLength(this.connection);
        }
        return this.rollback;
    }

    public final boolean isChunkedTransfer() {
        // Feature flag 8 selects between asking the connection itself and judging from the content
        // length.
        if (FeatureFlags.isEnabled(8)) {
            return ProcessUtils.isChunked(this.connection);
        }
        return ProcessUtils.isChunkedLength(getContentLength());
    }

    public final long getRangeLength() {
        if (this.temporary <= 0) {
            if (!isChunkedTransfer()) {
                String contentRange = getContentRange();
                // Without a Content-Range header temporary stays 0, and 0 is returned.
                if (!TextUtils.isEmpty(contentRange)) {
                    this.temporary = ProcessUtils.parseContentRangeLength(contentRange);
                }
            } else {
                // length is unknown for chunked transfer
                this.temporary = -1;
            }
        }
        return this.temporary;
    }
}
