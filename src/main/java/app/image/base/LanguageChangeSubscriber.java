package app.image.base;

import com.pi.pilot.go.event.ChangeLanguage;
import com.pi.pilot.go.utils.EventPoster;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The EventBus subscriber: it forwards each ChangeLanguage event to its listener.
 */
public class LanguageChangeSubscriber {

    // Callback interface for language changes
    public LanguageChangeListener listener;

    public interface LanguageChangeListener {
        void onLanguageChanged(ChangeLanguage event);
    }

    /**
     * Constructor to initialize the listener.
     * The activity should implement LanguageChangeListener interface.
     */
    public LanguageChangeSubscriber(LanguageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Registers this subscriber with EventBus.
     */
    public LanguageChangeSubscriber register() {
        EventPoster.registerIfNotRegistered(this);
        return this;
    }

    /**
     * Unregisters the subscriber from EventBus.
     */
    public LanguageChangeSubscriber unregister() {
        EventPoster.unregisterIfRegistered(this);
        return this;
    }

    /**
     * Event handler for language changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangeLanguage(ChangeLanguage event) {
        // With no listener, the event is ignored.
        if (listener != null) {
            listener.onLanguageChanged(event);
        }
    }
}
