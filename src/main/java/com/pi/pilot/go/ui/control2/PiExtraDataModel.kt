package com.pi.pilot.go.ui.control2

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.go.utils.AsyncWork
import com.pi.pilot.open.annotation.LiveCaptureMode
import com.pi.pilot.osc2.options.PiExtra.ClientData
import com.pi.pilot.osc2.options.PiOption2
import app.event.LogEvents
import com.pi.pilot.core.media.util.LogHelper as Logger
import app.camera.control.fetchOptions
import app.camera.control.setOptions
import app.camera.control.OptionDataModel.OptionCallback

/**
 * A view model class for managing extra data related to Pi camera options.
 */
class PiExtraDataModel : ViewModel() {

    // LiveData for holding the client data from Pi camera options
    val clientData = DistinctLiveData<ClientData>()

    // LiveData for holding the last live capture mode
    val lastLiveCaptureMode = MediatorLiveData<String>()

    companion object {
        private val TAG = PiExtraDataModel::class.java.simpleName

        /**
         * Retrieves the application-scoped instance of this view model.
         * @return The application-scoped instance of the view model.
         */
        fun getInstance(): PiExtraDataModel {
            // The instance is application-scoped, so every screen observes the same clientData and
            // lastLiveCaptureMode.
            return ViewModelHelper.createAppViewModel(
                PilotGoApplication.instance, PiExtraDataModel::class.java
            )
        }
    }

    /**
     * Constructor for the view model.
     * Sets up observers for the clientData LiveData.
     */
    init {
        // Observe changes in the clientData LiveData
        lastLiveCaptureMode.addSource(clientData) { data ->
            // When the clientData changes, update the lastLiveCaptureMode LiveData
            lastLiveCaptureMode.value = data.lastLiveCaptureMode
        }
    }

    /**
     * Requests client data from the Pi camera options.
     * @param context The context used to access camera options.
     */
    fun requestClientData(context: Context) {
        // Only the "_clientData" option is fetched. LoadingCallback shows the visibility indicator
        // while the request runs.
        fetchOptions(
            context, arrayOf("_clientData"), object : LoadingCallback<PiOption2>() {
                override fun onComplete(piOption: PiOption2?) {
                    super.onComplete(piOption)

                    // A null result or a null options map posts nothing, so clientData keeps its
                    // previous value.
                    if (piOption != null) {
                        val options = piOption.options
                        if (options != null) {
                            // Parse the JSON string to get the client data
                            var gson = Gson().fromJson(
                                options["_clientData"]?.toString(), ClientData::class.java
                            )

                            Logger.log(TAG, "onComplete gson=$gson")

                            // A missing key (Gson returns null for a null string) or an empty mode
                            // falls back to a fresh ClientData with "_rtmp". Any other parsed
                            // fields are dropped in that case.
                            if (gson == null || TextUtils.isEmpty(gson.lastLiveCaptureMode)) {
                                gson = ClientData()
                                gson.lastLiveCaptureMode = "_rtmp"
                            }

                            // Update the clientData LiveData with the parsed data
                            clientData.postValue(gson)
                        }
                    }
                }
            })
    }

    /**
     * Sends client data to the Pi camera options.
     * @param context The context used to send options.
     * @param data The data to send to the Pi camera options.
     * @param callback The callback for handling the completion status.
     */
    fun sendClientData(
        context: Context, data: Any, callback: OptionCallback?
    ) {
        // All client data travels under the single "_clientData" key.
        val dataMap = HashMap<String, Any>()
        // Put the data into the map with key "_clientData"
        dataMap["_clientData"] = data
        // Send the options to Pi camera
        sendOptions(context, dataMap, callback)
    }

    /**
     * Sends options to the Pi camera system.
     * @param context The context used to access the Pi camera system.
     * @param options The map containing options to send.
     * @param callback The callback for handling the completion status.
     */
    fun sendOptions(
        context: Context, options: Map<String, Any>, callback: OptionCallback?
    ) {
        setOptions(
            context, options, object : AsyncWork.ToastWorkCallback<Any?>() {
                // On failure the device is queried again, so clientData stops showing a value that
                // was never stored.
                override fun onError(method: String?, errorCode: String?, message: String?) {
                    super.onError(method, errorCode, message)
                    // Request client data again when an error occurs
                    requestClientData(context)

                    if (null != message) {
                        LogEvents.postErrorLog(message, "TAG_OSC")
                    }
                }

                // The caller's callback only receives onEnd. Error details are logged here and not
                // forwarded.
                override fun onEnd() {
                    super.onEnd()
                    if (null != callback) {
                        callback.onEnd()
                    }
                }
            })
    }

    /**
     * Sets the last live capture mode.
     * @param context The context used to send options.
     * @param mode The live capture mode to set.
     */
    fun setLastLiveCaptureMode(context: Context, @LiveCaptureMode mode: String) {
        // A new ClientData is built, so only lastLiveCaptureMode is set. Other fields from the
        // current value are not carried over.
        var clientData = ClientData()
        clientData.lastLiveCaptureMode = mode
        // The new mode is posted locally before the device confirms it. If sendOptions fails,
        // requestClientData re-reads the device value and overwrites it.
        this.clientData.postValue(clientData)
        Logger.log(TAG, "setLastLiveCaptureMode clientData=" + Gson().toJson(clientData))
        // The value is sent as a JSON string. requestClientData reads it back with toString() and
        // parses it again.
        sendClientData(context, Gson().toJson(clientData), null)
    }
}
