/*
 * Robolectric tests check that each generated resource id resolves back to its own type and name,
 * and that the launch intent starts MainActivity with its title and themes.
 */
package com.eltanor.stitch;

import static org.junit.Assert.assertEquals;

import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Test
  public void everyIdNamesItsResource() throws Exception {
    var res = RuntimeEnvironment.getApplication().getResources();
    // For each nested R class and field, a name such as "pkg:style/Theme.App" becomes
    // "style/Theme_App" after dropping the package and swapping dots.
    for (var type : R.class.getClasses())
      for (var f : type.getFields())
        assertEquals(type.getSimpleName() + "/" + f.getName(),
            res.getResourceName(f.getInt(null)).split(":")[1].replace('.', '_'));
  }

  @Test
  public void launcherStartsMainActivity() {
    var app = RuntimeEnvironment.getApplication();
    var launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    var a = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    assertEquals(a.getComponentName(), launch.getComponent());
    assertEquals("Stitch", a.getTitle());
    // The manifest gives the splash theme, while onCreate replaces it with AppTheme.
    assertEquals(R.style.Theme_App_SplashScreen,
        launch.resolveActivityInfo(app.getPackageManager(), 0).theme);
    assertEquals(R.style.AppTheme, a.getThemeResId());
    var v = new TypedValue();
    // With resolveRefs false, v.data holds the colour resource id rather than the colour value.
    a.getTheme().resolveAttribute(android.R.attr.colorPrimary, v, false);
    assertEquals(R.color.colorPrimary, v.data);
  }
}
