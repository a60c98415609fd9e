/*
 * Account data mapped from JSON by Gson. Four fields use their own names as keys, and four use
 * @SerializedName to read snake_case keys. All fields are private with getters and setters, and
 * toString prints every field.
 */
package com.pi.pilot.go.event;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PitourTokenBean implements Serializable {

    /**
     * mid, account, token and email have no annotation, so their JSON keys must match these names
     * exactly.
     */
    private String mid;
    private String account;
    private String token;
    private String email;
    /**
     * The annotation maps the key is_developer to this field; without it, Gson would look for
     * isDeveloper.
     */
    @SerializedName("is_developer")
    private boolean isDeveloper;

    @SerializedName("scene_count")
    private int sceneCount;
    @SerializedName("photo_count")
    private int photoCount;
    /**
     * Declared long, so it can hold values beyond the int range used by the two counts.
     */
    @SerializedName("space_total")
    private long spaceTotal;

    public String getAccount() {
        return account;
    }

    public String getEmail() {
        return email;
    }

    public String getMid() {
        return mid;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public int getSceneCount() {
        return sceneCount;
    }

    public long getSpaceTotal() {
        return spaceTotal;
    }

    public String getToken() {
        return token;
    }

    /**
     * The getter and setter drop the is prefix from the field name: isDeveloper() reads the field
     * and setDeveloper writes it.
     */
    public boolean isDeveloper() {
        return isDeveloper;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setDeveloper(boolean developer) {
        isDeveloper = developer;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public void setSceneCount(int sceneCount) {
        this.sceneCount = sceneCount;
    }

    public void setSpaceTotal(long spaceTotal) {
        this.spaceTotal = spaceTotal;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "PitourTokenBean{" +
                "mid='" + mid + '\'' +
                ", account='" + account + '\'' +
                ", token='" + token + '\'' +
                ", email='" + email + '\'' +
                ", isDeveloper=" + isDeveloper +
                ", sceneCount=" + sceneCount +
                ", photoCount=" + photoCount +
                ", spaceTotal=" + spaceTotal +
                '}';
    }
}
