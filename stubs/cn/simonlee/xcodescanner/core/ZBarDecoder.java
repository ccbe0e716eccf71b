package cn.simonlee.xcodescanner.core;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Stand-in for XCodeScanner's ZBarDecoder (cn.simonlee.xcodescanner): decodes the luminance of a
 * whole NV21 frame with zxing (QR and barcodes). A frame without a code reports nothing.
 */
public class ZBarDecoder extends GraphicDecoder {

    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    public void decode(byte[] frameData, int width, int height) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                    frameData, width, height, 0, 0, width, height, false);
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            deliver(result.getText(), result.getBarcodeFormat().ordinal(), 1);
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame, or a frame of another size
        } finally {
            reader.reset();
        }
    }
}
