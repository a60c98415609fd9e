// Stand-in for the Douyin open-platform SDK (authorization through the Douyin app), which is not served here.
// Receives what the Douyin app hands back to the caller's entry activity.
package apievent;

import android.content.Intent;

import apimodel.ApiRequest;
import apimodel.KuaiShouViewModelHolder;

public interface ApiEventHandler {
    void onReq(ApiRequest req);

    void onResp(KuaiShouViewModelHolder resp);

    void onErrorIntent(Intent intent);
}
