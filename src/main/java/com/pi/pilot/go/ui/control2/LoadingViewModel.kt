package com.pi.pilot.go.ui.control2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper

/**
 * LoadingViewModel that holds two RefCountLiveData instances to track various
 * loading and refreshing states.
 */
class LoadingViewModel : ViewModel() {

    /**
     * loading and refreshing are counted independently, so balancing one never clears the other.
     */
    companion object {
        /**
         * Retrieves the LoadingViewModel instance for the given owner.
         *
         * @param owner The owner of the ViewModel, such as an Activity or Fragment.
         * @return The LoadingViewModel instance.
         */
        fun getInstance(owner: ViewModelStoreOwner): LoadingViewModel {
            // The instance is scoped to the owner, so each Activity or Fragment gets its own
            // counters.
            return ViewModelHelper.createViewModelForOwner(
                owner, LoadingViewModel::class.java
            )
        }
    }

    /**
     * LiveData to track the loading state.
     */
    val loading: RefCountLiveData = RefCountLiveData()

    /**
     * LiveData to track the refreshing state.
     */
    val refreshing: RefCountLiveData = RefCountLiveData()
}
