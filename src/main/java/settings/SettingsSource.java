/*
 * Implemented by SettingsManager, which returns its current volatile snapshot.
 */
package settings;

/**
 * Gives the settings in force now; read again on each use, so a change applies to the next write.
 */
public interface SettingsSource {
    SettingsManager.Settings getSettings();
}
