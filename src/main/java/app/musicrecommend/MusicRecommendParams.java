package app.musicrecommend;

/** The music recommendation parameters a music picker is opened with. */
public class MusicRecommendParams implements java.io.Serializable {
}
