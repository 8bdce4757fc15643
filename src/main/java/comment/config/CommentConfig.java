package comment.config;

/** The configuration a comment list is built with, handed to its row presenters. */
public class CommentConfig {
}
