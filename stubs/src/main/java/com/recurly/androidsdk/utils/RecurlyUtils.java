// Stand-in for the Recurly Android SDK (com.recurly.androidsdk.utils): RecurlyUtils, the card brand icon for a card
// number's first digits or for a payment method variant name. The icons are plain brand-coloured cards (stand-in
// drawables).
package com.recurly.androidsdk.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.recurly.androidsdk.R;

import java.util.Locale;

public class RecurlyUtils {

    /** The icon of the card brand the first six digits belong to; the generic card icon when none matches. */
    public static Drawable getCardIcon(Context context, String firstSix) {
        return ContextCompat.getDrawable(context, iconOfNumber(firstSix));
    }

    /** The icon of a payment method variant ("visa", "master", "american_express", ...); null when unknown. */
    public static Drawable changeCardIcon(Context context, String variant) {
        if (variant == null) {
            return null;
        }
        int icon;
        switch (variant.toLowerCase(Locale.ROOT).replace(" ", "_")) {
            case "visa":
                icon = R.drawable.icon_card_visa;
                break;
            case "master":
            case "mastercard":
                icon = R.drawable.icon_card_mastercard;
                break;
            case "american_express":
            case "amex":
                icon = R.drawable.icon_card_amex;
                break;
            case "discover":
                icon = R.drawable.icon_card_discover;
                break;
            case "jcb":
                icon = R.drawable.icon_card_jcb;
                break;
            case "diners_club":
                icon = R.drawable.icon_card_diners;
                break;
            case "union_pay":
            case "unionpay":
                icon = R.drawable.icon_card_unionpay;
                break;
            default:
                return null;
        }
        return ContextCompat.getDrawable(context, icon);
    }

    /** The brand by issuer identification number (the leading digits). */
    private static int iconOfNumber(String number) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        int two = prefix(digits, 2);
        int three = prefix(digits, 3);
        int four = prefix(digits, 4);
        if (digits.startsWith("4")) {
            return R.drawable.icon_card_visa;
        }
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            return R.drawable.icon_card_mastercard;
        }
        if (two == 34 || two == 37) {
            return R.drawable.icon_card_amex;
        }
        if (four == 6011 || two == 65 || (three >= 644 && three <= 649)) {
            return R.drawable.icon_card_discover;
        }
        if (four >= 3528 && four <= 3589) {
            return R.drawable.icon_card_jcb;
        }
        if ((three >= 300 && three <= 305) || two == 36 || two == 38) {
            return R.drawable.icon_card_diners;
        }
        if (two == 62) {
            return R.drawable.icon_card_unionpay;
        }
        return R.drawable.icon_card_number;
    }

    private static int prefix(String digits, int length) {
        return digits.length() >= length ? Integer.parseInt(digits.substring(0, length)) : -1;
    }
}
