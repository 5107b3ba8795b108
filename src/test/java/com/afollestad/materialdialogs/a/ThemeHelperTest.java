package com.afollestad.materialdialogs.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import com.afollestad.materialdialogs.GravityEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void scalesOnlyTheAlpha() {
        assertEquals(0x66336699, a.a(0xFF336699, 0.4f));
    }

    @Test
    public void darknessThresholdIsHalf() {
        assertTrue(a.a(Color.RED));
        assertTrue(a.a(Color.rgb(127, 127, 127)));
        assertFalse(a.a(Color.rgb(128, 128, 128)));
    }

    @Test
    public void colorListDimsTheDisabledState() {
        ColorStateList list = a.g(context, Color.BLUE);
        assertEquals(Color.BLUE, list.getColorForState(new int[]{android.R.attr.state_enabled}, 0));
        assertEquals(a.a(Color.BLUE, 0.4f), list.getColorForState(new int[0], 0));
    }

    @Test
    public void unsetGravityReadsBackAsTheDefault() {
        for (GravityEnum gravity : GravityEnum.values())
            assertSame(gravity, a.a(context, android.R.attr.gravity, gravity));
    }

    @Test
    public void nullOrEmptyArrayHoldsNothing() {
        assertFalse(a.a("x", (String[]) null));
        assertFalse(a.a("x", new String[0]));
        assertFalse(a.a(null, new String[]{"x"}));
        assertTrue(a.a("x", new String[]{"y", "x"}));
    }
}
