/*
 * Lists only the direct entries of one folder, picking photos or videos by file-name suffix. Each
 * match becomes a MediaData holding its absolute path and its last-modified time in milliseconds
 * as a decimal string. The list is returned newest first. The two methods differ only in the
 * suffixes they accept.
 */
package app.media.scan;

import android.content.Context;

import com.application.whatsCleanner.MediaData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MediaLister {
    /**
     * The suffix checks are case-sensitive, so only these four exact endings match; a name like
     * photo.Jpg is skipped.
     */
    public static List<MediaData> listPhotos(Context ctx, String path) {
        List<MediaData> listItems = new ArrayList<>();

        File directory = new File(path);
        File[] files = directory.listFiles();
        // listFiles returns null when the path is not a readable directory, and the method then
        // returns an empty list.
        if (files != null) {
            for (File f : files) {
                if (f.getName().endsWith(".jpg") || f.getName().endsWith(".jpeg") || f.getName().endsWith(".JPG") || f.getName().endsWith(".JPEG")) {
                    MediaData mediaData = new MediaData();
                    mediaData.setPath(f.getAbsolutePath());
                    mediaData.setTime(Long.toString(f.lastModified()));

                    if (!listItems.contains(f)) {
                        listItems.add(mediaData);
                    }
                }
            }
        }

        // Newest first
        Collections.sort(listItems, new Comparator<MediaData>() {
            @Override
            public int compare(MediaData mediaData, MediaData t1) {

                // The times are compared as strings, with t1 first to reverse the order. For
                // example, if mediaData holds "100" and t1 holds "200", the result is positive, so
                // mediaData sorts after t1.
                return t1.getTime().compareTo(mediaData.getTime());

            }
        });
        return listItems;
    }

    public static List<MediaData> listVideos(Context ctx, String path) {
        List<MediaData> listItems = new ArrayList<>();
        File directory = new File(path);
        File[] files = directory.listFiles();

        if (files != null) {
            for (File f : files) {
                // Only the exact lowercase .mp4 ending counts as a video.
                if (f.getName().endsWith(".mp4")) {
                    MediaData mediaData = new MediaData();
                    mediaData.setPath(f.getAbsolutePath());
                    mediaData.setTime(Long.toString(f.lastModified()));

                    if (!listItems.contains(f)) {
                        listItems.add(mediaData);
                    }

                }
            }
        }
        // Newest first
        Collections.sort(listItems, new Comparator<MediaData>() {
            @Override
            public int compare(MediaData mediaData, MediaData t1) {

                return t1.getTime().compareTo(mediaData.getTime());
            }
        });

        return listItems;
    }
}
