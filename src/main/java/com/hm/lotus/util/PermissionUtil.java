package com.hm.lotus.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hm.lotus.R;

/**
 * 运行时权限申请
 * <p>
 * Permissions already granted answer at once. Otherwise a fragment without a view asks for them
 * and receives the user's answer.
 */

public class PermissionUtil {
    /**
     * showDialog types.
     */
    public static final int TYPE_STORAGE = 1;
    public static final int TYPE_CAMERA = 2;

    private static final String FRAGMENT_TAG = "PermissionUtil";
    private static final int REQUEST_CODE = 101;

    private static PermissionUtil mPermissionUtil;

    public interface PermissionCallBack {
        /**
         * Every permission is granted.
         */
        void onSuccess();

        /**
         * Denied this time; asking again may still succeed.
         */
        void onFailure();

        /**
         * Denied with "don't ask again": only the system settings can grant it now.
         */
        void onAlwaysFailure();
    }

    public static PermissionUtil create() {
        if (mPermissionUtil == null) {
            synchronized (PermissionUtil.class) {
                if (mPermissionUtil == null) {
                    mPermissionUtil = new PermissionUtil();
                }
            }
        }
        return mPermissionUtil;
    }

    /**
     * Storage, for saving pictures and downloads. From Android 10 on the app writes its own files
     * and the media store without it, so the answer is success at once.
     */
    public static void requestPermissions(Activity activity, PermissionCallBack callBack) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            callBack.onSuccess();
            return;
        }
        request(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, callBack);
    }

    /**
     * The camera, for scanning QR codes.
     */
    public static void requestCodePermissions(Activity activity, PermissionCallBack callBack) {
        request(activity, new String[]{Manifest.permission.CAMERA}, callBack);
    }

    private static void request(Activity activity, String[] permissions, PermissionCallBack callBack) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            callBack.onSuccess();
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            callBack.onFailure();
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        Fragment old = manager.findFragmentByTag(FRAGMENT_TAG);
        if (old != null) {
            manager.beginTransaction().remove(old).commitNowAllowingStateLoss();
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callBack = callBack;
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
    }

    /**
     * Explains that the permission of type (TYPE_STORAGE, TYPE_CAMERA) was refused for good and
     * offers to open this app's system settings.
     */
    public void showDialog(Context context, int type) {
        int message = type == TYPE_CAMERA ? R.string.permission_camera_denied : R.string.permission_storage_denied;
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.go_to_settings, (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                })
                .show();
    }

    /**
     * Asks once when added and removes itself after the answer.
     */
    public static class PermissionFragment extends Fragment {
        private String[] permissions;
        private PermissionCallBack callBack;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || callBack == null) {
                // Recreated by the system without a request: nothing to ask.
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || callBack == null) {
                return;
            }
            PermissionCallBack answer = callBack;
            callBack = null;
            // An interrupted request answers with no results and counts as denied.
            boolean granted = grantResults.length > 0;
            boolean alwaysDenied = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    // After "don't ask again" the system no longer wants a rationale shown.
                    alwaysDenied = !shouldShowRequestPermissionRationale(permissions[i]);
                    break;
                }
            }
            remove();
            if (granted) {
                answer.onSuccess();
            } else if (alwaysDenied) {
                answer.onAlwaysFailure();
            } else {
                answer.onFailure();
            }
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
