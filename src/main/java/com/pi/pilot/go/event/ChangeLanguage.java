/*
 * Immutable event value holding the previous and the new language strings.
 */
package com.pi.pilot.go.event;

public class ChangeLanguage {

    public final String _old, _new;

    public ChangeLanguage(String _old, String _new) {
        this._old = _old;
        this._new = _new;
    }

}
