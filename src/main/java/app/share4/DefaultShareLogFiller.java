package app.share4;

import app.share3.ShareConfiguration;

/** The share log filler of a share configuration that adds nothing of its own. */
public class DefaultShareLogFiller extends ShareLogFiller<ShareConfiguration> {
}
