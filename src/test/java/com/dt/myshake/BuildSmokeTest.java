package com.dt.myshake;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import edu.berkeley.bsl.myshake.R;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void resourcesComeFromTheAaptPackage() {
        assertEquals("MyShake", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
