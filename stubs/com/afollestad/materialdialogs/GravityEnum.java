// Stand-in for the Material Dialogs library's GravityEnum.
package com.afollestad.materialdialogs;

public enum GravityEnum {
    START,
    CENTER,
    END
}
