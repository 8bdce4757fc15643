/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package facerecognition.bridge;

public interface FaceRecognitionListener {
}
