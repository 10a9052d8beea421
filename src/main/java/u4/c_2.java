package u4;

import android.os.Handler;
import android.os.Looper;

import billing.AdsManager;
import billing.ProductOffer;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * Either notifies a listener of the event selected by {@link #c}, or turns a product details query
 * result into offers keyed by product id.
 */
public final class c_2 implements listeners.ListenerSet.Event, a3.l_2 {
    /**
     * c selects the role. d and e hold the objects that role casts them to.
     */
    public final int c;
    public final Object d;
    public final Object e;

    public c_2(Object first, int type, Object second) {
        c = type;
        d = first;
        e = second;
    }

    /**
     * Only response code 0 updates the cache and posts offers. done.invoke() runs for every response
     * code, including failures.
     */
    @Override
    public final void a(BillingResult billingResult, ArrayList productDetailsList) {
        AdsManager manager = (AdsManager) this.d;
        Function0 done = (Function0) this.e;
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            manager.handleResponse(responseCode, true);
            // Details are merged into the manager's map keyed by details.c, so a repeated id
            // replaces the earlier entry. The offers below are built from every cached product,
            // not just this result.
            LinkedHashMap productDetails = manager.productDetails;
            for (Object item : productDetailsList) {
                a3.k_2 details = (a3.k_2) item;
                productDetails.put(details.c, details);
            }
            ArrayList entries = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) productDetails.entrySet()) {
                a3.k_2 value = (a3.k_2) entry.getValue();
                Object pair = null;
                if (value != null) {
                    String productType = value.d;
                    // A type other than "subs" gives a single offer from value.a(). A subscription
                    // gives one offer per pricing phase of its first offer detail.
                    if (!productType.equals("subs")) {
                        Object key = entry.getKey();
                        String title = value.e;
                        String name = value.f;
                        a3.k_2.a_2 currencyOffer = value.a();
                        String currency = currencyOffer != null ? currencyOffer.c : null;
                        a3.k_2.a_2 formattedOffer = value.a();
                        String formattedPrice = formattedOffer != null ? formattedOffer.a : null;
                        a3.k_2.a_2 priceOffer = value.a();
                        Double price = null;
                        if (priceOffer != null) {
                            double micros = priceOffer.b;
                            // Prices come in micros, so 1990000 becomes 1.99.
                            price = micros / 1E06;
                        }
                        List offers = CollectionsKt.listOf(new ProductOffer(title, name, formattedPrice, price, currency, null,
                                null, 3));
                        pair = new Pair<>(key, offers);
                    } else {
                        Object key = entry.getKey();
                        List offerDetails = value.i;
                        Object offers;
                        if (offerDetails != null) {
                            Object first = null;
                            if (CollectionsKt.getLastIndex(offerDetails) >= 0) {
                                // Only the first offer detail is used. Any further ones are
                                // ignored.
                                first = offerDetails.get(0);
                            }
                            a3.k_2.d_2 offer = (a3.k_2.d_2) first;
                            if (offer != null) {
                                a3.k_2.c_2 pricingPhases = offer.b;
                                if (pricingPhases != null) {
                                    ArrayList phases = pricingPhases.a;
                                    if (phases != null) {
                                        ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(phases, 10));
                                        offers = mapped;
                                        for (a3.k_2.b_2 phase : (ArrayList<a3.k_2.b_2>) phases) {
                                            String title = value.e;
                                            String name = value.f;
                                            String currency = phase.c;
                                            String formattedPrice = phase.a;
                                            double micros = phase.b;
                                            String period = phase.d;
                                            Double price = micros / 1E06;
                                            Integer cycleCount = phase.e;
                                            Integer mode = phase.f;
                                            mapped.add(new ProductOffer(title, name, formattedPrice, price, currency,
                                                    cycleCount, period, mode));
                                        }
                                    } else {
                                        // A missing offer, missing pricing phases or missing phase
                                        // list each map to CollectionsKt.emptyList().
                                        offers = CollectionsKt.emptyList();
                                    }
                                } else {
                                    offers = CollectionsKt.emptyList();
                                }
                            } else {
                                offers = CollectionsKt.emptyList();
                            }
                        } else {
                            offers = CollectionsKt.emptyList();
                        }
                        pair = new Pair<>(key, offers);
                    }
                }
                // A null details value yields no pair, so that product is left out of the map.
                if (pair != null) {
                    entries.add(pair);
                }
            }
            Map offersByProduct = MapsKt.toMap(entries);
            Looper mainLooper = Looper.getMainLooper();
            // The map is handed to the manager through a Handler on the main looper.
            new Handler(mainLooper).post(new m1.e_2(manager, 4, offersByProduct));
        }
        done.invoke();
    }

    @Override
    public final void invoke(Object listener) {
        // Any type other than 0 or 1 calls L().
        switch (c) {
            case 0:
                ((b_2) listener).A0();
                return;
            case 1:
                ((b_2) listener).s0();
                return;
            default:
                ((b_2) listener).L();
                return;
        }
    }
}
