/*
 * Fixes ResultCallback to AccountInfoResult, delivered when its status is 0.
 */
package app.login;

import app.model.AccountInfoResult;

public interface UserInfoCallback extends ResultCallback<AccountInfoResult> {
}
