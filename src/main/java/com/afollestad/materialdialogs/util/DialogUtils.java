/*
 * Static helpers that read one theme attribute at a time, turn color values into alpha-adjusted
 * colors or enabled/disabled selectors, show or hide the soft keyboard for a MaterialDialog, and
 * set a view background by API level. Each theme reader asks the context's theme for a single
 * attribute, reads slot 0 of the returned TypedArray, and recycles the array in a finally block,
 * so it is recycled on the early-return paths too. The keyboard helpers cast the DialogInterface
 * to MaterialDialog and do nothing when dialog.g() is null.
 */
package com.afollestad.materialdialogs.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

public class DialogUtils {
    /**
     * Only the alpha channel is scaled, and the result is rounded. For example, color 0x80FF0000
     * with alpha 0.3 gives round(128 * 0.3) = round(38.4) = 38, so the result is 0x26FF0000.
     */
    public static int adjustAlpha(int color, float alpha) {
        int alphaInt = Math.round(Color.alpha(color) * alpha);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alphaInt, red, green, blue);
    }

    /**
     * The result contrasts with the theme's primary text color. If that color is dark, the result
     * is black, otherwise white, at round(255 * 0.3) = 77 alpha.
     */
    public static int getDisabledColor(Context context) {
        //noinspection ResourceType
        return adjustAlpha(
                isColorDark(resolveColor(context, android.R.attr.textColorPrimary)) ? Color.BLACK : Color.WHITE,
                0.3f);
    }

    public static int resolveColor(Context context, int attr) {
        return resolveColor(context, attr, 0);
    }

    /**
     * defaultColor is returned when the theme does not define attr. The two-argument overload
     * passes 0.
     */
    public static int resolveColor(Context context, int attr, int defaultColor) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, defaultColor);
        } finally {
            a.recycle();
        }
    }

    /**
     * Encodes the enum as 0, 1 or 2, matching the decoding in resolveGravityEnum, so that a
     * default survives the round trip through getInt.
     */
    private static int gravityEnumToAttrInt(GravityEnum gravity) {
        switch (gravity) {
            case CENTER:
                return 1;
            case END:
                return 2;
            default:
            case START:
                return 0;
        }
    }

    /**
     * A plain color value is wrapped into an enabled/disabled selector by getActionTextStateList.
     * A missing attribute or a null list returns the default.
     */
    public static ColorStateList resolveActionTextColorStateList(Context context, int attr, ColorStateList defaultStateList) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            TypedValue value = a.peekValue(0);
            if (value == null) {
                return defaultStateList;
            }
            final ColorStateList stateList;
            // A raw color literal arrives as a color-int TypedValue whose data holds the ARGB
            // value. A data value of 0 makes getActionTextStateList fall back to textColorPrimary.
            // Anything else, such as a color resource or selector, goes through getColorStateList.
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                stateList = getActionTextStateList(context, value.data);
            } else {
                stateList = a.getColorStateList(0);
            }
            if (stateList != null) {
                return stateList;
            }
            return defaultStateList;
        } finally {
            a.recycle();
        }
    }

    public static Drawable resolveDrawable(Context context, int attr) {
        return resolveDrawable(context, attr, null);
    }

    /**
     * The default replaces a null drawable only when it is itself non-null, so the public
     * overload, which passes null, returns whatever getDrawable gives, null included.
     */
    private static Drawable resolveDrawable(Context context, int attr, Drawable defaultDrawable) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            Drawable result = a.getDrawable(0);
            if (result == null && defaultDrawable != null) {
                return defaultDrawable;
            }
            return result;
        } finally {
            a.recycle();
        }
    }

    public static int resolveDimension(Context context, int attr) {
        return resolveDimension(context, attr, -1);
    }

    /**
     * The public overload passes -1, so callers can test for -1 to detect that the attribute is
     * not set.
     */
    private static int resolveDimension(Context context, int attr, int defaultSize) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        int size;
        try {
            size = a.getDimensionPixelSize(0, defaultSize);
        } finally {
            a.recycle();
        }
        return size;
    }

    public static GravityEnum resolveGravityEnum(Context context, int attr, GravityEnum defaultGravity) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            // A missing attribute yields the encoded defaultGravity. Any integer other than 1 or 2
            // decodes to START.
            switch (a.getInt(0, gravityEnumToAttrInt(defaultGravity))) {
                case 1:
                    return GravityEnum.CENTER;
                case 2:
                    return GravityEnum.END;
                default:
                    return GravityEnum.START;
            }
        } finally {
            a.recycle();
        }
    }

    public static int getColor(Context context, int res) {
        return ContextCompat.c(context, res);
    }

    /**
     * Returns at once when dialog.g() is null. Otherwise the focus request and the keyboard
     * request are queued together on that view. builder.a() is the context used to look up the
     * input method service.
     */
    public static void showKeyboard(DialogInterface dialogInterface, final MaterialDialog.Builder builder) {
        final MaterialDialog dialog = (MaterialDialog) dialogInterface;
        if (dialog.g() == null) {
            return;
        }
        // Posting defers the work until the view's message queue runs it. dialog.g() is fetched
        // again inside run rather than captured.
        dialog.g().post(new Runnable() {
            @Override
            public void run() {
                dialog.g().requestFocus();
                InputMethodManager imm = (InputMethodManager) builder.a().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(dialog.g(), InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /**
     * A color of 0 means "not given" and is replaced by the theme's primary text color. The
     * disabled state gets 40% of the base alpha, for example 0xFF2196F3 becomes 0x662196F3 because
     * round(255 * 0.4) = 102.
     */
    public static ColorStateList getActionTextStateList(Context context, int color) {
        final int titleColor;
        if (color != 0) {
            titleColor = color;
        } else {
            //noinspection ResourceType
            titleColor = resolveColor(context, android.R.attr.textColorPrimary);
        }

        // Use color to create selector
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{} // default
        };

        // Colors pair with states by index. The empty state set matches every view, so it must
        // stay last, or it would shadow the disabled entry.
        int[] colors = new int[]{
                adjustAlpha(titleColor, 0.4f),
                titleColor
        };

        return new ColorStateList(states, colors);
    }

    /**
     * The window token comes from the focused view if there is one, else from dialog.f(). If no
     * token is found, nothing is hidden.
     */
    public static void hideKeyboard(DialogInterface dialogInterface, MaterialDialog.Builder builder) {
        final MaterialDialog dialog = (MaterialDialog) dialogInterface;
        if (dialog.g() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) builder.a().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // First, try to find the currently focused view
            View v = dialog.getCurrentFocus();
            IBinder binder;
            if (v != null) {
                binder = v.getWindowToken();
            } else {
                binder = dialog.f().getWindowToken();
            }

            if (binder != null) {
                imm.hideSoftInputFromWindow(binder, 0);
            }
        }
    }

    /**
     * setBackground only exists from JELLY_BEAN (API 16), so older devices use the deprecated
     * setBackgroundDrawable.
     */
    public static void setBackgroundCompat(View v, Drawable d) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            //noinspection deprecation
            v.setBackgroundDrawable(d);
        } else {
            v.setBackground(d);
        }
    }

    /**
     * Uses weighted luminance on a 0 to 1 scale, and alpha is ignored. White gives darkness 0 and
     * is light. Pure blue gives 1 - 0.114 = 0.886 and is dark. Pure green gives 1 - 0.587 = 0.413
     * and is light.
     */
    public static boolean isColorDark(int color) {
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * (Color.blue(color))) / 255;
        return darkness >= 0.5;
    }

    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getBoolean(0, defaultValue);
        } finally {
            a.recycle();
        }
    }

    public static boolean resolveBoolean(Context context, int attr) {
        return resolveBoolean(context, attr, false);
    }

    /**
     * References are resolved, and the TypedValue's string field is cast as is, so an attribute
     * without string data yields whatever that field holds.
     */
    public static String resolveString(Context context, int attr) {
        TypedValue v = new TypedValue();
        context.getTheme().resolveAttribute(attr, v, true);
        return (String) v.string;
    }

    /**
     * A null or empty array gives false. Otherwise it returns true at the first element whose
     * equals accepts val.
     */
    public static <T> boolean isIn(T val, T[] arr) {
        if (arr == null || arr.length == 0) return false;
        for (T anArr : arr) if (anArr.equals(val)) return true;
        return false;
    }
}
