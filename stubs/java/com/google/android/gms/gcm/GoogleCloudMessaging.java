// Stand-in for Play services' com.google.android.gms.gcm.GoogleCloudMessaging: only the scope
// the app passes to InstanceID.getToken.
package com.google.android.gms.gcm;

public final class GoogleCloudMessaging {

    public static final String INSTANCE_ID_SCOPE = "GCM";

    private GoogleCloudMessaging() {
    }
}
