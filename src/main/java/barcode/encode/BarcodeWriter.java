package barcode.encode;

import java.util.Hashtable;

import barcode.encode.a_2;

/** Encodes contents as a barcode. */
public interface BarcodeWriter {

    /**
     * Encode the contents to q3.b_2.
     *
     * @param contents The contents to encode
     * @param format The barcode format to generate
     * @param hints Additional parameters to supply to the encoder
     * @return {@link q3.b_2} representing a encoded barcode image.
     * @throws WriterException if contents cannot be encoded
     */
    q3.b_2 encode(String contents, a_2 format, int width, int height, Hashtable hints) throws WriterException;

}
