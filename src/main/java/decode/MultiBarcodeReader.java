package decode;

import com.google.zxing.NotFoundException;
import com.google.zxing.b_2;

import java.util.Map;

import barcode.BarcodeResult;

/**
 * Callers must handle NotFoundException from both decode methods.
 */
public  interface MultiBarcodeReader
{
     BarcodeResult[] decode(b_2 image)
        throws NotFoundException;

     BarcodeResult[] decodeWithHints(b_2 image, Map hints)
        throws NotFoundException;
}
