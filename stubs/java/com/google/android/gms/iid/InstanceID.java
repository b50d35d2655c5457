// Stand-in for Play services' com.google.android.gms.iid.InstanceID: tokens made on the device.
// The first getToken for an entity and scope makes a random token and keeps it in the app's
// SharedPreferences; later calls return the same token.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public final class InstanceID {

    static final String PREFERENCES_NAME = "com.google.android.gms.iid.InstanceID";
    private static final Object LOCK = new Object();

    private final Context context;

    private InstanceID(Context context) {
        this.context = context;
    }

    public static InstanceID getInstance(Context context) {
        Context app = context.getApplicationContext();
        return new InstanceID(app != null ? app : context);
    }

    /** The token for the entity and scope; extras are ignored. */
    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        String key = authorizedEntity + "|" + scope;
        synchronized (LOCK) {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
            String token = preferences.getString(key, null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                if (!preferences.edit().putString(key, token).commit()) {
                    throw new IOException("Cannot keep the token");
                }
            }
            return token;
        }
    }
}
