package fontmodel;

/** One remote font in the material list. */
public class FontMaterial {
}
