package io.gallero.sdk.di;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;

/**
 * Hands the Application and the system objects taken from it to the graph.
 */
public class AndroidModule {
  private final Application application;

  public AndroidModule(Application application) {
    this.application = application;
  }

  public Application providesApplication() {
    return application;
  }

  public Context providesContext() {
    return application;
  }

  /**
   * The default preferences, since IdCardFileStorage and NfcPassportFileStorage read the custom
   * SDK path from them too.
   */
  public SharedPreferences providesSharedPreferences() {
    return PreferenceManager.getDefaultSharedPreferences(application);
  }

  public ActivityManager providesActivityManager() {
    return (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
  }

  public AssetManager providesAssetManager() {
    return application.getAssets();
  }
}
