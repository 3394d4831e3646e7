package barcode.encode;

import i6.z_2;

import java.util.Hashtable;

import barcode.encode.a_2;

import t3.j_2;
import t3.k_2;
import t3.l_2;
import t3.n_2;
import t3.q_2;

/** This is a factory class which finds the appropriate writer for the format
 * requested and encodes the barcode with the supplied contents. */
public final class MultiFormatWriter implements BarcodeWriter {

    @Override
    public q3.b_2 encode(String contents, a_2 format, int width, int height, Hashtable hints)
            throws WriterException {

        BarcodeWriter writer;
        // Writers are selected by the format's ordinal.
        switch (format.ordinal()) {
            case 0:
                // The same writer class serves ordinals 0 and 5, set apart only by its constructor
                // argument.
                writer = new z_2(2);
                break;
            case 1:
                writer = new t3.b_2();
                break;
            case 2:
                writer = new t3.f_2();
                break;
            case 3:
                writer = new t3.h_2();
                break;
            case 4:
                writer = new t3.d_2();
                break;
            case 5:
                writer = new z_2(3);
                break;
            case 6:
                writer = new k_2();
                break;
            case 7:
                writer = new j_2();
                break;
            case 8:
                writer = new l_2();
                break;
            case 10:
                writer = new u3.a_2();
                break;
            case 11:
                writer = new w3.a_2();
                break;
            case 14:
                writer = new n_2();
                break;
            case 15:
                writer = new q_2();
                break;
            // Ordinals 9, 12 and 13, and any above 15, have no writer and fail here.
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
        return writer.encode(contents, format, width, height, hints);
    }

}
