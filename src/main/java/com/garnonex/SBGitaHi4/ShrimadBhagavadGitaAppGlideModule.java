/*
 * Empty AppGlideModule subclass that adds no Glide components or options.
 */
package com.garnonex.SBGitaHi4;

import com.bumptech.glide.module.AppGlideModule;

public final class ShrimadBhagavadGitaAppGlideModule extends AppGlideModule {
}
