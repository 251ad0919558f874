package app.backup.export;

import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Media;
import android.provider.MediaStore.Audio.Playlists;
import android.text.TextUtils;

import java.io.IOException;
import java.io.Writer;

public class PlaylistExporter extends Exporter{
	private static final String[] memberProjection = {"audio_id"};
	private static final String[] dataProjection = {MediaStore.Audio.Media.DATA};
	/**
	 * Looked up once from the first cursor and reused, which assumes every later cursor has the
	 * same column layout.
	 */
	private int idColumn = -1;

	public PlaylistExporter(ExportTask task) {
		super(task);
		uri = Playlists.EXTERNAL_CONTENT_URI;
		tagName = "playlist";
		columns = new String[] { Playlists.NAME };
	}
	

	public void writeContent(Cursor cursor, Writer writer) throws IOException {
		if (idColumn < 0) {
			idColumn = cursor.getColumnIndex(BaseColumns._ID);
		}


			writer.write('\n');
			// Queries the members of this playlist by its _ID, ordered by PLAY_ORDER, fetching
			// only audio_id.
			Cursor membersCursor = context.getContentResolver().query(Playlists.Members.getContentUri("external", cursor.getLong(idColumn)), memberProjection, null, null, Playlists.Members.PLAY_ORDER);
			
			// Stops early once the export is cancelled. The members cursor is still closed
			// afterwards.
			while (!cancelled && membersCursor.moveToNext()) {
				// Runs one query per member to get its file path. A member with no matching media
				// row writes nothing.
				Cursor dataCursor = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, dataProjection, "_id=?", new String[]{membersCursor.getString(0)}, null);
				if (dataCursor.moveToNext()) {
					writer.write('<');
					writer.write("file");
					writer.write(' ');
					writer.write(Media.DATA);
					writer.write('=');
					writer.write('\"');
					String data = dataCursor.getString(0);
					// The path is HTML-escaped so that quotes or angle brackets cannot break the
					// attribute.
					writer.write(TextUtils.htmlEncode(data));
					writer.write('\"');
					writer.write('/');
					writer.write('>');
				}
				dataCursor.close();
			}
			membersCursor.close();


	}

	
}
