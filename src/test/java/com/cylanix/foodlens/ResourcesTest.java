/*
 * Robolectric checks over the generated R class: every field's id maps back to its own name, the
 * dev server settings can be looked up by name, and every drawable and raw resource can be loaded.
 */
package com.cylanix.foodlens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyFieldNamesItsResource() throws Exception {
    // Reflects over each nested R type, such as R.string or R.style; the fields are static, so
    // getInt(null) reads their ids.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field f : type.getFields()) {
        // Style fields turn dots into underscores, so Theme_App_SplashScreen is expected back as
        // Theme.App.SplashScreen; other types keep the field name unchanged.
        String name = type == R.style.class ? f.getName().replace('_', '.') : f.getName();
        assertEquals("com.cylanix.foodlens:" + type.getSimpleName() + "/" + name,
            res.getResourceName(f.getInt(null)));
      }
    }
  }

  @Test
  public void settingsAreFoundByName() {
    String pkg = "com.cylanix.foodlens";
    // getIdentifier returns 0 when nothing matches, which the comparison with the R constant would
    // catch.
    int port = res.getIdentifier("react_native_dev_server_port", "integer", pkg);
    assertEquals(R.integer.react_native_dev_server_port, port);
    assertEquals(8081, res.getInteger(port));
    int ip = res.getIdentifier("react_native_dev_server_ip", "string", pkg);
    assertEquals(R.string.react_native_dev_server_ip, ip);
    assertEquals("localhost", res.getString(ip));
  }

  @Test
  public void assetsOpen() throws Exception {
    for (Field f : R.drawable.class.getFields()) {
      assertNotNull(f.getName(), res.getDrawable(f.getInt(null), null));
    }
    for (Field f : R.raw.class.getFields()) {
      // Opening and then closing each stream only proves the raw resource exists and can be
      // opened; the stream is not read.
      res.openRawResource(f.getInt(null)).close();
    }
  }
}
