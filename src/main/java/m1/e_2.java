package m1;

import billing.AdsManager;
import billing.ProductOffer;

import java.util.List;
import java.util.Map;

/**
 * Hands the offers u4.c_2 built from a product-details result to the billing manager, on the
 * thread it is posted to. kind is 4 for this role.
 */
public final class e_2 implements Runnable {
    public final Object a;
    public final int b;
    public final Object c;

    public e_2(Object manager, int kind, Object offers) {
        a = manager;
        b = kind;
        c = offers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        ((AdsManager) a).updatePrices((Map<String, List<ProductOffer>>) c);
    }
}
