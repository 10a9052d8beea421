/*
 * Serves two roles through one set of fields. As a listener-set event, invoke calls one of three
 * AnalyticsListener callbacks, chosen by c. As a billing callback, onProductDetailsResponse casts
 * d to AdsManager and e to Function0. It merges the returned details into manager.productDetails,
 * turns every cached product into a list of ProductOffer, and posts the resulting map to the main
 * thread inside a PricesUpdate. The event role reads only c, and the billing role reads only d and
 * e.
 */
package u4;

import android.os.Handler;
import android.os.Looper;

import billing.AdsManager;
import billing.PricesUpdate;
import billing.ProductOffer;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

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
public final class c_2 implements listeners.ListenerSet.Event, ProductDetailsResponseListener {
    /**
     * Selects the callback in invoke: 0 calls A0, 1 calls s0, and any other value calls L.
     */
    public final int c;
    /**
     * Cast to AdsManager in onProductDetailsResponse. It is not read by invoke.
     */
    public final Object d;
    /**
     * Cast to Function0 in onProductDetailsResponse and invoked once at the end of every response.
     */
    public final Object e;

    /**
     * The argument order differs from the field order: first goes to d, type to c, and second to
     * e.
     */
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
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        AdsManager manager = (AdsManager) this.d;
        Function0 done = (Function0) this.e;
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            // The manager is told of the success before the cache is touched, with true as the
            // second argument.
            manager.handleResponse(responseCode, true);
            // Details are merged into the manager's map keyed by details.getProductId(), so a
            // repeated id replaces the earlier entry. The offers below are built from every cached
            // product, not just this result.
            LinkedHashMap productDetails = manager.productDetails;
            for (Object item : productDetailsList) {
                ProductDetails details = (ProductDetails) item;
                productDetails.put(details.getProductId(), details);
            }
            // Collects one (productId, offers) Pair for each cached entry with a non-null value.
            ArrayList entries = new ArrayList<>();
            // LinkedHashMap iterates in insertion order, so the offers keep the order in which
            // product ids were first cached.
            for (Map.Entry entry : (Set<Map.Entry>) productDetails.entrySet()) {
                ProductDetails value = (ProductDetails) entry.getValue();
                Object pair = null;
                // A null cached value produces no pair, so that product is left out of the posted
                // map.
                if (value != null) {
                    String productType = value.getProductType();
                    // A type other than "subs" gives a single offer from
                    // value.getOneTimePurchaseOfferDetails(). A subscription gives one offer per
                    // pricing phase of its first offer detail.
                    if (!productType.equals("subs")) {
                        Object key = entry.getKey();
                        String title = value.getTitle();
                        String name = value.getName();
                        ProductDetails.OneTimePurchaseOfferDetails currencyOffer = value.getOneTimePurchaseOfferDetails();
                        // Each of the three fields calls getOneTimePurchaseOfferDetails again.
                        // When it returns null, currency, formattedPrice and price all stay null.
                        String currency = currencyOffer != null ? currencyOffer.getPriceCurrencyCode() : null;
                        ProductDetails.OneTimePurchaseOfferDetails formattedOffer = value.getOneTimePurchaseOfferDetails();
                        String formattedPrice = formattedOffer != null ? formattedOffer.getFormattedPrice() : null;
                        ProductDetails.OneTimePurchaseOfferDetails priceOffer = value.getOneTimePurchaseOfferDetails();
                        Double price = null;
                        if (priceOffer != null) {
                            double micros = priceOffer.getPriceAmountMicros();
                            // Micros become currency units. For example, 1990000 micros gives
                            // 1.99.
                            price = micros / 1E06;
                        }
                        // A one-time product has no billing cycle count or period, so both are
                        // null. The last argument is the fixed value 3, where subscriptions pass
                        // the phase's recurrence mode.
                        List offers = CollectionsKt.listOf(new ProductOffer(title, name, formattedPrice, price, currency, null,
                                null, 3));
                        pair = new Pair<>(key, offers);
                    } else {
                        Object key = entry.getKey();
                        List offerDetails = value.getSubscriptionOfferDetails();
                        Object offers;
                        if (offerDetails != null) {
                            Object first = null;
                            // getLastIndex is -1 for an empty list, so an empty offer list leaves
                            // first null and maps to an empty offer list.
                            if (CollectionsKt.getLastIndex(offerDetails) >= 0) {
                                first = offerDetails.get(0);
                            }
                            ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) first;
                            if (offer != null) {
                                ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                                if (pricingPhases != null) {
                                    List phases = pricingPhases.getPricingPhaseList();
                                    if (phases != null) {
                                        // Sized to the phase count, because
                                        // collectionSizeOrDefault returns the size of a Collection
                                        // and 10 for any other Iterable.
                                        ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(phases, 10));
                                        offers = mapped;
                                        for (ProductDetails.PricingPhase phase : (List<ProductDetails.PricingPhase>) phases) {
                                            String title = value.getTitle();
                                            String name = value.getName();
                                            String currency = phase.getPriceCurrencyCode();
                                            String formattedPrice = phase.getFormattedPrice();
                                            double micros = phase.getPriceAmountMicros();
                                            String period = phase.getBillingPeriod();
                                            // As in the one-time branch, 4990000 micros gives a
                                            // price of 4.99.
                                            Double price = micros / 1E06;
                                            Integer cycleCount = phase.getBillingCycleCount();
                                            Integer mode = phase.getRecurrenceMode();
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
                if (pair != null) {
                    entries.add(pair);
                }
            }
            // Keys come from a map, so there are no duplicates to collapse, and toMap keeps the
            // list order.
            Map offersByProduct = MapsKt.toMap(entries);
            Looper mainLooper = Looper.getMainLooper();
            // Handler.post only enqueues, so PricesUpdate runs later on the main thread and not
            // inside this callback.
            new Handler(mainLooper).post(new PricesUpdate(manager, 4, offersByProduct));
        }
        // Runs straight after the post without waiting for PricesUpdate. It is also reached when
        // responseCode is non-zero and nothing was posted.
        done.invoke();
    }

    @Override
    public final void invoke(Object listener) {
        switch (c) {
            case 0:
                ((AnalyticsListener) listener).A0();
                return;
            case 1:
                ((AnalyticsListener) listener).s0();
                return;
            default:
                ((AnalyticsListener) listener).L();
                return;
        }
    }
}
