/*
 * Checks DialogUtils helpers under Robolectric: alpha scaling, the dark/light cutoff, the
 * enabled/disabled text colour list, gravity fallback and array membership.
 */
package com.afollestad.materialdialogs.util;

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
public class DialogUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void scalesOnlyTheAlpha() {
        // An alpha of 0xFF times 0.4 is 102, which is 0x66, while the RGB bytes 0x33, 0x66 and
        // 0x99 stay unchanged.
        assertEquals(0x66336699, DialogUtils.adjustAlpha(0xFF336699, 0.4f));
    }

    @Test
    public void darknessThresholdIsHalf() {
        // Grey 127 counts as dark and grey 128 as light, which pins the cutoff between them; pure
        // red is expected to be dark.
        assertTrue(DialogUtils.isColorDark(Color.RED));
        assertTrue(DialogUtils.isColorDark(Color.rgb(127, 127, 127)));
        assertFalse(DialogUtils.isColorDark(Color.rgb(128, 128, 128)));
    }

    @Test
    public void colorListDimsTheDisabledState() {
        ColorStateList list = DialogUtils.getActionTextStateList(context, Color.BLUE);
        assertEquals(Color.BLUE, list.getColorForState(new int[]{android.R.attr.state_enabled}, 0));
        // A state set without state_enabled, here the empty one, should get the colour at 40%
        // alpha.
        assertEquals(DialogUtils.adjustAlpha(Color.BLUE, 0.4f), list.getColorForState(new int[0], 0));
    }

    @Test
    public void unsetGravityReadsBackAsTheDefault() {
        // The test expects this attribute to resolve to nothing in the test theme, so each default
        // passed in must come back as that very constant.
        for (GravityEnum gravity : GravityEnum.values())
            assertSame(gravity, DialogUtils.resolveGravityEnum(context, android.R.attr.gravity, gravity));
    }

    @Test
    public void nullOrEmptyArrayHoldsNothing() {
        // A null array, an empty array and a null value each give false rather than throwing.
        assertFalse(DialogUtils.isIn("x", (String[]) null));
        assertFalse(DialogUtils.isIn("x", new String[0]));
        assertFalse(DialogUtils.isIn(null, new String[]{"x"}));
        assertTrue(DialogUtils.isIn("x", new String[]{"y", "x"}));
    }
}
