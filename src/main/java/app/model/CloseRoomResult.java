package app.model;

/**
 * Outcome of closing a Douyin live room: the server status (0 on success) and its prompt text.
 */
public class CloseRoomResult {
    public int code;
    public String message;

    public CloseRoomResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
