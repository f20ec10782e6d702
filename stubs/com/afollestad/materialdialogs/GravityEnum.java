// Stand-in for material-dialogs' GravityEnum.
package com.afollestad.materialdialogs;

import android.view.Gravity;

public enum GravityEnum {
    START(Gravity.START), CENTER(Gravity.CENTER_HORIZONTAL), END(Gravity.END);

    public final int gravity;

    GravityEnum(int gravity) {
        this.gravity = gravity;
    }
}
