package app.ads;

/**
 * Settings of one tracker instance. Each instance gets its own clone.
 */
public class Settings2 implements Cloneable {
    public boolean enabled;

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public Settings2 clone() {
        try {
            return (Settings2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
