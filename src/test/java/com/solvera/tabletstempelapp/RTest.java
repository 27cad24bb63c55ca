/*
 * Robolectric tests check that every generated R resource id maps back to its own type and entry
 * name. They also check that the manifest sets the app's label, icon and theme, and that themes,
 * settings, colors, images and raw files load with the expected values. Every test reads through
 * one application Context and its Resources.
 */
package com.solvera.tabletstempelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void everyFieldNamesItsOwnResource() throws Exception {
    int count = 0;
    // Each nested class of R stands for one resource type, so its simple name must match the type
    // name that Resources reports for its ids.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        assertEquals(field.getName(), res.getResourceEntryName(id));
        // getIdentifier looks the id up again by name, type and package, so a name shared by two
        // ids would fail here.
        assertEquals(id, res.getIdentifier(field.getName(), type.getSimpleName(), context.getPackageName()));
        count++;
      }
    }
    // This pins the total across all types, so adding or removing any resource fails until the
    // number is updated.
    assertEquals(59, count);
  }

  @Test
  public void manifestGivesTheAppsLabelIconAndTheme() {
    ApplicationInfo app = context.getApplicationInfo();
    assertEquals("TabletStempelApp", app.loadLabel(context.getPackageManager()).toString());
    assertEquals(R.string.app_name, app.labelRes);
    assertEquals(R.mipmap.ic_launcher, app.icon);
    assertEquals(R.style.AppTheme, app.theme);
  }

  @Test
  public void themesGiveTheirItems() {
    Resources.Theme theme = res.newTheme();
    // Passing true lets the splash style override values already in the new theme.
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedArray items = theme.obtainStyledAttributes(
        new int[] {android.R.attr.colorPrimary, android.R.attr.windowBackground});
    // Indexes follow the attribute array order, and the default 0 would fail the check if the
    // attribute were missing.
    assertEquals(0xff023c69, items.getColor(0, 0));
    assertEquals(R.drawable.splashscreen_logo, items.getResourceId(1, 0));
    items.recycle();
  }

  @Test
  public void settingsReadBack() {
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals("1.0.0", res.getString(R.string.expo_runtime_version));
    assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("light", res.getString(R.string.expo_system_ui_user_interface_style));
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    assertEquals(0xffffffff, res.getColor(R.color.iconBackground, null));
    assertEquals(0xffffffff, res.getColor(R.color.splashscreen_background, null));
  }

  @Test
  public void imagesLoadAndRawResourcesOpen() throws Exception {
    // The field name serves as the failure message, naming the image that did not load.
    for (Field field : R.drawable.class.getFields()) {
      assertNotNull(field.getName(), res.getDrawable(field.getInt(null), null));
    }
    for (Field field : R.mipmap.class.getFields()) {
      assertNotNull(field.getName(), res.getDrawable(field.getInt(null), null));
    }
    for (Field field : R.raw.class.getFields()) {
      // Opening and closing the stream only proves the raw resource exists; its bytes are never
      // read.
      res.openRawResource(field.getInt(null)).close();
    }
  }
}
