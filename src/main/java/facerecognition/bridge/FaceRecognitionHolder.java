/*
 * Declares an empty class with no fields or methods.
 */
package facerecognition.bridge;

public class FaceRecognitionHolder {
}
