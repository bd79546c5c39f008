/*
 * Coroutine step that checks a downloaded file against a release description and returns what
 * verifyApkSignature gives. n takes the activity and current version code from the
 * UpdateCoordinator. It takes the package name, version code and signer hash from the release. k
 * copies the step with the same three fields for invoke.
 */
package app.session;

import com.mitarel.lms.nativeapp.MainActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SubmitFileRequest extends d5.i_2 implements Function2 {
    public final UpdateCoordinator activityProvider;
    public final File file;
    public final NativeAndroidRelease request;

    public SubmitFileRequest(Continuation continuation, File file, NativeAndroidRelease nativeAndroidRelease, UpdateCoordinator updateCoordinator) {
        super(2, continuation);
        this.activityProvider = updateCoordinator;
        this.file = file;
        this.request = nativeAndroidRelease;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((SubmitFileRequest) k((Continuation) completion, coroutineScope)).n(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation completion, Object value) {
        return new SubmitFileRequest(completion, this.file, this.request, this.activityProvider);
    }

    @Override
    public final Object n(Object result) {
        ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activityProvider.activity;
        File file = this.file;
        NativeAndroidRelease nativeAndroidRelease = this.request;
        String packageName = nativeAndroidRelease.packageName;
        // Read from the coordinator each time n runs, not stored with the step.
        int currentVersionCode = this.activityProvider.currentVersionCode();
        int versionCode = nativeAndroidRelease.versionCode;
        String signerSha256 = nativeAndroidRelease.signerSha256;
        // Argument order: the release versionCode comes before the coordinator's
        // currentVersionCode.
        return LibraryHelpersKt.verifyApkSignature(mainActivity, file, packageName, versionCode, currentVersionCode, signerSha256);
    }
}
