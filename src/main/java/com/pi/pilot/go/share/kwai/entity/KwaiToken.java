/*
 * Holds a token response: access and refresh tokens, an open id, an expiry as a long, a numeric
 * result and two error strings, each exposed by an unchecked getter and setter. The field names
 * keep their underscores and so do the accessors, so the names stay matchable as written, and
 * @Keep stops shrinking from renaming them.
 */
package com.pi.pilot.go.share.kwai.entity;

import androidx.annotation.Keep;

@Keep
public class KwaiToken {
  private String access_token;
  private String error;
  private String error_msg;
  /**
   * expires_in and result are primitives, so they read as 0 when never set.
   */
  private long expires_in;
  private String open_id;
  private String refresh_token;
  private int result;

  public String getAccess_token() {
    return access_token;
  }

  public String getError() {
    return error;
  }

  public String getError_msg() {
    return error_msg;
  }

  public long getExpires_in() {
    return expires_in;
  }

  public String getOpen_id() {
    return open_id;
  }

  public String getRefresh_token() {
    return refresh_token;
  }

  public int getResult() {
    return result;
  }

  public void setAccess_token(String access_token) {
    this.access_token = access_token;
  }

  public void setError(String error) {
    this.error = error;
  }

  public void setError_msg(String error_msg) {
    this.error_msg = error_msg;
  }

  public void setExpires_in(long expires_in) {
    this.expires_in = expires_in;
  }

  public void setOpen_id(String open_id) {
    this.open_id = open_id;
  }

  public void setRefresh_token(String refresh_token) {
    this.refresh_token = refresh_token;
  }

  public void setResult(int result) {
    this.result = result;
  }
}
