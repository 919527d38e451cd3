/*
 * Formats fen amounts as yuan strings with BigDecimal, so no floating-point error enters.
 */
package com.talbera.basic.helper.report;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts come from the server in fen (1/100 yuan); these turn them into yuan for display.
 */
public class AmountUtils {

    /** Fen to yuan with two decimals: 1990 gives "19.90", 5 gives "0.05". */
    public static String fen2yuan(long fen) {
        // Negative amounts keep their sign: -5 gives "-0.05".
        return BigDecimal.valueOf(fen).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Fen to yuan without trailing zeros: 1990 gives "19.9", 2000 gives "20". */
    public static String changeF2Y(long fen) {
        // Dividing a long by 100 at scale 2 is exact, so HALF_UP never has to round here.
        // stripTrailingZeros then turns 20.00 into "20".
        return BigDecimal.valueOf(fen).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
