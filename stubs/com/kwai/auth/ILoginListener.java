// Stand-in for the Kwai (Kuaishou) open-platform auth SDK (not served here): what the caller
// hears back after asking the Kwai app to authorize.
package com.kwai.auth;

import com.kwai.auth.common.InternalResponse;

public interface ILoginListener {
    void onSuccess(InternalResponse response);

    void onFailed(String state, int errorCode, String errorMsg);

    void onCancel();
}
