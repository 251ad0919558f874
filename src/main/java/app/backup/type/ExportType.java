package app.backup.type;

import java.io.File;

import app.importer.ExtendedImporter;
import app.importer.PlainTableImporter;
import app.importer.PlaylistImporter;
import app.importer.SimpleTableImporter;
import app.importer.SmsImporter;

/**
 * The backup types by code (2 call log, 3 SMS, 5 playlists, 6 settings, 8 contacts) and the
 * names their files start with: <name>_export_<millis>.xml.
 */
public class ExportType {

    /**
     * The index is the type code, so slots without a type stay null and the order must never
     * change.
     */
    public static final String[] NAMES = { null, null, PlainTableImporter.NAME, SmsImporter.NAME, null,
            PlaylistImporter.NAME, SimpleTableImporter.NAME, null, ExtendedImporter.NAME };

    /** The type whose name prefixes the file name, or -1. */
    public static int typeOf(String filePath) {
        String name = new File(filePath).getName();
        for (int i = 0; i < NAMES.length; i++) {
            // The "_export_" suffix stops one name from matching another name that merely starts
            // with it.
            if (NAMES[i] != null && name.startsWith(NAMES[i] + "_export_")) return i;
        }
        return -1;
    }
}
