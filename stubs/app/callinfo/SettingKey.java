// Stand-in for the Calldorado SDK core's settings key (host program, not rebuilt; the core keeps it
// beside the settings list): the name of one after-call setting.
package app.callinfo;

public class SettingKey {
    private final String name;

    public SettingKey(String name) { this.name = name; }

    public String getName() { return name; }
}
