package unnamed;

import java.io.File;

/** The media handed to VideoShareActivity and ShareSaveImageActivity. */
public class SharedMedia {
    public static File videoFile;
    public static String imagePath;
}
