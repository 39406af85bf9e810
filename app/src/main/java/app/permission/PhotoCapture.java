/*
 * Prepares a camera capture into a temporary JPEG and runs it behind a camera permission request.
 * launchCamera must run first: it creates the temp file, exposes it through a FileProvider URI and
 * registers a TakePicture launcher on the fragment. requestCameraPermission then stores the
 * caller's result callback, asks for the permission with the fixed Chinese dialog texts, and hands
 * the launcher and permissionCallback to PermissionCallback. When the picture returns,
 * ImageCaptureLambda receives the URI and file, and the local handler forwards its Result to
 * whichever resultCallback was stored last.
 */
package app.permission;

import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;

import androidx.activity.result.ActivityResultCallerLauncher;
import kotlin.jvm.functions.Function1;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import app.result.Result;
import app.result.ResultFactoryKt;
import app.ui.base.BaseWindowFragment;
import app.ui2.PermissionMapper;
import app.ui4.FileProviderConfig;
import app.ui4.ImageCaptureLambda;
import app.ui4.PermissionCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.blankj.utilcode.util.Utils;
import com.google.gson.internal.g_2;
import location.PermissionManager;
import location.PermissionRequestKt;

import java.io.File;
import java.io.IOException;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

public final class PhotoCapture {

    public final Fragment fragment;
    public final String reason;
    public final String rationaleMsg;
    public final String goSettingsMsg;

    /**
     * Handed as-is to PermissionCallback together with the launcher.
     */
    public final Function1<Boolean, Unit> permissionCallback;

    public PhotoCapture(BaseWindowFragment baseWindowFragment, Function1 function1) {
        String reason = "以正常使用动态、更新资料、个人相册以及真人认证等功能，请先同意相机权限，您如果拒绝开启，将无法使用上述功能。";
        Intrinsics.checkNotNullParameter(baseWindowFragment, "");
        Intrinsics.checkNotNullParameter(reason, "");
        this.fragment = baseWindowFragment;
        this.reason = reason;
        this.rationaleMsg = "未获得相机权限，是否重新授权？";
        this.goSettingsMsg = "无法获取相机权限，请在设置中打开相机权限";
        this.permissionCallback = function1;
    }


    /**
     * Set by requestCameraPermission and read only when a capture result arrives. A later request
     * therefore replaces the callback of an earlier one still in progress, and while it is null,
     * results are dropped.
     */
    public Function1<? super Result<String>, Unit> resultCallback;

    /**
     * Stays null when no camera app resolves the intent or the temp file cannot be created.
     * requestCameraPermission then reports an error instead of asking for the permission.
     */
    public ActivityResultCallerLauncher cameraLauncher;

    /**
     * Returns at once when a launcher already exists, so registration happens at most once per
     * instance; a failed attempt leaves the field null and a later call tries again. AndroidX
     * refuses registerForActivityResult once the fragment is past its created state, so this has
     * to run early in the fragment's life.
     */
    public final void launchCamera() {
        if (cameraLauncher != null) return;
        // Reads resultCallback when the result arrives rather than capturing it now, which lets
        // requestCameraPermission set it after registration.
        class CameraResultHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Result result = (Result) o;
                Intrinsics.checkNotNullParameter(result, "$this$buildCameraLauncher");
                Function1 resultCallback = PhotoCapture.this.resultCallback;
                if (resultCallback != null) {
                    resultCallback.invoke(result);
                }
                return Unit.INSTANCE;
            }

            CameraResultHandler() {
                super(1);
            }
        }
        var resultCallback = new CameraResultHandler();
        var fragment = this.fragment;

        ActivityResultCallerLauncher cameraLauncher = null;
        Intrinsics.checkNotNullParameter(fragment, "");

        var context = fragment.getContext();
        // A fragment that is not attached has no context, so the application from Utils is used
        // for the package lookup and the file paths.
        if (context == null) context = Utils.getApp();

        var cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // 确保有相机应用可以处理这个Intent
        if (cameraIntent.resolveActivity(context.getPackageManager()) != null) {
            File photoFile = null;
            try {
                var storageDir = context.getExternalCacheDir();
                // Falls back to internal cache when external storage is unavailable.
                if (storageDir == null) storageDir = context.getCacheDir();
                // The generated name gets a random middle part between ".img" and ".jpg", so each
                // launcher writes its own file.
                photoFile = File.createTempFile(
                        ".img", // 前缀
                        ".jpg", // 后缀
                        storageDir
                );
            } catch (IOException ex) {
                // 创建文件时发生错误
                var msg = "Error occurred while creating the File " + ex.getLocalizedMessage();
                // On failure photoFile stays null and no launcher is registered; the error is
                // logged only when g_2.d is set.
                if (g_2.d) Log.e("PhotoUtils#buildCameraLauncher", msg != null ? msg : ex.getMessage(), ex);
            }

            // 如果文件创建成功，则获取URI并将其作为输出
            if (photoFile != null) {
                String authority = FileProviderConfig.authority;
                // The authority must match a FileProvider the app declares; without
                // FileProviderConfig.authority, the package name plus ".provider" is used.
                final var photoURI = FileProvider.getUriForFile(
                        context,
                        authority == null ? context.getPackageName() + ".provider" : authority,
                        photoFile
                );
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                var contract = new ActivityResultContracts.TakePicture();
                // TakePicture writes into photoURI, and ImageCaptureLambda receives the same URI
                // and file along with the handler that forwards its Result.
                ActivityResultLauncher launcher = fragment.registerForActivityResult(contract, new ImageCaptureLambda(resultCallback, context, photoURI, photoFile)::invoke);
                // Keeps the launcher, contract and output URI together; this is the object
                // PermissionCallback receives.
                cameraLauncher = new ActivityResultCallerLauncher<>(launcher, contract, photoURI);
            }
        }
        this.cameraLauncher = cameraLauncher;
    }

    /**
     * Stores the callback first, so capture results reach this caller. Without a launcher, the
     * error Result is delivered straight away and no permission dialog appears.
     */
    public final void requestCameraPermission(Function1<? super Result<String>, Unit> resultCallback) {
        this.resultCallback = resultCallback;
        ActivityResultCallerLauncher cameraLauncher = this.cameraLauncher;
        if (cameraLauncher == null) {
            ((Function1) resultCallback).invoke(ResultFactoryKt.errorWithMessage("camera launcher not init"));
        } else {
            Fragment fragment = this.fragment;
            Intrinsics.checkNotNullParameter(fragment, "");
            String reason = this.reason;
            Intrinsics.checkNotNullParameter(reason, "");
            String rationaleMsg = this.rationaleMsg;
            Intrinsics.checkNotNullParameter(rationaleMsg, "");
            String goSettingsMsg = this.goSettingsMsg;
            Intrinsics.checkNotNullParameter(goSettingsMsg, "");
            // 请求相机权限
            PermissionManager.PermissionRequest.PermissionRequestBuilder builder = new PermissionManager.PermissionRequest.PermissionRequestBuilder();
            builder.setFragment(fragment);
            builder.permissions = PermissionMapper.permissionsFor(3);
            PermissionManager.PermissionRequest permissionRequest = builder.build();
            PermissionRequestKt.requestWithDefaults(permissionRequest, reason, rationaleMsg, goSettingsMsg, 0, 0, new PermissionCallback(cameraLauncher, permissionCallback), 120);
        }
    }

    public PhotoCapture() {
        throw null;
    }
}
