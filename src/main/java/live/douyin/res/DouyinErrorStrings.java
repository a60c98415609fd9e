/*
 * Collects string resource ids as constants so callers refer to one field rather than to the
 * resource; the numeric field names repeat the numbers in the resource names.
 */
package live.douyin.res;

import com.pi.pi8895.R;

/**
 * The texts shown for the Douyin live SDK's error codes.
 */
public class DouyinErrorStrings {
    public static final int errorAuthRequired = R.string.douyin_error_auth_required;
    public static final int errorNotInstalled = R.string.douyin_error_not_installed;
    public static final int error10002 = R.string.douyin_error_10002;
    public static final int error10011 = R.string.douyin_error_10011;
    public static final int error30012 = R.string.douyin_error_30012;
    public static final int error4003001 = R.string.douyin_error_4003001;
    public static final int errorWithCode = R.string.douyin_error_with_code;
}
