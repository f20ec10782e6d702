/*
 * Subclass of SettingsRoot that adds no members or behavior.
 */
package unnamed;

public class SettingsBase extends SettingsRoot {
}
