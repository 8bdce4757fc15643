package model;

/** A message a face-recognition page sends the app: its type and its data. */
public class FaceResultMessage {
    public String type;
    public String data;

    public FaceResultMessage(String type, String data) {
        this.type = type;
        this.data = data;
    }
}
