package app.backup.export;

/**
 * This is a dummy exporter. It does <b>not</b> create a backup file and <b>cannot</b> do that.
 */
public class NullExporter extends ExportBase {

	public String outputPath;

	@Override
	public int exportTo(String path) throws Exception {
		// Only stores the path so getMessages can report it. Nothing is ever written there.
		this.outputPath = path;
		return 0; // return zero to indicate there is no backup
	}

	@Override
	public String[] getMessages() {
		return new String[] { outputPath };
	}

	protected NullExporter() {
		super(null);
	}

}
