/*
 * Runs every exporter class listed in exporterClasses in turn, except itself, as one export. The
 * constructor creates each one through its (ExportTask) constructor. exportTo announces each
 * exporter's title through the task and sums their exportData counts. An exporter that throws is
 * recorded in failed, and its headers are then left out of getHeaders.
 */
package app.backup.export;

import java.lang.reflect.Constructor;
import java.util.Vector;

public class CompositeExporter extends ExportBase {
    private Vector<ExportBase> exporters = new Vector<ExportBase>();
    private Vector<ExportBase> failed;
	private int type;
	

    public CompositeExporter(ExportTask task) {
        super(task);
        
        // A class without a public (ExportTask) constructor, or whose constructor throws, is
        // skipped without notice.
        for (Class<?> clazz : exporterClasses) {
            if (clazz != null) {
                if (!clazz.equals(CompositeExporter.class)) {
                    try {
                        Constructor<?> c = clazz.getConstructor(ExportTask.class);
                        exporters.add((ExportBase) c.newInstance(task));
                    } catch (Exception e) {
                    }
                }
                
            }
        }
        
        failed = new Vector<ExportBase>();
    }

    public void reset() {
        super.reset();
        
        for (ExportBase exporter : exporters) {
            exporter.reset();
        }
    }

    /**
     * fileName is not used. type follows the exporter currently running, so after the loop getType
     * reports the last one.
     */
    public int exportTo(String fileName) throws Exception {
        int result = 0;

        for (ExportBase exporter : exporters) {
        	type = exporter.getType();
        	
            // Code 0 with a title resource id is the message ExportTask turns into the dialog
            // text.
            task.publishUpdate(0, exporter.getTitleRes());
            
            try {
                result += exportOne(exporter);
            } catch (Throwable e) {
                failed.add(exporter);
            }

        }

        return result;
    }
    
    /**
     * failed is not cleared by reset, so an exporter that failed once stays excluded for this
     * object's lifetime.
     */
    public String[] getHeaders() {
        Vector<String> result = new Vector<String>();
        
        for (ExportBase exporter : exporters) {
            if (!failed.contains(exporter)) {
                String[] headers = exporter.getHeaders();
                for (String header : headers) {
                    result.add(header);
                }
            }
        }
        
        return result.toArray(new String[0]);
    }
    
    public int getType() {
        return type;
    }

    private int exportOne(ExportBase exporter) throws Exception {
        return exporter.exportData();
    }
}
