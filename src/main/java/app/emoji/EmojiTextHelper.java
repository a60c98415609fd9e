/*
 * Adds or removes an emoji input filter and wraps or unwraps a TextView's transformation method
 * according to an on/off flag. EmojiTextHelper picks one delegate at construction and forwards all
 * four calls to it. EmojiEnabledHelper holds the flag and the single filter instance it installs,
 * and setEnabledAndRefresh stores the flag, then rewrites the TextView's transformation and filter
 * array from it. EmojiDisabledHelper wraps an EmojiEnabledHelper and passes calls through only
 * while EmojiCompat reports itself configured; otherwise it returns filters unchanged or just
 * stores the flag.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import util.Checks;

public final class EmojiTextHelper {
    /**
     * Chosen once in the constructor and never replaced, so the enabled argument only decides
     * which helper type handles every later call.
     */
    public final EmojiTextHelperBase delegate;

    public EmojiTextHelper(TextView textView, boolean enabled) {
        Checks.checkNotNull(textView, "textView cannot be null");
        // A false argument selects the helper that checks EmojiCompat's configuration on each call
        // before delegating; true selects the helper that acts directly.
        if (!enabled) {
            this.delegate = new EmojiDisabledHelper(textView);
        } else {
            this.delegate = new EmojiEnabledHelper(textView);
        }
    }

    public InputFilter[] filterInputs(InputFilter[] filters) {
        return this.delegate.filterInputs(filters);
    }

    public boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    public void setEnabled(boolean enabled) {
        this.delegate.setEnabled(enabled);
    }

    public void setEnabledAndRefresh(boolean enabled) {
        this.delegate.setEnabledAndRefresh(enabled);
    }

    public static class EmojiTextHelperBase {
        public InputFilter[] filterInputs(InputFilter[] filters) {
            throw null;
        }

        public boolean isEnabled() {
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }

        public void setEnabledAndRefresh(boolean enabled) {
            throw null;
        }
    }

    public static class EmojiDisabledHelper extends EmojiTextHelperBase {
        /**
         * Built on the same TextView; it keeps its own flag, which starts as true.
         */
        public final EmojiEnabledHelper enabledHelper;

        public EmojiDisabledHelper(TextView textView) {
            this.enabledHelper = new EmojiEnabledHelper(textView);
        }

        @Override
        public InputFilter[] filterInputs(InputFilter[] filters) {
            // Without a configured EmojiCompat the caller's array is returned as is, with no
            // filter added or removed.
            if (isEmojiUnavailable()) {
                return filters;
            }
            return this.enabledHelper.filterInputs(filters);
        }

        @Override
        public boolean isEnabled() {
            return this.enabledHelper.isEnabled();
        }

        @Override
        public void setEnabled(boolean enabled) {
            if (isEmojiUnavailable()) {
                return;
            }
            this.enabledHelper.setEnabled(enabled);
        }

        @Override
        public void setEnabledAndRefresh(boolean enabled) {
            // Even when the TextView is left untouched the flag is still stored, so a later
            // refresh uses it.
            if (isEmojiUnavailable()) {
                this.enabledHelper.setEnabledWithoutRefresh(enabled);
            } else {
                this.enabledHelper.setEnabledAndRefresh(enabled);
            }
        }

        /**
         * True whenever EmojiCompat.isConfigured() returns false. It is evaluated on every call, not cached.
         */
        public final boolean isEmojiUnavailable() {
            return !androidx.emoji2.text.EmojiCompat.isConfigured();
        }
    }

    public static class EmojiEnabledHelper extends EmojiTextHelperBase {
        /**
         * One instance per helper. addEmojiFilter finds it by identity, so the duplicate check
         * depends on this same object being reused.
         */
        public final EmojiInputFilter emojiFilter;
        public boolean enabled;
        public final TextView textView;

        public EmojiEnabledHelper(TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.emojiFilter = new EmojiInputFilter(textView);
        }

        /**
         * Returns the same array if this exact filter is already present. Otherwise it returns a
         * copy one longer with the filter at the end, e.g. [A, B] becomes [A, B, emojiFilter] and
         * an empty array becomes [emojiFilter].
         */
        public final InputFilter[] addEmojiFilter(InputFilter[] currentFilters) {
            int count = currentFilters.length;
            for (int i = 0; i < count; i++) {
                if (currentFilters[i] == this.emojiFilter) {
                    return currentFilters;
                }
            }
            InputFilter[] newFilters = new InputFilter[currentFilters.length + 1];
            System.arraycopy(currentFilters, 0, newFilters, 0, count);
            newFilters[count] = this.emojiFilter;
            return newFilters;
        }

        public final void applyInputFilters() {
            // Read, filter, write back: the TextView's current filters pass through filterInputs,
            // so the result follows the current flag.
            InputFilter[] currentFilters = this.textView.getFilters();
            this.textView.setFilters(filterInputs(currentFilters));
        }

        public void applyTransformation() {
            TransformationMethod method = selectTransformation(this.textView.getTransformationMethod());
            this.textView.setTransformationMethod(method);
        }

        /**
         * Keys are array positions of every EmojiInputFilter, including instances other than this
         * helper's own, so removal also strips filters that another helper added.
         */
        public final SparseArray<InputFilter> findEmojiFilters(InputFilter[] filters) {
            SparseArray<InputFilter> foundFilters = new SparseArray<>(1);
            for (int i = 0; i < filters.length; i++) {
                InputFilter filter = filters[i];
                if (filter instanceof EmojiInputFilter) {
                    foundFilters.put(i, filter);
                }
            }
            return foundFilters;
        }

        public final TransformationMethod unwrapTransformation(TransformationMethod method) {
            if (method instanceof EmojiTransformationMethod) {
                return ((EmojiTransformationMethod) method).getOriginalMethod();
            }
            return method;
        }

        /**
         * Password transformations stay unwrapped, and an existing wrapper is returned as is, so
         * wrapping twice never nests. A null method is an instance of neither type and so gets
         * wrapped.
         */
        public final TransformationMethod wrapTransformation(TransformationMethod method) {
            if (method instanceof EmojiTransformationMethod) {
                return method;
            }
            if (method instanceof PasswordTransformationMethod) {
                return method;
            }
            return new EmojiTransformationMethod(method);
        }

        @Override
        public InputFilter[] filterInputs(InputFilter[] filters) {
            if (!this.enabled) {
                return removeEmojiFilters(filters);
            }
            return addEmojiFilter(filters);
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        /**
         * Returns the input array itself when no emoji filter is found. Otherwise it copies the
         * rest in order, e.g. [A, E1, B, E2] gives positions {1, 3} and a new array [A, B] of
         * length 4 - 2.
         */
        public final InputFilter[] removeEmojiFilters(InputFilter[] filters) {
            SparseArray<InputFilter> foundFilters = findEmojiFilters(filters);
            if (foundFilters.size() == 0) {
                return filters;
            }
            int length = filters.length;
            InputFilter[] newFilters = new InputFilter[filters.length - foundFilters.size()];
            int newIndex = 0;
            for (int i = 0; i < length; i++) {
                if (foundFilters.indexOfKey(i) < 0) {
                    newFilters[newIndex] = filters[i];
                    newIndex++;
                }
            }
            return newFilters;
        }

        public TransformationMethod selectTransformation(TransformationMethod method) {
            if (this.enabled) {
                return wrapTransformation(method);
            }
            return unwrapTransformation(method);
        }

        /**
         * Reapplies the transformation only for a true argument and does not store the flag, so
         * the wrap or unwrap follows the flag already held.
         */
        @Override
        public void setEnabled(boolean enabled) {
            if (enabled) {
                applyTransformation();
            }
        }

        @Override
        public void setEnabledAndRefresh(boolean enabled) {
            // The flag must be stored first because both apply steps read it, through
            // selectTransformation and filterInputs.
            this.enabled = enabled;
            applyTransformation();
            applyInputFilters();
        }

        /**
         * Stores the flag without touching the TextView; the change takes effect at the next
         * applyTransformation or applyInputFilters.
         */
        public void setEnabledWithoutRefresh(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
