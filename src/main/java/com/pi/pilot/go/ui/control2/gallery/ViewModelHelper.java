/*
 * Creates ViewModels either in one process-wide ViewModelStore held in a static field, or in a
 * given owner's store. Models in the shared store outlive any single activity until
 * clearSharedViewModelStore empties it, which also calls onCleared on each model.
 */
package com.pi.pilot.go.ui.control2.gallery;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.pi.pilot.core.media.util.LogHelper;

public class ViewModelHelper {
    public static final ViewModelStore sharedViewModelStore = new ViewModelStore();
    public static final String LOG_TAG = "q5";

    public static void clearSharedViewModelStore() {
        sharedViewModelStore.clear();
        LogHelper.d(LOG_TAG, "onCleared");
    }

    public static <T extends ViewModel> T createAppViewModel(Application application, Class<T> modelClass) {
        // A given class yields the same instance on each call until the store is cleared; the
        // factory builds it through its no-argument constructor.
        return new ViewModelProvider(sharedViewModelStore, ViewModelFactory.getInstance()).get(modelClass);
    }

    public static <T extends ViewModel> T createViewModelWithFactory(
            ViewModelStoreOwner context, ViewModelProvider.Factory factory, Class<T> modelClass) {
        return new ViewModelProvider(context.getViewModelStore(), factory).get(modelClass);
    }

    public static <T extends ViewModel> T createViewModelForOwner(ViewModelStoreOwner context, Class<T> modelClass) {
        return new ViewModelProvider(context).get(modelClass);
    }

    public static class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public static ViewModelFactory instance;

        public static ViewModelFactory getInstance() {
            if (instance == null) {
                instance = new ViewModelFactory();
            }
            return instance;
        }
    }
}
