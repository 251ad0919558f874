package app.backup;

/**
 * 
 * String array utilities
 * 
 *
 */
public final class ArrayUtils {

    /**
     * Returns the index of the given string in the given array, or -1 if not found.
     * 
     * @param array array to search in
     * @param searchString string to search for
     * @return the zero based index of the string in the array, or -1 if not found
     */
    public final static int indexOf(String[] array, String searchString) {
        // A null array counts as empty and gives -1. Null elements are skipped, so a null search
        // string never matches.
        int total = array != null ? array.length : 0;
        
        for (int i = 0; i < total; i++) {
            if (array[i] != null && array[i].equals(searchString)) return i;
        }
        
        return -1;
    }
    
}
