/*
 * Wraps a TextView's display transformation so the shown text gets emoji processing on top of what
 * the wrapped method produced. In edit mode the text is left untouched. Until EmojiCompat is
 * configured and loaded, the wrapped method's output is shown as it is. Focus changes go only to
 * the wrapped method.
 */
package app.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Applies the wrapped transformation (if any), then lets EmojiCompat replace emoji in the result.
 */
public class EmojiTransformationMethod implements TransformationMethod {
    /**
     * May be null, and then only emoji processing is applied; getOriginalMethod hands it back for
     * unwrapping.
     */
    public final TransformationMethod originalMethod;

    public EmojiTransformationMethod(TransformationMethod originalMethod) {
        this.originalMethod = originalMethod;
    }

    public TransformationMethod getOriginalMethod() {
        return this.originalMethod;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // In the layout preview the raw text is returned, skipping even the wrapped
        // transformation.
        if (view.isInEditMode()) {
            return source;
        }
        if (this.originalMethod != null) {
            source = this.originalMethod.getTransformation(source, view);
        }
        // A null from the wrapped method is passed on without processing.
        if (source != null && EmojiCompat.isConfigured()
                && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return EmojiCompat.get().process(source);
        }
        return source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (this.originalMethod != null) {
            this.originalMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
