/*
 * Holds a version check result: whether an update exists, the version and description text, a
 * force value and a URL. It has getters, setters and a toString.
 */
package com.pi.pilot.go.event;

public class VersionBean {

    /**
     * update is a boolean while force is a String, so the force value is read as text, not as a
     * flag.
     */
    private boolean update;
    private String version;
    private String desc;
    private String force;

    private String url;

    public String getDesc() {
        return desc;
    }

    public String getForce() {
        return force;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // toString prints url before force, not in field order.
        return "VersionBean{" +
                "update=" + update +
                ", version='" + version + '\'' +
                ", desc='" + desc + '\'' +
                ", url='" + url + '\'' +
                ", force='" + force + '\'' +
                '}';
    }
}
