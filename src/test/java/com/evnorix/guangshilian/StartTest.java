/*
 * Follows the launcher intent from the package manager into the splash and waits 2500 ms for the
 * ad screen. It then lets the ad's five-second countdown run out, so the ad opens the home screen
 * on its own.
 */
package com.evnorix.guangshilian;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evnorix.guangshilian.ui.activity.GuangGaoActivity;
import com.evnorix.guangshilian.ui.activity.HomeActivity;
import com.evnorix.guangshilian.ui.activity.QidongActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** J01: the launcher intent leads through the splash and the ad to the home screen. */
public class StartTest extends JobTestBase {

    @Test
    public void launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(QidongActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = start(QidongActivity.class, launcher);
        advance(2500);
        Activity ad = follow(splash, GuangGaoActivity.class);
        View skip = ad.findViewById(R.id.ll_tg);
        waitFor("the ad", () -> skip.getVisibility() == View.VISIBLE);
        assertEquals("5S", ((TextView) ad.findViewById(R.id.tv_djs)).getText().toString());
        // 5000 ms covers the whole 5S countdown, so no tap is needed to reach home.
        advance(5000);
        Activity home = follow(ad, HomeActivity.class);
        // Prints the home screen's visible texts as a record of where the launch ended.
        System.out.println("Reached " + home.getClass().getSimpleName() + ": " + texts(home));
    }
}
