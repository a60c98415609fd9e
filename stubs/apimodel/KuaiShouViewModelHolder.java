// Stand-in for the Douyin open-platform SDK (authorization through the Douyin app), which is not served here.
// Base of every response the Douyin app returns: its type (2 = authorization), error code and
// message, and extra values.
package apimodel;

import android.os.Bundle;

public class KuaiShouViewModelHolder {
    public int type;
    public int errorCode;
    public String errorMsg;
    public Bundle extras;

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public boolean isCancel() {
        return errorCode == -2;
    }
}
