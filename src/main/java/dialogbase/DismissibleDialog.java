package dialogbase;

/**
 * A dialog that its model can close. DialogModel holds it weakly.
 */
public interface DismissibleDialog {

    void dismiss();
}
