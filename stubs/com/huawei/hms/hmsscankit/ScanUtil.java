// Stand-in for the HMS scan kit's entry points. Codes in a picture are read and drawn with ZXing
// (served), which also tells what the text holds. The full-screen camera scanner is a device
// service: startScan sends its intent, and no activity on this device answers it.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.util.EnumMap;
import java.util.Map;

public final class ScanUtil {
    public static final String ACTION_SCAN = "com.huawei.hms.hmsscankit.SCAN";

    public static final int SUCCESS = 0;

    public static final int ERROR_NO_SCANNER = 1;

    private ScanUtil() {
    }

    /**
     * Sends an implicit intent for ACTION_SCAN and ignores options, so a scanner opens only if
     * another activity answers that action; the scan kit's startScan instead opens its own camera
     * view, set up by the options.
     */
    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        try {
            activity.startActivityForResult(new Intent(ACTION_SCAN), requestCode);
            return SUCCESS;
        } catch (ActivityNotFoundException e) {
            return ERROR_NO_SCANNER;
        }
    }

    /** The codes in the picture; an empty array when there is none. */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (options != null && options.isPhotoMode()) {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        try {
            Result result = new MultiFormatReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return new HmsScan[] {toScan(result.getBarcodeFormat(), result.getText())};
        } catch (ReaderException e) {
            return new HmsScan[0];
        }
    }

    /** Draws the content as a black-on-white code of the given type (QR code or Code 128). */
    public static Bitmap buildBitmap(String content, int type, int width, int height, Object options)
        throws WriterException {
        // The options argument is ignored, every type but Code 128 is drawn as a QR code, and the
        // code is always black on white; the scan kit's buildBitmap takes colours and margin from
        // its options and draws other code types too.
        BarcodeFormat format = type == HmsScanBase.CODE128_SCAN_TYPE ? BarcodeFormat.CODE_128 : BarcodeFormat.QR_CODE;
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (com.google.zxing.WriterException | IllegalArgumentException e) {
            throw new WriterException("cannot build code: " + e.getMessage(), e);
        }
    }

    /** A result of the given format and text, with the form ZXing's result parser finds in it. */
    static HmsScan toScan(BarcodeFormat format, String text) {
        // Formats other than Code 128 and QR code get type 0 here, where the scan kit reports a
        // type for each format it reads.
        int type = format == BarcodeFormat.CODE_128 ? HmsScanBase.CODE128_SCAN_TYPE
            : format == BarcodeFormat.QR_CODE ? HmsScanBase.QRCODE_SCAN_TYPE : 0;
        return new HmsScan(type, form(new Result(text, null, null, format)), text);
    }

    private static int form(Result result) {
        switch (ResultParser.parseResult(result).getType()) {
            case URI:
                return HmsScan.URL_FORM;
            case ADDRESSBOOK:
                return HmsScan.CONTACT_DETAIL_FORM;
            case EMAIL_ADDRESS:
                return HmsScan.EMAIL_CONTENT_FORM;
            case TEL:
                return HmsScan.TEL_PHONE_NUMBER_FORM;
            case SMS:
                return HmsScan.SMS_FORM;
            case GEO:
                return HmsScan.LOCATION_COORDINATE_FORM;
            case CALENDAR:
                return HmsScan.EVENT_INFO_FORM;
            case WIFI:
                return HmsScan.WIFI_CONNECT_INFO_FORM;
            case ISBN:
                return HmsScan.ISBN_NUMBER_FORM;
            case PRODUCT:
                return HmsScan.ARTICLE_NUMBER_FORM;
            case TEXT:
                return HmsScan.PURE_TEXT_FORM;
            default:
                return HmsScan.OTHER_FORM;
        }
    }
}
