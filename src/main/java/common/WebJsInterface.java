package common;

import android.webkit.JavascriptInterface;

import com.pi.pilot.go.event.PitourTokenBean;
import com.pi.pilot.go.utils.EventPoster;

import app.status.TokenManager;

/**
 * The "Android" object of the app's web pages. A page that has logged the user in to the Pi account
 * hands over the login token: it is stored and posted as a PitourTokenBean, on which the login and
 * tour pages close and the account screen carries on.
 */
public class WebJsInterface {

    @JavascriptInterface
    public void setPitourToken(String token) {
        TokenManager.setToken(token);
        PitourTokenBean tokenBean = new PitourTokenBean();
        tokenBean.setToken(token);
        EventPoster.post(tokenBean);
    }
}
