/*
 * Holds the reply to the user_info call. @Keep on both classes keeps them and their members
 * through code shrinking, so the field names stay as written here.
 */
package com.pi.pilot.go.share.kwai.entity;

import androidx.annotation.Keep;

/**
 * Reply to user_info: result 1 means success, otherwise error tells why.
 */
@Keep
public class KwaiUser {
  private int result;
  private String error;
  private UserInfo user_info;

  public int getResult() {
    return result;
  }

  public String getError() {
    return error;
  }

  public UserInfo getUser_info() {
    return user_info;
  }

  @Keep
  public static class UserInfo {
    private String name;

    public String getName() {
      return name;
    }
  }
}
