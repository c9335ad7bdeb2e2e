/*
 * Checks how SplashActivity routes the app, using launch and nextStarted from AppTestBase. The
 * first launch opens WelcomeActivity, and the button on its last guide page leads to
 * LoginActivity. Later launches open LoginActivity, or MainTwoActivity once a userid is stored.
 * The second test launches once and discards that intent, so that the first run is already
 * recorded before routing is checked.
 */
package com.valvotra.xianjinfenqiguanjia;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valvotra.xianjinfenqiguanjia.mvp.login.LoginActivity;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start: SplashActivity routes by the stored flags, and the first-run guide leads to login.
 */
public class LaunchTest extends AppTestBase {

    @Test
    public void firstRunShowsGuideThenLogin() {
        launch(SplashActivity.class);
        Intent guide = nextStarted();
        assertEquals(WelcomeActivity.class.getName(), guide.getComponent().getClassName());

        WelcomeActivity welcome = follow(guide);
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.in_viewpager);
        // Jumps straight to the last guide page, which is the only page that shows the next
        // button.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        // Settling lets the page-change handling run before the button's visibility is read.
        settle(100);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.bt_next).getVisibility());
        click(welcome, R.id.bt_next);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterRunsOpenLoginOrMain() {
        launch(SplashActivity.class);
        // The first launch goes to the guide; discarding its intent leaves the later launches to
        // be checked on their own.
        nextStarted();
        launch(SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A stored userid is enough to route the splash screen to the main screen.
        SharedPrefsUtils.putValue("userid", "7");
        launch(SplashActivity.class);
        assertEquals(MainTwoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
