package musicfragment;

/** The music page fragment that the music plugin creates (a type only; the program calls none of it). */
public interface MusicFragmentHost {
}
