// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2).
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.AsyncSubject;

/**
 * Headless fragment that asks the Activity for permissions and hands each answer to the subject
 * waiting for it.
 */
public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;

    private final Map<String, AsyncSubject<Permission>> mSubjects = new HashMap<>();

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    AsyncSubject<Permission> getSubject(String permission) {
        return mSubjects.get(permission);
    }

    void setSubject(String permission, AsyncSubject<Permission> subject) {
        mSubjects.put(permission, subject);
    }

    void ask(String[] permissions) {
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            answer(permissions[i], granted, !granted && shouldShowRequestPermissionRationale(permissions[i]));
        }
        // RxPermissions itself has no such branch, so there an empty result leaves every waiting
        // request unanswered.
        if (permissions.length == 0) {
            // The request was cancelled: whatever is still waiting counts as denied.
            for (String permission : mSubjects.keySet().toArray(new String[0])) {
                answer(permission, false, shouldShowRequestPermissionRationale(permission));
            }
        }
    }

    private void answer(String permission, boolean granted, boolean showRationale) {
        // A name nobody waits for is skipped here; RxPermissions logs an error and stops reading
        // that result.
        AsyncSubject<Permission> subject = mSubjects.remove(permission);
        if (subject != null) {
            subject.onNext(new Permission(permission, granted, showRationale));
            subject.onComplete();
        }
    }
}
