// Stand-in for the base class SettingsBase extends.
package unnamed;

public class SettingsRoot {
}
