/*
 * Robolectric test that follows the launcher intent into MainActivity and checks its theming: the
 * manifest keeps the splash theme, while the running activity ends up on AppTheme, with that
 * theme's attributes and the launcher icons resolving to the expected resources.
 */
package com.cylanix.foodlens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherStartsMainActivityInSplashThenAppTheme() throws Exception {
    PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    Intent launch = pm.getLaunchIntentForPackage("com.cylanix.foodlens");
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    assertEquals(R.mipmap.ic_launcher, pm.getApplicationInfo("com.cylanix.foodlens", 0).icon);

    Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
    // The manifest entry still names the splash theme; only the live activity changes theme, which
    // the shadow reports next.
    assertEquals(R.style.Theme_App_SplashScreen,
        pm.getActivityInfo(launch.getComponent(), 0).theme);
    assertEquals(R.style.AppTheme, (int) shadowOf(activity).callGetThemeResId());
    TypedValue v = new TypedValue();
    // Passing true follows attribute references down to the final resource, so resourceId is the
    // drawable itself rather than an intermediate reference.
    activity.getTheme().resolveAttribute(android.R.attr.editTextBackground, v, true);
    assertEquals(R.drawable.rn_edit_text_material, v.resourceId);
    // Reads the attribute from the splash style directly, since the activity's own theme is
    // already AppTheme by now.
    assertEquals(R.color.splashscreen_background, activity.obtainStyledAttributes(
        R.style.Theme_App_SplashScreen, new int[] {android.R.attr.windowSplashScreenBackground})
        .getResourceId(0, 0));
    // Both launcher icons must resolve to XML files rather than bitmaps; v.string holds the
    // resolved path and also serves as the failure message.
    for (int icon : new int[] {R.mipmap.ic_launcher, R.mipmap.ic_launcher_round}) {
      activity.getResources().getValue(icon, v, true);
      assertTrue(v.string.toString(), v.string.toString().endsWith(".xml"));
    }
  }
}
