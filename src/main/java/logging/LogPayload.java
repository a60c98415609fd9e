package logging;

/**
 * A piece of data that is sent with a log event.
 */
public interface LogPayload {

    /** Builds the payload object when the event is sent. */
    interface Builder {
        Object build();
    }
}
