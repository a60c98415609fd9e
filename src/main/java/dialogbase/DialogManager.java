package dialogbase;

/**
 * Owner of a dialog, handed to BaseDialogFragment and kept there for the dialog's lifetime.
 */
public interface DialogManager {
}
