package j7;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Map;

/** Stand-in for the barcode scanner's BarcodeResult: the decoded result and the frame it came from. */
public final class ScanResult {
    public final Decoded result;
    public final FrameData source;

    public ScanResult(Result result, FrameData source) {
        this.result = new Decoded(result);
        this.source = source;
    }

    /** The decoded barcode: a text, b raw bytes, d format, e metadata. */
    public static final class Decoded {
        public final String a;
        public final byte[] b;
        public final BarcodeFormat d;
        public final Map e;

        Decoded(Result result) {
            this.a = result.getText();
            this.b = result.getRawBytes();
            this.d = result.getBarcodeFormat();
            this.e = result.getResultMetadata();
        }
    }
}
