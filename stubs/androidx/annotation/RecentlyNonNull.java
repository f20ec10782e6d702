// Stand-in for androidx.annotation.RecentlyNonNull (a metalava annotation, not in the published jar).
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
