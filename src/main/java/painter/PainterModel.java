package painter;

/**
 * What a share poster is drawn from: its picture (Base64 bytes or a url) and the QR code put on it
 * (the code's picture, url or text to encode, and where it sits, relative to the poster's size).
 * Share-panel setting handed from the builder to the configuration.
 */
public class PainterModel {
    public ImageContent mImageContent = new ImageContent();
    public QrParams mQrParams = new QrParams();

    public static class ImageContent {
        public String mImageBytes;
        public String mImageUrl;
    }

    public static class QrParams {
        public QrObject[] mQrObjectArray;
        public QrLayout mQrLayout = new QrLayout();
    }

    /** Position and width of the QR code as fractions of the poster's width and height. */
    public static class QrLayout {
        public float mQrImageRelativeX;
        public float mQrImageRelativeY;
        public float mQrImageRelativeWidth;
    }

    /** One QR code: a ready picture (Base64 or url), or for type "NORMAL" the url to encode. */
    public static class QrObject {
        public String mQrType;
        public String mQrBytes;
        public String mQrUrl;
        public String mQrShareUrl;
        public String mQrCorrectionLevel;
    }
}
