package unnamed;

/** An entry of CreationActivity.mediaItems; nothing reads or writes one yet. */
public class CreationItem {
}
