package errors;

import android.content.Intent;

import uyg.kuranikerimmealfree.com.R;

/** The message for a download error code (extra "errorCode" of a download broadcast). */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static int getMessageRes(Intent intent) {
        switch (intent.getIntExtra("errorCode", 0)) {
            case 1:
                return R.string.hata_yer;
            case 2:
                return R.string.hata_dosya;
            case 3:
                return R.string.hata_ag;
            case 5:
                return R.string.hata_iptal;
            default:
                return R.string.hata_eksik;
        }
    }
}
