/*
 * Restores audio playlists from playlist elements that hold file elements. On a playlist start it
 * creates the playlist by name; if that name already exists, a message is added and its items are
 * ignored. Each file element is matched to a media-store audio entry by path and added as a member
 * at the next play order. Closing a playlist resets the current id and advances progress.
 */
package app.importer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.app.filemanager.R;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PlaylistImporter extends ExportType {

	public static final String NAME = "playlists";
	public static final int NAMEID = R.string.backup_playlist;

	public int playlistCount;
	public boolean inPlaylist, inItem;

	public long playlistId;
	public int playOrder;

	public String[] playlistProjection;
	public String playlistSelection;
	public String[] mediaProjection;
	public String mediaSelection;
	public String membershipSelection;

	public String playlistTag;
	public String itemTag;

	public PlaylistImporter(Context context, ImportTask task) {
		this.context = context;
		this.task = task;
		playlistTag = "playlist";
		itemTag = "file";
		playlistProjection = new String[] { MediaStore.Audio.Playlists._ID };
		playlistSelection = MediaStore.Audio.Playlists.NAME + "=?";
		mediaProjection = new String[] { MediaStore.Audio.Media._ID };
		mediaSelection = MediaStore.Audio.Media.DATA + "=?";
		// Membership is checked by audio id and play order together, so the same track may appear
		// at several positions.
		membershipSelection = MediaStore.Audio.Playlists.Members.AUDIO_ID + "=? and " + MediaStore.Audio.Playlists.Members.PLAY_ORDER + "=?";
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
		if (cancelled)
			return;
		if (!inPlaylist && localName.equals(playlistTag)) {
			inPlaylist = true;
			String plname = attributes.getValue("", "name");
			if (plname != null) {
				Cursor check = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, playlistProjection, playlistSelection, new String[] { plname }, null);
				if (check.moveToNext()) {
					addMessage(context.getString(R.string.hint_existed, plname));
					// Clearing inPlaylist makes the item branch reject this playlist's files, and
					// endElement then doesn't count it.
					inPlaylist = false;
				}
				else {
					ContentValues values = new ContentValues();
					values.put(MediaStore.Audio.Playlists.NAME, plname);
					Uri newplaylist = context.getContentResolver().insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
					// The new playlist's id is read from the last path segment of the inserted URI
					// and used to build the members URI for its items.
					playlistId = Long.parseLong(newplaylist.getLastPathSegment());
				}
				check.close();
			}
			playOrder = 0;
		}
		else if (!inItem && localName.equals(itemTag) && inPlaylist) {
			inItem = true;
			// audio files are matched by their data path
			String fname = attributes.getValue("", "_data");
			if (fname != null) {
				Cursor audio = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaProjection, mediaSelection, new String[] { fname }, null);
				if (audio.moveToNext()) {
					long audioId = audio.getLong(0);
					Uri membersUri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
					Cursor check = context.getContentResolver().query(membersUri, null, membershipSelection, new String[] { Long.toString(audioId), Integer.toString(playOrder) }, null);
					if (!check.moveToNext()) {
						ContentValues values = new ContentValues();
						values.put(MediaStore.Audio.Playlists.Members.AUDIO_ID, audioId);
						values.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, playOrder);
						context.getContentResolver().insert(membersUri, values);
					}
					// playOrder advances for every file found in the media store, even when its
					// membership row already exists, so positions follow the file's order;
					// unmatched paths take no position.
					playOrder++;
					check.close();
				}
				audio.close();
			}
		}
		else {
			// A count attribute on any other element sets only the progress maximum; total isn't
			// set here.
			String val = attributes.getValue("", "count");
			if (val != null) {
				try {
					task.publishUpdate(1, Integer.parseInt(val));
				}
				catch (Exception err) {
					// ignore
				}
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {
		if (cancelled)
			return;
		if (inPlaylist && localName.equals(playlistTag)) {
			inPlaylist = false;
			playlistId = 0;
			task.publishUpdate(2, ++playlistCount);
		}
		else if (inItem && localName.equals(itemTag)) {
			inItem = false;
		}
	}

}
