// Stand-in for Play services' com.google.android.gms.gcm.GcmListenerService: a Service that
// hands a received message to onMessageReceived. A message is an intent with the action
// "com.google.android.c2dm.intent.RECEIVE"; its extras are the data, and the extra "from" is the
// sender ("" when absent).
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    /** Called for each received message; subclasses override it. */
    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_RECEIVE.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Bundle data = extras != null ? extras : new Bundle();
            onMessageReceived(data.getString("from", ""), data);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
