/*
 * Marks a photo detail view as a panel without adding members.
 */
package app.photo.detail;

public interface PhotoDetailPanel extends PhotoDetailView {
}
