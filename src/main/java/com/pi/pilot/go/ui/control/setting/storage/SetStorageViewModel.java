/*
 * Supplies SD card sizes from the linker's heartbeat to data binding. storageObserver is
 * registered in attach and removed in release, and each "storage" change calls
 * notifyPropertyChanged(4) so bound views read the getters again.
 */
package com.pi.pilot.go.ui.control.setting.storage;

import android.content.Context;

import app.ui.callback.ScreenCallback;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.open.client.CameraLinker;

public class SetStorageViewModel extends ControlBaseViewModel<ScreenCallback> {

    public SetStorageViewModel(Context context) {
        super(context);
    }

    public final CameraLinker.SimplePropertyObserver storageObserver = new CameraLinker.SimplePropertyObserver("storage") {
        @Override
        public void notifyPropertyChange(String property, Object... args) {
           notifyPropertyChanged(4);
        }
    };

    @Override
    public void release() {
        // Removes the observer that attach added; with no linker nothing was registered.
        if (linker != null) linker.removePropertyObserver(storageObserver);
        super.release();
    }

    public void attach(ScreenCallback callback) {
        super.attachView(callback);
        if (linker != null) linker.addPropertyObserver(storageObserver);
    }

    public void onResume() {
    }

    public long getSdAvailableSize(){
        if (linker != null && linker.mPiHeart != null) {
            return linker.mPiHeart.sdAvailableSize;
        }else{
            return 0;
        }
    }


    /**
     * With no heartbeat the pair reads as 0 of 1, so dividing by the total stays defined.
     */
    public long getSdTotalSize(){
        if (linker != null && linker.mPiHeart != null) {
            return linker.mPiHeart.sdTotalSize;
        }else{
            return 1;
        }
    }
}
