/*
 * Finds the launcher activity through the package manager rather than naming a class. It builds
 * that activity with the same intent through Robolectric's full setup, then prints the home
 * screen: each list row's tag and text, the link in the page the web view last loaded, and the
 * banner in the ad container. Nothing is asserted, so a changed layout shows up as an exception,
 * such as a failed cast.
 */
package com.welnenia.freerdpcore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start (mvn -q test -Dtest=Launch): starts the app as Android's launcher does, prints the home screen
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws when no activity of the package answers MAIN with the launcher category.
        ActivityInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0).activityInfo;
        Activity home = Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(Activity.class),
                intent.setClassName(launcher.packageName, launcher.name)).setup().get();
        System.out.println("Started " + launcher.name);
        ListView list = home.findViewById(R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  row " + i + " [" + row.getTag() + "] "
                    + ((TextView) row.findViewById(android.R.id.text1)).getText());
        }
        String url = shadowOf((WebView) home.findViewById(R.id.web_view)).getLastLoadedUrl();
        String page = new String(home.getAssets().open(url.substring(url.lastIndexOf('/') + 1)).readAllBytes());
        // (?s) lets . match newlines, and the greedy leading .* makes the group start at the last
        // "<a ", so with several links only the last one is kept; a page with no link makes
        // replaceAll return it unchanged, and it is printed whole.
        System.out.println("  web view " + url + ": " + page.replaceAll("(?s).*(<a .*</a>).*", "$1"));
        ViewGroup banner = (ViewGroup) ((ViewGroup) home.findViewById(R.id.ad_container)).getChildAt(0);
        System.out.println("  ad_container: " + banner.getClass().getSimpleName() + " showing \""
                + ((TextView) banner.getChildAt(0)).getText() + "\"");
    }
}
