// Stands in for RxPermissions: asks Android's runtime permission API and reports the answer as an Observable.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Permissions already held are reported at once. The others are asked for through a headless
 * fragment's requestPermissions, and the answer arrives with onRequestPermissionsResult.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions.Requester";

    private final Fragment fragment;
    private final FragmentActivity activity;

    public RxPermissions(@NonNull Fragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    /** Emits true once all the permissions are granted, false otherwise. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEachCombined(permissions).map(permission -> permission.granted);
    }

    /** Emits one Permission for all the permissions, granted only when each one is. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.defer(() -> {
            Context context = fragment != null ? fragment.requireContext() : activity;
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(new Permission(true));
            }
            return requester().ask(missing.toArray(new String[0])).map(Permission::new);
        });
    }

    private Requester requester() {
        FragmentManager manager = fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager();
        Requester requester = (Requester) manager.findFragmentByTag(TAG);
        if (requester == null) {
            requester = new Requester();
            manager.beginTransaction().add(requester, TAG).commitAllowingStateLoss();
        }
        return requester;
    }

    /**
     * The headless fragment that asks Android and hands the answer back. It is added with an
     * ordinary commit, as the fragment manager may be busy, so questions put before it is created
     * wait for onCreate.
     */
    public static class Requester extends Fragment {
        private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();
        private final List<Runnable> waiting = new ArrayList<>();
        private int nextCode = 1;

        Observable<Boolean> ask(final String[] permissions) {
            return Observable.create(emitter -> {
                final int code = nextCode;
                nextCode = nextCode % 0xff + 1;
                pending.put(code, emitter);
                if (isAdded()) {
                    requestPermissions(permissions, code);
                } else {
                    waiting.add(() -> requestPermissions(permissions, code));
                }
            });
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            for (Runnable request : waiting) {
                request.run();
            }
            waiting.clear();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            ObservableEmitter<Boolean> emitter = pending.get(requestCode);
            if (emitter == null) {
                return;
            }
            pending.remove(requestCode);
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
