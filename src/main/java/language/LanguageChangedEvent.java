package language;

/**
 * Posted when a connected new-type camera has taken the app's new language as its session
 * language.
 */
public class LanguageChangedEvent {
}
