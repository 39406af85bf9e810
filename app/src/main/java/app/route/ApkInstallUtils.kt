/*
 * Downloads an update APK into the app cache and launches the system package installer on it.
 * downloadApk runs at most one download at a time in a shared main-thread scope and reports
 * progress through DownloadHandler callbacks. installApk picks the launch path by SDK level: a
 * file URI below N, a permission dialog on O and later when unknown-source installs are not
 * allowed, or otherwise launchInstaller with a FileProvider content URI. downloadJob and
 * isDownloading live on the object, so every caller shares them.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleRegistry
import cn.jalvatra.android.R
import app.api.DownloadManager
import app.api.toFailure
import app.dialog.ConfirmDialog
import app.platform.AndroidVersion
import app.result.Result
import app.result.failure
import com.google.gson.internal.g_2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object ApkInstallUtils {

    /**
     * Every callback is optional. onStart runs before the coroutine launches, onFailed runs for a
     * blank URL or a failed download, and onSuccess receives the cached file.
     */
    data class DownloadHandler(
            val onStart: (() -> Unit)? = null,
            val onFailed: (() -> Unit)? = null,
            val onSuccess: ((File) -> Unit)? = null
    )

    @JvmField
    val scope = MainScope()

    private var downloadJob: Job? = null

    @JvmField var isDownloading = false

    @JvmStatic
    fun downloadApk(context: Context?, url: String?, handler: DownloadHandler?) {
        if (context == null) {
            return
        }
        // A second call while a job is still active is dropped without invoking any handler
        // callback.
        if (downloadJob?.isActive == true) {
            // under downloading, ignore this time download
            if (g_2.e) Log.w("ApkInstallUtils", "download job is running...")
            return
        }
        if (url == null || url.isBlank()) {
            handler?.onFailed?.invoke()
            if (g_2.d) {
                Log.e("ApkInstallUtils", "download apk url is null or blank", null)
            }
            return
        }

        handler?.onStart?.invoke()

        val storePath = "app.apk"
        // Every download writes to this same cache path, so each new download replaces the file
        // from the previous one.
        val path = "${context.cacheDir.path}${File.separator}$storePath"

        if (g_2.b) Log.d("ApkInstallUtils", "start download path is $path")

        downloadJob = scope.launch(Dispatchers.Main) {
            // The flag is true only while downloadV2 is suspended; it does not depend on the
            // outcome.
            isDownloading = true
            val result = DownloadManager.downloadV2(url, path, null)
            isDownloading = false
            // the download has returned, so this coroutine's scope is cancelled before reporting
            cancel()

            if (g_2.b) {
                Log.d("ApkInstallUtils", "download finish -> $url")
            }

            val downloadedFile = File(path)

            // Both a successful result and the file existing on disk are required. If either is
            // missing, onFailed is called.
            if (result is Result.Success<*> && downloadedFile.exists()) {
                if (g_2.b) Log.d("ApkInstallUtils", "download success")
                handler?.onSuccess?.invoke(downloadedFile)
            } else {
                if (g_2.e) Log.w("ApkInstallUtils", "download failed e : ${result.errorOrNull?.message}")
                handler?.onFailed?.invoke()
            }
        }
    }

    @JvmStatic
    fun installApk(context: Context, lifecycle: LifecycleRegistry?, destFile: File, onResult: ((Result<Unit>) -> Unit)?) {
        // Below N the installer gets a plain file URI. From N on, launchInstaller wraps the file
        // in a FileProvider content URI instead, since file URIs can no longer be exposed to other
        // apps.
        if (AndroidVersion.sdkInt < Build.VERSION_CODES.N) {
            val result: Result<Unit> = try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setDataAndType(Uri.fromFile(destFile), "application/vnd.android.package-archive")
                context.startActivity(intent)
                Result.Success(value = Unit)
            } catch (e: Exception) {
                if (g_2.e) Log.w("UPGRADE", "install failed e : $e")
                failure(e.toFailure())
            }
            onResult?.invoke(result)
            return
        }

        // When installs from unknown sources are not allowed, a confirm dialog is shown. onResult
        // is passed to InstallApkPermissionHandler, and this method returns without reporting a
        // result itself.
        if (AndroidVersion.sdkInt >= Build.VERSION_CODES.O
                && !context.packageManager.canRequestPackageInstalls()) {

            ConfirmDialog.Factory.show(
                    context.getString(R.string.permission),
                    context.getString(R.string.install_apk_permission),
                    true,
                    null,
                    false,
                    true,
                    false,
                    context.getString(R.string.install),
                    context.getString(R.string.action_cancel),
                    null,
                    null,
                    InstallApkPermissionHandler(context, lifecycle, destFile, onResult)
            )

            return
        }

        val result = launchInstaller(context, destFile)
        onResult?.invoke(result)
    }

    @JvmStatic
    fun launchInstaller(context: Context, file: File): Result<Unit> {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // This authority must match a FileProvider declared with the package name plus
        // ".provider".
        val authority = context.packageName + ".provider"
        val apkUri = FileProvider.getUriForFile(context, authority, file)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive")

        // Only startActivity is wrapped in the try. An exception from getUriForFile is not caught
        // here and reaches the caller.
        return try {
            context.startActivity(intent)
            Result.Success(Unit)
        } catch (e: Exception) {
            if (g_2.e) Log.w("UPGRADE", "install failed e : $e")
            failure(e.toFailure())
        }
    }

}
