/*
 * Contract for readers that return several barcode results from one ZXing binary bitmap, with or
 * without a hints map.
 */
package decode;

import com.google.zxing.NotFoundException;
import com.google.zxing.BinaryBitmap;

import java.util.Map;

import barcode.BarcodeResult;

public  interface MultiBarcodeReader
{
     BarcodeResult[] decode(BinaryBitmap image)
        throws NotFoundException;

     BarcodeResult[] decodeWithHints(BinaryBitmap image, Map hints)
        throws NotFoundException;
}
