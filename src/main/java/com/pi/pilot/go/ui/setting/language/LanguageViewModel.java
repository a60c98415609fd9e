/*
 * Changes the app language from the language screen, optionally pushing it to a connected camera
 * first. changeAppLanguage skips the language already shown, then takes one of three paths. If a
 * device linker is selected, the language goes to that camera through AsyncWork. Otherwise, if a
 * new-type device is connected, it is sent as a session option through ControlOptionsKt. Otherwise
 * it is applied locally at once. In both camera paths the local change runs only in onComplete.
 * init must be called before changeAppLanguage, because it supplies the context and the current
 * language.
 */
package com.pi.pilot.go.ui.setting.language;

import android.content.Context;

import androidx.databinding.ObservableField;

import app.camera.control.ControlOptionsKt;
import language.LanguageChangedEvent;

import com.pi.basic.utils.SingleClick;
import com.pi.pilot.go.base.BaseViewModel;
import com.pi.pilot.go.event.ChangeLanguage;
import com.pi.pilot.go.service.ControlServiceMgr;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.go.utils.LanguageHelper;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import java.util.HashMap;
import java.util.Map;

import com.pi.pilot.core.media.util.LogHelper;

public class LanguageViewModel extends BaseViewModel<Object> {

    /**
     * The language currently shown; it is compared with each request so that a repeat of it
     * returns early.
     */
    public ObservableField<String> language = new ObservableField<>();
    public Context context;
    public LanguageViewModel.LanguageListener listener;

    public static final String TAG = "LanguageViewModel";
    /**
     * Cached by hasSelectedDeviceLinker and read later by setCameraLanguage inside the AsyncWork
     * task.
     */
    public PiCameraLinker cameraLinker;

    public interface LanguageListener {
    }

    @SingleClick
    public void changeAppLanguage(String _language) {
        LogHelper.d(TAG,"changeAppLanguage,_language:"+_language+",language:"+language.get());
        // _language must be non-null, or equals throws. Requesting the language already shown
        // returns without any camera call.
        if (_language.equals(language.get())) {
            return;
        }
        // This check also caches the linker that the applyLanguageViaCamera task uses, so it must
        // run before that call.
        if(hasSelectedDeviceLinker()) {
            applyLanguageViaCamera(_language);
            return;
        }
        //判断当前是否有相机已经连接,只有Pi新相机连接上，才能设置session,
        boolean isNewDeviceConnected=isNewDeviceConnected();
        if(isNewDeviceConnected){
            Map<String,Object> options=new HashMap<>();
            options.put("_sessionLanguage",_language);
            // Only the session-option path posts LanguageChangedEvent, and it does so before
            // applying the language locally.
            ControlOptionsKt.setOptions(context, options,new AsyncWork.ToastWorkCallback<Void>(){
                @Override
                public void onComplete(Void result) {
                    super.onComplete(result);
                    EventPoster.postIfNotNull(new LanguageChangedEvent());
                    applyLanguage(_language);
                }
            });
        }else{
            applyLanguage(_language);
        }
    }

    /**
     * Stores the language, re-applies it to the application through the Context, then passes
     * ChangeLanguage with null arguments to EventPoster.postIfNotNull.
     */
    public final void applyLanguage(String lang){
        LanguageHelper.setLanguageInApp(lang);
        LanguageHelper.hookApplication(context);
        EventPoster.postIfNotNull(new ChangeLanguage(null,null));
    }

    public LanguageViewModel() {
    }


    public void init(Context context, LanguageListener listener) {
        this.context = context;
        this.listener = listener;
        // The field is set only here; applyLanguage does not update it, so the equality check
        // keeps comparing against the language loaded at init.
        this.language.set(LanguageHelper.getShowLanguage(context));
        LogHelper.d(TAG, "init,language:" + language.get());
    }

    /**
     * 已经有被选中connet的设备
     */
    public final boolean hasSelectedDeviceLinker(){
        // Every call overwrites the cached linker, with null when none is selected, and the method
        // returns true only for a non-null linker.
        this.cameraLinker = ControlServiceMgr.getInstance(context).getSelectConnectDeviceLinker();
        return cameraLinker != null;
    }

    public boolean isNewDeviceConnected(){
        return ControlServiceMgr.getInstance(context).isNewTypeConnected();
    }

    /**
     * The camera call runs through AsyncWork, and the app language is applied only in
     * onComplete.
     */
    public final void applyLanguageViaCamera(String language) {
        AsyncWork.execute(() -> {
            return setCameraLanguage(language);
        }, new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onComplete(Void volume) {
                super.onComplete(volume);
                applyLanguageTo(LanguageViewModel.this, language);
            }
        });
    }

    /**
     * Static bridge that the anonymous callback uses to run applyLanguage on the enclosing view
     * model.
     */
    public static void applyLanguageTo(LanguageViewModel viewModel, String _language) {
        viewModel.applyLanguage(_language);
    }

    /**
     * Uses the linker cached by hasSelectedDeviceLinker. Its exceptions propagate to
     * AsyncWork.
     */
    private Void setCameraLanguage(String language) throws WorkException, WorkException2 {
        // The camera option key is "_language", not the "_sessionLanguage" key used on the
        // session-option path.
        cameraLinker.setCameraOptions("_language", language);
        return null;
    }
}
