/*
 * Writes and opens downloaded files. openDownloadStream creates a MediaStore entry for a given
 * name and MIME type, first without a path and then with an explicit downloads path, and returns
 * an output stream or null. rememberDownloadUri records each created entry in shared preferences
 * and deletes the entry recorded before it, so each new download removes the previous remembered
 * one. openDownloadedFile hands a File to a single external package through a FileProvider URI.
 * When that fails, it logs an analytics event and shows a toast.
 */
package app.ui.handlers

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.meltario.neightyfive.R
import com.meltario.neightyfive.data.Mod
import core.AnalyticsHolder
import java.io.File
import java.io.OutputStream
import java.util.LinkedHashSet

class DownloadHelper(variant: Int) {

    @JvmField
    val seenFiles: LinkedHashSet<Any> = when (variant) {
        1 -> LinkedHashSet()
        else -> LinkedHashSet()
    }

    companion object {

        @JvmStatic
        fun openDownloadStream(
            helper: DownloadHelper,
            activity: FragmentActivity,
            file_name: String,
            file_type: String
        ): OutputStream? {
            val contentResolver = activity.contentResolver
            // Any exception in the first attempt, including a null insert, moves on to the second
            // attempt. The resulting stream, or null, becomes the return value.
            val outputStream: OutputStream? = try {
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file_name)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, file_type)
                // Removes an earlier entry of the same name and MIME type, so the new one keeps
                // the name.
                contentResolver.delete(
                    MediaStore.Files.getContentUri("external"),
                    MediaStore.MediaColumns.MIME_TYPE + " = ? AND " + MediaStore.MediaColumns.DISPLAY_NAME + " = ?",
                    arrayOf(file_type, file_name)
                )
                // insert returns null when the provider refuses the row; throwing here turns that
                // case into the retry path.
                val contentUri =
                    contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues)
                        ?: throw Exception()

                // The URI is recorded before the stream opens, so the previous download's entry is
                // deleted even if opening this stream fails.
                rememberDownloadUri(activity, contentUri)
                contentResolver.openOutputStream(contentUri)
            } catch (ignored: Exception) {
                // Retry with an explicit file path in the downloads folder
                try {
                    val contentValues = ContentValues()
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file_name)
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, file_type)
                    // DATA carries an absolute path built by getDownloadPath. For example,
                    // file_name "pack.mcpack" gives a path ending in "/pack.mcpack" inside a
                    // downloads directory.
                    contentValues.put(
                        MediaStore.Files.FileColumns.DATA,
                        getDownloadPath(activity, file_name)
                    )
                    contentResolver.delete(
                        MediaStore.Files.getContentUri("external"),
                        MediaStore.MediaColumns.MIME_TYPE + " = ? AND " + MediaStore.MediaColumns.DISPLAY_NAME + " = ?",
                        arrayOf(file_type, file_name)
                    )
                    val uri2 =
                        contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues)
                            ?: throw Exception()
                    rememberDownloadUri(activity, uri2)
                    contentResolver.openOutputStream(uri2)
                } catch (ignoredAgain: Exception) {
                    // Null tells the caller that neither attempt produced a stream; both
                    // exceptions are discarded.
                    null
                }
            }
            return outputStream
        }

        @JvmStatic
        fun getDownloadPath(activity: FragmentActivity, file_name: String): String {
            // On API level 30 and above this uses the public Downloads directory. Below that it
            // uses the app-specific downloads directory, and the !! throws if getExternalFilesDir
            // returns null because external storage is unavailable.
            return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ).path else activity
                .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path) + "/" + file_name
        }

        @JvmStatic
        fun rememberDownloadUri(
            activity: FragmentActivity,
            file_uri: Uri
        ) {
            val sharedPreferences =
                activity.getSharedPreferences("LOAD_MANAGER_PREFS", Context.MODE_PRIVATE)
            // The empty default means that on the first run there is nothing to delete.
            val str = sharedPreferences.getString("LOAD_MANAGER_PREFS_URI", "")
            val contentResolver = activity.contentResolver
            // Only a non-blank stored value is parsed and deleted; the new URI then overwrites the
            // same key.
            if (str != null && !str.isBlank()) {
                contentResolver.delete(Uri.parse(str), null, null)
            }
            // apply writes to disk in the background, but later reads in this process see the new
            // value immediately.
            sharedPreferences.edit().putString("LOAD_MANAGER_PREFS_URI", file_uri.toString()).apply()
        }

        @JvmStatic
        fun openDownloadedFile(
            fileName: String,
            mod: Mod,
            file: Any?,
            context: FragmentActivity
        ) {
            // A null file, or one whose class reports as primitive, counts as a failed download.
            // An event with the file name and mod id is logged and an error toast is shown, and
            // nothing is launched.
            if (file == null || file.javaClass.isPrimitive) {
                val id = mod.id
                val bundle = Bundle()
                bundle.putString("file_name", fileName)
                bundle.putInt("mod_id", id)
                AnalyticsHolder.getInstance().logEvent("file_download_error", bundle)
                Toast.makeText(
                    context,
                    context.getString(R.string.display_error),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            val intent = Intent(Intent.ACTION_VIEW)
            val uriForFile =
                FileProvider.getUriForFile(context, "ru.ieronio.penthouse.provider", file as File)
            intent.type = ".mcpack"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile)

            // The MIME type comes from the URI's extension; for example, a URI ending in .zip
            // gives application/zip. An extension MimeTypeMap does not know falls back to
            // text/plain.
            val mimeType =
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(
                        uriForFile.toString()
                    )
                ) ?: "text/plain"
            // setDataAndType replaces the type set earlier, so the intent carries the file URI
            // together with the looked-up MIME type.
            intent.setDataAndType(uriForFile, mimeType)

            try {
                // The intent is limited to one package. When the game is not installed,
                // startActivity throws ActivityNotFoundException and the catch logs the event and
                // shows a toast.
                intent.setPackage("com.mojang.minecraftpe")
                context.startActivity(intent)
            } catch (ignored: ActivityNotFoundException) {
                val bundle = bundleOf("android_api" to "5.0.105")
                AnalyticsHolder.getInstance().logEvent("open_minecraft_error", bundle)
                Toast.makeText(
                    context,
                    context.getString(R.string.download_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
