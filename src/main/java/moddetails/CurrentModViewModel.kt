package moddetails

import android.os.Environment
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.handlers.DownloadHelper
import com.meltario.neightyfive.data.DownloadFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * State of the mod page: the chosen file, its download and the install dialogs.
 *
 * - [installStatus]: the download's steps (DOWNLOAD asks for the file choice, then IN_PROGRESS,
 *   COMPLETE or FAIL), observed by DialogActionHandler kind 1.
 * - [status]: NEED_INSTALL or UNPACK opens the fragment's install dialog.
 * - [state]: the button label (NEED_DOWNLOAD until a download starts).
 * - [modError]: the last download error, "" for none.
 */
class CurrentModViewModel : ViewModel() {
    val installStatus = MutableLiveData<InstallStatus>()

    val status = MutableLiveData<InstallStatus>()

    private val _state = MutableStateFlow(InstallStatus.NEED_DOWNLOAD)
    val state: StateFlow<InstallStatus> = _state

    private val _modError = MutableStateFlow("")
    val modError: StateFlow<String> = _modError

    /** The file the user chose in the list. */
    val downloadFile = MutableLiveData<DownloadFile>()

    /** The downloaded file, set before COMPLETE. */
    val file = MutableLiveData<File>()

    /** The url the file came from, set before COMPLETE. */
    val url = MutableLiveData<String>()

    fun setStatus(value: InstallStatus) {
        status.value = value
    }

    /** Closes what the dialogs and the error toast left open: no dialog status, no error. */
    fun dismiss() {
        status.value = null
        _modError.value = ""
    }

    fun onDownload(file: DownloadFile) {
        downloadFile.value = file
    }

    /**
     * Downloads [file] off the main thread and saves it in the Downloads collection through
     * DownloadHelper; a copy in the app's external files keeps a java.io.File to open.
     * IN_PROGRESS, then COMPLETE with [file] and [url] set, or FAIL with the reason on [modError].
     */
    fun onDownloadTask(activity: FragmentActivity, file: DownloadFile) {
        viewModelScope.launch {
            _modError.value = ""
            _state.value = InstallStatus.IN_PROGRESS
            installStatus.value = InstallStatus.IN_PROGRESS
            try {
                val saved = withContext(Dispatchers.IO) { download(activity, file) }
                this@CurrentModViewModel.file.value = saved
                url.value = file.url
                _state.value = InstallStatus.NEED_INSTALL
                installStatus.value = InstallStatus.COMPLETE
            } catch (e: Exception) {
                Log.w("CurrentModViewModel", "Download of ${file.url} failed", e)
                _state.value = InstallStatus.NEED_DOWNLOAD
                _modError.value = e.message ?: e.javaClass.simpleName
                installStatus.value = InstallStatus.FAIL
            }
        }
    }

    private fun download(activity: FragmentActivity, file: DownloadFile): File {
        val bytes = fetch(file.url)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(file.name).extension)
        DownloadHelper.openDownloadStream(DownloadHelper(1), activity, file.name, type ?: "application/octet-stream")
            ?.use { it.write(bytes) }
        val copy = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), file.name)
        copy.writeBytes(bytes)
        return copy
    }

    private fun fetch(address: String): ByteArray {
        val connection = URL(address).openConnection() as HttpURLConnection
        try {
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("HTTP $code")
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }
}
