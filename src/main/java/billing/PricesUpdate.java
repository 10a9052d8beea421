/*
 * Calls updatePrices on the manager with the stored offers. Both are held as Object, so a manager
 * that isn't an AdsManager throws ClassCastException in run. A wrongly typed map passes the
 * unchecked cast and fails only where its entries are read.
 */
package billing;

import java.util.List;
import java.util.Map;

/**
 * Hands the offers u4.c_2 built from a product-details result to the billing manager, on the
 * thread it is posted to. kind is 4 for this role.
 */
public final class PricesUpdate implements Runnable {
    public final Object manager;
    public final int kind;
    public final Object offers;

    public PricesUpdate(Object manager, int kind, Object offers) {
        this.manager = manager;
        this.kind = kind;
        this.offers = offers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        ((AdsManager) manager).updatePrices((Map<String, List<ProductOffer>>) offers);
    }
}
