/*
 * Callback for OkGo HTTP requests, with hooks for start, progress, the built request, success,
 * error and finish; the last three carry a wrapped HttpResult.
 */
package app.net.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import app.http.HttpResult;

public interface RequestCallback<T> extends Callback<T> {

    void onStart();

    void onProgress(Progress progress);

    void onSuccess(HttpResult<T> result);

    void onError(HttpResult<T> result);

    void onRequest(Request<T, ? extends Request> request);

    void onFinish(HttpResult<T> result);
}
