package com.velbeno.image.callercontext;

/**
 * Who asks for an image: handed to the image pipeline with a request (its caller context), so
 * that its listeners can tell the callers apart.
 */
public class ImageCallerContext {
    /** The asking component's tag. */
    public String mTag;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String mTag;

        public Builder withTag(String tag) {
            mTag = tag;
            return this;
        }

        public ImageCallerContext build() {
            ImageCallerContext context = new ImageCallerContext();
            context.mTag = mTag;
            return context;
        }
    }
}
