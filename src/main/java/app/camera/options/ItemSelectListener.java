/*
 * Callback that receives the chosen item and its position in a list.
 */
package app.camera.options;

public interface ItemSelectListener<T> {
    void onItemSelected(int position, T item);
}
