/*
 * Empty abstract base type, marked deprecated, with no members or behavior.
 */
package unnamed;

@Deprecated
public abstract class LegacyBase {}
