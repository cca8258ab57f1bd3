/*
 * Launches the app through Start and checks the first screen after startup. It checks the clock
 * line, the idle prompt, the built-in standards written into the database, and the standard loaded
 * for channel 0. It then checks that two navigation buttons start the expected settings
 * activities.
 */
package com.example.rockbolt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class AppStartTest {

    @Test
    public void startsOnTheMainScreen() throws Exception {
        MainActivity main = Start.launch(4);
        View screen = main.getWindow().getDecorView();
        // the main looper's timer shows the time and the idle tip
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Only the date prefix is compared, so the check holds whatever second the timer last
        // wrote.
        assertTrue(Start.text(main, R.id.textView5).startsWith(today));
        assertEquals("点击“设备信息”键开始新试验", Start.text(main, R.id.txtText));
        // built-in standards seeded, and the default test type's standard loaded on the third tick
        ConstantUtils ctu = CommonClass.Par[0];
        // Exactly 21 standard rows are expected, and a second seeding pass must not add more.
        assertEquals(21, ctu.getMysqlgfinfo().selectGfinfoAll("", "").size());
        assertEquals("5", ctu.getGfinfo().getGfh());
        assertEquals("1", ctu.getGfinfo().getGflx());
        // the nav bar opens the settings screens
        screen.findViewById(R.id.btnSjsz).performClick();
        // getNextStartedActivity removes the intent it returns, so the next click's check sees
        // only the activity that click started.
        assertEquals(CanshushezhiActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.btnCssz).performClick();
        assertEquals(SearchwirelessActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
