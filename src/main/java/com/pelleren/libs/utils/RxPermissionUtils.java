/*
 * Requests Android runtime permissions through TedPermission using a builder. The Builder collects
 * the context, permission names, messages and a callback. Builder.build() constructs the utility,
 * whose constructor immediately calls build(), so creating the object starts the permission check.
 * The listener reports a grant as isGranted(true) and a denial as isGranted(false), and does
 * nothing when no callback was set.
 */
package com.pelleren.libs.utils;

import android.content.Context;

import com.pelleren.libs.v2.listener.AddOnPermissions;
import com.tbruyelle.rxpermissions.tedpermissions.PermissionListener;
import com.tbruyelle.rxpermissions.tedpermissions.TedPermission;

import java.util.ArrayList;

public class RxPermissionUtils {
    private Context mContext;
    private String[] permission;
    private String enterPermission;
    private String denyPermission;
    private AddOnPermissions onPermissions;

    private RxPermissionUtils(final Builder builder) {
        this.enterPermission = builder.enterPermission;
        this.denyPermission = builder.denyPermission;
        this.mContext = builder.mContext;
        this.permission = builder.permission;
        this.onPermissions = builder.onPermissions;
        // Non-zero resource ids are resolved through mContext here, so with(context) must be
        // called before build() whenever an id was given.
        if (builder.resDenyId != 0) {
            this.denyPermission = mContext.getString(builder.resDenyId);
        }
        if (builder.resEnterId != 0) {
            this.denyPermission = mContext.getString(builder.resEnterId);
        }
        // Starts the check as soon as construction finishes. Calling build() again on the instance
        // starts another request.
        build();
    }

    public void build() {
        TedPermission tedPermission = new TedPermission(mContext);
        tedPermission.setPermissionListener(new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (onPermissions != null) {
                    onPermissions.isGranted(true);
                }
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                if (onPermissions != null) {
                    onPermissions.isGranted(false);
                }
            }
        });

        if (enterPermission != null) {
            tedPermission.setRationaleMessage(enterPermission);
        }
        if (denyPermission != null) {
            tedPermission.setDeniedMessage(denyPermission);
        }
        tedPermission.setPermissions(permission);
        tedPermission.check();
    }

    public static final class Builder {
        private String enterPermission;
        private String denyPermission;
        private Context mContext;
        private String[] permission;
        private AddOnPermissions onPermissions;
        private int resEnterId;
        private int resDenyId;

        public Builder() {
        }

        public Builder denyPermission(String val) {
            denyPermission = val;
            return this;
        }

        /**
         * Stores a string resource id that replaces any text given by denyPermission(String); 0
         * means none.
         */
        public Builder denyPermission(int id) {
            resDenyId = id;
            return this;
        }

        public Builder with(Context context) {
            mContext = context;
            return this;
        }

        public Builder permissions(String... val) {
            permission = val;
            return this;
        }

        public Builder callback(AddOnPermissions callback) {
            onPermissions = callback;
            return this;
        }

        /**
         * Adapts the two-argument Callback: isCallback is always passed as true and isAllow
         * carries the grant result, so a denial arrives as result(true, false).
         */
        public Builder callback(final Callback callback) {
            onPermissions = new AddOnPermissions() {
                @Override
                public void isGranted(boolean isGranted) {
                    callback.result(true, isGranted);
                }
            };
            return this;
        }

        public RxPermissionUtils build() {
            return new RxPermissionUtils(this);
        }
    }

    /**
     * The answer of the permission request: isAllow is true when every permission was granted.
     */
    public interface Callback {
        void result(boolean isCallback, boolean isAllow);
    }

}
