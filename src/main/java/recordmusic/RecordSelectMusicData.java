package recordmusic;

/** The music chosen while recording, handed to a music picker. */
public class RecordSelectMusicData implements java.io.Serializable {
}
