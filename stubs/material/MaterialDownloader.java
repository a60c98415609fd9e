// Stand-in for the material downloader of ByteDance's security SDK (MetaSec), used by the Douyin
// live SDK and not served here. There is no material server, so it downloads nothing and reports
// at once that nothing was fetched.
package material;

import android.app.Application;

public class MaterialDownloader {

    public interface Callback {
        void onResult(boolean downloaded);
    }

    public void download(String appId, Application application, String dir, Callback callback) {
        callback.onResult(false);
    }
}
