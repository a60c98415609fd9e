/*
 * Abstract ControlFragment subclass that adds no members of its own.
 */
package app.base;

import app.camera.control.ControlFragment;

public abstract class BaseRequest extends ControlFragment {
}
