/*
 * Process-wide mutable static switch, starting true, that any code may change.
 */
package facerecognition.bridge;

public class FaceRecognitionFlags {
    public static boolean enabled = true;
}
