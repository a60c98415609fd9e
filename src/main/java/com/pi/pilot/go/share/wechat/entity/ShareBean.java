/*
 * Holds the outcome of a share request: a status code, url, picture, ready flag, share id and
 * message, each with a plain getter and setter. Status starts at -1, which matches none of the
 * Status constants, so a bean nobody has set can be told apart from one set to OK. toString prints
 * every field for logging.
 */
package com.pi.pilot.go.share.wechat.entity;

public class ShareBean {
    private int status = -1;

    private String url;
    private String pic;
    private boolean ready;

    private String shareid;
    private String message;

    /**
     * Only holds int constants, and setStatus takes any int, so nothing limits status to these
     * five values.
     */
    public @interface Status {
        int OK = 0;
        int ERROR = 1;
        int TYPE_EMPTY = 2;
        int NO_USE_TYPE = 3;
        int NO_TITLE = 4;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getPic() {
        return pic;
    }

    public boolean isReady() {
        return ready;
    }

    public String getShareId() {
        return shareid;
    }

    public String getMessage() {
        return message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setShareId(String shareId) {
        this.shareid = shareId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ShareBean{" +
                "status=" + status +
                ", url='" + url + '\'' +
                ", pic='" + pic + '\'' +
                ", ready=" + ready +
                ", shareid='" + shareid + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
