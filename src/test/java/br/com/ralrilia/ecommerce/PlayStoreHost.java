package br.com.ralrilia.ecommerce;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Play Store's side of an in-app update, which this host lacks: the app's AppUpdateManagerFactory
 * hands out the update library's own FakeAppUpdateManager, which a test drives as the store would.
 */
@Implements(AppUpdateManagerFactory.class)
public class PlayStoreHost {
    static FakeAppUpdateManager store;

    /** One store for the device: MainActivity and ForceUpdateManager both ask for a manager. */
    @Implementation
    protected static AppUpdateManager create(Context context) {
        if (store == null) store = new FakeAppUpdateManager(context.getApplicationContext());
        return store;
    }
}
