package unnamed;

import java.util.ArrayList;

/**
 * The status paths shared between screens. The status scans of the start screens fill imageFiles,
 * videoFiles and allFiles;
 * ActMainSS fills the saved lists from the app folder on every resume.
 */
public class StatusFileLists {
    public static ArrayList<String> imageFiles = new ArrayList<>();
    public static ArrayList<String> videoFiles = new ArrayList<>();
    public static ArrayList<String> allFiles = new ArrayList<>();
    public static ArrayList<String> savedImagePaths = new ArrayList<>();
    public static ArrayList<String> savedVideoPaths = new ArrayList<>();
}
