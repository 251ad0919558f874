// Stand-in for the Calldorado SDK core's stored legacy settings (host program, not rebuilt).
package app.callinfo;

public class Settings {
}
