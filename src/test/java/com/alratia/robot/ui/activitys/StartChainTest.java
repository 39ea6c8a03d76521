package com.alratia.robot.ui.activitys;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alratia.LaunchApp;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void launcherStartsTheWelcomeScreen() throws Exception {
        List<Activity> chain = LaunchApp.start(Duration.ofSeconds(1));
        assertEquals(StartActivity.class, chain.get(0).getClass());
        assertEquals(WelcomeActivity.class, chain.get(1).getClass());
    }
}
