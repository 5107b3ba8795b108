// Stand-in for the Material Dialogs library's DialogAction: which button was pressed.
package com.afollestad.materialdialogs;

/**
 * No NEUTRAL here, unlike the library.
 */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
