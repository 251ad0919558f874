package app.backup.export;

public class SimpleExporter extends Exporter {

}
