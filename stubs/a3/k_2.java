// Stands in for Play Billing ProductDetails (filled by the store stand-in).
package a3;

import java.util.ArrayList;
import java.util.List;

public final class k_2 {
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final List<d_2> i;
    private final a_2 oneTimeOffer;

    public k_2(String productId, String productType, String title, String name, a_2 oneTimeOffer,
            List<d_2> subscriptionOffers) {
        c = productId;
        d = productType;
        e = title;
        f = name;
        this.oneTimeOffer = oneTimeOffer;
        i = subscriptionOffers;
    }

    public a_2 a() {
        return oneTimeOffer;
    }

    public static final class a_2 {
        public final String a;
        public final long b;
        public final String c;

        public a_2(String formattedPrice, long priceMicros, String currencyCode) {
            a = formattedPrice;
            b = priceMicros;
            c = currencyCode;
        }
    }

    public static final class b_2 {
        public final String a;
        public final long b;
        public final String c;
        public final String d;
        public final int e;
        public final int f;

        public b_2(String formattedPrice, long priceMicros, String currencyCode, String billingPeriod,
                int billingCycleCount, int recurrenceMode) {
            a = formattedPrice;
            b = priceMicros;
            c = currencyCode;
            d = billingPeriod;
            e = billingCycleCount;
            f = recurrenceMode;
        }
    }

    public static final class c_2 {
        public final ArrayList<b_2> a;

        public c_2(ArrayList<b_2> pricingPhases) {
            a = pricingPhases;
        }
    }

    public static final class d_2 {
        public final c_2 b;

        public d_2(c_2 pricingPhases) {
            b = pricingPhases;
        }
    }
}
