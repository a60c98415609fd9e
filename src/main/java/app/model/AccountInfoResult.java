package app.model;

/**
 * Douyin account info as the live screens need it. errorCode is the server status, 0 on success;
 * the name and avatars are null otherwise.
 */
public class AccountInfoResult {
    public int errorCode;
    public String errorMessage;
    public String nickname;
    public String avatarThumb;
    public String avatarMedium;
    public String avatarLarge;

    public AccountInfoResult(int errorCode, String errorMessage, String nickname, String avatarThumb,
                             String avatarMedium, String avatarLarge) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.nickname = nickname;
        this.avatarThumb = avatarThumb;
        this.avatarMedium = avatarMedium;
        this.avatarLarge = avatarLarge;
    }

    public int getStatus() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getNickname() {
        return nickname;
    }
}
