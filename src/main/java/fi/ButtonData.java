package fi;

/** The button a web bubble offers; the bubble keeps it with its params. */
public class ButtonData {
}
