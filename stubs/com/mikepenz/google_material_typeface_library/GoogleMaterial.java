// Stand-in for Iconics' GoogleMaterial typeface: the icons the app names.
package com.mikepenz.google_material_typeface_library;

public class GoogleMaterial {

    public enum Icon {
        gmd_bookmark,
        gmd_wb_sunny,
        gmd_restore_page,
        gmd_share
    }
}
