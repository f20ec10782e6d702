package com.garnonex.SBGitaHi4;

import unnamed.ld0;

/**
 * Empty subclass, so all behaviour is inherited from the superclass.
 */
public final class ShrimadBhagavadGitaAppGlideModule extends ld0 {
}
