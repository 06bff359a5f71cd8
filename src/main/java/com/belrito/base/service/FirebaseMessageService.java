package com.belrito.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Push messages of the app. Push is a stand-in in this build: the service receives nothing; a
 * registered push token would be sent with the store's authentication (AuthenticateCallback).
 */
public class FirebaseMessageService extends Service {
    public static int n;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service offers no binding interface.
        return null;
    }
}
